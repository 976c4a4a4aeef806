package app.events;

import app.network.status.ConnectionQuality;

/** The device went offline or came back. */
public class ConnectivityChangedEvent {
    public final ConnectionQuality state;

    public ConnectivityChangedEvent(ConnectionQuality state) {
        this.state = state;
    }
}
