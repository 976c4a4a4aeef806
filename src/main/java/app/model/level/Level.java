package app.model.level;

import java.io.Serializable;

/** A level reached by the user in a row's series: its number and name. */
public class Level implements Serializable {
    private int number;
    private String name;

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
