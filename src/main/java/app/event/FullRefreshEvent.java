package app.event;

/** Every row must load again when it is shown next. */
public class FullRefreshEvent {
}
