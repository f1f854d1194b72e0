/*
 * Fragment that displays a title inside a formatted text label: newInstance stores the title in
 * the argument bundle, and initView reads it back and fills the label in the view built from the
 * layout that getLayoutId returns.
 */
package com.dradera.breadfm.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradera.breadfm.R;

public class ExampleFragment extends BaseFragment {
    private static final String SECTION_STRING = "fragment_string";

    /**
     * Create instances through this method, because initView reads the title from the arguments
     * set here.
     */
    public static ExampleFragment newInstance(String title) {
        ExampleFragment fragment = new ExampleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        TextView fragmentSectionTextView = (TextView) view.findViewById(R.id.index_bottom_bar_fragment_example);
        // The stored title fills the placeholder of the fragment_example_string format resource.
        fragmentSectionTextView.setText(getString(R.string.fragment_example_string, getArguments().getString(SECTION_STRING)));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_example;
    }

    /**
     * This fragment has no data to load.
     */
    @Override
    protected void initData() {

    }
}
