package app.network;

/**
 * Callback that reports a call's result or its error as plain objects.
 */
public interface NetworkCallback {

    void onSuccess(Object result);

    void onFailure(Object error);
}
