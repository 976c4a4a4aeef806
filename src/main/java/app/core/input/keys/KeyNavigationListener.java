/*
 * Turns key presses on a view into calls on a KeyNavigationCallbacks instance, matched on key
 * code; the callback's return value becomes the listener's, telling Android whether the key was
 * consumed.
 */
package app.core.input.keys;

import android.view.KeyEvent;
import android.view.View;

/** Routes D-pad and media key presses to KeyNavigationCallbacks. */
public final class KeyNavigationListener implements View.OnKeyListener {
    private final KeyNavigationCallbacks callbacks;

    public KeyNavigationListener(KeyNavigationCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events reach the callbacks; the matching key-up returns false, so one
        // press triggers one callback rather than two.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: return callbacks.onUp(v);
            case KeyEvent.KEYCODE_DPAD_DOWN: return callbacks.onDown(v);
            case KeyEvent.KEYCODE_DPAD_LEFT: return callbacks.onLeft(v);
            case KeyEvent.KEYCODE_DPAD_RIGHT: return callbacks.onRight(v);
            // Centre, Enter and keypad Enter all count as select.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER: return callbacks.onSelect(v);
            case KeyEvent.KEYCODE_BACK: return callbacks.onBack(v);
            case KeyEvent.KEYCODE_MENU: return callbacks.onMenu(v);
            case KeyEvent.KEYCODE_INFO: return callbacks.onInfo(v);
            // Toggle, play and pause all map to onPlayPause, so the callback is not told which of
            // the three was pressed.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE: return callbacks.onPlayPause(v);
            case KeyEvent.KEYCODE_MEDIA_REWIND: return callbacks.onRewind(v);
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: return callbacks.onFastForward(v);
            default: return false;
        }
    }
}
