/*
 * Shows a dialog with a generated four-character picture and checks what the user types against it
 * before reporting success. One shared instance holds the Random and the current answer.
 * newPicture both draws the bitmap and replaces the answer, so the answer checked on confirm
 * always belongs to the picture drawn last. Tapping the picture, or confirming a wrong answer,
 * calls newPicture again; a right answer dismisses the dialog and then calls the listener.
 */
package com.dradera.breadfm.widget.captcha;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.utils.ScreenUtils;
import com.dradera.breadfm.utils.TXToastUtil;

import java.util.Random;

/**
 * Picture captcha shown before a verification code is sent: four random characters drawn with
 * noise; typing them (any case) passes, a wrong answer draws a new picture. Tapping the picture
 * also draws a new one.
 */
public class CaptchaShowUtils {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static CaptchaShowUtils instance;
    private final Random random = new Random();
    /**
     * Answer for the picture now shown. Only newPicture writes it, so it is null until
     * showCaptchaDialog draws the first picture.
     */
    private String code;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all dialogs share one answer field and one Random.
     */
    public static CaptchaShowUtils getInstatnce() {
        if (instance == null) {
            instance = new CaptchaShowUtils();
        }
        return instance;
    }

    public void showCaptchaDialog(Activity activity, final OnCaptchaListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = ScreenUtils.dp2px(16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText("请输入图中字符");
        root.addView(title);
        final ImageView picture = new ImageView(activity);
        // Drawing the first picture here also sets code, which the confirm handler reads.
        picture.setImageBitmap(newPicture());
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picture.setImageBitmap(newPicture());
            }
        });
        root.addView(picture);
        final EditText input = new EditText(activity);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setPadding(0, pad, 0, 0);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed and compared without regard to case, so " ab3k " matches the
                // answer AB3K.
                if (code.equalsIgnoreCase(input.getText().toString().trim())) {
                    dialog.dismiss();
                    // The dialog is dismissed before the listener runs, so the captcha is gone by
                    // the time onSuccess is called.
                    listener.onSuccess();
                } else {
                    TXToastUtil.getInstatnce().showMessage("验证码错误");
                    input.setText("");
                    // A failed try replaces the picture and with it the answer, so the same guess
                    // cannot be tried again against the old characters.
                    picture.setImageBitmap(newPicture());
                }
            }
        });
        root.addView(confirm);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Picks four characters into code, then draws them on a light grey 120 by 44 dp bitmap, each
     * in its own dark random colour and tilt. It then crosses the result with four random lines.
     */
    private Bitmap newPicture() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        int width = ScreenUtils.dp2px(120);
        int height = ScreenUtils.dp2px(44);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text is 70% of the bitmap height, with the baseline at 75%, so the glyphs sit roughly in
        // the vertical middle.
        paint.setTextSize(height * 0.7f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            // Each channel stays below 150, which keeps the characters darker than the 0xEE grey
            // background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.save();
            // Each character gets a fifth of the width, starting a tenth in: on a 360 px wide
            // bitmap, x is 36, 108, 180 and 252 px. The paint keeps its default left alignment, so
            // x is the left end of the glyph.
            float x = width / 5f * i + width / 10f;
            // The tilt is a whole number of degrees from -20 to 19, turned about the glyph's start
            // point. save and restore keep one tilt from adding to the next.
            canvas.rotate(random.nextInt(40) - 20, x, height / 2f);
            canvas.drawText(String.valueOf(code.charAt(i)), x, height * 0.75f, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        // Noise lines may take any colour, even one close to the background, and each runs between
        // two random points inside the bitmap.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height),
                    random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }
}
