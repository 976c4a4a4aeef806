package app.core.config;

import app.config.data.Row;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** Rows made from other rows. */
public final class RowFactory {

    /** The row as a full page: a grid of all its items with its title shown. */
    public static Row forPager(Row row) {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(row).getAsJsonObject();
        json.addProperty("type", "grid");
        json.addProperty("titleHidden", false);
        return gson.fromJson(json, Row.class);
    }
}
