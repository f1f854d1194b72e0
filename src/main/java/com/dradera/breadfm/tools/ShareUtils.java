/*
 * Shares a web link to one chosen platform through the Umeng share library and reports the outcome
 * with a toast. The link carries a title, a description and a thumbnail image. The listener is an
 * anonymous class that holds the activity. Each outcome callback posts its toast to that
 * activity's UI thread.
 */
package com.dradera.breadfm.tools;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    public static void shareWeb(final Activity activity, String webUrl, String title, String description, String imgUrl, SHARE_MEDIA media) {
        UMWeb umWeb = new UMWeb(webUrl);
        umWeb.setTitle(title);//标题
        umWeb.setDescription(description);//描述
        umWeb.setThumb(new UMImage(activity, imgUrl));
        // setPlatform sends the share straight to the given media, and the share() call at the end
        // starts it.
        new ShareAction(activity).setPlatform(media).withMedia(umWeb).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
            }

            @Override
            public void onResult(final SHARE_MEDIA platform) {

                // The toast is posted through runOnUiThread, so it is shown on the activity's UI
                // thread whichever thread delivers the callback.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The enum constant's name is compared, so WEIXIN_FAVORITE gets the
                        // favourite-saved message and every other platform gets the share-success
                        // message.
                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                            Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Only the message is logged, and only when a throwable is supplied; the failure
                // toast is shown either way.
                if(t!=null){
                    Log.d("throw","throw:"+t.getMessage());
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });



            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {


                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });

                //分享取消的回调
            }
        }).share();

    }

}
