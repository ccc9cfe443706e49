/*
 * Runs the car-return screen. The view model holds the three photos, their taken flags, the
 * address and the floor, and this activity fills them: getLocation gives the address, showSheet
 * the floor and takePhoto the photos. Photo results come back through onActivityResult, which maps
 * the request code to a slot. The location client is created on first use and released on destroy.
 */
package com.ixrolix.beehive.ui.rental

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityReturnBinding
import com.ixrolix.beehive.viewModel.rental.ReturnViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import me.shaohui.bottomdialog.BaseBottomDialog
import me.shaohui.bottomdialog.BottomDialog
import java.io.File
import java.io.FileOutputStream

/**
 * 还车，路由 "RETURN"，carId 为所还车辆：拍三张停车照片，填写停车位置（自动定位填入）、楼层与车位号。
 */
@Route("RETURN")
class ReturnActivity : BaseActivity<ActivityReturnBinding>() {

    /**
     * Set from the intent's carId extra by the router's injector; stays empty when the extra is
     * missing.
     */
    @InjectParam
    var carId: String = ""

    lateinit var viewModel: ReturnViewModel

    /**
     * Created on the first getLocation call and reused after that; onDestroy releases it.
     */
    private var locationClient: AMapLocationClient? = null
    private var dialog: BaseBottomDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_return

    override fun initView() {
        title.setTitle("还车")
        title.addBackEvent { exit() }
        viewModel = ReturnViewModel(this)
        mViewBinding.viewModel = viewModel
    }

    /**
     * 定位一次，把所在地址填入停车位置。
     */
    fun getLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext).apply {
                // One-shot mode, so each startLocation call delivers a single fix to the listener.
                setLocationOption(AMapLocationClientOption().setOnceLocation(true))
                setLocationListener { location ->
                    if (location != null && location.errorCode == 0) {
                        viewModel.location.set(location.address)
                    } else {
                        showError("定位失败,请手动填写停车位置")
                    }
                }
            }
        }
        locationClient?.startLocation()
    }

    /**
     * 选择停车场楼层。
     */
    fun showSheet() {
        // Kept in a field so the confirm and cancel buttons built inside the view listener can
        // dismiss it.
        dialog = BottomDialog.create(supportFragmentManager)
                .setViewListener { v ->
                    val wheelPicker = v.findViewById<WheelPicker>(R.id.picker)
                    wheelPicker.data = FLOORS
                    wheelPicker.isCyclic = false
                    wheelPicker.selectedItemPosition = 0
                    wheelPicker.selectedItemTextColor = resources.getColor(R.color.textDark)
                    wheelPicker.itemTextColor = resources.getColor(R.color.hint)
                    wheelPicker.itemTextSize = resources.getDimensionPixelSize(R.dimen.text_middle)
                    // Matches the initial position 0, so confirming without scrolling sets the
                    // first entry of FLOORS.
                    var select = FLOORS[0]
                    wheelPicker.setOnItemSelectedListener { _, data, _ ->
                        select = data as String
                    }
                    v.findViewById<TextView>(R.id.confirm).setOnClickListener {
                        viewModel.parkFloor.set(select)
                        dialog?.dismiss()
                    }
                    v.findViewById<TextView>(R.id.cancel).setOnClickListener {
                        dialog?.dismiss()
                    }
                }
                .setLayoutRes(R.layout.dialog_sex)
                .setDimAmount(0.5f)
                .show()
    }

    /**
     * 拍摄第 [index]（0..2）张停车照片。
     */
    fun takePhoto(index: Int) {
        RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        try {
                            // The index is folded into the request code: index 2 gives 20002,
                            // which onActivityResult turns back into 2.
                            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO + index)
                        } catch (e: ActivityNotFoundException) {
                            showError("无法打开相机")
                        }
                    } else {
                        showError("无法获得相机权限")
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val index = requestCode - REQUEST_PHOTO
        // Other request codes fall outside 0..2 (10001 gives -9999) and are ignored, as are
        // cancelled captures.
        if (index !in 0..2 || resultCode != Activity.RESULT_OK) return
        // The camera returns either the picture's Uri or, without an output file, a small bitmap.
        val uri = data?.data ?: (data?.extras?.get("data") as? Bitmap)?.let { savePhoto(it, index) }
        // Null when there was no data, no bitmap, or the bitmap could not be saved.
        if (uri == null) {
            showError("获取照片失败,请重新拍摄")
            return
        }
        // Each slot sets its image and its taken flag together.
        when (index) {
            0 -> {
                viewModel.img1.set(uri)
                viewModel.isPhoto1Take.set(true)
            }
            1 -> {
                viewModel.img2.set(uri)
                viewModel.isPhoto2Take.set(true)
            }
            2 -> {
                viewModel.img3.set(uri)
                viewModel.isPhoto3Take.set(true)
            }
        }
    }

    private fun savePhoto(bitmap: Bitmap, index: Int): Uri? {
        val dir = File(cacheDir, "return")
        dir.mkdirs()
        // Index 0 gives park_1_<millis>.jpg; the timestamp keeps a retaken photo from overwriting
        // the earlier file.
        val file = File(dir, "park_${index + 1}_${System.currentTimeMillis()}.jpg")
        return try {
            // Saves as JPEG at quality 90. use closes the stream even if compress throws, and any
            // failure, including an unwritable directory, returns null.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
    }

    companion object {
        /**
         * Base request code for photos; takePhoto uses 20000 to 20002.
         */
        const val REQUEST_PHOTO = 20000
        /**
         * Order of the wheel's entries; index 0 is the default selection.
         */
        val FLOORS = listOf("地面", "负一层", "负二层", "负三层", "负四层", "二层", "三层", "四层", "五层")
    }
}
