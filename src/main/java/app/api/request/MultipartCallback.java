/*
 * Reads the "url" field from an upload's JSON answer and hands it to the consumer; an error
 * response is only logged.
 */
package app.api.request;

import android.util.Log;

import com.codes.network.exception.DataRequestException;
import com.google.gson.JsonParser;

import app.network.ApiResponse;

import java8.util.function.Consumer;

/** Hands the URL of an uploaded file to the consumer; a failed upload is logged. */
public class MultipartCallback<T> extends ResponseHandler<T> {
    private final Consumer<T> consumer;

    public MultipartCallback(Consumer<T> consumer) {
        // No ResponseCallback is passed, because deliver is overridden.
        super(null);
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T parse(String body) {
        return (T) JsonParser.parseString(body).getAsJsonObject().get("url").getAsString();
    }

    @Override
    public void deliver(ApiResponse<T> response) {
        try {
            // getData throws DataRequestException when the response carries an error.
            consumer.accept(response.getData());
        } catch (DataRequestException e) {
            Log.w("upload", e);
        }
    }
}
