/*
 * Builds a detail page from the serialized item in the fragment's arguments. It inflates the
 * detail layout, fills in the description and picture, and shows a play button for videos. The
 * title and the action buttons are left to subclasses through setTitle and setupActions. The items
 * list view is kept in recyclerView for subclasses, set while the view is being created.
 */
package app.rows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.MediaItem;
import app.catalog.Video;
import app.screen.navigation.Navigator;
import app.core.settings.DisplaySettings;
import app.section.BaseFeatureFragment;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.util.ImageLoader;

/** A detail page of the item under "param_object": picture, title, description and the actions a subclass sets up. */
public abstract class BaseDetailFragment extends BaseFeatureFragment {
    public DisplaySettings displaySettings;
    public RecyclerView recyclerView;

    public abstract void setupActions(View view);

    public abstract void setTitle(TextView title);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once when the fragment is created, so it is ready before any view work starts.
        displaySettings = App.instance.services.getDisplaySettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Precondition: the arguments hold a MediaItem under "param_object"; without arguments, or
        // with no item under that key, the steps below fail.
        MediaItem item = (MediaItem) getArguments().getSerializable("param_object");
        recyclerView = view.findViewById(R.id.itemsRecyclerView);
        setTitle(view.findViewById(R.id.detailsTitle));
        ((TextView) view.findViewById(R.id.detailsDescription)).setText(item.getDescriptionOrBrief());
        // Prefers the wide thumbnail and falls back to the plain one when the wide URL is null.
        String url = item.getWidescreenThumbnailUrl() != null ? item.getWidescreenThumbnailUrl() : item.getThumbnailUrl();
        new ImageLoader().load(url, view.findViewById(R.id.detailsImage), R.drawable.image_placeholder);
        if (item instanceof Video) {
            View play = view.findViewById(R.id.detailsPlay);
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(v -> Navigator.play((Video) item));
        }
        // Runs last, so subclasses find the title, description, picture and recyclerView already
        // in place.
        setupActions(view);
    }
}
