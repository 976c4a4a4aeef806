package app.api.request;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** An upload: the params and {@code file} (as "file", named fileName) in a multipart/form-data body. */
public class MultipartRequest extends ApiRequest {
    public File file;
    public String fileName;

    public MultipartRequest(String url, String method, Map<String, String> headers) {
        super(url, method, headers);
    }

    @Override
    protected RequestBody body() {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        params.forEach(b::addFormDataPart);
        b.addFormDataPart("file", fileName, RequestBody.create(file, MediaType.get("application/octet-stream")));
        return b.build();
    }
}
