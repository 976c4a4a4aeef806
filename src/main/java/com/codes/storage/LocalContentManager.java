/*
 * Keeps favorites, recently watched items and playlists in three maps keyed by resolved id, plus a
 * newest-first list of show ids; the constructor loads each from SharedPreferences and each change
 * writes the affected one back as JSON. Favorite changes post a refresh event at once when signed
 * out; when signed in, the refresh callback is handed to the API call instead. Favorites and
 * playlist rows come from the server while signed in, with each page merged into the map, and fall
 * back to the stored items when signed out or when reading the response fails. Most accessors are
 * synchronized and hand out copies.
 */
package com.codes.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.account.UserManager;
import app.catalog.MediaItem;
import app.catalog.RecentItem;
import app.catalog.Visitable;
import app.config.Serializer;
import app.config.data.Row;
import app.core.api.response.ListResponse;
import app.data.RowDataSource;
import app.events.FavoritesRefreshEvent;
import app.network.ApiResponse;
import app.network.ResponseCallback;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's favorites, recently watched items and playlists on this device, kept in SharedPreferences and in
 * step with the server while signed in.
 */
public class LocalContentManager {
    /**
     * One cap for both the recently watched map and the show id list; an add that goes past it
     * drops the oldest entry.
     */
    private static final int MAX_RECENTS = 50;

    private final SharedPreferences prefs;
    /**
     * LinkedHashMap keeps insertion order, so stored order survives a reload and recents iterate
     * oldest to newest; a repeated id replaces the entry instead of adding a second one.
     */
    private final Map<String, MediaItem> favorites = new LinkedHashMap<>();
    private final Map<String, MediaItem> recents = new LinkedHashMap<>();
    private final Map<String, MediaItem> playlists = new LinkedHashMap<>();
    /**
     * Newest first, unlike the recents map, and holds only ids.
     */
    private final List<String> recentShows;

    public LocalContentManager(Context context) {
        prefs = context.getSharedPreferences("local_content", Context.MODE_PRIVATE);
        load("favorites", favorites);
        load("recents", recents);
        load("playlists", playlists);
        // A missing key parses the "[]" default, giving an empty list.
        recentShows = Serializer.getGson().fromJson(prefs.getString("recent_shows", "[]"), new TypeToken<List<String>>() {}.getType());
    }

    public synchronized boolean isFavorite(String id) {
        return favorites.containsKey(id);
    }

    public synchronized void addFavorite(MediaItem item) {
        // Stored locally before the server is told, so the item counts as a favorite even if the
        // server call fails.
        favorites.put(item.getResolvedId(), item);
        save("favorites", favorites);
        if (UserManager.isLoggedIn()) App.instance.services.api.addFavorite(item.getResolvedId(), FAVORITES_CHANGED);
        else FAVORITES_CHANGED.onResponse(null);
    }

    public synchronized void deleteFavorite(String id) {
        // Prefs are rewritten only when something was removed, but the server call and the refresh
        // still run for an unknown id.
        if (favorites.remove(id) != null) save("favorites", favorites);
        if (UserManager.isLoggedIn()) App.instance.services.api.removeFavorite(id, FAVORITES_CHANGED);
        else FAVORITES_CHANGED.onResponse(null);
    }

    public void loadFavorites(Row row, RowDataSource.Request request, ResponseCallback callback) {
        load(row, request, callback, "favorites", favorites);
    }

    public void loadPlaylists(Row row, RowDataSource.Request request, ResponseCallback callback) {
        load(row, request, callback, "playlists", playlists);
    }

