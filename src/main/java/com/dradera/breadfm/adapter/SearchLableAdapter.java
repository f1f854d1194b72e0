/*
 * Builds tag views for a flow layout from a mixed list of search-word beans of two kinds; both
 * kinds show their name. Each tag gets a rounded outline whose colour is picked at random from a
 * fixed palette every time the view is built.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SearchLablesBean;
import com.dradera.breadfm.widget.flowlayout.FlowLayout;
import com.dradera.breadfm.widget.flowlayout.TagAdapter;

import java.util.List;
import java.util.Random;

public class SearchLableAdapter extends TagAdapter<Object> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Twelve hex colours; the random index runs from 0 to 11.
     */
    private String[] colorArr = {"#4f89cb", "#f4d9b8", "#ede2f7", "#b8d7f4", "#5fd5b0", "#d6e9f7",
            "#fbe1eb", "#f4c9b8", "#b8f4ef", "#f4b8ce", "#d8b8f4", "#d9f8ee"};

    public SearchLableAdapter(Context context, List<Object> datas) {
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object object) {
        TextView tv = (TextView) inflater.inflate(R.layout.item_lables_search_layout, parent, false);
        // An object of any other type leaves the text as the layout inflated it.
        if (object instanceof SearchLablesBean.SearchWordBean) {
            tv.setText(((SearchLablesBean.SearchWordBean) object).getName());
        } else if (object instanceof SearchLablesBean.UserSearchWordBean) {
            tv.setText(((SearchLablesBean.UserSearchWordBean) object).getName());
        }

        // The corner radius and the stroke width are both in pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(40);
        int widthDp = 2;
        // border in a random color from colorArr
        gradientDrawable.setStroke(widthDp, Color.parseColor(colorArr[new Random().nextInt(colorArr.length)]));

        // A new Random is drawn on every getView call, so a tag may show a different border colour
        // each time the layout rebuilds its views.
        tv.setBackgroundDrawable(gradientDrawable);

        return tv;

    }
}
