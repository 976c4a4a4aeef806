/*
 * Runs the app inside Robolectric as a text-driven session. main runs the single test method
 * through JUnit. run points the app at a local content server, builds the main activity, then
 * reads commands from standard input. Each line goes to command, which finds views in the top
 * window (a showing dialog, else the activity) by id name or text and drives them with clicks,
 * synthetic touches, key events or typed text. After every line, settle runs the main looper and
 * follow switches the current activity when one is started for a result or finishes. The activity,
 * the options menu and the two request stacks are the state that commands share.
 */
package com.codes.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.codes.ui.CODESMainActivity;

import app.config.ConfigStore;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import server.ContentServer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app inside Robolectric and reads plain commands on standard input, one a line:
 * show | tap X | long X | pull X | type X text | key back|up|down|left|right|center|menu|enter | back | screenshot file.png | quit
 * X is a view's id name or its text (or a menu item's title after "key menu"); "type text" fills the only field shown.
 * What the app hands to another app (a share, a web link) is printed as "started ...".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * The exit code is 0 only when the test passed: quit or end of input gives 0, while an
     * exception escaping run gives 1.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * The activity whose window commands act on; follow replaces it when an activity started for a
     * result comes up or finishes.
     */
    private Activity activity;

    @Test
    public void run() throws Exception {
        // The app under test talks to a local content server, whose URL is stored before the
        // activity is built.
        ConfigStore.setServerUrl(ContentServer.start());
        // The device: -Dqualifiers=television starts the TV layout.
        RuntimeEnvironment.setQualifiers("+" + System.getProperty("qualifiers", ""));
        // setup takes the activity through create, start and resume; the settle after it lets its
        // posted work run before input is read.
        activity = Robolectric.buildActivity(CODESMainActivity.class).setup().get();
        settle();
        // "ready" tells the driver it may send commands; each later line is answered by its own
        // output followed by "ok".
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Only the command word is split off; the rest keeps its spaces. For example "type
            // query hello world" gives {"type", "query hello world"}, and an empty line gives
            // {""}.
            String[] p = line.trim().split("\\s+", 2);
            try {
                // A false result (quit) leaves the loop without the closing settle and "ok".
                if (!command(p)) {
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException such as a missing view or argument is printed and the session
                // goes on; a checked exception, such as a failed file open for a screenshot, ends
                // the test.
                System.out.println("error: " + e);
            }
            // settle runs even after an error, so work a command posted before failing is still
            // processed.
            settle();
            System.out.println("ok");
        }
    }

    private boolean command(String[] p) throws Exception {
        switch (p[0]) {
            case "show":
                show(root(), 0);
                // popup() is asked again on each pass, so the loop stops cleanly if the popup
                // closes meanwhile.
                for (int i = 0; popup() != null && i < popup().getMenu().size(); i++) {
                    System.out.println("popup \"" + popup().getMenu().getItem(i).getTitle() + "\"");
                }
                break;
            case "tap":
                // A menu title wins over a view of the same name. It is looked up in the showing
                // popup first, then in the last options menu.
                MenuItem item = menuItem(arg(p, 1));
                PopupMenu shown = popup();
                // The identity check confirms that the item belongs to the popup; an options menu
                // item with an id the popup also uses fails it and goes to the activity instead.
                if (shown != null && item != null && shown.getMenu().findItem(item.getItemId()) == item) {
                    shadowOf(shown).getOnMenuItemClickListener().onMenuItemClick(item);
                    shown.dismiss();
                } else if (item != null) {
                    activity.onOptionsItemSelected(item);
                } else {
                    tap(find(arg(p, 1)));
                }
                // The options menu can be tapped only once: any tap clears it, so its titles stop
                // matching.
                menu = null;
                break;
            case "long":
                // Unlike tap, a long click is sent straight to the view found, with no list-item
                // or disabled handling.
                find(arg(p, 1)).performLongClick();
                break;
            case "pull":
                pull(find(arg(p, 1)));
                break;
            case "type":
                type(arg(p, 1));
                break;
            case "back":
                key("back");
                break;
            case "key":
                key(arg(p, 1));
                break;
            case "screenshot":
                View r = root();
                // Each side is at least 1 pixel, so a window not yet laid out still yields a valid
                // bitmap.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, r.getWidth()), Math.max(1, r.getHeight()), Bitmap.Config.ARGB_8888);
                r.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg(p, 1))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // p[1] is known to exist here, since arg already checked it before the file was
                // opened.
                System.out.println("saved " + p[1]);
                break;
            case "quit":
                return false;
            // An empty line does nothing but still gets the settle and "ok".
            case "":
                break;
            default:
                System.out.println("commands: show, tap X, long X, pull X, type X text, key K, back, screenshot F, quit");
        }
        return true;
    }

    /** A finger's tap: a row of a list clicks as the list's item, a disabled view takes no click. */
    private static void tap(View target) {
        if (!target.isEnabled()) {
            System.out.println("disabled: " + (idName(target) != null ? idName(target) : target.getClass().getSimpleName()));
        } else if (!target.isClickable() && target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
    }

    /** A finger's downward drag from the top of the view, through the window. */
    private void pull(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The drag starts at the view's horizontal centre, 10 px below its top, in window
        // coordinates, because the events enter at the root.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 10;
        long start = SystemClock.uptimeMillis();
        View r = root();
        r.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms apart, each add a thirtieth of the root height. For a 1920 px root that
        // is 64, 128 … 640 px; the up event lands at 640 px (a third) at 176 ms.
        for (int i = 1; i <= 10; i++) {
            r.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, y + i * r.getHeight() / 30f, 0));
        }
        r.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x, y + r.getHeight() / 3f, 0));
    }

    /** "X text" types the text into the field X; when there is no X, the whole line goes into the only field shown. */
    private void type(String rest) {
        // The first word is tried as a field's id name before the line is treated as plain text.
        String[] words = rest.split("\\s+", 2);
        List<View> fields = new ArrayList<>();
        collect(root(), fields);
        // Only EditTexts in shown subtrees remain, since collect skips views that are not VISIBLE.
        fields.removeIf(v -> !(v instanceof EditText));
        for (View v : fields) {
            if (words[0].equals(idName(v))) {
                ((EditText) v).setText(words.length > 1 ? words[1] : "");
                return;
            }
        }
        // With no id match, a single field takes the whole rest, first word included: "type hello
        // world" puts "hello world" into it. Zero fields or several fields throw.
        if (fields.size() != 1) {
            throw new IllegalArgumentException("no field " + words[0]);
        }
        ((EditText) fields.get(0)).setText(rest);
    }

    private static String arg(String[] p, int i) {
        if (p.length <= i) {
            throw new IllegalArgumentException("missing argument");
        }
        return p[i];
    }

    private void key(String name) {
        int code;
        switch (name) {
            case "back": code = KeyEvent.KEYCODE_BACK; break;
            case "up": code = KeyEvent.KEYCODE_DPAD_UP; break;
            case "down": code = KeyEvent.KEYCODE_DPAD_DOWN; break;
            case "left": code = KeyEvent.KEYCODE_DPAD_LEFT; break;
            case "right": code = KeyEvent.KEYCODE_DPAD_RIGHT; break;
            case "center": code = KeyEvent.KEYCODE_DPAD_CENTER; break;
            case "menu": code = KeyEvent.KEYCODE_MENU; break;
            case "enter": code = KeyEvent.KEYCODE_ENTER; break;
            default: throw new IllegalArgumentException("unknown key " + name);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back closes a showing dialog by cancelling it, which also runs its cancel listener,
        // instead of reaching the activity.
        if (code == KeyEvent.KEYCODE_BACK && dialog != null && dialog.isShowing()) {
            dialog.cancel();
            return;
        }
        // The focus is read before any dispatch, because the menu key is offered to this view
        // first.
        View focus = activity.getCurrentFocus();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        if (code == KeyEvent.KEYCODE_BACK) {
            activity.onBackPressed();
        } else if (code != KeyEvent.KEYCODE_MENU) {
            // A remote's key: the window leaves touch mode, then down and up go through it, the focused view first.
            View r = root();
            // Leaving touch mode lets views that are focusable only outside touch mode take focus;
            // the idle runs what the change posted.
            r.getViewRootImpl().touchModeChanged(false);
            shadowOf(Looper.getMainLooper()).idle();
            // taken records whether anything consumed the down event; only an unconsumed direction
            // falls back to the focus search below.
            boolean taken = r.dispatchKeyEvent(down);
            r.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
            // A direction nothing took moves the focus to the nearest view that way, as the window does.
            int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View focused = r.findFocus();
            // Center and enter map to direction 0, so they never move the focus this way.
            View next = taken || direction == 0 || focused == null ? null : focused.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        } else if ((focus == null || !focus.dispatchKeyEvent(down)) && !activity.dispatchKeyEvent(down)) {
            // Nothing took the key: the options menu opens; tap one of its items by title.
            menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("menu \"" + menu.getItem(i).getTitle() + "\"");
            }
        }
    }

    /**
     * The options menu from the last unhandled menu key. menuItem searches it after the showing
     * popup, and every tap clears it.
     */
    private RoboMenu menu;

    private MenuItem menuItem(String title) {
        for (Menu m : new Menu[] {popup() == null ? null : popup().getMenu(), menu}) {
            for (int i = 0; m != null && i < m.size(); i++) {
                // Titles match ignoring case; the popup is searched first, so its item wins over
                // an options item with the same title.
                if (m.getItem(i).getTitle().toString().equalsIgnoreCase(title)) {
                    return m.getItem(i);
                }
            }
        }
        return null;
    }

    /** A popup menu that is showing (e.g. a comment's options), or null. */
    private static PopupMenu popup() {
        // Only the most recent popup is considered; an older one still showing is not seen.
        PopupMenu latest = ShadowPopupMenu.getLatestPopupMenu();
        return latest != null && shadowOf(latest).isShowing() ? latest : null;
    }

    /** The top window: a showing dialog, else the activity. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Likewise only the latest dialog counts, and only while it shows and has a window.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private View find(String key) {
        List<View> all = new ArrayList<>();
        collect(root(), all);
        // A whole pass for an exact, case-sensitive id name runs first, so an id match beats any
        // view whose text equals the key.
        for (View v : all) {
            if (key.equals(idName(v))) {
                return v;
            }
        }
        View match = null;
        for (View v : all) {
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(key)) {
                View target = v;
                // From a text match, the search climbs to the nearest clickable ancestor but stops
                // below an AdapterView, so a list row comes back for tap's item-click path.
                while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
                    target = (View) target.getParent();
                }
                if (target.isClickable() || target.getParent() instanceof AdapterView) {
                    return target;
                }
                // With no clickable target, the first view whose text matches is kept and returned
                // only if no later match has a clickable target.
                match = match != null ? match : v;
            }
        }
        if (match == null) {
            throw new IllegalArgumentException("no view " + key);
        }
        return match;
    }

    private static void collect(View v, List<View> out) {
        // Depth-first, parent before children; a view that is INVISIBLE or GONE is dropped with
        // its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static void show(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
        // Only views with an id name, text or focus are printed. Unprinted views add no indent, so
        // their children stay at the parent's depth, two spaces per printed ancestor.
        if (id != null || !text.isEmpty() || v.isFocused()) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName()
                    + (id != null ? " #" + id : "") + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (v instanceof Checkable && ((Checkable) v).isChecked() ? " checked" : "") + (v.isFocused() ? " focused" : ""));
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                show(g.getChildAt(i), depth);
            }
        }
    }

    private static String idName(View v) {
        // Views with no id, or with an id in package 0x01 (the platform's own resources), have no
        // name; a failed lookup also gives null.
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0x01) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Parallel stacks: each start for a result pushes the asking activity and its intent, and both
     * are popped together when the started activity finishes.
     */
    private final Deque<Activity> starters = new ArrayDeque<>();
    private final Deque<Intent> requests = new ArrayDeque<>();

    /** An activity started for a result (the crop screen) comes to the front; once it finishes, its result goes back to its starter. */
    @SuppressWarnings("unchecked")
    private void follow() throws ClassNotFoundException {
        if (activity.isFinishing() && !starters.isEmpty()) {
            Activity done = activity;
            activity = starters.pop();
            // The returning activity receives the request intent with the finished one's result
            // code and data, as onActivityResult would deliver them.
            shadowOf(activity).receiveResult(requests.pop(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        // All plain starts are drained. Only those with no explicit component, handed to other
        // apps, are printed, and a chooser prints the intent it wraps, e.g. started
        // android.intent.action.SEND text/plain "hello".
        for (Intent sent; (sent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent shown = sent.hasExtra(Intent.EXTRA_INTENT) ? sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : sent;
            if (sent.getComponent() == null) {
                System.out.println("started " + shown.getAction() + (shown.getType() != null ? " " + shown.getType() : "")
                        + (shown.getDataString() != null ? " " + shown.getDataString() : "")
                        + (shown.hasExtra(Intent.EXTRA_TEXT) ? " \"" + shown.getStringExtra(Intent.EXTRA_TEXT) + "\"" : ""));
            }
        }
        // At most one start for a result is followed per pass; its class is loaded by name and
        // built with its intent as the new current activity.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            starters.push(activity);
            requests.push(next.intent);
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(next.intent.getComponent().getClassName()), next.intent).setup().get();
        }
    }

    /** Runs the main looper for two seconds of app time, waiting for network answers in between. */
    private void settle() throws Exception {
        // Twenty rounds of 100 ms of looper time make the two seconds. The 25 ms real sleeps let
        // background threads deliver, and follow runs every round, so activity changes are picked
        // up during the wait.
        for (int i = 0; i < 20; i++) {
            follow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }
}
