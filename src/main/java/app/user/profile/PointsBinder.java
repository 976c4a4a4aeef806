/*
 * Shows the gamification points in the profile's points count and label, styled and made tappable
 * through the fragment's setUpValue and setUpLabel helpers.
 */
package app.user.profile;

import android.widget.TextView;

import com.kidzbop.plus.R;

import app.catalog.gamification.Gamification;

import java8.util.function.Consumer;

/** Shows the user's points. */
public final class PointsBinder implements Consumer<Gamification> {
    private final UserProfileFragment fragment;

    public PointsBinder(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Gamification gamification) {
        // setUpValue applies the label style, then the title style, and registers the fragment as
        // click listener.
        TextView value = fragment.setUpValue(fragment.getView(), R.id.pointsValueView);
        value.setText(String.valueOf(gamification.getPoints()));
        fragment.setUpLabel(fragment.getView(), R.id.pointsLabelView);
    }
}
