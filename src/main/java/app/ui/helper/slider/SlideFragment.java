/*
 * Builds one page of the slider: a cropped picture of a media item that is passed in through the
 * fragment's arguments. newInstance has to be used, because onCreateView reads the item back from
 * the Bundle. Keeping the item in the arguments lets the system recreate the fragment with its
 * item.
 */
package app.ui.helper.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.catalog.MediaItem;

import com.kidzbop.plus.R;

import app.util.ImageLoader;

/** One slide: the item's wide picture; a tap goes to the slider holding it. */
public class SlideFragment extends Fragment {

    public static SlideFragment newInstance(MediaItem item) {
        SlideFragment fragment = new SlideFragment();
        Bundle args = new Bundle();
        args.putSerializable("param_object", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MediaItem item = (MediaItem) getArguments().getSerializable("param_object");
        image.setContentDescription(item.getName());
        // Prefers the widescreen thumbnail and falls back to the plain thumbnail when the
        // widescreen one is null.
        String url = item.getWidescreenThumbnailUrl() != null ? item.getWidescreenThumbnailUrl() : item.getThumbnailUrl();
        new ImageLoader().load(url, image, R.drawable.image_placeholder);
        // A tap reaches the parent fragment only when it is a click listener; otherwise the
        // picture has no click handler.
        if (getParentFragment() instanceof View.OnClickListener) image.setOnClickListener((View.OnClickListener) getParentFragment());
        return image;
    }
}
