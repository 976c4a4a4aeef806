/* Stand-in for androidx.fragment.app.FragmentStatePagerAdapter: a pager adapter whose pages are fragments, added while shown. */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import e.n.b.b0;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final b0 manager;

    public FragmentStatePagerAdapter(b0 fragmentManager) {
        manager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        new e.n.b.a(manager).b(container.getId(), fragment).e();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
