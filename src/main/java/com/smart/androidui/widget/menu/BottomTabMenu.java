/*
 * A row of equal-width tabs built in code: each add call creates a vertical child layout holding
 * an image, and for text tabs a label, appends it with weight 1, and records the image, its two
 * drawable ids and any label in parallel lists indexed by tab position. Every child is tagged with
 * that index and shares one click listener. On a tab other than the current one, that listener
 * calls changeImageTab, which resets all tabs to their normal look and marks the chosen one, and
 * then it notifies the registered OnTabClickListener. Sizes, colors and an optional middle gap
 * width come from XML attributes read once in init, and hasMiddleImage must be set before the tabs
 * are added.
 */
package com.smart.androidui.widget.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.R;

import java.util.ArrayList;

/**
 * 底部Tab menu
 */

public class BottomTabMenu extends LinearLayout {
    /**
     * Context from the constructor, used to create every child view.
     */
    private Context mContext;

    /**
     * Lists grown together by each add call, so index i refers to tab i in each; only the text
     * list skips entries, growing just for text tabs.
     */
    private ArrayList<LinearLayout> mLinearTab;
    private ArrayList<ImageView> mImageTab;
    private ArrayList<TextView> mTextWithImageTab;
    private ArrayList<Integer> mImageTabNormal;
    private ArrayList<Integer> mImageTabSelected;

    /**
     * Starts at 0, so a click on tab 0 before any other selection is ignored by the click
     * listener.
     */
    private int currentPosition = 0;//当前位置

    /**
     * 点击事件
     */
    private OnTabClickListener mOnTabClickListener;
    //图片高宽
    private float mImageTabWidth, mImageTabHeight;

    /**
     * Width in pixels of the gap view; while it stays 0 no gap is added even if hasMiddleImage is
     * true.
     */
    private float mTabImageMiddleDividerWidth = 0;//中间图片分割宽度
    /**
     * Read only inside the add methods, so it affects just the tabs added after it is set.
     */
    private boolean hasMiddleImage = false;//是否有中间图片
    /**
     * The single current gap view, kept so judgeSpaceMiddle can remove it before inserting a new
     * one.
     */
    private View mMiddleSpace;//中间图片分割间隙


    private int mTextTabNormalColor = Color.BLACK;
    private int mTextTabSelectedColor = Color.BLACK;
    /**
     * Used as pixels by setTextSize, both as this default and when read from attributes.
     */
    private int mTextTabSize = 14;//Tab字体大小

    /**
     * With no attributes, init keeps every field default.
     */
    public BottomTabMenu(Context context) {
        this(context, null);
    }

