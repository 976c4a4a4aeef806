/*
 * Talks to the content server by endpoint key. request() looks the key up in the configured
 * endpoints and builds an ApiRequest with the server URL, the path, the method and a bearer
 * header. It copies in the non-null name/value pairs. send() adds the default page size and hands
 * the request to Requests, which runs it on one background thread and delivers the parsed
 * ApiResponse on the main thread. Listing calls parse into a list of MediaItem or a given class,
 * while actions such as favourites, likes and playlists parse into a StatusResponse.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.api.response.SectionResponse;
import app.catalog.Group;
import app.catalog.feed.FeedPost;
import app.config.ConfigStore;
import app.core.api.response.GroupContentResponse;
import app.core.common.config.EndpointConfig;
import app.network.ApiResponse;
import app.network.NetworkUtils;
import app.network.ResponseCallback;
import app.network.StatusResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/** The client of the content server: endpoints by key from the settings, requests over HTTP. */
public class ApiServiceImpl {
    /**
     * The default "limit" for every sent request.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Read once, when the service is created.
     */
    public final Map<String, EndpointConfig> endpoints = ConfigStore.getEndpoints();
    public final Requests requests = new Requests();

    public boolean isAvailable() {
        // Both a non-empty server URL and a network connection are needed.
        return !TextUtils.isEmpty(ConfigStore.getServerUrl()) && NetworkUtils.isNetworkConnected();
    }

    /** Adds the params every request carries: the page size unless the caller set one. */
    public void prepare(String key, ApiRequest request) {
        // putIfAbsent keeps a limit the caller set; otherwise "20" is added.
        request.params.putIfAbsent("limit", String.valueOf(PAGE_SIZE));
    }

    public ApiRequest buildRequest(String query, String videoType, String types, int start, String key) {
        // The start is sent as a decimal string, and null query, type or types values are left
        // out.
        return request(key, "query", query, "video_type", videoType, "types", types, "start", String.valueOf(start));
    }

    public void search(String query, String videoType, String types, int start, String key, ResponseCallback callback) {
        // The default handler parses the answer as a ListResponse of MediaItem.
        send(key, buildRequest(query, videoType, types, start, key), new ResponseHandler<>(callback));
    }

    public void getSection(String id, String sectionId, ResponseCallback callback) {
        send("get_section", request("get_section", "id", id, "section_id", sectionId),
                new ResponseHandler<>(SectionResponse.class, callback));
    }

    public void applyGroup(Group group, ApiRequest request) {
        if (group != null && group.getTitle() != null) {
            // Adds nothing when the group or its title is null.
            request.params.put("group", group.getTitle());
        }
    }

    public void getShowContent(String parentId, String parentType, Group group, int start, String filter, int maxSuggested,
            ResponseCallback callback) {
        // This and getCollectionContent differ only in the endpoint key.
        getContent("assets_show", parentId, parentType, group, start, filter, maxSuggested, callback);
    }

    public void getCollectionContent(String parentId, String parentType, Group group, int start, String filter,
            int maxSuggested, ResponseCallback callback) {
        getContent("assets_collection", parentId, parentType, group, start, filter, maxSuggested, callback);
    }

    private void getContent(String key, String parentId, String parentType, Group group, int start, String filter,
            int maxSuggested, ResponseCallback callback) {
        // A null filter is omitted; start and maxSuggested are always sent.
        ApiRequest request = request(key, "parent_id", parentId, "parent_type", parentType, "start", String.valueOf(start),
                "filter", filter, "max_suggested", String.valueOf(maxSuggested));
        applyGroup(group, request);
        send(key, request, new ResponseHandler<>(GroupContentResponse.class, callback));
    }

    public void removeFromPlaylist(String playlistId, String parentType, String itemId, ResponseCallback callback) {
        status("remove_from_playlist", callback, "playlist_id", playlistId, "parent_type", parentType, "id", itemId);
    }

    public void addToPlaylist(String playlistId, String itemId, ResponseCallback callback) {
        status("add_to_playlist", callback, "playlist_id", playlistId, "id", itemId);
    }

    /** Saves the signed-in user's name and about text. */
    public void updateProfile(String name, String details, ResponseCallback callback) {
        status("update_profile", callback, "name", name, "details", details);
    }

