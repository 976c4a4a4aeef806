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
 * The framework calls the real-named callbacks; they keep the fields below and then call the
 * renamed ones, which are no-ops here, so subclasses may override either name. The view is the
 * framework's getView(): a field named R would hide the app's R class in subclasses.
 */
public class Fragment extends android.app.Fragment {

    /** The parent fragment (mParentFragment). */
    public Fragment H;
    /** Set by renamed overrides that stand for a super call (mCalled). */
    public boolean P;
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
        U0(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a1(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        r1(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        p1();
    }

    @Override
    public void onResume() {
        super.onResume();
        n1();
    }

    @Override
    public void onPause() {
        super.onPause();
        j1();
    }

    @Override
    public void onStop() {
        super.onStop();
        q1();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewOwner != null) {
            viewOwner.destroy();
            viewOwner = null;
        }
        c1();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b1();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        S0(requestCode, resultCode, data);
    }

    public void U0(Context context) {
    }

    public void X0(Bundle savedInstanceState) {
    }

    public View a1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void r1(View view, Bundle savedInstanceState) {
    }

    public void p1() {
    }

    public void n1() {
    }

    public void j1() {
    }

    public void q1() {
    }

    public void c1() {
    }

    public void b1() {
    }

    public void S0(int requestCode, int resultCode, Intent data) {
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
