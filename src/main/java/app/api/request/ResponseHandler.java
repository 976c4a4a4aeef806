/*
 * Turns an HTTP status and body into an ApiResponse of T, parsing with the app's Gson, and passes
 * it to the callback.
 */
package app.api.request;

import com.codes.network.exception.DataRequestException;
import com.google.gson.reflect.TypeToken;

import app.catalog.MediaItem;
import app.config.Serializer;
import app.core.api.response.ListResponse;
import app.network.ApiResponse;
import app.network.ResponseCallback;

import java.lang.reflect.Type;

/** Parses an answer's JSON into T (a list of items when no class is given) and hands it to the callback. */
public class ResponseHandler<T> {
    private final Type type;
    private final ResponseCallback callback;

    public ResponseHandler(ResponseCallback callback) {
        // With no class given, T is a ListResponse of MediaItem.
        this.type = TypeToken.getParameterized(ListResponse.class, MediaItem.class).getType();
        this.callback = callback;
    }

    public ResponseHandler(Class<T> type, ResponseCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    public ApiResponse<T> read(int code, String body) {
        // Integer division keeps only 2xx: 204 / 100 is 2 and is accepted, while 302 and 404
        // become errors.
        if (code / 100 != 2) {
            return new ApiResponse<>(null, new DataRequestException("HTTP " + code + ": " + body));
        }
        try {
            return new ApiResponse<>(parse(body), null);
        } catch (RuntimeException e) {
            return new ApiResponse<>(null, new DataRequestException(e.toString()));
        }
    }

    protected T parse(String body) {
        return Serializer.getGson().fromJson(body, type);
    }

    public void deliver(ApiResponse<T> response) {
        // This runs on whatever thread Requests uses to deliver.
        callback.onResponse(response);
    }
}
