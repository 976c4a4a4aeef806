package app.rows;

import android.view.View;
import android.widget.TextView;

import app.catalog.MediaItem;

import com.kidzbop.plus.R;

/** The page of a show, collection or other item that is not a video. */
public class SeriesFragment extends BaseDetailFragment {

    @Override
    public void setupActions(View view) {
        for (int id : new int[] {R.id.checkFaveBtn, R.id.toonDownloadBtn, R.id.addToPlayListBtn, R.id.shareBtn}) {
            view.findViewById(id).setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(TextView title) {
        title.setText(((MediaItem) getArguments().getSerializable("param_object")).getName());
    }
}
