package app.network;

import com.codes.network.exception.DataRequestException;

/** The parsed answer to a request, or the reason there is none. */
public class ApiResponse<T> {
    private final T data;
    private final DataRequestException error;

    public ApiResponse(T data, DataRequestException error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public T getData() throws DataRequestException {
        if (error != null) {
            throw error;
        }
        return data;
    }
}