    /** The server's list while signed in (the first page replaces the stored one), else the stored list. */
    private void load(Row row, RowDataSource.Request request, ResponseCallback callback, String key, Map<String, MediaItem> store) {
        if (!UserManager.isLoggedIn()) {
            callback.onResponse(stored(store));
            return;
        }
        App.instance.services.dataSource.loadRow(row, request, response -> {
            try {
                @SuppressWarnings("unchecked")
                ListResponse<MediaItem> page = (ListResponse<MediaItem>) response.getData();
                synchronized (this) {
                    // The first page replaces the map so items removed on the server disappear;
                    // later pages add to it. For example, offset 0 with 20 items leaves exactly
                    // those 20, and offset 20 adds the next page to them.
                    if (request.getOffset() == 0) store.clear();
                    for (MediaItem item : page.getItems()) store.put(item.getResolvedId(), item);
                    save(key, store);
                }
                callback.onResponse(response);
            } catch (DataRequestException e) {
                // When reading the response fails, the caller still gets an answer: the stored
                // items.
                callback.onResponse(stored(store));
            }
        });
    }

    private synchronized ApiResponse<ListResponse<MediaItem>> stored(Map<String, MediaItem> store) {
        // The total is the item count, so the stored list always looks complete in a single page.
        return new ApiResponse<>(new ListResponse<>(new ArrayList<>(store.values()), store.size()), null);
    }

    /** Rows that show favorites load again once the change is stored. */
    private static final ResponseCallback FAVORITES_CHANGED = response -> EventBus.getDefault().post(new FavoritesRefreshEvent());

    public synchronized List<MediaItem> getFavorites() {
        return new ArrayList<>(favorites.values());
    }

    /** Moves the item to the front of the recently watched list, which keeps the newest 50. */
    public synchronized void addToRecentlyWatched(RecentItem item) {
        // The item must also be a MediaItem; any other RecentItem fails this cast.
        MediaItem media = (MediaItem) item;
        // Removing first moves a repeated id to the end, because putting an existing key into a
        // LinkedHashMap keeps its old position. Past 50 entries the first key, the oldest, is
        // evicted.
        recents.remove(media.getResolvedId());
        recents.put(media.getResolvedId(), media);
        if (recents.size() > MAX_RECENTS) recents.remove(recents.keySet().iterator().next());
        save("recents", recents);
    }

    /** Records a show, by id, as recently watched. */
    public synchronized void addShowToRecentlyWatched(String id) {
        // Drops any earlier copy of the id and puts it at the front; with 51 entries, index 50
        // (the oldest) is removed.
        recentShows.remove(id);
        recentShows.add(0, id);
        if (recentShows.size() > MAX_RECENTS) recentShows.remove(MAX_RECENTS);
        prefs.edit().putString("recent_shows", Serializer.getGson().toJson(recentShows)).apply();
    }

    /** The recently watched entry with this id, or null. */
    public synchronized MediaItem getRecent(String id) {
        return recents.get(id);
    }

    /** Newest first. */
    public synchronized List<MediaItem> getRecents() {
        List<MediaItem> list = new ArrayList<>(recents.values());
        // The map iterates oldest first, so it is reversed here.
        Collections.reverse(list);
        return list;
    }

    /** This device's recently watched items first (newest first), then the given ones it lacks. */
    public synchronized List<Visitable> mergeWithLocalRecents(List<? extends Visitable> items) {
        List<Visitable> merged = new ArrayList<>(getRecents());
        for (Visitable item : items) {
            // Items that are not MediaItems are always kept; a MediaItem is skipped when this
            // device already has that id.
            if (!(item instanceof MediaItem) || !recents.containsKey(((MediaItem) item).getResolvedId())) merged.add(item);
        }
        return merged;
    }

    public synchronized List<MediaItem> getPlaylists() {
        return new ArrayList<>(playlists.values());
    }

    private void load(String key, Map<String, MediaItem> into) {
        List<MediaItem> items = Serializer.getGson().fromJson(prefs.getString(key, "[]"), new TypeToken<List<MediaItem>>() {}.getType());
        for (MediaItem item : items) {
            // Null entries in the stored JSON are skipped.
            if (item != null) into.put(item.getResolvedId(), item);
        }
    }

    private void save(String key, Map<String, MediaItem> items) {
        // apply() writes in the background, so a read straight after still sees the in-memory
        // maps, not the file.
        prefs.edit().putString(key, Serializer.getGson().toJson(new ArrayList<>(items.values()), new TypeToken<List<MediaItem>>() {}.getType())).apply();
    }
}
