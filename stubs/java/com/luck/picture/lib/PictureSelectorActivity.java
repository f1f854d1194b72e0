// Stand-in for PictureSelector 2.2.x (its picker screen), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Gallery mode lists the images found in the device's DCIM and Pictures folders (one tap picks when
 * one file may be picked, else check up to the maximum and tap 完成); camera mode asks the camera app
 * for a photo and saves it; preview mode shows one picked file. The picked files go back to the
 * caller as a list of LocalMedia (PictureSelector.obtainMultipleResult).
 */
public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 909;
    private static final int COMPRESS_MAX_SIDE = 1280;
    private final List<File> mFiles = new ArrayList<>();
    private int mMaxSelectNum;
    private boolean mCompress;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mode = intent.getIntExtra(PictureConfig.EXTRA_MODE, PictureConfig.MODE_GALLERY);
        mMaxSelectNum = intent.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9);
        mCompress = intent.getBooleanExtra(PictureConfig.EXTRA_COMPRESS, false);
        List<LocalMedia> medias = (List<LocalMedia>) intent.getSerializableExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (mode == PictureConfig.MODE_PREVIEW) {
            showPreview(medias.get(intent.getIntExtra(PictureConfig.EXTRA_POSITION, 0)));
        } else if (mode == PictureConfig.MODE_CAMERA) {
            if (savedInstanceState == null) {
                // No EXTRA_OUTPUT is passed, so the camera app returns only a small thumbnail
                // bitmap, unlike the library, which gives the camera a file to write the full-size
                // photo to.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        } else {
            showGallery(medias);
        }
    }

    private void showGallery(List<LocalMedia> selected) {
        // Images are found by walking the public DCIM and Pictures folders on disk, unlike the
        // library, which queries the MediaStore and groups the results into albums.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(mFiles, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File file : mFiles) {
            names.add(file.getName());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        boolean single = mMaxSelectNum <= 1;
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        if (single) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    finishWith(Collections.singletonList(mFiles.get(position)));
                }
            });
        } else {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            for (LocalMedia media : selected) {
                int index = mFiles.indexOf(new File(media.getPath()));
                if (index >= 0) {
                    list.setItemChecked(index, true);
                }
            }
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (list.getCheckedItemCount() > mMaxSelectNum) {
                        list.setItemChecked(position, false);
                        Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + mMaxSelectNum + "张图片",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
            TextView done = label("完成");
            done.setGravity(Gravity.END);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<File> picked = new ArrayList<>();
                    SparseBooleanArray checked = list.getCheckedItemPositions();
                    for (int i = 0; i < mFiles.size(); i++) {
                        if (checked.get(i)) {
                            picked.add(mFiles.get(i));
                        }
                    }
                    finishWith(picked);
                }
            });
            root.addView(done);
        }
        TextView empty = label("没有图片");
        root.addView(empty);
        list.setEmptyView(empty);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collectImages(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectImages(child);
            } else if (mimeType(child) != null) {
                mFiles.add(child);
            }
        }
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".webp")) {
            return "image/" + name.substring(name.lastIndexOf('.') + 1);
        }
        return null;
    }

    private void finishWith(List<File> files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia(file.getAbsolutePath(), mimeType(file));
            if (mCompress) {
                media.setCompressPath(compress(file));
            }
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    /** A JPEG copy whose longer side is at most COMPRESS_MAX_SIDE; the original when it can't be decoded. */
    private String compress(File file) {
        Bitmap bitmap = decode(file.getAbsolutePath());
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        File out = new File(getCacheDir(), "compress_" + file.getName() + ".jpg");
        return save(bitmap, out) ? out.getAbsolutePath() : file.getAbsolutePath();
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static boolean save(Bitmap bitmap, File out) {
        try (OutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // without EXTRA_OUTPUT the camera app hands back its picture as the "data" extra
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        if (photo instanceof Bitmap && save((Bitmap) photo, file)) {
            finishWith(Collections.singletonList(file));
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** An image is shown; a video or audio file shows its name only (nothing is played). */
    private void showPreview(LocalMedia media) {
        View view;
        if (media.getPictureType().startsWith("image")) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(decode(media.getPath()));
            view = image;
        } else {
            view = label(new File(media.getPath()).getName());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(view);
    }

    private TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
