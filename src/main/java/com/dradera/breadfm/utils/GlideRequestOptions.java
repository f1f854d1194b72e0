/*
 * Lazily created singleton that hands out Glide RequestOptions for plain, circular, centre-cropped
 * circular and rounded-corner images; apart from circleRequestOption, each method builds a new
 * options object per call.
 */
package com.dradera.breadfm.utils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options shared by the image views of the app.
 */
public class GlideRequestOptions {
    private static GlideRequestOptions instance;

    public static GlideRequestOptions getInstance() {
        if (instance == null) {
            instance = new GlideRequestOptions();
        }
        return instance;
    }

    public RequestOptions normalRequestOption() {
        return new RequestOptions();
    }

    /**
     * 圆形头像
     */
    public RequestOptions circleRequestOption() {
        return RequestOptions.circleCropTransform();
    }

    /**
     * 圆形图片，先居中裁剪再裁成圆形
     */
    public RequestOptions circleImgRequestOption() {
        // CenterCrop first trims the image to the target's aspect ratio, then CircleCrop cuts the
        // circle from that result, so the order of the transforms matters.
        return new RequestOptions().transforms(new CenterCrop(), new CircleCrop());
    }

    /**
     * 圆角图片，radius 为像素
     */
    public RequestOptions roundCornerRequestOption(int radius) {
        // Same crop-then-shape order. Radius is in pixels, so callers working in dp convert first,
        // for example with ScreenUtils.dp2px.
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius));
    }
}
