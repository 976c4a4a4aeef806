package app.events;

import app.catalog.cue.PollChoice;

/** The user picked an answer of a poll. */
public class PollChoiceSelectedEvent {
    public final PollChoice choice;

    public PollChoiceSelectedEvent(PollChoice choice) {
        this.choice = choice;
    }
}
