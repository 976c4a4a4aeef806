package app.network;

import com.codes.network.exception.DataRequestException;

public class StatusResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    /** Whether a call answered with success; a failed call did not. */
    public static boolean succeeded(ApiResponse<?> response) {
        try {
            return ((StatusResponse) response.getData()).isSuccess();
        } catch (DataRequestException e) {
            return false;
        }
    }
}
