/*
 * Carries the URL, method, headers and params of one call, and turns them into an OkHttp Request.
 */
package app.api.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/** One call to an endpoint: GET sends the params in the query string, other methods as a form body. */
public class ApiRequest {
    /**
     * Insertion order is kept, so params go out in the order they were put.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final String url;
    public final String method;
    public final Map<String, String> headers;

    public ApiRequest(String url, String method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }

    public Request toHttp() {
        Request.Builder b = new Request.Builder();
        headers.forEach(b::header);
        // The method is compared without case, so "get" is treated as GET and gets no body.
        if ("GET".equalsIgnoreCase(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            // The builder percent-encodes each name and value.
            params.forEach(u::addQueryParameter);
            return b.url(u.build()).build();
        }
        return b.url(url).method(method.toUpperCase(), body()).build();
    }

    /**
     * Subclasses override this to send a different body, as the multipart upload does.
     */
    protected RequestBody body() {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        return form.build();
    }
}
