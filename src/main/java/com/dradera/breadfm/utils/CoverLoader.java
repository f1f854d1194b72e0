/*
 * One shared instance turns a track's cover file into a round or blurred bitmap. Results go into a
 * 20-entry LRU cache keyed by style and path. Both styles pass through load(), which decodes the
 * file or else builds a 300×300 light-grey square, and only then applies toRound or blur. The
 * round and blurred versions of one cover are therefore separate entries.
 */
package com.dradera.breadfm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.LruCache;

import com.dradera.breadfm.bean.Music;

import java.io.File;

/**
 * Covers of the playing album, from the cover file the play list points at (Music.getAlbumCover()),
 * as a round picture for the play buttons or a blurred one for backgrounds. A missing file gives a
 * plain grey default.
 */
public class CoverLoader {
    private static final int SIZE = 300;
    private static final CoverLoader instance = new CoverLoader();
    /**
     * sizeOf is not overridden, so the cache counts entries: the limit is 20 bitmaps whatever
     * their pixel size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(20);

    public static CoverLoader get() {
        return instance;
    }

    public Bitmap loadRound(Music music) {
        return load(music, "round", true);
    }

    public Bitmap loadBlur(Music music) {
        return load(music, "blur", false);
    }

    private Bitmap load(Music music, String type, boolean round) {
        String path = music == null ? null : music.getAlbumCover();
        boolean hasFile = !TextUtils.isEmpty(path) && new File(path).isFile();
        // Every track without a readable cover file maps to the same key, such as "round:", so
        // they all share one cached grey default. A cover is keyed by its path alone, so a file
        // rewritten at the same path keeps returning the cached bitmap while the entry lives.
        String key = type + ":" + (hasFile ? path : "");
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        // decodeFile gives null for a file that is not a decodable image; that case falls into the
        // grey default below, while the key still holds the real path.
        Bitmap source = hasFile ? BitmapFactory.decodeFile(path) : null;
        if (source == null) {
            source = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            source.eraseColor(Color.LTGRAY);
        }
        bitmap = round ? toRound(source) : blur(source);
        cache.put(key, bitmap);
        return bitmap;
    }

    private static Bitmap toRound(Bitmap source) {
        // Takes the largest centred square before masking: a 400×300 source gives size 300 and an
        // x offset of (400-300)/2 = 50.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader paints the square's pixels only inside the circle, so the corners of the
        // output stay transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * 模糊：缩小后做两遍横竖方向的均值模糊
     */
    public static Bitmap blur(Bitmap source) {
        // Shrinking by 8 makes the blur cheaper and wider: a 300×300 source becomes 37×37, and
        // Math.max keeps sources under 8 pixels from reaching 0.
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two rounds of horizontal then vertical box blur with radius 4 (9 pixels wide)
        // approximate a smoother, Gaussian-like blur.
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, w, h, 4, true);
            pixels = boxBlur(pixels, w, h, 4, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int[] boxBlur(int[] in, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, count = 0;
                for (int k = -radius; k <= radius; k++) {
                    int xx = horizontal ? x + k : x;
                    int yy = horizontal ? y : y + k;
                    // Neighbours outside the image are skipped, so edge pixels average fewer
                    // samples: x = 0 uses only x 0..4 (5 pixels) against 9 inside. k = 0 is always
                    // in range, so count is never 0.
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        continue;
                    }
                    int c = in[yy * w + xx];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                // Alpha is forced to opaque, so any transparency in the source is lost in the
                // blurred result.
                out[y * w + x] = 0xff000000 | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
        return out;
    }
}
