/*
 * A frame that can force its measured size to an aspect ratio, clips its children to a rounded
 * rect and gives its outline the same radius, so shadows follow the corners. It then strokes a
 * border over the children. While focused or selected (each can be turned off), the border turns
 * amber and is at least 3 dp wide. Setters invalidate or request layout so that changes show at
 * once.
 */
package com.codes.ui.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import app.util.ViewUtils;

/** A frame that keeps an aspect ratio, clips its children to rounded corners and draws a border, a shadow and a focus/selection border. */
public class RoundRectLayout extends FrameLayout {
    private static final int HIGHLIGHT = 0xFFFFC107;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private double aspectRatio;
    private float cornerRadius;
    private int borderColor, borderWidth;
    private boolean supportBorder = true, supportSelectedBorder = true;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is read whenever the outline is asked for, which is why
                // setCornerRadius calls invalidateOutline.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    /** Width / height; 0 or an infinite/NaN ratio leaves the size to the layout. */
    public void setAspectRatio(double ratio) {
        // Zero, negatives, infinity and NaN (NaN > 0 is false) all become 0; 16/9 is kept.
        aspectRatio = ratio > 0 && !Double.isInfinite(ratio) ? ratio : 0;
        requestLayout();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateOutline();
        invalidate();
    }

    /** An outline of width px in color. */
    public void setBorder(int color, int width) {
        borderColor = color;
        borderWidth = width;
        invalidate();
    }

    /** The space (px) between the edges and the content, left/right and top/bottom. */
    public void setBorderSize(int horizontal, int vertical) {
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setShadow(int color, float radius) {
        setOutlineSpotShadowColor(color);
        setOutlineAmbientShadowColor(color);
        setElevation(radius);
    }

    /** Whether a highlight border shows while focused. */
    public void setSupportBorder(boolean support) {
        supportBorder = support;
        invalidate();
    }

    /** Whether a highlight border shows while selected. */
    public void setSupportSelectedBorder(boolean support) {
        supportSelectedBorder = support;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (aspectRatio > 0) {
            int wMode = MeasureSpec.getMode(widthSpec), hMode = MeasureSpec.getMode(heightSpec);
            // When the width is known and the height is not fixed, the height is derived from it:
            // 320 px wide at 16/9 gives exactly 180 px tall.
            if (wMode != MeasureSpec.UNSPECIFIED && hMode != MeasureSpec.EXACTLY) {
                heightSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthSpec) / aspectRatio), MeasureSpec.EXACTLY);
            } else if (hMode == MeasureSpec.EXACTLY && wMode != MeasureSpec.EXACTLY) {
                // Otherwise, an exact height with a loose width gives width = height × ratio.
                widthSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightSpec) * aspectRatio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // The clip applies only to the children; restoring it before the border keeps the stroke
        // from being clipped.
        int save = canvas.save();
        if (cornerRadius > 0) {
            clip.reset();
            clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        // && binds tighter than ||, so each flag pairs with its own state.
        boolean highlight = supportBorder && isFocused() || supportSelectedBorder && isSelected();
        // The highlight is at least 3 dp even when there is no border set.
        int width = highlight ? Math.max(borderWidth, ViewUtils.dpToPx(3)) : borderWidth;
        // A plain border is drawn only when it has width and a color that is not fully
        // transparent.
        if (width > 0 && (highlight || Color.alpha(borderColor) > 0)) {
            paint.setColor(highlight ? HIGHLIGHT : borderColor);
            paint.setStrokeWidth(width);
            // Insetting by half the stroke keeps it inside the bounds: a 4 px stroke moves in 2 px
            // on each side.
            rect.inset(width / 2f, width / 2f);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Focus and selection changes arrive here, so redrawing keeps the highlight border
        // current.
        invalidate();
    }
}
