package app.core.common.session;

/** The kind of the app's session: standard, or a showcase (store demo) that plays by itself. */
public class SessionType {
    public enum Mode { STANDARD, SHOWCASES, SINGLE }

    private Mode mode = Mode.STANDARD;

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
