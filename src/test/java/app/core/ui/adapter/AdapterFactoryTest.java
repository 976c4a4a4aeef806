/*
 * Binds catalog items through AdapterFactory into real RecyclerViews and checks the cards that
 * come out. It covers the title, the play icon, click reporting, colors from display settings, and
 * that a reused view holder drops what the previous item set. show() lays a list out on an
 * activity. rebind() swaps the first item and asserts that the same row view is bound again, so
 * the recycling tests work on a recycled holder. Two tests change a shipped preference through
 * reflection and restore it in finally.
 */
package app.core.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.config.ConfigStore;
import app.config.Serializer;
import app.core.ui.list.ItemAdapter;
import app.config.model.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {

    @Test
    public void showsVideoCardAndReportsTap() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MediaItem video = Serializer.getGson().fromJson(
                "{\"type\":\"video\",\"id\":\"v1\",\"name\":\"Ocean Song\",\"duration\":95,\"video_url\":\"http://localhost/v1?a=1&file=hls\"}", MediaItem.class);
        List<MediaItem> clicked = new ArrayList<>();
        ItemAdapter adapter = AdapterFactory.create((view, item) -> clicked.add(item), new AdapterOptions());
        // The items list is filled directly; the list is laid out only after the adapter is
        // attached, so no change notice is needed.
        adapter.items.add(video);
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the main looper's pending work so the list lays out its first card before it is
        // read.
        ShadowLooper.idleMainLooper();

        View card = list.getChildAt(0);
        assertEquals("Ocean Song", ((TextView) card.findViewById(R.id.detailsTitle)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.play).getVisibility());
        card.performClick();
        // The click listener must receive the very item instance bound to the card.
        assertSame(video, clicked.get(0));
    }

    /** A list showing the adapter's items, laid out. */
    private static RecyclerView show(Activity activity, ItemAdapter adapter) {
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Puts item in place of the list's first item and rebinds the same holder to it. */
    private static View rebind(RecyclerView list, ItemAdapter adapter, String item) {
        View row = list.getChildAt(0);
        adapter.items.set(0, Serializer.getGson().fromJson(item, MediaItem.class));
        // A full change notice followed by a layout pass makes the list rebind the row it already
        // has.
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        // A newly created row would prove nothing about recycling, so the same view is required.
        assertSame(row, list.getChildAt(0));
        return row;
    }

    @Test
    public void recycledCommentRowWithoutAuthorOpensNoProfile() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemAdapter adapter = AdapterFactory.create((view, item) -> { }, new AdapterOptions());
        adapter.items.add(Serializer.getGson().fromJson(
                "{\"type\":\"comment\",\"id\":\"c1\",\"body\":\"Hi\",\"author\":{\"type\":\"user\",\"id\":\"u1\",\"username\":\"anna\"}}", MediaItem.class));
        RecyclerView list = show(activity, adapter);
        // The first comment had an author; the second has none, and its rebound row must not keep
        // the first author's tap handler.
        View row = rebind(list, adapter, "{\"type\":\"comment\",\"id\":\"c2\",\"body\":\"No name\"}");
        // performClick returns false when no click listener is set, so no profile can open.
        assertFalse("no one's profile opens", row.findViewById(R.id.userImageView).performClick());
    }

    @Test
    public void rowTitleWithoutTitleColorSettingTakesTheTitleStyle() throws Exception {
        Field color = Preferences.class.getDeclaredField("titleColor");
        color.setAccessible(true);
        Object shipped = color.get(ConfigStore.gridSizes().get());
        // Sets the title color preference to null; the finally block restores the shipped value so
        // other tests are unaffected.
        color.set(ConfigStore.gridSizes().get(), null);
        try {
            Activity activity = Robolectric.setupActivity(Activity.class);
            ItemAdapter adapter = AdapterFactory.create((view, item) -> { }, new AdapterOptions());
            adapter.items.add(Serializer.getGson().fromJson("{\"type\":\"video\",\"id\":\"v1\",\"name\":\"Ocean Song\"}", MediaItem.class));
            TextView title = show(activity, adapter).getChildAt(0).findViewById(R.id.detailsTitle);
            // Without that setting, the title takes the display settings' title style color.
            assertEquals(App.instance.services.getDisplaySettings().getTitleStyle().color, title.getCurrentTextColor());
        } finally {
            color.set(ConfigStore.gridSizes().get(), shipped);
        }
    }

    @Test
    public void recycledCardDropsThePreviousItemsDetailsLayout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemAdapter adapter = AdapterFactory.create((view, item) -> { }, new AdapterOptions());
        String plain = "{\"type\":\"image\",\"id\":\"i1\",\"thumbnail_url\":\"i1\"}";
        adapter.items.add(Serializer.getGson().fromJson(plain, MediaItem.class));
        View card = show(activity, adapter).getChildAt(0);
        // Width of the plain card, kept to compare after the card has shown inline details.
        int width = card.getLayoutParams().width;
        // inline_details adds a heading and an action with a label; the label's color must come
        // from the text style.
        rebind((RecyclerView) card.getParent(), adapter, "{\"type\":\"image\",\"id\":\"i2\",\"thumbnail_url\":\"i2\",\"inline_details\":{\"heading\":\"More\",\"action\":{\"label\":\"Go\"}}}");
        assertEquals("the action's label can be read", App.instance.services.getDisplaySettings().getTextStyle().color,
                ((TextView) card.findViewById(R.id.inlineActionView)).getCurrentTextColor());
        rebind((RecyclerView) card.getParent(), adapter, plain);
        // Back on the plain item, the card must regain its first width and hide the heading again.
        assertEquals(width, card.getLayoutParams().width);
        assertEquals(View.GONE, card.findViewById(R.id.headingView).getVisibility());
    }

    @Test
    public void recycledCardWithAPictureAfterOneWithoutIsNotCollapsed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemAdapter adapter = AdapterFactory.create((view, item) -> { }, new AdapterOptions());
        String pictured = "{\"type\":\"image\",\"id\":\"i1\",\"thumbnail_url\":\"i1\"}";
        adapter.items.add(Serializer.getGson().fromJson(pictured, MediaItem.class));
        RecyclerView list = show(activity, adapter);
        int width = list.getChildAt(0).findViewById(R.id.item_layout).getLayoutParams().width;
        // An image item without thumbnail_url comes in between, then the pictured item again.
        rebind(list, adapter, "{\"type\":\"image\",\"id\":\"i2\"}");
        View card = rebind(list, adapter, pictured);
        // The picture area must get back the width it had before the item without a picture.
        assertEquals(width, card.findViewById(R.id.item_layout).getLayoutParams().width);
    }
}
