/*
 * Collects a driver's name, an 18-character licence number, a date and three camera photos (two
 * driving-licence pages and a head photo), then posts them to the server in one Volley request.
 * Each photo follows the same path. A take_photo_*, dl* or action-sheet handler sets isZorY and
 * photoPath. carImage then launches the camera with request code 1 into a new file in the cache
 * directory. onActivityResult downsamples and shrinks the result, may rotate it, shows it, and
 * stores it in Base64 in the shared preferences under that slot's key. submit checks the fields in
 * a fixed order, reads the three stored images back and calls sendPhoto, whose success path ends
 * in submitFinish closing the screen. isZorY and photoSaveName are the state that links a camera
 * launch to its result, so both are saved in the instance state, and the cache directory is
 * emptied in onDestroy.
 */
package com.ixrolix.beehive.ui;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.view.ActionSheet;
import com.ixrolix.beehive.view.ActionSheet.ActionSheetListener;
import com.ixrolix.beehive.view.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 驾驶证上传
 */
public class UserCarUploadActivity extends BaseActivity implements OnClickListener, OnDateChangedListener, ActionSheetListener{

	private ImageButton ib_image;
	private ImageButton ib_imagefuye;
	private ImageButton ib_photo_head;
	private EditText userUpload_carId;
	private EditText userUpload_name;
	private RelativeLayout rl_data;
	private Button et_time;
	/**
	 * Date chosen in the picker; mMonthOfYear keeps DatePicker's 0-based month (January is 0), so
	 * the label and the timestamp code both add 1.
	 */
	private int mYear;
	private int mMonthOfYear;
	private int mDayOfMonth;
	private BaseEntity resultCode;
	private RequestVo vo;
	/**
	 * Licence date as returned by WLGUtils.getTimestamp, set in submit just before sendPhoto reads
	 * it.
	 */
	private long time;
	private TextView userCarUpload_result;
	private TextView userUpload_bt;
	private InputMethodManager manager;
	/**
	 * Cache directory for camera output, created in initData and emptied in onDestroy.
	 */
	private File file;
	/**
	 * photoSavePath plus photoSaveName is the file the camera writes to; carImage picks a new name
	 * per shot and onActivityResult rebuilds the same path, so the name must not change between
	 * the two.
	 */
	private String photoSavePath;
	private String photoSaveName;
	private String photoPath; //当前选中照片的路径
	/**
	 * Path of the last accepted photo for each slot, handed to the viewer through photoPath; null
	 * until that slot has a photo.
	 */
	private String photoPath_zheng;
	private String photoPath_fu;
	private String photoPath_head;
	/**
	 * Selects the slot a camera result fills: 1 is ib_image with key "image", 2 is ib_imagefuye
	 * with "image_back", 3 is ib_photo_head with "image_head". It is set before every camera
	 * launch or action sheet.
	 */
	private int isZorY = 1;
	/**
	 * Each flag stays true until its slot gets a photo; while true, the slot's action sheet is not
	 * offered and submit refuses to send.
	 */
	private boolean zhengyeFirst = true;
	private boolean fuyeFirst = true;
	private boolean headFirst = true;
	private Uri photoUri;
	
	private BaseActivity.DataCallBack<BaseEntity> result;
	private Bitmap getBitmap;
	Map<String, Object> uploadCar;
	
	public String localTempImgDir = "SodaTempImgDir";
	public String localTempImgFileName = "SodaDrivingTempImgDir";
	private String image;
	private String image_back;
	private String image_head;
	
	/**
	 * Each show method stores its sheet here so onOtherButtonClick can tell which slot a button
	 * press belongs to by comparing against these three.
	 */
	private ActionSheet clickPhoto_one;
	
	private ActionSheet clickPhoto_two;
	
	private ActionSheet clickPhoto_three;
	
	/**
	 * Success dialog built in submitFinish; the field lets its button listener dismiss it.
	 */
	MaterialDialog dialog;
	/**
	 * 上传成功
	 */
	private boolean threadImage = false;
	
	private boolean threadImageBack = false;
	
	private boolean threadImageHead = false;
	
