/*
 * Backs a grid with the caller's bitmap list plus one trailing camera cell. getView draws photo
 * cells from the list and draws the last cell as a camera icon; a click on that cell starts the
 * camera with REQUEST_TAKE_PHOTO. The result comes back through onActivityResult, which appends
 * the returned bitmap to the same list and refreshes the grid. The list is held by reference, so
 * the caller sees every added photo.
 */
package com.ixrolix.beehive.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixrolix.beehive.R;

import java.util.ArrayList;

/**
 * The car photo grid: the photos taken so far, then an "add" cell that opens the camera. The
 * host activity hands its results to onActivityResult, which adds the new photo to the list.
 */
public class PhotoAdapter extends BaseAdapter {

    /**
     * Request code that ties the camera result back to onActivityResult; a result with any other
     * code is ignored there.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x101;

    private final Context context;
    private final ArrayList<Bitmap> photos;

    public PhotoAdapter(Context context, ArrayList<Bitmap> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // One cell more than there are photos, for the camera cell: 3 photos give 4 cells, with
        // positions 0 to 2 showing photos and position 3 the camera.
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The camera cell has no item behind it, so it yields null.
        return position < photos.size() ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_photo, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_car_photo);
        // A recycled view may have been the camera cell, or a photo cell, so both branches set the
        // image, the scale type and the click listener again.
        if (position < photos.size()) {
            image.setImageBitmap(photos.get(position));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setOnClickListener(null);
        } else {
            image.setImageResource(android.R.drawable.ic_menu_camera);
            image.setScaleType(ImageView.ScaleType.CENTER);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                }
            });
        }
        return convertView;
    }

    private void takePhoto() {
        // Without an Activity context there is nothing to return a result to, so the click does
        // nothing.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // When no output location is given, the camera returns its picture as a small bitmap under
        // the "data" extra; any other value is dropped.
        Object photo = data.getExtras().get("data");
        if (photo instanceof Bitmap) {
            photos.add((Bitmap) photo);
            notifyDataSetChanged();
        }
    }
}
