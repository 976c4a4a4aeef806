package app.data.model;

/** How a toolbar button looks while a user is signed in (e.g. the user's avatar). */
public class ProfileButtonStyle extends ButtonLook {
    private Integer cornerRadius;
    private String borderColor;
    private Float borderWidth;
    private String profileImage;

    public Integer getCornerRadius() {
        return cornerRadius;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public Float getBorderWidth() {
        return borderWidth;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
