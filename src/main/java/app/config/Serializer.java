/*
 * Provides the shared Gson for server JSON, plus a variant for the settings file. Server keys are
 * snake_case, while the variant uses field names as written and adds colour parsing for Integer
 * fields. Both include CatalogFactory, which reads and writes abstract catalog types through the
 * JSON "type" field. On reading, ContentType.of maps that value to a concrete class; on writing,
 * the field is added when it is missing.
 */
package app.config;

import android.graphics.Color;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.catalog.Visitable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Modifier;

/** The app's JSON: server data in snake_case keys; catalog entries are read by their "type". */
public final class Serializer {
    /**
     * Built on the first getGson call and shared by every caller after that, including
     * settingsGson.
     */
    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .registerTypeAdapterFactory(new CatalogFactory())
                    .create();
        }
        return gson;
    }

    /** For the settings file: keys are the field names, and colours may be written "#RRGGBB". */
    static Gson settingsGson() {
        // newBuilder keeps the catalog factory and snake_case is replaced by field names. The
        // Integer adapter applies to every Integer field the settings parse, logLevel included,
        // not just to colours.
        return getGson().newBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(Integer.class, new ColorAdapter().nullSafe())
                .create();
    }

    /** Reads a Visitable, MediaItem or other abstract catalog type as the class its "type" names. */
    static final class CatalogFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
            Class<? super T> raw = token.getRawType();
            // Handles only Visitable itself and abstract MediaItem subclasses. Concrete classes
            // get Gson's normal reflective adapter, which keeps the read below from calling back
            // into this factory when the class ContentType names is concrete.
            if (raw != Visitable.class && !(MediaItem.class.isAssignableFrom(raw) && Modifier.isAbstract(raw.getModifiers()))) {
                return null;
            }
            TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<T>) new TypeAdapter<MediaItem>() {
                @Override
                public void write(JsonWriter out, MediaItem item) throws IOException {
                    // Uses the adapter of the item's runtime class, so the subclass's own fields
                    // are written too.
                    JsonObject object = ((TypeAdapter<MediaItem>) gson.getAdapter(item.getClass())).toJsonTree(item).getAsJsonObject();
                    // Adds the type name only when the object has none, so a later read can pick
                    // the same class again.
                    if (!object.has("type")) object.addProperty("type", item.getTypeName());
                    json.write(out, object);
                }

                @Override
                public MediaItem read(JsonReader in) throws IOException {
                    JsonObject object = json.read(in).getAsJsonObject();
                    JsonElement name = object.get("type");
                    // A missing, JSON-null or unknown type gives null; ContentType.of ignores
                    // case, so "VIDEO" and "video" both choose Video.
                    ContentType type = name == null || name.isJsonNull() ? null : ContentType.of(name.getAsString());
                    // An unknown type is read as a null entry instead of failing, so callers must
                    // allow nulls. A known type is parsed from the same tree by the concrete
                    // class's adapter.
                    return type == null ? null : gson.getAdapter(type.itemClass).fromJsonTree(object);
                }
            }.nullSafe();
        }
    }

    /**
     * Reads Integer fields in the settings: numbers pass through, strings starting with "#" go
     * through Color.parseColor, and other strings are parsed as decimal. For example, "#FF0000"
     * becomes 0xFFFF0000 and "12" becomes 12; malformed strings throw.
     */
    static final class ColorAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            // Writes the plain number, so a colour read from "#RRGGBB" is written back as an
            // integer, not a string.
            out.value(value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            // Any token that is not a string must be a number that fits an int; otherwise nextInt
            // throws.
            if (in.peek() != JsonToken.STRING) return in.nextInt();
            String text = in.nextString();
            return text.startsWith("#") ? Color.parseColor(text) : Integer.valueOf(text);
        }
    }
}
