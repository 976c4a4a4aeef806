/*
 * Deserializes one JSON array of mixed item types through the app's shared Gson into a list of
 * Visitable. It then checks that each element becomes the right subclass and that Video maps the
 * server's field names onto its getters. The type field picks the class: video, show and post
 * here, and a post's packages are parsed into nested items of their own types.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.catalog.feed.FeedPost;
import app.config.Serializer;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogJsonTest {

    @Test
    public void parsesServerJsonIntoTypedItems() {
        String json = "[{\"type\":\"video\",\"id\":\"v1\",\"name\":\"Clip\",\"short_description\":\"Short\","
                + "\"long_description\":\"Long\",\"premium_content\":true,\"premium_thumbnail\":\"p.jpg\","
                + "\"thumbnail_url\":\"t.jpg\",\"banners\":[\"b.jpg\"],\"mpdURL\":\"m.mpd\",\"license_urls\":{\"url\":\"lic\"},"
                + "\"autoplay_countdown_duration\":\"10\",\"show_info\":{\"season_num\":\"2\"},\"aspect_ratio\":\"4:3\"},"
                + "{\"type\":\"show\",\"id\":\"s1\",\"item_count\":3},"
                + "{\"type\":\"post\",\"id\":\"p1\",\"packages\":[{\"type\":\"video\",\"id\":\"v2\"}]}]";
        List<Visitable> items = Serializer.getGson().fromJson(json, new TypeToken<List<Visitable>>() {}.getType());

        Video video = (Video) items.get(0);
        assertEquals("Clip", video.getTitle());
        assertEquals("Short", video.getBrief());
        assertEquals("Long", video.getDescription());
        // premium_content is true, so the expected thumbnail is premium_thumbnail, not
        // thumbnail_url.
        assertEquals("p.jpg", video.getThumbnailUrl());
        assertEquals("b.jpg", video.getOverlayUrl());
        assertEquals("m.mpd", video.resolveVideoUrl());
        // The countdown arrives as the string "10" and must come back as the int 10.
        assertEquals(10, video.getAutoplayCountdownDuration());
        assertEquals("2", video.getShowSeasonNum());
        // "4:3" becomes 4 / 3, about 1.333, checked to within 0.001.
        assertEquals(4f / 3f, video.getAspectRatioValue(), 0.001f);
        assertTrue(video.getRequiredPermissions().contains(java.util.Collections.singleton("PR")));
        assertEquals("https://share.example.com/watch/v1", video.getShareUrl());
        assertEquals(3, ((ShowItem) items.get(1)).getItemCount());
        assertTrue(ContentType.POST.matches(items.get(2)));
        // A post's packages become its items, each parsed by its own type field.
        assertEquals("v2", ((FeedPost) items.get(2)).getItems().get(0).getId());
        assertTrue(((FeedPost) items.get(2)).getItems().get(0) instanceof Video);
    }
}