	/**
	 * Binds the form widgets and the keyboard service that onTouchEvent uses, then applies the
	 * ActionSheet theme.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_uploadcar);
		userUpload_carId = (EditText) findViewById(R.id.userUpload_carId);
		userUpload_name = (EditText) findViewById(R.id.userUpload_name);
		ib_image = (ImageButton) findViewById(R.id.ib_uploadcar_correct);
		ib_imagefuye = (ImageButton) findViewById(R.id.ib_uploadcar_reverse);
		ib_photo_head = (ImageButton) findViewById(R.id.ib_photo_head);
		manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		et_time = (Button) findViewById(R.id.et_time);
		
		setTheme(R.style.ActionSheetStyleIOS7);
	}

	@Override
	protected void initLinstener() {
		et_time.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on today's date, read through a calendar in the China locale.
				Calendar d = Calendar.getInstance(Locale.CHINA);
				Date myDate = new Date();
				d.setTime(myDate);
				int year = d.get(Calendar.YEAR);
				int month = d.get(Calendar.MONTH);
				int day = d.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dlg = new DatePickerDialog(UserCarUploadActivity.this.context, new OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// The month stays 0-based in the field; only the label adds 1, so
						// monthOfYear 2 is shown as 3月.
						mYear = year;
						mMonthOfYear = monthOfYear;
						mDayOfMonth = dayOfMonth;
						et_time.setText(new StringBuilder().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
					}
				}, year, month, day);
				dlg.show();
			}
		});

		findViewById(R.id.btn_photo_zhengye).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as take_photo_zhengye: selects slot 1 before launching the camera.
				isZorY = 1;
				photoPath = photoPath_zheng;
				LogUtils.libraryE("启用相机点击");
				carImage(null);
			}
		});
	}

	@Override
	protected void initRequestVo() {
		// Tapping empty space in the root layout hides the keyboard; with nothing focused it
		// returns false, so the touch is not consumed.
		LinearLayout uploadcar = (LinearLayout) findViewById(R.id.uploadcar);
	    uploadcar.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (UserCarUploadActivity.this.getCurrentFocus() == null) {
					return false;
				}
				return imm.hideSoftInputFromWindow(UserCarUploadActivity.this.getCurrentFocus().getWindowToken(), 0);
			}
		});
	}

	@Override
	protected void initDataCallBack() {
		// Treats result "10000" as success, showing the confirmation dialog that finishes the
		// activity on confirm; any other result shows the failure toast.
		result = new BaseActivity.DataCallBack<BaseEntity>(){
			private MaterialDialog dialog;
			@Override
			public void processData(BaseEntity obj) {
				resultCode = obj;
				if(resultCode.getResult().equals("10000")){
					dialog = new MaterialDialog(UserCarUploadActivity.this);
					dialog.setTitle(getResources().getString(R.string.note))
						.setMessage(getResources().getString(R.string.soda_one_hour))
						.setPositiveButton(getResources().getString(R.string.confirm), new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								finish();
							}
						});
					dialog.show();
				}else{
					Toast.makeText(context,getResources().getString(R.string.failed_driver_license) , Toast.LENGTH_LONG).show();;
				}
			}
		};
	}

	@Override
	protected void initData() {
		// The directory is created here, and photoSavePath must name the same directory so camera
		// output lands inside the folder that is later cleared.
		file = new File(Environment.getExternalStorageDirectory(), "ClipHeadPhoto/cache");
	    if (!file.exists()){
	    	file.mkdirs();
	    }
	    photoSavePath = Environment.getExternalStorageDirectory()+"/ClipHeadPhoto/cache/";
		// Initial name only; carImage replaces it before each launch.
		photoSaveName = System.currentTimeMillis() + ".png";
	}
	
	/**
	 * 点击屏幕后隐藏软键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the initial press hides the keyboard, and only when a focused view still has a
		// window token.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 隐藏软键盘
			if (this.getCurrentFocus() != null) {
				if (this.getCurrentFocus().getWindowToken() != null) {
					manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 处理拍照返回的结果
	 * @param requestCode
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful captures are handled, so a cancelled camera leaves the slot unchanged;
		// request code 1 is the one carImage uses.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1: {
					//获取刚刚保存的存储路径
					String path = photoSavePath + photoSaveName;
					// getBitmap decodes the image downsampled, then imageZoom shrinks it toward
					// about 40 KB of JPEG. The path depends on photoSaveName still being the one
					// carImage used, which is why it is kept in the instance state.
					Bitmap bitmap = imageZoom(getBitmap(path));
					LogUtils.libraryE("图片大小"+getBitmapSize(bitmap));
					getBitmap =bitmap;
					// The matrix stays identity unless a rotation is set below, so slot 3 is
					// copied unrotated.
					Matrix m = new Matrix();  
 				    int width = bitmap.getWidth();
				    int height = bitmap.getHeight();
					
				    if(isZorY == 1){
						// A portrait shot of a licence page is turned 90 degrees so the page shows
						// landscape; for example, a 900x1200 bitmap becomes 1200x900.
						if(width < height){
							//旋转角度
							m.setRotate(90);
						}
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
						photoPath_zheng = path;
						ib_image.setImageBitmap(bitmap);
					    zhengyeFirst = false;
					    // The rotated bitmap is stored as JPEG bytes in Base64 under "image",
					    // which submit reads back; commit writes synchronously, so the value is
					    // saved before the handler returns.
					    byte[] bytes = Bitmap2Bytes(bitmap);
					    sp.edit().putString("image", Base64.encodeToString(bytes,Base64.DEFAULT)).commit();
				    }else if(isZorY == 2){
				    	if(width < height){
							//旋转角度
							m.setRotate(90);
						}
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
						photoPath_fu = path;
						ib_imagefuye.setImageBitmap(bitmap);
					    fuyeFirst = false;
					    byte[] bytes = Bitmap2Bytes(bitmap);
					    sp.edit().putString("image_back", Base64.encodeToString(bytes,Base64.DEFAULT)).commit();
				    }else if(isZorY ==3){
				    	// The head photo keeps its orientation, since createBitmap with the
				    	// identity matrix yields an equivalent bitmap.
				    	bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,m,true);
						photoPath_head = path;
						ib_photo_head.setImageBitmap(bitmap);
					    headFirst = false;
					    byte[] bytes = Bitmap2Bytes(bitmap);
					    sp.edit().putString("image_head", Base64.encodeToString(bytes,Base64.DEFAULT)).commit();
				    }
					
				}break;
				default:break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 将Bitmap转换为byte[]数据，用于持久化
	 * @param bm
	 * @return
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm){
		// Encodes as JPEG at quality 100, which is still lossy; these bytes are what gets
		// Base64-stored for upload.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}
	
	/**
	* 获取照片的实际路径
	* @param uri
	* @param context
	* @return
	*/
	public String getPath(final Uri uri, final Context context) {
		// Resolves a content URI to a file path by reading the MediaStore DATA column of the first
		// row; a null cursor or a URI with no rows makes the calls below throw.
		final String[] proj = { MediaStore.Images.Media.DATA };
	    final ContentResolver cr = context.getContentResolver();
	    final Cursor cursor = cr.query(uri, proj, null, null, null);
	    cursor.moveToFirst();
	    final int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    return cursor.getString(actual_image_column_index);
	}
	