    public BottomTabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomTabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BottomTabMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Creates or empties the tab lists, then, only when attributes are given, overwrites the
     * defaults with styled values in pixels.
     */
    private void init(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        if (mLinearTab == null) {
            mLinearTab = new ArrayList<>();
        }
        mLinearTab.clear();
        if (mImageTab == null) {
            mImageTab = new ArrayList<>();
        }
        mImageTab.clear();
        if (mTextWithImageTab == null) {
            mTextWithImageTab = new ArrayList<>();
        }
        mTextWithImageTab.clear();
        if (mImageTabNormal == null) {
            mImageTabNormal = new ArrayList<>();
        }
        mImageTabNormal.clear();
        if (mImageTabSelected == null) {
            mImageTabSelected = new ArrayList<>();
        }
        mImageTabSelected.clear();
        if (attrs != null) {
            //初始化数据
            TypedArray mTypedArrayAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.BottomTabMenu);
            //获取属性值
            mImageTabWidth = mTypedArrayAttributes.getDimension(R.styleable.BottomTabMenu_tab_image_width, LayoutParams.WRAP_CONTENT);
            // As with the width, the fallback is LayoutParams.WRAP_CONTENT (-2), which survives
            // the int cast in the add methods and still means wrap content there.
            mImageTabHeight = mTypedArrayAttributes.getDimension(R.styleable.BottomTabMenu_tab_image_height, LayoutParams.WRAP_CONTENT);
            mTabImageMiddleDividerWidth = mTypedArrayAttributes.getDimension(R.styleable.BottomTabMenu_tab_image_middle_divider_width, mTabImageMiddleDividerWidth);

            mTextTabNormalColor = mTypedArrayAttributes.getColor(R.styleable.BottomTabMenu_tab_textColor_normal, Color.BLACK);
            mTextTabSelectedColor = mTypedArrayAttributes.getColor(R.styleable.BottomTabMenu_tab_textColor_selected, Color.BLACK);
            // getDimensionPixelSize rounds the attribute to whole pixels; the fallback 14 is taken
            // as 14 px unchanged.
            mTextTabSize = mTypedArrayAttributes.getDimensionPixelSize(R.styleable.BottomTabMenu_tab_textSize, mTextTabSize);

            // Recycling must come after all reads, since the typed array cannot be used
            // afterwards.
            mTypedArrayAttributes.recycle();
        }
    }

    /**
     * 设置点击事件
     *
     * @param onTabClickListener click listener
     */
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        // The click handler reads this field on each click, so it can be set before or after tabs
        // exist.
        this.mOnTabClickListener = onTabClickListener;
    }

    public void setHasMiddleImage(boolean hasMiddleImage) {
        this.hasMiddleImage = hasMiddleImage;
    }

    /**
     * 添加无文字大图片Tab
     *
     * @param normalImage   正常状态图片
     * @param selectedImage 选中状态图片
     */
    public void addImageTab(int normalImage, int selectedImage) {
        //创建子标签布局
        LinearLayout childLinear = new LinearLayout(mContext);
        childLinear.setOrientation(VERTICAL);//设置竖直方向
        childLinear.setGravity(Gravity.CENTER);
        childLinear.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        //添加图片
        ImageView childImage = new ImageView(mContext);
        // The float pixel sizes are truncated to int; for example 40.7 px becomes 40.
        LinearLayout.LayoutParams childImageParams = new LinearLayout.LayoutParams((int) mImageTabWidth, (int) mImageTabHeight);

        // Raw pixel margins, not scaled by density.
        childImageParams.topMargin = 6;
        childImageParams.bottomMargin = 6;
        childImageParams.gravity = Gravity.CENTER;

        childImage.setImageResource(normalImage);
        childLinear.addView(childImage, childImageParams);
        mLinearTab.add(childLinear);
        //添加图片容器
        mImageTab.add(childImage);
        mImageTabNormal.add(normalImage);
        mImageTabSelected.add(selectedImage);
        //组织子标签布局
        LinearLayout.LayoutParams childLinearParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        childLinearParams.gravity = Gravity.CENTER;
        // The tag is the tab's list index, not its child index here, because the gap view shifts
        // child indices after the middle.
        childLinear.setTag(mImageTab.size() - 1);
        //添加子标签点击事件
        childLinear.setOnClickListener(mOnClickListener);
        // Appended at the end, so a gap inserted earlier stays ahead of this tab.
        addView(childLinear, childLinearParams);
        //增加中间图片分割线
        if (hasMiddleImage) {
            // The one gap moves to child index size/2 each time the count is even. For example,
            // after 4 tabs it sits at child index 2, between tabs 1 and 2; after 6 tabs at child
            // index 3.
            judgeSpaceMiddle();
        }
    }

    /**
     * 添加有文字，大图片Tab
     *
     * @param normalImage   正常状态图片
     * @param selectedImage 选中状态图片
     * @param text          文字
     */
    public void addTextImageTab(int normalImage, int selectedImage, String text, boolean isSelected) {
        //创建子标签布局
        LinearLayout childLinear = new LinearLayout(mContext);
        childLinear.setOrientation(VERTICAL);//设置竖直方向
        childLinear.setGravity(Gravity.CENTER);
        childLinear.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        //添加图片
        ImageView childImage = new ImageView(mContext);
        LinearLayout.LayoutParams childImageParams = new LinearLayout.LayoutParams((int) mImageTabWidth, (int) mImageTabHeight);

        childImageParams.topMargin = 6;
        childImageParams.bottomMargin = 6;
        childImageParams.gravity = Gravity.CENTER;

        childImage.setImageResource(normalImage);
        childLinear.addView(childImage, childImageParams);
        //添加文字
        TextView childText = new TextView(mContext);
        LinearLayout.LayoutParams childTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childTextParams.gravity = Gravity.CENTER;
        childTextParams.bottomMargin = 6;

        childText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextTabSize);//设置字体大小
        childText.setText(text);//设置文字
        // isSelected only picks the label color; the image starts with its normal drawable and
        // currentPosition is not changed.
        if (isSelected) {
            childText.setTextColor(mTextTabSelectedColor);
        } else {
            childText.setTextColor(mTextTabNormalColor);
        }
        childLinear.addView(childText, childTextParams);
        mLinearTab.add(childLinear);
        //设置图片
        mImageTab.add(childImage);
        mImageTabNormal.add(normalImage);
        mImageTabSelected.add(selectedImage);
        //设置文字
        mTextWithImageTab.add(childText);
        //组织子标签布局
        LinearLayout.LayoutParams childLinearParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        childLinearParams.gravity = Gravity.CENTER;
        // Same list-index tag as image tabs, which changeImageTab and the click listener rely on.
        childLinear.setTag(mImageTab.size() - 1);
        //添加子标签点击事件
        childLinear.setOnClickListener(mOnClickListener);
        addView(childLinear, childLinearParams);
        //根据是否存在中间图片分割线的情况下，添加中间图片分割线
        if (hasMiddleImage) {
            judgeSpaceMiddle();
        }
    }

    /**
     * Multiplies by scaledDensity and adds 0.5 so the int cast rounds to nearest; 14 sp at 1.75
     * gives 24.5 + 0.5 = 25 px.
     */
    protected int sp2px(float spVal) {
        return (int) (spVal * mContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 判断中间分割间隙
     */
    private void judgeSpaceMiddle() {
        // Checked after every add, so each even tab count with a positive width takes the gap
        // view out and puts it back in the middle of the tabs.
        if (mTabImageMiddleDividerWidth > 0 && mImageTab.size() % 2 == 0) {
            // Removing first keeps a single gap and leaves only tab views among the children, so
            // the index below counts tabs; with two tabs the gap goes in at child index 1.
            removeView(mMiddleSpace);
            mMiddleSpace = new View(mContext);
            int widthSpace = (int) mTabImageMiddleDividerWidth;
            LinearLayout.LayoutParams paramsSpace = new LinearLayout.LayoutParams(widthSpace, LayoutParams.MATCH_PARENT);
            addView(mMiddleSpace, mImageTab.size() / 2, paramsSpace);
        }
    }

    /**
     * 切换选中Tab
     *
     * @param position Tab所在位置
     */
    public void changeImageTab(int position) {
        // Only positions below the tab count update views; currentPosition is stored in every
        // case.
        if (position < mImageTab.size()) {
            for (int i = 0; i < mImageTab.size(); i++) {
                mImageTab.get(i).setImageResource(mImageTabNormal.get(i));
                // Label colors are changed only when every tab has a label, that is, when the two
                // lists have the same size.
                if (mTextWithImageTab.size() == mImageTab.size()) {
                    mTextWithImageTab.get(i).setTextColor(mTextTabNormalColor);
                }
            }
            mImageTab.get(position).setImageResource(mImageTabSelected.get(position));
            if (mTextWithImageTab.size() == mImageTab.size()) {
                mTextWithImageTab.get(position).setTextColor(mTextTabSelectedColor);
            }
        }
        currentPosition = position;
    }

    /**
     * addView 监听事件
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The add methods store the tag as an Integer, which is unboxed here.
            int tag = (int) v.getTag();
            // A click on the tab already selected neither redraws nor notifies the listener.
            if (currentPosition != tag) {
                changeImageTab(tag);
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(v, tag);
                }
            }

        }
    };
}
