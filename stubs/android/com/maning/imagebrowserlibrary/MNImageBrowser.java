// Stand-in for com.maning.imagebrowserlibrary.MNImageBrowser (not served by any registry): a plain
// full-screen Dialog showing the image at the given position, loaded with Glide 3.7.0; a tap
// closes it. A position outside the list opens the dialog with no image.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MNImageBrowser {
    private MNImageBrowser() {
    }

    public static void showImageBrowser(Context context, View view, int position, ArrayList<String> imageList) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The view argument is ignored and only one image is shown; the real browser pages through
        // the whole list.
        if (imageList != null && position >= 0 && position < imageList.size()) {
            Glide.with(context).load(imageList.get(position)).into(image);
        } else {
            Log.w("MNImageBrowser", "no image at position " + position);
        }
        dialog.setContentView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
