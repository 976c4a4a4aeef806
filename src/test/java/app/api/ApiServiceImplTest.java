/*
 * Exercises the API service against the local content server, which is started and set as the
 * server URL before each test and stopped after it, with a sign-out. await turns callback calls
 * into return values by polling the main looper. list sends a raw request for a named endpoint, so
 * the server's copy of a list can be read apart from the local store. The single test loads the
 * home section, runs a search, logs in, then adds and deletes a favorite, checking that the server
 * and the store agree after each step.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.codes.app.App;
import com.codes.storage.LocalContentManager;

import app.account.UserManager;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.catalog.MediaItem;
import app.config.ConfigStore;
import app.config.data.Row;
import app.core.api.response.ListResponse;
import app.data.RowDataSource;
import app.data.model.Section;
import app.network.ApiResponse;
import app.network.ResponseCallback;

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
        api = App.instance.services.api;
    }

    @After
    public void stop() {
        UserManager.signOut();
        ContentServer.stop();
    }

    /** Sends through the client and waits on the main looper for the answer. */
    private static Object await(Consumer<ResponseCallback> send) throws Exception {
        ApiResponse<?>[] answer = new ApiResponse<?>[1];
        send.accept(r -> answer[0] = r);
        // Up to 500 rounds of 10 ms, about five seconds. With no answer, answer[0] stays null and
        // getData throws, failing the test.
        for (int i = 0; answer[0] == null && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0].getData();
    }

    private void list(String key, ResponseCallback callback) {
        // The request is built from the endpoint named by key and prepared by the service for that
        // key before it is queued. For example, list("favorites", cb) reads the favorites as the
        // server holds them.
        ApiRequest request = api.requests.create(api.endpoints.get(key));
        api.prepare(key, request);
        api.requests.enqueue(request, new ResponseHandler<>(callback));
    }

    private static String names(Object list) {
        // Names are joined with ", "; an empty list gives "", which the last server check relies
        // on.
        return ((ListResponse<?>) list).getItems().stream().map(i -> ((MediaItem) i).getName()).collect(Collectors.joining(", "));
    }

    @Test
    public void sectionSearchAndFavorite() throws Exception {
        Section home = (Section) await(cb -> api.getSection(null, "home", cb));
        assertEquals("Home", home.getTitle());
        assertEquals(5, home.getRows().size());
        assertEquals("Featured", home.getRows().get(0).getTitle());

        ListResponse<?> found = (ListResponse<?>) await(cb -> api.search("sun", "non_episode", "show,video", 0, "search", cb));
        assertEquals(2, found.getTotal());
        assertEquals("Sunshine (Music Video), Dance Along: Sunshine", names(found));

        // Signed in through the app's login, the store keeps favorites in step with the server.
        await(cb -> UserManager.login("anna", ok -> cb.onResponse(new ApiResponse<>(ok, null))));
        assertTrue(UserManager.isLoggedIn());
        LocalContentManager store = App.instance.services.localContentManager;
        // The fourth row of the first configured section is the row passed to loadFavorites.
        Row favorites = ConfigStore.getSections().get(0).getRows().get(3);
        store.addFavorite((MediaItem) ((ListResponse<?>) found).getItems().get(0));
        assertEquals("Sunshine (Music Video)", names(await(cb -> list("favorites", cb))));
        assertEquals("Sunshine (Music Video)", names(await(cb -> store.loadFavorites(favorites, new RowDataSource.Request(), cb))));
        // Deleting by the stored favorite's resolved id empties both the server list and the
        // store.
        store.deleteFavorite(store.getFavorites().get(0).getResolvedId());
        assertEquals("", names(await(cb -> list("favorites", cb))));
        assertTrue(store.getFavorites().isEmpty());
    }
}
