/*
 * A serializable holder of a single URL string, read through getUrl.
 */
package app.catalog;

import java.io.Serializable;

public class LicenseUrls implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
