package com.codes.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;
import app.config.ConfigStore;

import com.codes.ui.CODESMainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import server.ContentServer;

/** The start behind consent (taps Accept on the consent message that opens the app) and the helpers the screen tests share. */
public final class Screens {

    /** Starts the server stand-in and the main activity on it, past consent. */
    public static CODESMainActivity start() throws Exception {
        ConfigStore.setServerUrl(ContentServer.start());
        return accept(Robolectric.buildActivity(CODESMainActivity.class).setup().get());
    }

    public static <T extends Activity> T accept(T activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        View accept = find(activity.getWindow().getDecorView(), v -> v instanceof Button && "Accept".contentEquals(((Button) v).getText()));
        if (accept != null) accept.performClick();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return activity;
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the user in through the app's login and lets the screens catch up. */
    public static void signIn(String name) throws InterruptedException {
        UserManager.login(name, done -> { });
        await(UserManager::isLoggedIn);
        await(() -> false);
    }

    /** The first view of the tree, depth first, that matches; null when none does. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    public static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The list's item view that shows the text. */
    public static View tile(RecyclerView list, String text) {
        View view = withText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** Types into the dialog's field and presses its positive button. */
    public static void answer(AlertDialog dialog, String text) {
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
