package app.config.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;

/** Builds the drawables the app draws in code. */
public final class DrawableFactory {

    /** A gradient through the colours, left to right when horizontal, else top to bottom. */
    public static Drawable createGradient(int[] colors, boolean horizontal) {
        return new GradientDrawable(horizontal ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    /** A rounded rectangle filled with fillColor and outlined strokeWidth px in strokeColor. */
    public static Drawable createBackground(int fillColor, float cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fillColor);
        d.setCornerRadius(cornerRadius);
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    /** checked while the button is checked, else unchecked, cross-fading over fadeMillis. */
    public static Drawable checkedStateDrawable(Drawable checked, Drawable unchecked, int fadeMillis) {
        StateListDrawable d = new StateListDrawable();
        d.setEnterFadeDuration(fadeMillis);
        d.setExitFadeDuration(fadeMillis);
        d.addState(new int[] {android.R.attr.state_checked}, checked);
        d.addState(new int[0], unchecked);
        return d;
    }

    /** A progress bar drawable: a faint track with the progress in color. */
    public static Drawable createProgressDrawable(Context context, int color) {
        LayerDrawable d = new LayerDrawable(new Drawable[] {new ColorDrawable(Color.argb(60, 128, 128, 128)), new ClipDrawable(new ColorDrawable(color), Gravity.START, ClipDrawable.HORIZONTAL)});
        d.setId(0, android.R.id.background);
        d.setId(1, android.R.id.progress);
        return d;
    }
}
