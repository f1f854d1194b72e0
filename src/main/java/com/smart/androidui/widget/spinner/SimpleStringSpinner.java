/*
 * A custom dropdown header that inflates a fixed layout (a container, a title and a direction
 * icon) into itself and styles those views once, at construction. init first reads the styled
 * attributes into fields, then finds the inflated views and applies each value only when it is
 * nonzero, so a zero leaves the layout's own setting. Without attributes every field stays 0 and
 * nothing is overridden. The string list is created empty here.
 */
package com.smart.androidui.widget.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.R;

import java.util.ArrayList;

/**
 * 简单字符串Spinner实现
 */

public class SimpleStringSpinner extends FrameLayout {
    private Context mContext;
    /**
     * 容器
     */
    private LinearLayout mLinearSpinnerContainer;
    /**
     * 数据集合
     */
    private ArrayList<String> mSpinnerList;
    /**
     * Spinner高度
     */
    private float mSpinnerHeight;
    //Spinner背景
    private int mSpinnerBackgroundResource, mSpinnerBackgroundColor;
    /**
     * Spinner Title 字体大小、颜色
     */
    private float mSpinnerTitleSize;
    private int mSpinnerTitleColor;
    /**
     * Spinner Direction 正常、展开状态的资源图片ID
     */
    private int mSpinnerDirectionNormal, mSpinnerDirectionExpend;
    private TextView mTextSpinnerTitle;
    private ImageView mImageSpinnerDirection;

    public SimpleStringSpinner(Context context) {
        this(context, null);
    }

    public SimpleStringSpinner(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so no theme default style applies.
        this(context, attrs, 0);
    }

    public SimpleStringSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SimpleStringSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        if (mSpinnerList == null) {
            mSpinnerList = new ArrayList<>();
        }
        mSpinnerList.clear();
        if (attrs != null) {
            //初始化数据
            TypedArray mTypedArrayAttribute = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleStringSpinner);
            //获取属性值
            mSpinnerHeight = mTypedArrayAttribute.getDimension(R.styleable.SimpleStringSpinner_spinner_height, 40);
            // A resource reference yields its id; a literal color yields 0, which sends the color
            // branch below to read the same attribute.
            mSpinnerBackgroundResource = mTypedArrayAttribute.getResourceId(R.styleable.SimpleStringSpinner_spinner_background, 0);
            // The color is read only when no resource was given, so it never overrides a
            // background resource; the default is Color.WHITE.
            mSpinnerBackgroundColor = mSpinnerBackgroundResource == 0 ? mTypedArrayAttribute.getColor(R.styleable.SimpleStringSpinner_spinner_background, Color.WHITE) : 0;
            // This value is in pixels, and setTextSize below is given it as pixels.
            mSpinnerTitleSize = mTypedArrayAttribute.getDimension(R.styleable.SimpleStringSpinner_spinner_title_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            // This fallback is nonzero, so the title color is always applied when attributes are
            // given.
            mSpinnerTitleColor = mTypedArrayAttribute.getColor(R.styleable.SimpleStringSpinner_spinner_title_color, Color.BLACK);
            mSpinnerDirectionNormal = mTypedArrayAttribute.getResourceId(R.styleable.SimpleStringSpinner_spinner_direction_normal, 0);
            mSpinnerDirectionExpend = mTypedArrayAttribute.getResourceId(R.styleable.SimpleStringSpinner_spinner_direction_expend, 0);

            mTypedArrayAttribute.recycle();
        }
        //初始化View
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_simple_string_spinner, this);
        mLinearSpinnerContainer = rootView.findViewById(R.id.linear_simple_string_spinner_container);
        mTextSpinnerTitle = rootView.findViewById(R.id.text_simple_string_spinner_title);
        mImageSpinnerDirection = rootView.findViewById(R.id.image_simple_string_spinner_direction);

        //设置Spinner
        if (mSpinnerHeight != 0) {
            // LayoutParams here resolves to FrameLayout.LayoutParams, matching the container's
            // parent.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mSpinnerHeight);
            mLinearSpinnerContainer.setLayoutParams(layoutParams);
        }
        if (mSpinnerBackgroundResource != 0) {
            mLinearSpinnerContainer.setBackgroundResource(mSpinnerBackgroundResource);
        }
        // A resource and a color are never both nonzero, because the color is only read when there
        // is no resource.
        if (mSpinnerBackgroundColor != 0) {
            mLinearSpinnerContainer.setBackgroundColor(mSpinnerBackgroundColor);
        }
        //设置SpinnerTitle
        if (mSpinnerTitleSize != 0) {
            mTextSpinnerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSpinnerTitleSize);
        }
        if (mSpinnerTitleColor != 0) {
            mTextSpinnerTitle.setTextColor(mSpinnerTitleColor);
        }
        //设置Spinner Direction正常状态状态图标
        if (mSpinnerDirectionNormal != 0) {
            mImageSpinnerDirection.setImageResource(mSpinnerDirectionNormal);
        }
    }
}
