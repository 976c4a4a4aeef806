package app.core.input.keys;

import android.view.View;

/** What a screen does for remote-control keys; true when the key was handled. */
public interface KeyNavigationCallbacks {
    boolean onUp(View view);

    boolean onDown(View view);

    boolean onLeft(View view);

    boolean onRight(View view);

    boolean onSelect(View view);

    boolean onBack(View view);

    boolean onMenu(View view);

    boolean onInfo(View view);

    boolean onPlayPause(View view);

    boolean onRewind(View view);

    boolean onFastForward(View view);
}
