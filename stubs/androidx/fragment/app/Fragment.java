/* Stand-in for androidx.fragment.app.Fragment: the framework fragment under its real and its renamed member names. */
package androidx.fragment.app;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The framework calls the callbacks; they keep the fields below: the parent (set in onAttach), the
 * arguments and the view's lifecycle owner (destroyed in onDestroyView). The view is the
 * framework's getView(): a field named R would hide the app's R class in subclasses.
 */
public class Fragment extends android.app.Fragment {

    /** The parent fragment (mParentFragment). */
    public Fragment H;
    /** The arguments, under both names. */
    public Bundle s_2;
    public Bundle mArguments;
    private LifecycleRegistry viewOwner;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        s_2 = mArguments = args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        H = (Fragment) getParentFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewOwner != null) {
            viewOwner.destroy();
            viewOwner = null;
        }
    }

    public FragmentActivity o0() {
        return (FragmentActivity) getActivity();
    }

    public FragmentActivity y1() {
        FragmentActivity activity = o0();
        if (activity == null) {
            throw new IllegalStateException(this + " not attached to an activity");
        }
        return activity;
    }

    public Context r0() {
        return getContext();
    }

    public Context z1() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException(this + " not attached to a context");
        }
        return context;
    }

    public View A1() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException(this + " has no view");
        }
        return view;
    }

    /** The view's lifecycle owner; it is destroyed in onDestroyView. */
    public LifecycleOwner L0() {
        if (viewOwner == null) {
            viewOwner = new LifecycleRegistry();
        }
        return viewOwner;
    }

    public String J0(int resId) {
        return getString(resId);
    }

    public Resources F0() {
        return getResources();
    }

    public boolean M0() {
        return isAdded();
    }

    public FragmentManager q0() {
        return getChildFragmentManager();
    }

    public FragmentManager A0() {
        return getFragmentManager();
    }

    public void F1(Bundle args) {
        setArguments(args);
    }

    public void M1(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
