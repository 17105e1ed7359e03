// Stand-in for the PictureSelector library 2.x (not served by any registry): the picker screen. It
// starts the system's gallery or camera, decodes the picked image, writes it as a JPEG file in the
// cache directory (scaled down when compressing) and returns that file's path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library's picker, which lists the device's images in its own grid, this stub passes
 * the choice to another app and returns at most one image.
 */
public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_SYSTEM = 1;
    private static final int MAX_SIDE = 1280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent().getBooleanExtra(PictureConfig.EXTRA_CAMERA, false)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = resultCode == RESULT_OK && data != null ? save(data) : null;
        if (file != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getPath());
            setResult(RESULT_OK, new Intent()
                    .putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, paths)
                    .putExtra(PictureConfig.EXTRA_COMPRESS, getIntent().getBooleanExtra(PictureConfig.EXTRA_COMPRESS, false)));
        }
        finish();
    }

    /** The picked image (a content or file Uri, or the camera's thumbnail) as a JPEG file, or null. */
    private File save(Intent data) {
        boolean compress = getIntent().getBooleanExtra(PictureConfig.EXTRA_COMPRESS, false);
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try {
            Bitmap bitmap;
            if (data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                // The camera is started without an output Uri, so it returns only a small
                // thumbnail in the "data" extra, not the full-size photo the library's camera
                // saves.
                bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            }
            if (bitmap == null) {
                return null;
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (compress && side > MAX_SIDE) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / side,
                        bitmap.getHeight() * MAX_SIDE / side, true);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? 80 : 100, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
