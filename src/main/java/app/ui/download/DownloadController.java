package app.ui.download;

/** Downloads of videos to the device. */
public final class DownloadController {

    /** A screen that shows download boxes (their state comes from DownloadStateHelper). */
    public interface Listener {
    }
}
