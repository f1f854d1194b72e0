/*
 * SeekBar that paints a mm:ss "progress/max" label above the track, centred over the current
 * progress position and kept inside the view's width. The constructor adds the text size to the
 * top padding to make room for the label. onDraw recomputes the text and its position on every
 * redraw.
 */
package com.dradera.breadfm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.dradera.breadfm.utils.UIUtils;

/**
 * Play progress bar (progress and max in milliseconds) that writes "played/total" as mm:ss on its
 * thumb.
 */
public class SeekBarAndText extends SeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public SeekBarAndText(Context context) {
        this(context, null);
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        // The top padding grows by the text size (10 sp converted to px), so the label drawn near
        // y = text height has room above the track.
        int pad = (int) textPaint.getTextSize();
        setPadding(getPaddingLeft(), pad + getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = UIUtils.formatTime(getProgress()) + "/" + UIUtils.formatTime(getMax());
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 gives fraction 0, which avoids dividing by zero.
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        // Example: left padding 20, available width 1000, progress 30000 of 120000 gives a centre
        // at 20 + 250 = 270, so a 100 px wide label starts at x = 220.
        float x = getPaddingLeft() + available * fraction - textBounds.width() / 2f;
        // Clamped so the label stays fully inside the view near either end of the bar.
        x = Math.max(0, Math.min(x, getWidth() - textBounds.width()));
        // drawText takes the baseline as y; using the text height as the baseline puts the label's
        // top near the view's top edge.
        canvas.drawText(text, x, textBounds.height(), textPaint);
    }
}
