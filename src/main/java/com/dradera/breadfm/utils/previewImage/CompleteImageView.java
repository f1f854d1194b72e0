/*
 * Builds a full-screen black dialog that holds a ViewPager with one ImageView per URL, plus a
 * white "n/total" counter pinned near the bottom. setUrls must run before create(), because
 * create() reads urls and position once to build the pages; calling setUrls later does not change
 * a dialog that is already open. Each page loads its picture through Glide and dismisses the
 * dialog on tap. When a downloader was given, a long press saves that page's URL on a background
 * thread, which then reports the result back on the UI thread.
 */
package com.dradera.breadfm.utils.previewImage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a list of pictures: swipe between them, tap one to close. With a
 * downloader, a long press saves the shown picture.
 */
public class CompleteImageView {
    private final Activity activity;
    private final ImageDownloader downloader;
    /**
     * Starts empty, so calling create() without setUrls shows a pager with no pages and a counter
     * that reads position+1 over 0.
     */
    private List<String> urls = new ArrayList<>();
    private int position;

    public CompleteImageView(Activity activity, ImageDownloader downloader) {
        this.activity = activity;
        this.downloader = downloader;
    }

    /**
     * Stores the caller's list itself, not a copy. position is the zero-based index of the picture
     * shown first: for example, 2 opens on the third picture and the counter reads 3/size.
     */
    public void setUrls(List<String> urls, int position) {
        this.urls = urls;
        this.position = position;
    }

    public void create() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        List<View> views = new ArrayList<>();
        // url is final so the long-press listener can capture it. Each page therefore saves its
        // own picture, not whichever one the pager shows at the moment of the press.
        for (final String url : urls) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(activity).load(url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            if (downloader != null) {
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        save(url);
                        return true;
                    }
                });
            }
            views.add(imageView);
        }
        pager.setAdapter(new MyPagerAdapter(views, dialog));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                indicator.setText((page + 1) + "/" + urls.size());
            }
        });
        // The counter is also written directly on the next line, because onPageSelected does not
        // fire when the starting position is 0, which is already the pager's current item.
        pager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 60 is raw pixels, not dp, so the gap between the counter and the bottom edge changes
        // with screen density.
        lp.bottomMargin = 60;
        root.addView(indicator, lp);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Runs the downloader off the UI thread because downLoad returns only after fetching the file.
     * A null File counts as failure and shows "保存失败"; otherwise the toast shows the saved path.
     * This method is reached only when downloader is non-null, since the long-press listener is
     * attached only then.
     */
    private void save(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = downloader.downLoad(url, activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, file != null ? "已保存到 " + file.getPath() : "保存失败",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
