/*
 * Receives a section API response for a column group fragment, stores the section and its title on
 * it and refreshes its toolbar and groups. A failed request is logged and, if the fragment still
 * has an activity, reported with a request_failed message.
 */
package app.user.profile;

import com.codes.network.exception.DataRequestException;
import com.kidzbop.plus.R;

import app.columns.ColumnGroupFragment;
import app.core.common.Dialogs;
import app.data.model.Section;
import app.network.ApiResponse;
import app.network.ResponseCallback;

import java.util.Objects;

public final class PostResponseHandler implements ResponseCallback {
    public final ColumnGroupFragment columnFragment;

    public PostResponseHandler(ColumnGroupFragment columnFragment) {
        this.columnFragment = columnFragment;
    }

    @Override
    public final void onResponse(ApiResponse apiResponse) {
        Objects.requireNonNull(columnFragment);
        try {
            Section section = (Section) apiResponse.getData();
            if (section != null) {
                columnFragment.section = section;
                columnFragment.title = section.getTitle();
                columnFragment.collapseToolBar();
                // reloadGroup is skipped for a section with no groups, leaving the current list as
                // it is.
                if (!section.getGroups().isEmpty()) {
                    columnFragment.reloadGroup();
                }
            }
        } catch (DataRequestException e) {
            e.printStackTrace();
            if (columnFragment.getActivity() != null) {
                Dialogs.showMessage(columnFragment.getActivity(), R.string.request_failed);
            }
        } finally {
            // Runs on success, null data and failure alike, so the loading state from showLoading
            // is cleared after every response.
            columnFragment.hideLoading();
        }
    }
}
