package app.network;

/**
 * Callback that receives a finished call's ApiResponse, successful or failed.
 */
public interface ResponseCallback {

    void onResponse(ApiResponse response);
}