	/**
	 * Decodes in two passes: the first reads only the size, and the second decodes with a sample
	 * size chosen to fit the image within 1920 wide by 1080 high.
	 */
	private Bitmap getBitmap(String path){   
		 
	    BitmapFactory.Options ops = new BitmapFactory.Options();  
	    ops.inJustDecodeBounds = true;  
	    Bitmap bm = BitmapFactory.decodeFile(path, ops);  
	 
	    ops.inSampleSize = 1;  
	 
	    int oh = ops.outHeight;  
	    int ow = ops.outWidth;  
	 
	    int contentHeight = 1080;  
	    int contentWidth  = 1920;  
	 
	    // The larger of the two ratios decides the sample size. For example, a 4000x3000 image
	    // gives 3000/1080 ≈ 2.78 and 4000/1920 ≈ 2.08, so the else branch yields ceil(2.78) = 3. A
	    // 1000x800 image yields 1, so it is not reduced.
	    if ((float)oh/contentHeight < (float)ow/contentWidth)  
	    {  
	        ops.inSampleSize = (int)Math.ceil((float)ow/contentWidth);  
	    }  
	    else  
	    {  
	        ops.inSampleSize = (int)Math.ceil((float)oh/contentHeight);  
	    }  
	 
	    // The second pass decodes the pixels; decodeFile returns null if the file cannot be
	    // decoded.
	    ops.inJustDecodeBounds = false;  
	    bm = BitmapFactory.decodeFile(path, ops);  
	     
	    return bm;  
	}  
	
