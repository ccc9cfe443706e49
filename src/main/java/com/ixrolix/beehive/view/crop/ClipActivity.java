/*
 * Reads an image file path from the intent, decodes it downsampled, shows it, and when the action
 * button is tapped cuts out the centre square and writes it as a PNG. decode picks a power-of-two
 * sample size from the bounds alone before decoding any pixels. clip returns RESULT_CANCELED when
 * nothing was decoded or the write throws.
 */
package com.ixrolix.beehive.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrolix.beehive.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at the "path" extra to its centre square. "Use" saves the square as a PNG in
 * the cache and returns RESULT_OK with its file path as the "path" extra; back returns nothing.
 */
public class ClipActivity extends Activity {

    /**
     * Sampling doubles only while both sides would still be at least 1024 after halving. Example:
     * for 4000x3000, halving once gives 2000x1500, which passes; halving again gives 1000x750,
     * which fails, so sample 2 decodes at 2000x1500.
     */
    private static final int MAX_SIDE = 1024;

    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_clipimage);
        String path = getIntent().getStringExtra("path");
        mBitmap = path == null ? null : decode(path);
        ImageView image = (ImageView) findViewById(R.id.id_clipImageLayout);
        if (mBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.clip_no_picture), Toast.LENGTH_SHORT).show();
        } else {
            image.setImageBitmap(mBitmap);
        }
        findViewById(R.id.id_action_clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. An
        // unreadable file makes the second decode return null, which onCreate reports with a
        // toast.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_SIDE && options.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void clip() {
        if (mBitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        // The offsets centre the square: for 2000x1500 the side is 1500 and the cut starts at x =
        // 250, y = 0.
        Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
        // Falls back to the internal cache when there is no external cache directory.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The millisecond timestamp gives each crop its own file name.
        File out = new File(dir, "clip_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            square.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("path", out.getPath());
        setResult(RESULT_OK, data);
        finish();
    }
}
