package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.catalog.MediaItem;
import app.config.ConfigStore;
import app.core.api.response.ListResponse;
import app.data.model.Section;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.network.StatusResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;
import java.util.stream.Collectors;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceImplTest {
    private ApiServiceImpl api;

    @Before
    public void start() throws Exception {
        ConfigStore.setServerUrl(ContentServer.start());
        api = new ApiServiceImpl();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    /** Sends through the client and waits on the main looper for the answer. */
    private static Object await(Consumer<ResponseCallback> send) throws Exception {
        ApiResponse<?>[] answer = new ApiResponse<?>[1];
        send.accept(r -> answer[0] = r);
        for (int i = 0; answer[0] == null && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0].getData();
    }

    /** Runs a request in place, signed in with the token; a null type reads a list of items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object call(String key, String token, Class<?> type, String... params) throws Exception {
        ApiRequest request = api.requests.create(api.endpoints.get(key));
        if (token != null) {
            request.headers.put("Authorization", "Bearer " + token);
        }
        for (int i = 0; i < params.length; i += 2) {
            request.params.put(params[i], params[i + 1]);
        }
        api.prepare(key, request);
        ApiResponse<?>[] answer = new ApiResponse<?>[1];
        ResponseCallback cb = r -> answer[0] = r;
        api.requests.execute(request, type == null ? new ResponseHandler(cb) : new ResponseHandler(type, cb));
        return answer[0].getData();
    }

    private static String names(Object list) {
        return ((ListResponse<?>) list).getItems().stream().map(i -> ((MediaItem) i).getName()).collect(Collectors.joining(", "));
    }

    @Test
    public void sectionSearchAndFavorite() throws Exception {
        Section home = (Section) await(cb -> api.getSection(null, "home", cb));
        assertEquals("Home", home.getTitle());
        assertEquals(5, home.getRows().size());

        ListResponse<?> found = (ListResponse<?>) await(cb -> api.search("sun", "non_episode", "show,video", 0, "search", cb));
        assertEquals(2, found.getTotal());
        assertEquals("Sunshine (Music Video), Dance Along: Sunshine", names(found));

        String token = ((JsonObject) call("login", null, JsonObject.class, "name", "anna")).get("authToken").getAsString();
        assertTrue(((StatusResponse) call("add_favorite", token, StatusResponse.class, "id", "v3")).isSuccess());
        assertEquals("Live Concert Special", names(call("favorites", token, null)));
        assertTrue(((StatusResponse) call("remove_favorite", token, StatusResponse.class, "id", "v3")).isSuccess());
        assertEquals("", names(call("favorites", token, null)));
    }
}
