/*
 * Turns tag entries into rounded chips for a flow layout. Each chip's outline color is picked at
 * random from a fixed palette. A highlighted tag is also filled with that color; any other tag is
 * left transparent.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LablesBean;
import com.dradera.breadfm.widget.flowlayout.FlowLayout;
import com.dradera.breadfm.widget.flowlayout.TagAdapter;

import java.util.List;
import java.util.Random;

public class MoreLablesAdapter extends TagAdapter<LablesBean.TagsBean> {
    private LayoutInflater inflater;
    private Context context;

    public MoreLablesAdapter(Context context,List<LablesBean.TagsBean> tags) {
        super(tags);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Twelve hex colors, each of which must be in a format Color.parseColor accepts.
     */
    private String[] colorArr = {"#4f89cb","#f4d9b8","#ede2f7","#b8d7f4","#5fd5b0","#d6e9f7","#fbe1eb","#f4c9b8","#b8f4ef","#f4b8ce","#d8b8f4","#d9f8ee"};
    @Override
    public View getView(FlowLayout parent, int position, LablesBean.TagsBean data) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_lables_layout,parent , false);
        textView.setText(data.getName());
        GradientDrawable gd = new GradientDrawable();
        // The radius of 30 and the stroke width of 2 are in pixels, so the chip's look varies with
        // screen density.
        gd.setCornerRadius(30);
        // The color is picked anew on every getView call, so a chip's color can change each time
        // the layout rebuilds; nextInt(12) yields 0 to 11.
        Random random = new Random();
        String str = colorArr[random.nextInt(colorArr.length)];
        gd.setStroke(2, Color.parseColor(str));
        if (data.getHighlight() == 1) {
            gd.setColor(Color.parseColor(str));
        }else {
            // With eight hex digits, alpha comes first, and zero alpha gives a fully transparent
            // fill.
            gd.setColor(Color.parseColor("#00000000"));
        }
        textView.setBackgroundDrawable(gd);
        return textView;
    }
}
