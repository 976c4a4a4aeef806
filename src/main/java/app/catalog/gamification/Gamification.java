/*
 * A user's game score, kept as a whole number of points.
 */
package app.catalog.gamification;

import java.io.Serializable;

/** A user's game score. */
public class Gamification implements Serializable {
    private int points;

    public int getPoints() {
        return points;
    }
}
