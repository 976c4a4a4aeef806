package app.network;

public class StatusResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
