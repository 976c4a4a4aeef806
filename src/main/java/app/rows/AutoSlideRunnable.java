/*
 * Advances the slider's pager by one page with a smooth scroll, and does nothing until both the
 * pager and the adapter of the slider exist.
 */
package app.rows;

/** Moves the slider on one page. */
public final class AutoSlideRunnable implements Runnable {
    public final SliderFragment fragment;

    public AutoSlideRunnable(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.pager != null && fragment.adapter != null) {
            fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() + 1, true);
        }
    }
}
