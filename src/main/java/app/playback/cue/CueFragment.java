package app.playback.cue;

/** A screen shown over playback (the cue screens): the column lists under it stay clear and leave room for its prompt. */
public interface CueFragment {
}
