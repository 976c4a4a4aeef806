package app.events;

/** A cast session started (true) or ended (false). */
public class CastStateEvent {
    public final boolean casting;

    public CastStateEvent(boolean casting) {
        this.casting = casting;
    }
}
