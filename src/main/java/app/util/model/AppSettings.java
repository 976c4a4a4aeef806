package app.util.model;

import java.io.Serializable;

/** The consent service's account: accountId and propertyNumber are whole numbers, propertyId the privacy manager's id. */
public class AppSettings implements Serializable {
    private String accountId;
    private String propertyNumber;
    private String propertyName;
    private String propertyId;

    public String getAccountId() {
        return accountId;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyId() {
        return propertyId;
    }
}
