// Stand-in for PickerView (top.defaults.view.PickerView), written for this project.
package top.defaults.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel-like list without scrolling: the selected item is drawn in the middle with its
 * neighbours above and below; tapping a neighbour selects it and tells the listener.
 */
public class PickerView extends View {
    private static final int VISIBLE_NEIGHBOURS = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends PickerItem> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private int mSelected;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text size (18sp), colours and the two neighbours on each side are fixed, and attrs goes
        // only to View, whereas the library reads such settings from its own XML attributes.
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public <T extends PickerItem> void setItems(List<T> items, OnItemSelectedListener<T> listener) {
        mItems = items;
        mListener = listener;
        mSelected = 0;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        mSelected = position;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        invalidate();
    }

    private float itemHeight() {
        return (float) getHeight() / (2 * VISIBLE_NEIGHBOURS + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) ((2 * VISIBLE_NEIGHBOURS + 1) * mPaint.getFontSpacing() * 1.6f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centreY = getHeight() / 2f;
        for (int offset = -VISIBLE_NEIGHBOURS; offset <= VISIBLE_NEIGHBOURS; offset++) {
            int index = mSelected + offset;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            mPaint.setColor(offset == 0 ? 0xFF333333 : 0xFFAAAAAA);
            float baseline = centreY + offset * h - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mItems.get(index).getText(), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && itemHeight() > 0 && !mItems.isEmpty()) {
            int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
            int index = Math.max(0, Math.min(mItems.size() - 1, mSelected + offset));
            if (index != mSelected) {
                mSelected = index;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(mItems.get(index));
                }
            }
            performClick();
        }
        return true;
    }

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }
}
