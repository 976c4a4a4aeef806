package app.playback.container;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.section.BaseFeatureFragment;

import com.kidzbop.plus.R;

/** A screen that shows one child fragment, filling its view. */
public class ContainerFragment extends BaseFeatureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is built in code and given the container_content id, so the child fragment
        // manager can find its fragment by that id.
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(R.id.container_content);
        return content;
    }

    public Fragment current() {
        // Returns null when no child fragment occupies the frame yet.
        return (Fragment) getChildFragmentManager().findFragmentById(R.id.container_content);
    }

    /** Shows the fragment in place of the current one; null shows nothing. */
    public void show(Fragment fragment) {
        Fragment shown = current();
        // Showing the same instance again, or null when nothing is shown, makes no transaction.
        if (shown == fragment) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (fragment != null) transaction.replace(R.id.container_content, fragment);
        else transaction.remove(shown);
        // Allowing state loss lets the swap run even after the host has saved its state, but the
        // change may be missing when that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
