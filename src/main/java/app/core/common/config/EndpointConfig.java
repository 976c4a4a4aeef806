package app.core.common.config;

import java.io.Serializable;

/** A server endpoint: its path under the server URL and HTTP method. */
public class EndpointConfig implements Serializable {
    private String path;
    private String method;

    public String getPath() {
        return path;
    }

    public String getMethod() {
        return method != null ? method : "GET";
    }
}
