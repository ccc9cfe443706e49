/*
 * User profile screen that shows a masked mobile number, the avatar and the licence authentication
 * state, and handles avatar changes and logout. Tapping the avatar opens an action sheet that
 * leads to the camera or the gallery. Either source sends its image path to ClipActivity, whose
 * result is scaled, saved as HeadImage in the external cache, Base64-encoded into image and
 * uploaded by updateImage. onResume asks the server for the auth state and reloads the saved
 * HeadImage file. Logout clears stored credentials unless the IS_RENT flag is set, and onDestroy
 * deletes the files in the ClipHeadPhoto cache folder.
 */
package com.ixrolix.beehive.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.entity.UserStateEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.view.ActionSheet;
import com.ixrolix.beehive.view.crop.ClipActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

@SuppressWarnings("deprecation")
public class UserInfoOneActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

	private ImageView userinfo1_imageview;
	private TextView tv_carId, userinfo1_card, userinfor1_mobile, tv_credit;
	private LinearLayout userinfo2, userinfo_carId;
	private ActionSheet logoutSelect, headImageSelect;
	private String image;
	/**
	 * The three request codes below are routed by onActivityResult, and each must stay distinct.
	 */
	public static final int PHOTOZOOM = 0; // 相册
	public static final int PHOTOTAKE = 1; // 相机处理
	public static final int IMAGE_COMPLETE = 2;
	/**
	 * Set in initData and renewed on each camera launch; the PHOTOTAKE result rebuilds the path
	 * from it, so it must not change between launching the camera and getting its result.
	 */
	private String photoSaveName;
	private String photoSavePath;
	/**
	 * Last chosen image path, handed to ClipActivity.
	 */
	public String path;
	private File mTempDir;
	/**
	 * The ClipHeadPhoto/cache folder, created in initData and emptied in onDestroy.
	 */
	private File file;
	/**
	 * Required first path segment of a URI accepted by getDocumentId.
	 */
	private static final String PATH_DOCUMENT = "document";

	@Override
	protected void initView() {
		setContentView(R.layout.activity_new_userinfo);
		userinfo1_imageview = (ImageView) findViewById(R.id.userinfo1_imageview);
		userinfo1_imageview.setBackgroundResource(R.drawable.head_defult);
		userinfo2 = (LinearLayout) findViewById(R.id.userinfo2);
		userinfo_carId = (LinearLayout) findViewById(R.id.userinfo_carId);
		tv_carId = (TextView) findViewById(R.id.tv_carId);
		userinfo1_card = (TextView) findViewById(R.id.userinfo1_card);
		userinfor1_mobile = (TextView) findViewById(R.id.userinfor1_mobile);
		// The number is read as a long with 0 as the default, so a missing number gives "0", which
		// fails the length check and is not shown.
		String mobile = sp.getLong("mobileNo", 0l) + "";
		if (!TextUtils.isEmpty(mobile) && mobile.length() >= 7) {
			// Keeps three leading characters, adds four stars, then the rest from index 7:
			// "13812345678" becomes "138****5678".
			String mob = mobile.substring(0, 3) + "****" + mobile.substring(7);
			userinfor1_mobile.setText(mob);
		}
		setTheme(R.style.ActionSheetStyleIOS7);
	}

	@Override
	protected void initLinstener() {
		// All three views route their clicks to onClick below.
		userinfo_carId.setOnClickListener(this);
		userinfo1_imageview.setOnClickListener(this);
		userinfo2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.userinfo_carId:
			intent = new Intent(this, UserCarUploadActivity.class);
			startActivity(intent);
			break;
		case R.id.userinfo1_imageview:
			showHeadImage();
			break;
		case R.id.userinfo2:
			intent = new Intent(this, UserInfoTwoActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initData() {
		mTempDir = new File(Environment.getExternalStorageDirectory(), "Temp");
		if (!mTempDir.exists()) {
			mTempDir.mkdirs();
		}

		file = new File(Environment.getExternalStorageDirectory(),
				"ClipHeadPhoto/cache");
		if (!file.exists()) {
			file.mkdirs();
		}
		// Same folder as file, as a string with a trailing slash so a file name can be appended.
		photoSavePath = Environment.getExternalStorageDirectory()
				+ "/ClipHeadPhoto/cache/";
		photoSaveName = System.currentTimeMillis() + ".png";
	}

	@Override
	public void onResume() {
		// Auth state is fetched on every return to this screen, so changes made on the licence
		// upload screen show up.
		getAuthState();
		File file2 = new File(context.getExternalCacheDir(), "HeadImage");
		if (file2.exists()) {
			Bitmap b=BitmapFactory.decodeFile(file2.getPath());
			// The saved avatar is scaled to 330 by 320, then given rounded corners.
			userinfo1_imageview.setImageBitmap(WLGUtils.makeRoundCorner(WLGUtils.zoomImage(b, 330.0,320.0)));
		}
		super.onResume();
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// Both action sheets share this listener, so the sheet identity picks the branch; index 1
		// starts the camera, index 2 the album, and other indices do nothing.
		if (actionSheet == headImageSelect) {

			switch (index) {
			case 1:
				this.imageFromCamara();
				break;
			case 2:
				this.imageFromPhoto();
				break;
			}

		} else if (logoutSelect == actionSheet) {
			switch (index) {
			case 1:
				// While IS_RENT is true, logout is refused and nothing is cleared.
				if (sp.getBoolean("IS_RENT", false)) {
					Toast.makeText(this, getResources().getString(R.string.cant_logout), Toast.LENGTH_SHORT).show();
					return;
				}
				// The saved avatar is deleted and the push alias is unset using the stored number
				// before that number is cleared; each commit writes synchronously.
				File file2 = new File(context.getExternalCacheDir(), "HeadImage");
				file2.delete();
				MiPushClient.unsetUserAccount(getApplicationContext(),
						String.valueOf(sp.getLong("mobileNo", 0l)), null);
				sp.edit().putString("mobileNo", null).commit();
				sp.edit().putString("authToken", null).commit();
				sp.edit().putBoolean("Authentication", false).commit();
				finish();
				break;
			}
		}
	}

	public void showHeadImage() {
		headImageSelect = ActionSheet.createBuilder(this,
				getSupportFragmentManager())
				.setCancelButtonTitle(getResources().getString(R.string.cancel))
				.setItemButtonColor(getResources().getColor(R.color.dialog_blue))
				.setOtherButtonTitles(getResources().getString(R.string.take_a_picture),getResources().getString(R.string.open_album))
				.setTopButtonTitle(getResources().getString(R.string.choose_picture_as_your_avatar))
				.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	/**
	 * 退出登陆
	 */
	public void logout(View view) {
		// Shown in the confirmation title, or 0 if no number is stored.
		long phone = sp.getLong("mobileNo", 0l);
		logoutSelect = ActionSheet.createBuilder(this, getSupportFragmentManager())
		.setCancelButtonTitle(getResources().getString(R.string.cancel))
		.setItemButtonColor(Color.RED)
		.setOtherButtonTitles(getResources().getString(R.string.logout))
		.setTopButtonTitle(getResources().getString(R.string.whether_to_quit)+phone+"?")
		.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	/**
	 * 拍照获取图片
	 */
	public void imageFromCamara() {
		// A fresh name per shot gives a new file; FileProvider shares it under the package name
		// plus ".fileprovider", with write permission granted to the camera app.
		photoSaveName = String.valueOf(System.currentTimeMillis()) + ".png";
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoSavePath, photoSaveName));
		openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// 指定照相机拍照存储照片地址
		openCameraIntent.putExtra("orientation", 0);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(openCameraIntent, PHOTOTAKE);
	}

	/**
	 * 从文件获取image
	 */
	public void imageFromPhoto() {
		Intent openAlbumIntent = new Intent();
		// Below API 19 this uses ACTION_GET_CONTENT; from 19 on it uses ACTION_OPEN_DOCUMENT.
		if (Build.VERSION.SDK_INT < 19) {
			openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			openAlbumIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		}
		openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(openAlbumIntent, PHOTOZOOM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not OK are ignored entirely.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case PHOTOZOOM:// 相册
				if (data != null) {

					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					// First tries to read the file path from the DATA column of the returned URI.
					Cursor actualimagecursor = managedQuery(uri, proj, null,
							null, null);

					if (actualimagecursor.moveToFirst()) {
						path = actualimagecursor
								.getString(actualimagecursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
						// When DATA is null, the document id is split on ":": "type:42" gives
						// "42", which is then looked up by _ID in the external images table.
						if (path == null) {
							String wholeID = getDocumentId(data.getData());
							String[] idParts = wholeID.split(":");
							String id = idParts.length > 1 ? idParts[1] : wholeID;
							String[] column = { MediaStore.Images.Media.DATA };
							String sel = MediaStore.Images.Media._ID + "=?";
							actualimagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column,
											sel, new String[] { id }, null);
							int columnIndex = actualimagecursor
									.getColumnIndex(column[0]);
							if (actualimagecursor.moveToFirst()) {
								path = actualimagecursor
										.getString(columnIndex);
							}
						}
					}
					// ClipActivity is launched even if no path was found and path is still null.
					Intent intent = new Intent(this, ClipActivity.class);
					intent.putExtra("path", path);
					startActivityForResult(intent, IMAGE_COMPLETE);
					break;
				}
				// No data means no image was chosen, so the method returns without cropping.
				return;
			case PHOTOTAKE:// 拍照
				// The camera wrote to the file named at launch, so the path is rebuilt from the
				// same two fields.
				path = photoSavePath + photoSaveName;
				Uri uri = Uri.fromFile(new File(path));
				Intent intent = new Intent(this, ClipActivity.class);
				intent.putExtra("path", path);
				startActivityForResult(intent, IMAGE_COMPLETE);
				break;

			case IMAGE_COMPLETE:
				// ClipActivity returns the cropped file's path under "path".
				String path = data.getStringExtra("path");
				Bitmap b=this.getLoacalBitmap(path);
				// Scaled to 320 by 320 and saved as HeadImage, the same file that onResume and
				// logout use; its bytes are then read back, Base64-encoded and uploaded.
				b=WLGUtils.zoomImage(b, 320.0, 320.0);
				WLGUtils.saveBitmapFile(b, new File(context.getExternalCacheDir(),"HeadImage").getPath());
				File file;
				file = new File(context.getExternalCacheDir(), "HeadImage");
				image = Base64.encodeToString(WLGUtils.image2Bytes(file), Base64.DEFAULT);
				updateImage();
				break;

			default:
				break;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Returns the second path segment when the first is "document": "/document/type:42" gives
	 * "type:42". Fewer than two segments, or any other first segment, throws
	 * IllegalArgumentException.
	 */
	public static String getDocumentId(Uri documentUri) {
		final List<String> paths = documentUri.getPathSegments();
		if (paths.size() < 2) {
			throw new IllegalArgumentException("Not a document: "
					+ documentUri);
		}
		if (!PATH_DOCUMENT.equals(paths.get(0))) {
			throw new IllegalArgumentException("Not a document: "
					+ documentUri);
		}
		return paths.get(1);
	}

	/**
	 * 加载本地图片
	 */
	public static Bitmap getLoacalBitmap(String url) {
		// Returns null when the file cannot be opened; otherwise it returns whatever decodeStream
		// produces.
		Bitmap bitmap=null;
		 try {
			 FileInputStream fis = new FileInputStream(url);
			 bitmap = BitmapFactory.decodeStream(fis);
		     } catch (FileNotFoundException e) {
			 e.printStackTrace();
			 return null;
			}
		 return bitmap;
	}

	/**
	 * 获取用户资质
	 */
	private void getAuthState(){
		// carId may be null if none is stored.
		String carId = sp.getString("carId", null);
		String requestUrl1=IxrolixURL.SERVER_URL+"/usermgr/checkUserState.c";
		GsonRequest<UserStateEntity> request1=new GsonRequest<UserStateEntity>(Request.Method.POST, requestUrl1, UserStateEntity.class,
				ParamsMapsUtils.terminateMyOrder(context,carId), new Response.Listener<UserStateEntity>() {
					@Override
					public void onResponse(UserStateEntity obj) {
						// Code 1 gets the authenticated style and every other code the
						// unauthorized style. In the switch, codes 0 and 3 keep the row clickable
						// so the user can upload again, and 1 and 2 disable it. Any other code
						// leaves tv_carId unchanged.
						int code = obj.getDriverLicAuthState();
						if(code==1){
							userinfo1_card.setBackground(getResources().getDrawable(R.drawable.userinfor_fonted));
							userinfo1_card.setTextColor(getResources().getColor(R.color.gray_front));
							userinfo1_card.setText(getResources().getString(R.string.Authenticated));
						}else{
							userinfo1_card.setBackground(getResources().getDrawable(R.drawable.userinfor_font));
							userinfo1_card.setTextColor(getResources().getColor(R.color.all_red));
							userinfo1_card.setText(getResources().getString(R.string.Unauthorized));
						}
						switch (code) {
						case 0://未认证
							tv_carId.setText(getResources().getString(R.string.Unauthorized));
							userinfo_carId.setClickable(true);
							break;
						case 1://认证通过
							tv_carId.setText(getResources().getString(R.string.Authenticated));
							userinfo_carId.setClickable(false);
							break;
						case 2://认证中
							tv_carId.setText(getResources().getString(R.string.Authenticating));
							userinfo_carId.setClickable(false);
							break;
						case 3://认证失败
							tv_carId.setText(getResources().getString(R.string.Authentication_failed));
							userinfo_carId.setClickable(true);
							break;
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		mQueue.add(request1);
	}

	/**
	 * 上传头像
	 */
	public void updateImage(){
		String requestUrl=IxrolixURL.SERVER_URL+"/usermgr/updateIma.c";
		// Nothing is sent until an avatar has been encoded into image.
		if(image!=null){
			GsonRequest<BaseEntity> request=new GsonRequest<BaseEntity>(Request.Method.POST, requestUrl, BaseEntity.class,
					ParamsMapsUtils.getUserHeadImage(context,image), new Response.Listener<BaseEntity>() {
						@Override
						public void onResponse(BaseEntity obj) {
							String result = obj.getResult();
							// The toast reports success only for result "10000".
							Toast.makeText(context,result.equals("10000")?getResources().getString(R.string.avatar_upload_success):getResources().getString(R.string.avatar_upload_failed), Toast.LENGTH_SHORT).show();
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});
			mQueue.add(request);
		}
	}

	@Override
	protected void onDestroy() {
		// The current time is the cutoff, so every file last modified before now is deleted.
		clearCacheFolder(file, System.currentTimeMillis());
		super.onDestroy();
	}

	/**
	 * Walks the folder recursively. A subfolder is emptied first, then deleted itself if it is
	 * older than the cutoff, and only successful deletes are counted. An exception ends the loop
	 * at that level, and the count so far is returned.
	 */
	private int clearCacheFolder(File dir, long numDays) {
		int deletedFiles = 0;//清除的文件个数
		if (dir != null && dir.isDirectory()) {
			try {
				for (File child : dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, numDays);// 递归调用清除文件夹
					}
					if (child.lastModified() < numDays) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}
}