	/**   
     *       通过传入的bitmap，进行压缩，得到符合标准的bitmap   
     *    
     * @param bitMap   
     * @return   
     */    
   private Bitmap imageZoom(Bitmap bitMap) {    
       // 图片允许最大空间   单位：KB  
       double maxSize =40.00;    
       //将bitmap放至数组中，意在获得bitmap的大小（与实际读取的原文件要大）    
       ByteArrayOutputStream baos = new ByteArrayOutputStream();    
       // Measures the bitmap by encoding it as quality-100 JPEG. The size in KB comes from integer
       // division, so 41,983 bytes count as 40 KB and are left alone.
       bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);    
       // Both sides are divided by the square root of size/limit so the pixel count drops by that
       // ratio: 160 KB gives ratio 4, so a 1600x1200 bitmap becomes 800x600.
       byte[] b = baos.toByteArray();    
       // 将字节换成KB    
       double mid = b.length/1024;    
       //判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩    
       if (mid > maxSize) {    
               //获取bitmap大小 是允许最大大小的多少倍    
               double i = mid / maxSize;    
               //开始压缩  此处用到平方根 将宽带和高度压缩掉对应的平方根倍 （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）    
               bitMap = zoomImage(bitMap, bitMap.getWidth() / Math.sqrt(i),    
               bitMap.getHeight() / Math.sqrt(i));    
       }    
      // Logs the in-memory byte count, not the JPEG size measured above.
      LogUtils.libraryE("图片质量——"+bitMap.getByteCount());
       return bitMap;    
   }    
           //zoom       按给定的宽高进行缩放      
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,  double newHeight) {    
           // 获取这个图片的宽和高    
           float width = bgimage.getWidth();    
           // Scales by separate x and y factors, so the aspect ratio is kept only when the caller
           // passes proportional sizes; 1600x1200 to 800x600 gives 0.5 on both axes.
           float height = bgimage.getHeight();    
           // 创建操作图片用的matrix对象    
           Matrix matrix = new Matrix();    
           // 计算宽高缩放率    
           float scaleWidth = ((float) newWidth) / width;    
           float scaleHeight = ((float) newHeight) / height;    
           // 缩放图片动作    
           matrix.postScale(scaleWidth, scaleHeight);    
           // Creates the scaled copy from the whole source area, with filtering on to smooth the
           // result.
           return Bitmap.createBitmap(bgimage, 0, 0, (int) width,    
           (int) height, matrix, true);    
    }  
	/**
	 * 图片大小
	 * @param bitmap
	 * @return
	 */
    public int getBitmapSize(Bitmap bitmap){
        //API 19
    	if(Build.VERSION.SDK_INT >= 19){
    		// API 19 and up report the allocation size, which can exceed the pixel size when a
    		// bitmap reuses a larger buffer; API 12 to 18 use getByteCount, and older ones
    		// multiply row bytes by height.
    		return bitmap.getAllocationByteCount();
        }
    	if(Build.VERSION.SDK_INT >= 12){
            return bitmap.getByteCount();
        }
        //earlier version
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

	/**
	 * 拍照获取正页图片
	 * @param view
	 */
	public void take_photo_zhengye(View view) {
		// Selects slot 1 and points photoPath at the earlier front photo, if any, before launching
		// the camera.
		isZorY = 1;
		photoPath = photoPath_zheng;
		LogUtils.libraryE("启用相机1");
		carImage(view);
	}
	/**
	 * 点击查看大图（正页）
	 * @param view
	 */
	public void dlZhuye(View view){
		// The options sheet opens only once slot 1 has a photo; photoPath is set first because
		// onOtherButtonClick hands it to the viewer.
		isZorY = 1;
		photoPath = photoPath_zheng;
		if(!zhengyeFirst){
			showActionSheet();
		}
	}
	/**
	 * 点击显示弹出框
	 */
	private void showActionSheet(){
		// Stores the sheet in clickPhoto_one so onOtherButtonClick can recognise presses on it;
		// this activity is the listener.
		clickPhoto_one=ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setTopButtonTitle(getResources().getString(R.string.select_operation))
                .setCancelButtonTitle(getResources().getString(R.string.cancel))
                .setItemButtonColor(getResources().getColor(R.color.dialog_blue))
                .setOtherButtonTitles(getResources().getString(R.string.a_remake),getResources().getString(R.string.view_original_image))
                .setCancelableOnTouchOutside(true).setListener(this).show();
	}
	
	/**
	 * 拍照获取副页图片
	 * @param view
	 */
	public void take_photo_fuye(View view) {
		// Slot 2 counterpart of take_photo_zhengye.
		isZorY = 2;
		photoPath = photoPath_fu;
		carImage(view);
	}
	/**
	 * 点击查看大图（副页）
	 * @param view
	 */
	public void dlFuye(View view){
		isZorY = 2;
		photoPath = photoPath_fu;
		// Opens the sheet only after slot 2 has a photo, with photoPath already set for the
		// viewer.
		if(!fuyeFirst){
			showActionSheetTwo();
		}
	}
	/**
	 * 拍照获取上传头像
	 * @param view
	 */
	public void take_photo_head(View view) {
		// Slot 3 counterpart of take_photo_zhengye.
		isZorY = 3;
		photoPath = photoPath_head;
		carImage(view);
	}
	
	/**
	 * 点击查看大图（头像）
	 * @param view
	 */
	public void dlHead(View view){
		isZorY = 3;
		photoPath = photoPath_head;
		// Opens the sheet only after slot 3 has a photo, with photoPath already set for the
		// viewer.
		if(!headFirst){
			showActionSheetThree();
		}
	}
	
	private void showActionSheetTwo(){
		// Same sheet as showActionSheet but with literal titles, stored in clickPhoto_two.
		clickPhoto_two=ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setTopButtonTitle("选择操作")
                .setCancelButtonTitle("取消")
                .setItemButtonColor(getResources().getColor(R.color.dialog_blue))
                .setOtherButtonTitles("重拍一张", "查看原图")
                .setCancelableOnTouchOutside(true).setListener(this).show();
	}
	
	private void showActionSheetThree(){
		// Same sheet again, stored in clickPhoto_three for slot 3.
		clickPhoto_three=ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setTopButtonTitle("选择操作")
                .setCancelButtonTitle("取消")
                .setItemButtonColor(getResources().getColor(R.color.dialog_blue))
                .setOtherButtonTitles("重拍一张", "查看原图")
                .setCancelableOnTouchOutside(true).setListener(this).show();
	}
	
	
	/**
	 * 拍照，三页共用
	 */
	public void carImage(View view) {
		LogUtils.libraryE("启用相机");
		// The camera is launched only when external storage is mounted, since the output file
		// lives there.
		if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
			try {
				//用当前时间给取得的图片命名
				photoSaveName = String.valueOf(System.currentTimeMillis()) + ".png";
				Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// FileProvider URI under the package's ".fileprovider" authority; the write grant
				// lets the camera app create the file.
				Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoSavePath, photoSaveName));
				openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				//指定拍照后照相机方向
				openCameraIntent.putExtra("orientation", 0);
				//指定照片保存路径（SD卡）
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// Request code 1 is the only one onActivityResult handles.
				startActivityForResult(openCameraIntent, 1);
			} catch (ActivityNotFoundException e) {
				// Reached when no activity can handle the capture intent.
				Toast.makeText(UserCarUploadActivity.this, getResources().getString(R.string.storage_directory_not_found), Toast.LENGTH_LONG).show();
			}
		}else{
			Toast.makeText(UserCarUploadActivity.this,getResources().getString(R.string.no_storage_card), Toast.LENGTH_LONG).show();
		}
	}
	
	
	
	/**
	 * 点击"提交"按钮
	 */
	public void submit(View view) {
		LogUtils.libraryE("提交驾照2");
		// Checks run in order and stop at the first failure: the name, a licence number of exactly
		// 18 characters after trimming, the date label, both licence pages, the head photo, and
		// then the agreement checkbox.
		CheckBox cb_car = (CheckBox) findViewById(R.id.cb_car);
		if (TextUtils.isEmpty(userUpload_name.getText().toString().trim())) {
			Toast.makeText(this.context,getResources().getString(R.string.name_cannot_be_empty), Toast.LENGTH_SHORT).show();
		} else {
			String carId = userUpload_carId.getText().toString().trim();
			if (carId.length() != 18) {
				Toast.makeText(this.context, getResources().getString(R.string.driver_license_number_is_incorrect), Toast.LENGTH_LONG).show();
			}else if(TextUtils.isEmpty(et_time.getText().toString().trim())){
				Toast.makeText(context, getResources().getString(R.string.driver_licensenum_can_not_be_empty), Toast.LENGTH_SHORT).show();
			}else{
				// Images come from the preferences written in onActivityResult; each is null if
				// its slot was never stored.
				image = sp.getString("image", null);
				image_back = sp.getString("image_back", null);
				image_head = sp.getString("image_head", null);
				if (fuyeFirst || zhengyeFirst) {
					Toast.makeText(context, getResources().getString(R.string.driver_license_not_upload_complete), Toast.LENGTH_LONG).show();
				}else if(headFirst){
					Toast.makeText(context, getResources().getString(R.string.take_photo_of_people), Toast.LENGTH_LONG).show();
				}else{
					if(!cb_car.isChecked()){
						Toast.makeText(this.context, getResources().getString(R.string.not_agree_soda_user_audit_standard), Toast.LENGTH_SHORT).show();
					}else{
						//时间类型转成时间戳
						time = WLGUtils.getTimestamp(mYear, mMonthOfYear+1, mDayOfMonth);
						new StringBuilder().append(IxrolixURL.SERVER_URL).append("/usermgr/updateDriverAuthInfo.c").toString();
						// time is set just above from the picker fields, with the 0-based month
						// raised by 1; sendPhoto reads it together with image, image_back and
						// image_head.
						sendPhoto();
					}
				}
				
			}
		}
	}
	/**
	 * 提交驾驶证信息
	 */
	public void sendPhoto(){
		// The licence number and name are read again from the inputs rather than passed in from
		// submit.
		String requestUrl = new StringBuilder().append(IxrolixURL.SERVER_URL).append("/usermgr/updateDriverAuthInfo.c").toString();
		String carId = userUpload_carId.getText().toString().trim();
		String name = userUpload_name.getText().toString().trim();
		LogUtils.libraryE("提交");
		// Each listener path dismisses the progress dialog: submitFinish on success, and directly
		// on a server error or a network failure.
		mProgressDialog.show();
		GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(Method.POST, requestUrl, BaseEntity.class,
				ParamsMapsUtils.uploadCar(context, image, image_back, carId, time, name,image_head),
				new Response.Listener<BaseEntity>() {
					@Override
					public void onResponse(BaseEntity response) {
						verificationExpire(response);
						// "10000" is the same success code initDataCallBack checks; any other code
						// shows the server's error message.
						if (response.getResult().equals("10000")) {
							threadImage = true;
							submitFinish();
						} else {
							mProgressDialog.dismiss();
							Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_LONG).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						mProgressDialog.dismiss();
						Toast.makeText(UserCarUploadActivity.this, getResources().getString(R.string.upload_failed_please_try_again), Toast.LENGTH_LONG).show();;
					}
				});
		// Volley sends the request asynchronously and delivers the listener calls back on the main
		// thread.
		mQueue.add(request);
	}

	public void submitFinish(){
		// Confirming closes the dialog and finishes the activity.
		mProgressDialog.dismiss();
		dialog = new MaterialDialog(this)
				.setTitle(getResources().getString(R.string.note))
				.setMessage(getResources().getString(R.string.soda_one_hour))
				.setPositiveButton(getResources().getString(R.string.confirm), new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					    finish();
					}
				});
		dialog.show();
	}
	
	
	

	/**
	 * 返回点击处理
	 */
	@Override
	public void finish(View view) {
		// 返回处理
		finish();
	}
	/**
	 * 监听日期的改变
	 */
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Mirrors the date dialog callback, keeping the month 0-based in the field and 1-based in
		// the label.
		mYear = year;
		mMonthOfYear = monthOfYear;
		mDayOfMonth = dayOfMonth;
		et_time.setText(new StringBuilder().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
	}
	
	/**
	 * 监听屏幕方向
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("UserInfoActivity", "onConfigurationChanged");
		// A landscape configuration is rewritten to portrait before it reaches super, so the base
		// class sees a portrait configuration.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
				Log.i("UserInfoActivity", "横屏");
				newConfig.orientation = Configuration.ORIENTATION_PORTRAIT; // 设置为竖屏
				newConfig.setTo(newConfig);
			
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
				Log.i("UserInfoActivity", "竖屏");
		}
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both values link a camera launch to its result, so they are kept if the activity is
		// recreated while the camera is open.
		outState.putString("photoSaveName", photoSaveName);
		outState.putInt("isZorY", isZorY);
	}

	@Override
		protected void onRestoreInstanceState(Bundle savedInstanceState) {
			super.onRestoreInstanceState(savedInstanceState);
			String savedName = savedInstanceState.getString("photoSaveName");
			// A missing name keeps the value initData set.
			if (savedName != null) {
				photoSaveName = savedName;
			}
			isZorY = savedInstanceState.getInt("isZorY", isZorY);
	}
	
	@Override
	protected void onDestroy() {
		// Passing the current time as the cutoff deletes every file in the cache directory
		// modified before now, including this screen's captures.
		clearCacheFolder(file, System.currentTimeMillis());
		// Resets the isPopRegister flag in the same preferences.
		sp.edit().putBoolean("isPopRegister", false).commit();
		finish();
		super.onDestroy();
	}

	/**
	  * 清除缓存目录
	  * @param dir 目录
	  * @param numDays 当前系统时间
	  * @return
	  */
	private int clearCacheFolder(File dir, long numDays) {
		// numDays holds a cutoff in milliseconds, not a day count. Subdirectories are emptied
		// first so they can then be deleted if older than the cutoff, and the return value counts
		// deletions at all depths.
		int deletedFiles = 0;
	
		if (dir!= null && dir.isDirectory()) {
		    try {
		       for (File child : dir.listFiles()) {
		        if (child.isDirectory()) {
		          deletedFiles += clearCacheFolder(child, numDays);
		        }
		        if (child.lastModified() < numDays) {
		          if (child.delete()) {
		            deletedFiles++;
		          }
		        }
			}
		    }catch(Exception e) {
		    	// An unreadable directory makes listFiles return null; the resulting exception is
		    	// caught here and the count so far is returned.
		    	e.printStackTrace();
		    }
		}
		return deletedFiles;
	}

	/**
	 * Closing a sheet needs no action.
	 */
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
		
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// The viewer intent carries photoPath, set by the dl* method that opened the sheet, inside
		// a Bundle under the key "bundle".
		Intent intent = new Intent(getApplicationContext(),ShowDrivingLicensePhotoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("path", photoPath);
		intent.putExtra("bundle", bundle);
		// Index 1 retakes the photo and index 2 opens the viewer; isZorY still holds the slot set
		// by the dl* method, so a retake replaces that same slot.
		if(actionSheet.equals(clickPhoto_one)){
			switch (index) {
			case 1:
				carImage(ib_image);
				break;
			case 2:
				startActivity(intent);
				break;
			default:
				break;
			}
		}else if(actionSheet.equals(clickPhoto_two)){
			switch (index) {
			case 1:
				carImage(ib_imagefuye);
				break;
			case 2:
				startActivity(intent);
				break;
			default:
				break;
			}
		}else if(actionSheet.equals(clickPhoto_three)){
			switch (index) {
			case 1:
				carImage(ib_photo_head);
				break;
			case 2:
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}
}
