package app.core.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.config.Serializer;
import app.core.ui.list.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        adapter.items.add(video);
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();

        View card = list.getChildAt(0);
        assertEquals("Ocean Song", ((TextView) card.findViewById(R.id.detailsTitle)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.play).getVisibility());
        card.performClick();
        assertSame(video, clicked.get(0));
    }
}
