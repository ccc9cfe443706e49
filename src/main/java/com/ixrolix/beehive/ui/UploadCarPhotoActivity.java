/*
 * Screen that shows photos in a grid. The bitmap list is created empty and handed to PhotoAdapter,
 * and activity results are forwarded to that adapter before the base class sees them.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.adapter.PhotoAdapter;
import com.ixrolix.beehive.base.BaseActivity;

import java.util.ArrayList;

public class UploadCarPhotoActivity extends BaseActivity {

    private GridView gvPhotos;//展示图片

    private PhotoAdapter adapter;
    /**
     * Same list object as the one given to the adapter.
     */
    private ArrayList<Bitmap> photos;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_uploadcarphoto);

        gvPhotos = (GridView)findViewById(R.id.gv_photos);

        photos = new ArrayList<Bitmap>();
        adapter = new PhotoAdapter(this,photos);

        gvPhotos.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter gets the request code, result code and intent first, then the base class
        // handles the result as usual.
        adapter.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initLinstener() {

    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void initDataCallBack() {

    }

    @Override
    protected void initData() {

    }


}
