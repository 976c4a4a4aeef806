/*
 * Builds an API request from a row's endpoint and parameters plus the page's start offset, then
 * answers from an in-memory cache when an identical earlier request succeeded. The cache belongs
 * to each RowDataSource instance and keys requests by final URL plus parameters.
 */
package app.data;

import com.codes.app.App;

import app.api.ApiServiceImpl;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.config.data.Row;
import app.network.ApiResponse;
import app.network.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/** Loads a page of a row's (or column's) items from the row's endpoint, with the row's parameters. */
public class RowDataSource {
    private final Map<String, ApiResponse<?>> cache = new HashMap<>();

    public void loadRow(Row row, Request request, ResponseCallback callback) {
        ApiServiceImpl api = App.instance.services.api;
        ApiRequest apiRequest = api.requests.create(api.endpoints.get(row.getEndpoint()));
        apiRequest.params.putAll(row.getParameters());
        // Put after the row's own parameters, so it overrides any start the row sets.
        apiRequest.params.put("start", String.valueOf(request.offset));
        api.prepare(row.getEndpoint(), apiRequest);
        // The key is built after prepare, so anything prepare adds to the URL or params becomes
        // part of it. Pages of one row differ by their start value.
        String key = apiRequest.url + apiRequest.params;
        ApiResponse<?> cached = request.cacheEnabled ? cache.get(key) : null;
        // A cached answer reaches the callback before loadRow returns, while a fresh one arrives
        // later through the request queue.
        if (cached != null) {
            callback.onResponse(cached);
            return;
        }
        api.requests.enqueue(apiRequest, new ResponseHandler<>(response -> {
            // Only successful answers are stored, so a failed page is requested again. With
            // caching off the cache is neither read nor written.
            if (response.isSuccessful() && request.cacheEnabled) {
                cache.put(key, response);
            }
            callback.onResponse(response);
        }));
    }

    /** Which page to load, and whether an earlier answer may be reused. */
    public static class Request {
        /**
         * offset defaults to 0, the first page; cacheEnabled defaults to true.
         */
        int offset;
        boolean cacheEnabled = true;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
        }
    }
}