    /** Posts the text as the signed-in user's; the answer is the post as the server keeps it. */
    public void addPost(String text, ResponseCallback callback) {
        send("add_post", request("add_post", "text", text), new ResponseHandler<>(FeedPost.class, callback));
    }

    public void addFavorite(String itemId, ResponseCallback callback) {
        status("add_favorite", callback, "id", itemId);
    }

    public void removeFavorite(String itemId, ResponseCallback callback) {
        status("remove_favorite", callback, "id", itemId);
    }

    public void like(String itemId, boolean liked, ResponseCallback callback) {
        status(liked ? "like" : "unlike", callback, "id", itemId);
    }

    /** The consumer gets the following state after the call: true once followed, false if that failed. */
    public void follow(String userId, Consumer<Boolean> consumer) {
        setFollowing(userId, true, consumer);
    }

    public void unfollow(String userId, Consumer<Boolean> consumer) {
        setFollowing(userId, false, consumer);
    }

    private void setFollowing(String userId, boolean follow, Consumer<Boolean> consumer) {
        // The consumer gets succeeded == follow. A successful follow gives true and a failed
        // follow gives false; a successful unfollow gives false and a failed unfollow gives true,
        // meaning the user is still followed.
        status(follow ? "follow" : "unfollow", response -> consumer.accept(StatusResponse.succeeded(response) == follow),
                "user_id", userId);
    }

    private void status(String key, ResponseCallback callback, String... params) {
        send(key, request(key, params), new ResponseHandler<>(StatusResponse.class, callback));
    }

    /** A request to the endpoint with the given name/value pairs; null values are left out. */
    public ApiRequest request(String key, String... params) {
        // The key must name a configured endpoint, because create reads that endpoint's path and
        // method.
        ApiRequest request = requests.create(endpoints.get(key));
        // The params are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when it reads params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                request.params.put(params[i], params[i + 1]);
            }
        }
        return request;
    }

    /** Prepares the request with the common params and enqueues it. */
    public void send(String key, ApiRequest request, ResponseHandler<?> handler) {
        // The limit must be in the params before enqueue, because toHttp reads them when the call
        // runs.
        prepare(key, request);
        requests.enqueue(request, handler);
    }

    /** Makes requests and runs them: enqueue in order on a background thread answering on the main thread, execute in place. */
    public static final class Requests {
        /**
         * One client is shared by all requests.
         */
        private static final OkHttpClient HTTP = new OkHttpClient();
        /**
         * A single daemon thread runs enqueued requests one at a time, in the order they were
         * enqueued.
         */
        private static final ExecutorService POOL = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "api");
            t.setDaemon(true);
            return t;
        });

        public ApiRequest create(EndpointConfig endpoint) {
            Map<String, String> headers = new HashMap<>();
            // The header is sent only when the app has a non-empty token.
            String token = App.instance.getAuthToken();
            if (!TextUtils.isEmpty(token)) {
                headers.put("Authorization", "Bearer " + token);
            }
            // The server URL and the endpoint path are joined as plain strings.
            return new ApiRequest(ConfigStore.getServerUrl() + endpoint.getPath(), endpoint.getMethod(), headers);
        }

        public <T> void enqueue(ApiRequest request, ResponseHandler<T> handler) {
            Handler main = new Handler(Looper.getMainLooper());
            POOL.execute(() -> {
                ApiResponse<T> response = call(request, handler);
                // handler.deliver runs on the main thread, after the HTTP call finished on the
                // pool thread.
                main.post(() -> handler.deliver(response));
            });
        }

        public <T> void execute(ApiRequest request, ResponseHandler<T> handler) {
            // Runs the HTTP call and delivers on the caller's thread, blocking it until done.
            handler.deliver(call(request, handler));
        }

        private static <T> ApiResponse<T> call(ApiRequest request, ResponseHandler<T> handler) {
            // try-with-resources closes the response, and the whole body is read as one string.
            try (Response response = HTTP.newCall(request.toHttp()).execute()) {
                return handler.read(response.code(), response.body().string());
            } catch (IOException | RuntimeException e) {
                return new ApiResponse<>(null, new DataRequestException(e.toString()));
            }
        }
    }
}
