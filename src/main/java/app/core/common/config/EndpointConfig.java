package app.core.common.config;

import java.io.Serializable;

/** A server endpoint: its key (the settings map key), path under the server URL and HTTP method. */
public class EndpointConfig implements Serializable {
    private String key;
    private String path;
    private String method;

    public EndpointConfig(String key, String path, String method) {
        this.key = key;
        this.path = path;
        this.method = method;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public String getMethod() {
        return method != null ? method : "GET";
    }
}
