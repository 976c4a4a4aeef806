package app.ui.widget.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Side pages of the slider are shrunk to 85% and dimmed; the centred page is full size. */
public class SliderPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.15f * away;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.4f * away);
    }
}
