package app.util;

/** A width to height ratio written as "w:h". */
public final class AspectRatio {
    public final int width;
    public final int height;

    private AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The ratio, or null when the text is not two positive whole numbers around ':'. */
    public static AspectRatio parse(String text) {
        if (text == null) return null;
        String[] parts = text.split(":");
        try {
            AspectRatio ratio = new AspectRatio(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
            return parts.length == 2 && ratio.width > 0 && ratio.height > 0 ? ratio : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
