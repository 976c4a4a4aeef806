/* Stand-in for the app's content server: answers the API endpoints ("/<key>") from catalog.json, state in memory. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class ContentServer {
    private static final Set<String> PAGING = Set.of("start", "offset", "page", "limit", "sort", "hashtag");
    private static HttpServer http;
    private static String base;
    private static JsonObject catalog;
    private static final Map<String, JsonObject> items = new LinkedHashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    // user id -> ids: favorites, followed users; item id -> user ids that like it
    private static final Map<String, Set<String>> favorites = new HashMap<>(), follows = new HashMap<>(), likes = new HashMap<>();
    private static final Set<String> reported = new HashSet<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final List<String> parentEmails = new ArrayList<>();

    /** Starts on 127.0.0.1 at a free port with the catalog's initial state; returns the base URL. */
    public static synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(ContentServer.class.getResourceAsStream("catalog.json").readAllBytes(), StandardCharsets.UTF_8);
        catalog = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        items.clear();
        tokens.clear();
        favorites.clear();
        follows.clear();
        likes.clear();
        reported.clear();
        uploads.clear();
        parentEmails.clear();
        tracked.clear();
        for (JsonElement e : catalog.getAsJsonArray("items")) {
            items.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        http.createContext("/", ContentServer::handle);
        http.start();
        return base;
    }

    public static void stop() {
        http.stop(0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        int code = 200;
        String type = "application/json";
        synchronized (ContentServer.class) {
            if (key.equals("app_update")) {
                out = update(String.valueOf(ex.getRequestURI().getQuery()).replaceAll("\\D", ""));
                type = "application/vnd.android.package-archive";
            } else if (key.startsWith("media/")) {
                out = media(key.substring(6));
                code = out == null ? 404 : 200;
                type = "video/mp4";
            } else if (key.startsWith("uploads/") || key.startsWith("images/")) {
                out = key.startsWith("uploads/") ? uploads.get(key.substring(8)) : image(key);
                code = out == null ? 404 : 200;
                type = "image/" + (key.endsWith(".png") ? "png" : "jpeg");
            } else {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.startsWith("multipart/form-data")) {
                    multipart(body, ct.substring(ct.indexOf("boundary=") + 9), p, files);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p);
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String user = auth == null ? null : tokens.get(auth.replace("Bearer ", ""));
                JsonElement answer;
                try {
                    answer = answer(key, p, user, files.get("file"));
                } catch (Fail | RuntimeException f) {
                    code = f instanceof Fail ? ((Fail) f).code : 400;
                    JsonObject o = status(false);
                    o.addProperty("message", f.getMessage());
                    answer = o;
                }
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out == null ? -1 : out.length);
        if (out != null) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static JsonElement answer(String key, Map<String, String> p, String user, byte[] file) throws Fail {
        switch (key) {
            case "login": {
                JsonObject u = list(i -> "user".equals(str(i, "type")) && str(i, "username").equalsIgnoreCase(p.get("name")))
                        .stream().findFirst().orElseThrow(() -> new Fail(404, "unknown user " + p.get("name")));
                String token = UUID.randomUUID().toString();
                tokens.put(token, str(u, "id"));
                JsonObject o = out(u, str(u, "id"));
                o.addProperty("auth_token", token);
                return o;
            }
            case "search":
            case "search_episode":
            case "search_book": {
                String q = p.getOrDefault("query", "").toLowerCase();
                String types = key.equals("search_book") ? "book" : key.equals("search_episode") ? "video" : p.get("types");
                String vt = key.equals("search_episode") ? "episode" : p.get("video_type");
                return page(list(i -> (types == null || List.of(types.split(",")).contains(str(i, "type")))
                        && (vt == null || (vt.equals("non_episode") ? !"episode".equals(str(i, "video_type")) : vt.equals(str(i, "video_type"))))
                        && !q.isEmpty() && (str(i, "name") + " " + str(i, "username") + " " + str(i, "text") + " "
                        + str(i, "short_description")).toLowerCase().contains(q)), p, user);
            }
            case "get_section":
                return section(p.get("section_id"), p.get("id"), user);
            case "get_item":
                return out(item(p.get("id")), user);
            case "assets_show":
            case "assets_collection":
            case "assets_playlist": {
                JsonObject parent = item(p.get("parent_id"));
                String filter = p.get("filter");
                boolean all = filter == null || List.of("All", "0", "null", "").contains(filter);
                JsonObject o = page(members(parent, p.get("group")).stream()
                        .filter(i -> all || filter.equals(str(i, "category"))).collect(Collectors.toList()), p, user);
                int max = Integer.parseInt(p.getOrDefault("max_suggested", "0"));
                o.add("suggested_items", array(list(i -> str(i, "type").equals(str(parent, "type")) && i != parent)
                        .stream().limit(max).collect(Collectors.toList()), user));
                o.add("content_info", out(parent, user));
                return o;
            }
            case "favorites": {
                // With max_suggested: as many videos that are not among the favorites.
                Set<String> mine = set(favorites, need(user));
                JsonObject o = page(ids(mine), p, user);
                o.add("suggested_items", array(list(i -> "video".equals(str(i, "type")) && !mine.contains(str(i, "id"))).stream()
                        .limit(Integer.parseInt(p.getOrDefault("max_suggested", "0"))).collect(Collectors.toList()), user));
                return o;
            }
            case "playlists": {
                String owner = need(user);
                return page(list(i -> "playlist".equals(str(i, "type")) && owner.equals(str(i, "owner"))), p, user);
            }
            case "add_favorite":
            case "remove_favorite":
                return toggle(set(favorites, need(user)), str(item(p.get("id")), "id"), key.startsWith("add"));
            case "add_to_playlist":
            case "remove_from_playlist": {
                JsonObject pl = item(p.get("playlist_id"));
                if (!need(user).equals(str(pl, "owner"))) {
                    throw new Fail(403, "not your playlist");
                }
                JsonArray ids = pl.getAsJsonArray("ids");
                JsonElement id = item(p.get("id")).get("id");
                ids.remove(id);
                if (key.startsWith("add")) {
                    ids.add(id);
                }
                return status(true);
            }
            case "follow":
            case "unfollow":
                return toggle(set(follows, need(user)), str(item(p.get("user_id")), "id"), key.equals("follow"));
            case "like":
            case "unlike":
                return toggle(set(likes, str(item(p.get("id")), "id")), need(user), key.equals("like"));
            case "delete_comment":
            case "report_comment": {
                JsonObject c = item(p.get("id"));
                if (!"comment".equals(str(c, "type")) || !str(c, "post_id").equals(p.get("post_id"))) {
                    throw new Fail(404, "no comment " + p.get("id") + " on post " + p.get("post_id"));
                }
                if (key.startsWith("report")) {
                    reported.add(str(c, "id"));
                } else if (need(user).equals(str(c.getAsJsonObject("author"), "id"))
                        || user.equals(str(item(str(c, "post_id")).getAsJsonObject("author"), "id"))) {
                    items.remove(str(c, "id"));
                } else {
                    throw new Fail(403, "not your comment");
                }
                return status(true);
            }
            case "track":
                tracked.add(p.get("video_id") + ":" + p.get("events"));
                return status(true);
            case "followers":
            case "following": {
                // A user's followers, or the users they follow.
                String id = str(item(p.get("id")), "id");
                return page(list(i -> "user".equals(str(i, "type")) && (key.equals("following") ? set(follows, id).contains(str(i, "id"))
                        : set(follows, str(i, "id")).contains(id))), p, user);
            }
            case "update_profile": {
                // The profile form: the signed-in user's name (which signs them in from now on) and about text.
                if (p.getOrDefault("name", "").isBlank()) {
                    throw new Fail(400, "no name");
                }
                JsonObject u = items.get(need(user));
                u.addProperty("username", p.get("name"));
                u.getAsJsonObject("social").addProperty("details", p.get("details"));
                return status(true);
            }
            case "add_post": {
                // The signed-in user's post, tagged with the text's hashtags; the newest comes first.
                JsonObject post = new JsonObject();
                String id = UUID.randomUUID().toString();
                post.addProperty("type", "post");
                post.addProperty("id", id);
                post.addProperty("text", p.get("text"));
                JsonArray tags = new JsonArray();
                Matcher tag = Pattern.compile("#(\\w+)").matcher(p.getOrDefault("text", ""));
                while (tag.find()) {
                    tags.add(JsonParser.parseString("{\"id\":\"" + tag.group(1) + "\"}"));
                }
                post.add("hash_tags", tags);
                post.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
                post.add("author", items.get(need(user)).deepCopy());
                Map<String, JsonObject> older = new LinkedHashMap<>(items);
                items.clear();
                items.put(id, post);
                items.putAll(older);
                return out(post, user);
            }
            case "parent_email": {
                String address = p.get("email");
                if (address == null || !address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail(400, "bad address " + address);
                }
                parentEmails.add(address);
                return status(true);
            }
            case "upload_profile_avatar":
            case "upload_profile_background": {
                if (file == null) {
                    throw new Fail(400, "no file");
                }
                String name = p.getOrDefault("name", UUID.randomUUID() + ".jpg");
                uploads.put(name, file);
                JsonObject o = status(true);
                o.addProperty("url", base + "/uploads/" + name);
                items.get(need(user)).add(key.endsWith("avatar") ? "avatar" : "background", o.get("url"));
                return o;
            }
            default:
                // Row and column lists: every other parameter filters the item field of that name (camelCase or
                // snake_case; dots reach inside).
                return page(list(i -> p.entrySet().stream().allMatch(e -> PAGING.contains(e.getKey())
                        || e.getValue().equals(str(i, e.getKey().replaceAll("([A-Z])", "_$1").toLowerCase())))
                        && (!p.containsKey("hashtag") || tagged(i, p.get("hashtag")))), p, user);
        }
    }

    private static JsonObject section(String id, String itemId, String user) throws Fail {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        List<JsonObject> content;
        String column;
        if ("user".equals(id)) {
            // By id, or by user name (a mention).
            JsonObject u = items.containsKey(itemId) ? item(itemId) : list(i -> "user".equals(str(i, "type")) && str(i, "username").equalsIgnoreCase(itemId))
                    .stream().findFirst().orElseThrow(() -> new Fail(404, "no user " + itemId));
            s.addProperty("title", str(u, "screen_name"));
            content = List.of(u);
            column = "{\"type\":\"post\",\"author.id\":\"" + str(u, "id") + "\"}";
        } else if ("leaderboard".equals(id)) {
            s.addProperty("title", "Leaderboard");
            content = list(i -> "user".equals(str(i, "type")));
            content.sort(Comparator.comparingInt(i -> -points(i)));
            column = "{\"type\":\"user\",\"sort\":\"points\"}";
        } else if ("hashtag".equals(id)) {
            s.addProperty("title", "#" + itemId);
            content = list(i -> tagged(i, itemId));
            column = "{\"type\":\"post\",\"hashtag\":\"" + itemId + "\"}";
        } else {
            for (JsonElement e : catalog.getAsJsonArray("sections")) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    for (JsonElement r : o.getAsJsonArray("rows")) {
                        Map<String, String> rp = new HashMap<>();
                        r.getAsJsonObject().getAsJsonObject("parameters").entrySet().forEach(x -> rp.put(x.getKey(), x.getValue().getAsString()));
                        r.getAsJsonObject().add("items", answer(str(r.getAsJsonObject(), "endpoint"), rp, user, null).getAsJsonObject().get("items"));
                    }
                    return o;
                }
            }
            throw new Fail(404, "no section " + id);
        }
        s.add("content", array(content, user));
        s.add("groups", JsonParser.parseString("[{\"key\":\"" + id + "\",\"title\":\"" + s.get("title").getAsString()
                + "\",\"type\":\"grid_posts\",\"endpoint\":\"items\",\"parameters\":" + column + "}]"));
        return s;
    }

    private static List<JsonObject> members(JsonObject parent, String group) {
        JsonArray ids = parent.has("ids") ? parent.getAsJsonArray("ids") : new JsonArray();
        if (group != null && parent.has("groups")) {
            for (JsonElement g : parent.getAsJsonArray("groups")) {
                if (group.equals(str(g.getAsJsonObject(), "title"))) {
                    ids = g.getAsJsonObject().getAsJsonArray("ids");
                }
            }
        }
        List<String> list = new ArrayList<>();
        ids.forEach(i -> list.add(i.getAsString()));
        return ids(list);
    }

    private static JsonObject page(List<JsonObject> list, Map<String, String> p, String user) {
        if ("points".equals(p.get("sort"))) {
            list.sort(Comparator.comparingInt(i -> -points(i)));
        }
        int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        int start = Integer.parseInt(p.getOrDefault("start", p.getOrDefault("offset", "0"))) + limit * Integer.parseInt(p.getOrDefault("page", "0"));
        JsonObject o = status(true);
        o.add("items", array(list.subList(Math.min(start, list.size()), Math.min(start + limit, list.size())), user));
        o.addProperty("total", list.size());
        return o;
    }

    /** An item as the given user sees it: users with follow state and counts, posts with likes and comment counts, collections with their size. */
    private static JsonObject out(JsonObject item, String user) {
        JsonObject o = item.deepCopy();
        String id = str(item, "id");
        if ("user".equals(str(item, "type"))) {
            JsonObject social = o.has("social") ? o.getAsJsonObject("social") : new JsonObject();
            social.addProperty("following", user != null && set(follows, user).contains(id));
            social.addProperty("followers", followers(id));
            social.addProperty("followings", set(follows, id).size());
            social.addProperty("posts", list(i -> "post".equals(str(i, "type")) && id.equals(str(i, "author.id"))).size());
            o.add("social", social);
        }
        if ("post".equals(str(item, "type"))) {
            JsonObject counters = new JsonObject();
            counters.addProperty("likes", set(likes, id).size());
            counters.addProperty("comments", list(i -> id.equals(str(i, "post_id"))).size());
            o.add("counters", counters);
            o.add("like_state", JsonParser.parseString("{\"liked\":" + set(likes, id).contains(user) + "}"));
        }
        if (Set.of("show", "collection", "playlist").contains(str(item, "type"))) {
            o.addProperty("item_count", item.has("ids") ? members(item, null).size() : list(i -> id.equals(str(i, "parent_id"))).size());
        }
        if (reported.contains(id)) {
            o.addProperty("reported", true);
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> list, String user) {
        JsonArray a = new JsonArray();
        list.forEach(i -> a.add(out(i, user)));
        return a;
    }

    private static List<JsonObject> list(Predicate<JsonObject> filter) {
        return items.values().stream().filter(filter).collect(Collectors.toList());
    }

    private static List<JsonObject> ids(Iterable<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        ids.forEach(i -> {
            if (items.containsKey(i)) {
                list.add(items.get(i));
            }
        });
        return list;
    }

    private static boolean tagged(JsonObject post, String tag) {
        for (JsonElement t : post.has("hash_tags") ? post.getAsJsonArray("hash_tags") : new JsonArray()) {
            if (tag.equals(str(t.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject item(String id) throws Fail {
        JsonObject o = items.get(id);
        if (o == null) {
            throw new Fail(404, "no item " + id);
        }
        return o;
    }

    private static String need(String user) throws Fail {
        if (user == null) {
            throw new Fail(401, "sign in first");
        }
        return user;
    }

    private static JsonObject toggle(Set<String> set, String id, boolean add) {
        if (add) {
            set.add(id);
        } else {
            set.remove(id);
        }
        return status(true);
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static long followers(String id) {
        return follows.values().stream().filter(s -> s.contains(id)).count();
    }

    private static int points(JsonObject user) {
        return user.has("gamification") ? user.getAsJsonObject("gamification").get("points").getAsInt() : 0;
    }

    /** The addresses the parent notice was sent to. */
    public static synchronized List<String> parentEmails() {
        return new ArrayList<>(parentEmails);
    }

    private static final List<String> tracked = new ArrayList<>();

    /** The playback events reported ("videoId:event,event"). */
    public static synchronized List<String> tracked() {
        return new ArrayList<>(tracked);
    }

    /** The app package of the version asked for ("?version=N"): 256 KiB whose bytes spell out the version. */
    private static byte[] update(String version) {
        return fill("app version " + version + "\n", 256 * 1024);
    }

    /** A video's file ("e2.mp4"): its name repeated over 1 KB per second of the video's duration; null for no video. */
    private static byte[] media(String name) {
        JsonObject video = items.get(name.replaceAll("\\..*", ""));
        return video == null || !video.has("duration") ? null : fill("video " + name + "\n", video.get("duration").getAsInt() * 1024);
    }

    private static byte[] fill(String text, int size) {
        byte[] name = text.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[size];
        for (int i = 0; i < out.length; i++) {
            out[i] = name[i % name.length];
        }
        return out;
    }

    private static JsonObject status(boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        return o;
    }

    /** A field as text, "" when absent; "a.b" reads field b of object a. */
    private static String str(JsonObject o, String path) {
        int dot = path.indexOf('.');
        if (dot > 0) {
            return o.has(path.substring(0, dot)) ? str(o.getAsJsonObject(path.substring(0, dot)), path.substring(dot + 1)) : "";
        }
        JsonElement e = o.get(path);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static void form(String text, Map<String, String> p) {
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    /** Splits a multipart/form-data body: file parts go to files, the rest to p. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(end + 4, part.length() - 2);
            if (part.substring(0, end).contains("filename=")) {
                files.put(field, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                p.put(field, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A plain picture for an image URL, its colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.drawString(name.substring(7), 12, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
