/*
 * Builds a toolbar button from stacked views and lets callers turn each layer on from config
 * models. A rounded frame fills the button and holds the icon, a progress veil anchored to the top
 * and a text centred over the icon. The label along the bottom and the count badge in the top
 * corner sit in the outer layout, drawn above the frame. Each text starts hidden until its setter
 * gives it content.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.codes.ui.view.custom.RoundRectLayout;

import app.data.model.ButtonBackground;
import app.data.model.IconText;
import app.data.model.NotificationBadge;
import app.data.model.ProgressMask;
import app.util.ViewHelper;
import app.util.ViewUtils;

import app.util.ImageLoader;

/** A toolbar button: an icon in a rounded frame, with an optional label, badge, text over the icon and progress veil. */
public class ToolbarButtonView extends FrameLayout {
    public final RoundRectLayout frame;
    public final ImageView iconView;
    public final TextView label;
    public int borderColor;
    public float borderWidth;
    private final TextView badge, iconText;
    private final View mask;

    public ToolbarButtonView(Context context) {
        super(context);
        frame = new RoundRectLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        // The veil starts at height 0, so nothing is veiled until setProgressMask runs. Added
        // after the icon, it draws over it, and the icon text added next draws over both.
        frame.addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        iconText = text(context, Gravity.CENTER);
        frame.addView(iconText);
        label = text(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        label.setPadding(ViewUtils.dpToPx(2), 0, ViewUtils.dpToPx(2), 0);
        addView(label);
        badge = text(context, Gravity.TOP | Gravity.END);
        badge.setTextSize(10);
        addView(badge);
        ViewHelper.applyClickEffect(this);
    }

    /** A title wider than the square widens the button, so the title stays on one line. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This applies only to a visible label and an exact width. The label is measured without
        // limits and the wider of the two becomes the exact width, so a 40px button with a 56px
        // label measures 56px wide.
        if (label.getVisibility() == VISIBLE && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            label.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(label.getMeasuredWidth(), MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(GONE);
        return view;
    }

    /** The icon: a drawable named name. */
    public void setIcon(String name) {
        iconView.setImageResource(ViewUtils.getDrawableId(getContext(), name));
    }

    public void setIconColorFilter(Integer color) {
        // A null colour keeps whatever filter is already set. SRC_IN paints the colour over the
        // icon's opaque pixels only.
        if (color != null) {
            iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** A circle of the background's colour, size px wide less margin px on each side. */
    public void applyBackground(ButtonBackground background, int size, int margin) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(background.getColor() != null ? background.getColor() : 0x22000000);
        circle.setSize(size, size);
        // The inset shrinks the area the oval fills by margin on each side, so a 48px frame with
        // margin 4 shows a 40px circle. A missing colour falls back to a fixed default.
        frame.setBackground(new InsetDrawable(circle, margin));
    }

    /** The badge's count in a small dot; none for no count. */
    public void setNotification(NotificationBadge notification) {
        Integer count = notification.getCount();
        // A count of 3 shows "3"; null, zero or a negative count hides the badge. The dot and the
        // white text colour are set again on each call.
        badge.setVisibility(count != null && count > 0 ? VISIBLE : GONE);
        badge.setText(String.valueOf(count));
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(notification.getColor() != null ? notification.getColor() : 0xFFF44336);
        badge.setBackground(dot);
        badge.setTextColor(Color.WHITE);
    }

    public void setIconText(IconText text) {
        iconText.setText(text.getText());
        // Null text hides the view, and a null colour leaves the current text colour.
        iconText.setVisibility(text.getText() == null ? GONE : VISIBLE);
        if (text.getColor() != null) {
            iconText.setTextColor(text.getColor());
        }
    }

    /** Veils the top part of the icon that the progress has not reached. */
    public void setProgressMask(ProgressMask progressMask) {
        // Null progress counts as complete, and other values are clamped to 0..1, so 1.4 acts as
        // 1.
        float done = progressMask.getProgress() == null ? 1f : Math.max(0f, Math.min(1f, progressMask.getProgress()));
        mask.setBackgroundColor(progressMask.getColor() != null ? progressMask.getColor() : 0x99000000);
        // The work is posted so that the frame has been laid out and has a height. At progress
        // 0.25 with a frame height of 80, the veil is round(80 × 0.75) = 60px tall.
        post(() -> {
            mask.getLayoutParams().height = Math.round(frame.getHeight() * (1 - done));
            mask.requestLayout();
        });
    }

    /** Loads url into view, showing placeholderRes until it arrives. */
    public void loadImage(ImageView view, String url, int placeholderRes) {
        new ImageLoader().load(url, view, placeholderRes);
    }
}
