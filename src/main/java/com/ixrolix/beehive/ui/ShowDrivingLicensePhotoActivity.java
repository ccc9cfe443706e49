/*
 * Shows a photo whose file path arrives in the launching intent's "bundle" extra under "path". The
 * file is decoded downsampled toward 1280x720 and rotated 90 degrees when wider than tall. If
 * decoding returns null the image view is left empty.
 */
package com.ixrolix.beehive.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class ShowDrivingLicensePhotoActivity extends BaseActivity {

	private ImageView iv_showDriving;
	String path;
	private Bitmap mBitmap;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_drivinglicensephoto);
		iv_showDriving=(ImageView) findViewById(R.id.iv_showDriving);
		// Throws a NullPointerException if the intent carries no "bundle" extra.
		path = getIntent().getBundleExtra("bundle").getString("path");
		mBitmap=getBitmap(path);
		if (mBitmap == null) {
			return;
		}
		Matrix m = new Matrix();
		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();
		// 设置旋转角度
		if (width > height) {
			m.setRotate(90);
		}
		// 重新生成图片
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width, height, m, true);
		iv_showDriving.setImageBitmap(mBitmap);
	}

	// Decodes the file downsampled so that it fits within 1280x720
	private Bitmap getBitmap(String mPath) {
		BitmapFactory.Options ops = new BitmapFactory.Options();
		ops.inJustDecodeBounds = true;
		// The bounds-only pass fills outWidth and outHeight without allocating pixels and returns
		// null.
		Bitmap bitmap = BitmapFactory.decodeFile(mPath, ops);
		ops.inSampleSize = 1;
		int bitmapHeight = ops.outHeight;
		int bitmapWidth = ops.outWidth;
		int CONTENT_HEIGHT = 720;
		int CONTENT_WIDTH = 1280;
		// The larger ratio sets the sample size, rounded up. For 4000x3000, 3000/720≈4.17 exceeds
		// 4000/1280≈3.13, so inSampleSize becomes 5.
		if (((float) bitmapHeight / (float) CONTENT_HEIGHT) < ((float) bitmapWidth / (float) CONTENT_WIDTH)) {
			ops.inSampleSize = (int) Math.ceil((float) bitmapWidth / (float) CONTENT_WIDTH);
		} else {
			ops.inSampleSize = (int) Math.ceil((float) bitmapHeight / (float) CONTENT_HEIGHT);
		}
		ops.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(mPath, ops);
		return bitmap;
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
