package com.codes.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

/** The start behind consent: taps Accept on the consent message that opens the app. */
public final class Screens {

    public static <T extends Activity> T accept(T activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Button accept = find(activity.getWindow().getDecorView());
        if (accept != null) accept.performClick();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return activity;
    }

    private static Button find(View view) {
        if (view instanceof Button && "Accept".contentEquals(((Button) view).getText())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
