package app.messaging.provider;

import app.catalog.message.Message;

import java.util.List;

/**
 * Supplies the list of messages that its caller will show.
 */
public interface MessageProvider {
    List<Message> getMessages();
}
