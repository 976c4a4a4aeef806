package app.catalog.gamification;

import java.io.Serializable;

public class Gamification implements Serializable {
}
