/*
 * Robolectric tests of the section's television layout, run with the television qualifier so the
 * activity's section is a TVSectionFragment. Helpers walk a view's parent chain: inside() tests
 * ancestry, backdrop() finds the colour text is drawn on, and contrast() computes a luminance
 * ratio. Together they let the tests assert where focus moves under D-pad presses and that text
 * stays legible.
 */
package app.section;

import static com.codes.app.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.event.tv.RowsLayoutUpdateEvent;
import app.rows.ItemDetailFragment;
import app.rows.RowDetailFragment;

import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvSectionTest {

    @After
    public void stop() {
        ContentServer.stop();
    }

    private static boolean inside(View view, View parent) {
        // Climbs parents until one is not a View, such as the view root; a null view returns
        // false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) return true;
        }
        return false;
    }

    private static void press(CODESMainActivity activity, int key) throws Exception {
        // Sends a key down then up, then waits so focus changes and scrolling settle before the
        // caller checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        await(() -> false);
    }

    /** The colour a view's text is drawn on: its nearest opaque plain background. */
    private static int backdrop(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Only an opaque ColorDrawable counts; translucent or other drawables are looked
            // through to the next parent, and white is the fallback when none is found.
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 0xFF) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        return Color.WHITE;
    }

    private static double contrast(int a, int b) {
        // Luminances each get 0.05 added and the larger is divided by the smaller: black on white
        // gives 1.05 / 0.05 = 21, equal colours give 1.
        double la = Color.luminance(a) + .05, lb = Color.luminance(b) + .05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    @Test
    public void rowsLayoutUpdateBeforeTheViewIsCreatedIsIgnored() throws Exception {
        Screens.start();
        // The fragment was never attached and has no view; the test passes if this call returns
        // without throwing.
        new TVSectionFragment().onUpdateRowsLayout(new RowsLayoutUpdateEvent());
    }

    @Test
    public void dpadMovesAcrossRowsWithFooterLabelAndSelectOpensItem() throws Exception {
        CODESMainActivity activity = Screens.start();
        await(() -> false);
        TVSectionFragment tv = (TVSectionFragment) activity.section;
        assertTrue(tv.getChildFragmentManager().findFragmentByTag("shows") instanceof RowDetailFragment);
        ViewGroup rows = tv.rowsLayout;
        // Initial focus lands in the second child of the rows layout.
        assertTrue(inside(activity.getWindow().getDecorView().findFocus(), rows.getChildAt(1)));
        assertEquals(activity.getString(R.string.tv_footer_label), tv.footer.getText().toString());
        for (TextView text : new TextView[] {(TextView) Screens.withText(rows, "Dance Party"), tv.footer}) {
            assertTrue(text.getText().toString(), contrast(text.getCurrentTextColor(), backdrop(text)) >= 4.5);
        }

        for (int row = 2; row <= 4; row++) { // down to "Collections", below the screen
            press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(inside(activity.getWindow().getDecorView().findFocus(), rows.getChildAt(row)));
        }
        assertTrue(rows.getChildAt(4).getHeight() > 0);
        // Having reached the fifth child, the rows layout is scrolled so that child's top is at
        // its top edge.
        assertEquals(rows.getChildAt(4).getTop(), rows.getScrollY());
        for (int row = 3; row >= 1; row--) {
            press(activity, KeyEvent.KEYCODE_DPAD_UP);
            assertTrue(inside(activity.getWindow().getDecorView().findFocus(), rows.getChildAt(row)));
        }

        // Center on the item focused in child 1 opens its detail page.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_layout) instanceof ItemDetailFragment);
    }
}
