/* Stand-in for androidx.fragment.app.Fragment: the framework fragment with the androidx members that the app calls. */
package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The framework's fragment, whose view has a lifecycle owner that onDestroyView destroys. The view
 * is the framework's getView(): a field named R would hide the app's R class in subclasses.
 */
public class Fragment extends android.app.Fragment {

    private LifecycleRegistry viewOwner;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewOwner != null) {
            viewOwner.destroy();
            viewOwner = null;
        }
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException(this + " not attached to an activity");
        }
        return activity;
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException(this + " not attached to a context");
        }
        return context;
    }

    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException(this + " has no view");
        }
        return view;
    }

    /** The view's lifecycle owner; it is destroyed in onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            viewOwner = new LifecycleRegistry();
        }
        return viewOwner;
    }
}
