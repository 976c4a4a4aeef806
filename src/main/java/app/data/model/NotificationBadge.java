package app.data.model;

import java.io.Serializable;

/** Toolbar button decoration, handed to the button view as is. */
public class NotificationBadge implements Serializable {
}
