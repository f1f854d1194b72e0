/*
 * Starts Glide loads into views: plain or circle-cropped into an ImageView, or blurred and set as
 * any view's background. The blur path needs a custom target because a plain view has no image to
 * fill. Its BitmapTransformation supplies a fixed cache key and equality, so blurred results of
 * the same url share Glide's caches.
 */
package com.dradera.breadfm.tools.GlideImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradera.breadfm.utils.CoverLoader;

import java.security.MessageDigest;

/**
 * Image loading through Glide: plain, round, or blurred as a background with a fallback picture.
 */
public class ShowImageUtils {

    public static void showImageView(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void showImageViewToCircle(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 模糊后的图片作为 view 的背景，加载失败时用 errorImg
     */
    public static void showImageViewBlur(Context context, int errorImg, String url, View view) {
        // errorImg reaches the view through onLoadFailed, which receives the drawable built from
        // that resource; the background is replaced on success, on failure and when Glide clears
        // the request.
        Glide.with(context).load(url)
                .apply(new RequestOptions().error(errorImg).transform(new BlurTransformation()))
                .into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        getView().setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        getView().setBackground(errorDrawable);
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        // No placeholder is set on these options, so clearing passes null here and
                        // the background is removed.
                        getView().setBackground(placeholder);
                    }
                });
    }

    private static class BlurTransformation extends BitmapTransformation {
        /**
         * Fixed bytes fed into the disk cache key, so cached blurred images are told apart from
         * unblurred ones of the same source.
         */
        private static final byte[] ID = "tools.GlideImageUtils.BlurTransformation".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return CoverLoader.blur(toTransform);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            // All instances are equal and share one hash, matching the constant cache key, so
            // Glide treats every blur request as the same transformation and can reuse cached
            // results.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return BlurTransformation.class.hashCode();
        }
    }
}
