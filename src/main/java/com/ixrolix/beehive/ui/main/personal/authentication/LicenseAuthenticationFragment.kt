/*
 * Lets the user capture the front and second page of a driving license and turns each photo into
 * stored files and, for the front, recognised license data. When a capture returns,
 * onActivityResult resolves the result URI to a file, shows a centred crop of it as a preview, and
 * passes the full file to a Luban compression pass. Each compressed file is kept on the view model
 * and on the host LicenseAuthenticationActivity. The front file is also Base64-encoded and posted
 * to a license OCR endpoint, and the first card in the reply fills name, number and validity
 * through updateLicenseInfo. setViewModel has to run before initView, because the binding takes
 * whatever mViewModel holds at that moment.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.closeLoading
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showLoading
import com.ixrolix.beehive.databinding.FragmentLicenseAuthenticationBinding
import com.ixrolix.beehive.entity.ReconizeDriveLicense
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.FileUtils
import com.ixrolix.beehive.util.VerificationUtils
import com.ixrolix.beehive.util.XLog
import com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LicenseAuthenticationFragment : DatabindingFragment<FragmentLicenseAuthenticationBinding>() {
    /**
     * Injected through setViewModel and null until then; while it is null, the ?. calls below skip
     * storing the files.
     */
    private var mViewModel: LicenseAuthViewModel? = null


    override fun initView() {
        // Binds the layout to the view model known right now; a later setViewModel changes the
        // field but not this binding.
        mViewBinding.viewModel = mViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_license_authentication


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before delegating, so the flag is already false when the superclass onCreateView
        // runs.
        isNeedTitle = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK enters the dispatch, and request codes other than the two below are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //图片录制结果的回调
                LicenseAuthViewModel.REQUEST_FRONT -> {
                    if (data != null) {
                        XLog.d(data.dataString)
                        // The returned data string is parsed as a URI and resolved by FileUtils to
                        // a filesystem path, so the image can be decoded and compressed by path.
                        val file = File(FileUtils.getRealFilePath(activity, Uri.parse(data.dataString)))
                        XLog.d(file.path)
                        // A missing or zero-length file means the capture gave nothing usable, so
                        // an error message is shown instead of cropping.
                        if (file.exists() && file.length() > 0) {
                            compressAndReconize(file)
                        } else {
                            showError("\u83b7\u53d6\u9a7e\u7167\u6b63\u9875\u7167\u7247\u9519\u8bef")
                        }
                    }
                }
                // Second page: it gets the same checks as the front, but the image is only stored
                // and never sent for recognition.
                LicenseAuthViewModel.REQUEST_VICE -> {
                    if (data != null) {
                        XLog.d(data.dataString)
                        val file = File(FileUtils.getRealFilePath(activity, Uri.parse(data.dataString)))
                        XLog.d(file.path)
                        if (file.exists() && file.length() > 0) {
                            receiveViceImage(file)
                        } else {
                            showError("\u83b7\u53d6\u9a7e\u7167\u526f\u9875\u7167\u7247\u9519\u8bef")
                        }
                    }
                }

            }

        } else if (data != null) {
            // Any non-OK result that carries an "mcam_error" Exception is treated as a camera
            // failure; the message, or a fallback text, is shown. Without one nothing is shown.
            val error = data.getSerializableExtra("mcam_error") as? Exception ?: return
            error.printStackTrace()
            showError(error.message ?: "\u65e0\u6cd5\u53d6\u5f97\u7167\u7247:\u672a\u77e5\u9519\u8bef")

        }
    }

    /**
     * 接受从摄像头返回来的照片
     */
    fun receiveViceImage(file: File) {
        // The crop is only for the preview; the uncropped file is what gets compressed and stored.
        val newImageBitmap = imageCropWithRect(file)
        mViewBinding.licenseViceImg.setImageBitmap(newImageBitmap)
        if (file.exists() && file.length() > 0) {
            // Luban compresses asynchronously and skips compression for files under about 100 KB;
            // the callbacks below run once it finishes.
            Luban.with(activity)
                    .load(file)
                    .ignoreBy(100)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            showLoading("\u6b63\u5728\u5904\u7406\u56fe\u7247")

                        }

                        // The parameter shadows the captured file, so inside this callback file is
                        // the compressed output.
                        override fun onSuccess(file: File) {
                            if (file.exists() && file.length() > 0) {
                                closeLoading()
                                // The compressed file is kept in both places, and the cast
                                // requires the fragment to be hosted by
                                // LicenseAuthenticationActivity.
                                mViewModel?.setVice(file)
                                (activity as LicenseAuthenticationActivity).vice = file
                            } else {
                                showError("\u538b\u7f29\u7167\u7247\u65f6\u53d1\u751f\u9519\u8bef,\u8bf7\u91cd\u8bd5")
                            }
                        }

                        // A failed compression only dismisses the loading indicator; no message is
                        // shown and nothing is stored.
                        override fun onError(e: Throwable?) {
                            closeLoading()
                        }
                    }).launch()
        } else {
            showError("\u65e0\u6cd5\u53d6\u5f97\u7167\u7247,\u8bf7\u91cd\u8bd5")
        }
    }


    /**
     * 1. 压缩图片，存储到mViewModel
     * 2.上传至服务器,识别图片
     */
    private fun compressAndReconize(file: File) {
        val newImageBitmap = imageCropWithRect(file)
        mViewBinding.licenseFrontImg.setImageBitmap(newImageBitmap)
        Luban.with(activity)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading("")
                    }

                    // As with the second page, file here is the compressed output, and that file
                    // is the one stored and uploaded.
                    override fun onSuccess(file: File) {
                        if (file.exists() && file.length() > 0) {
                            closeLoading()
                            mViewModel?.setFront(file)
                            //将文件传递到上个界面
                            (activity as LicenseAuthenticationActivity).front = file
                            // A second loading indicator covers the network call and is closed
                            // again at the start of onSuccess.
                            showLoading("\u8bc6\u522b\u4e2d")
                            // The compressed file is decoded back into a bitmap and sent as Base64
                            // JPEG text in the request, with the OCR path appended to the base
                            // URL.
                            XApiWithoutTemplate<ReconizeDriveLicense>(activity!!)
                                    .setRequest(Api.getInstance()
                                            .service.reconizeDriveLicense(
                                                    // A setting (system property beehive.facepp_url), so a run can
                                                    // point it at a stand-in.
                                                    System.getProperty("beehive.facepp_url", "https://api-cn.faceplusplus.com/") + "cardpp/v1/ocrdriverlicense",
                                                    "YOUR_API_KEY",
                                                    "YOUR_API_SECRET",
                                                    bitmapToBase64(BitmapFactory.decodeFile(file.path))))
                                    .onSuccess { r ->
                                        closeLoading()
                                        // Only the first card is read. A null cards list skips
                                        // this block entirely, while an empty list shows an error.
                                        r.cards?.let {
                                            var dateString: String? = ""
                                            if (it.isNotEmpty()) {
                                                try {

                                                    // Version 1 cards carry a start date and a period,
                                                    // and the expiry is the start plus that many years.
                                                    // For example, a start in year Y with a period that
                                                    // matches 6 gives the same month and day in Y+6. A
                                                    // period that matches to 0 is treated as 100 years.
                                                    if (it[0].version == 1) {
                                                        val validFrom = getDate(it[0].valid_from) //起始日期
                                                        val validFor = VerificationUtils.matchNumber(it[0].valid_for) //几年
                                                        val finalData = getDateAfterYear(validFrom, if (validFor != 0) VerificationUtils.matchNumber(it[0].valid_for) else 100); //起始日后y年的时间
                                                        dateString = getTime(finalData)
                                                    } else {
                                                        // Other versions give the validity as one text in
                                                        // valid_date. It is kept whole when it equals one
                                                        // fixed value and otherwise cut to its text from
                                                        // index 11 onward; an empty valid_date leaves
                                                        // dateString empty.
                                                        if (it[0].valid_date.isNotEmpty()) {
                                                            //老版本的情况
                                                            dateString = if (it[0].valid_date == "\u957f\u671f") {
                                                                "\u957f\u671f"
                                                            } else {
                                                                it[0].valid_date.substring(11)
                                                            }
                                                        }
                                                    }
                                                } catch (e: IllegalArgumentException) {
                                                    // An IllegalArgumentException while deriving the
                                                    // date falls back to an empty date string, and the
                                                    // name and number are still passed on.
                                                    dateString = ""
                                                }

                                                mViewModel!!.updateLicenseInfo(it[0].name,
                                                        it[0].license_number,
                                                        dateString)
                                            } else {
                                                showError("\u672a\u8bc6\u522b\u5230\u9a7e\u7167,\u8bf7\u91cd\u8bd5")
                                            }
                                        }

                                        // The service error message is handled apart from the
                                        // cards, so both branches can run for a single response.
                                        r.error_message?.let {
                                            showError(it)
                                        }
                                    }
                                    .showLoading(false)
                                    .execute()
                        } else {
                            showError("\u538b\u7f29\u56fe\u7247\u65f6\u51fa\u73b0\u9519\u8bef")
                        }


                    }

                    override fun onError(e: Throwable) {
                        closeLoading()
                    }
                }).launch()
    }

    /**
     * 获取距离起始日期y年后的日期
     */
    fun getDateAfterYear(d: Date, year: Int): Date {
        // Only the year field changes, so month and day are kept. Because Calendar is lenient by
        // default, 29 February moved into a non-leap year becomes 1 March.
        val c = Calendar.getInstance()
        c!!.time = d
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) + year)
        return c.time
    }

    /**
     * 获取日期的文本形式
     */
    @SuppressLint("SimpleDateFormat")
    internal fun getTime(date: Date): String {
        // Uses the default locale and time zone with the same pattern as getDate, so a parsed date
        // formats back to the same text.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    internal fun getDate(date: String?): Date = SimpleDateFormat("yyyy-MM-dd").parse(date)


    /**
     * bitmap转base64
     */
    fun bitmapToBase64(bitmap: Bitmap?): String {
        // A null bitmap yields an empty string rather than an exception.
        var result: String = ""
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos.flush()
                baos.close()
                val bitmapBytes = baos.toByteArray()
                // Base64.DEFAULT inserts line breaks into the output, and that text is what
                // reaches the request.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so repeating flush and close here
            // changes nothing after the earlier close.
            if (baos != null) {
                try {
                    baos.flush()
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return result
    }


    private fun imageCropWithRect(file: File): Bitmap {
        val options = BitmapFactory.Options()
        // With default options the full image is decoded, and outWidth and outHeight are filled
        // with its pixel size as a side effect.
        val oldImageBitmap = BitmapFactory.decodeFile(file.path, options)
        /**
         * 截取的图片实际宽高
         */
        val outW = options.outWidth
        val outH = options.outHeight
        XLog.d("outW:$outW outH:$outH")
        XLog.d("screenW:" + DensityUtil.getScreenW(activity) + " screenH:" + DensityUtil.getScreenH(activity))
        /**
         * 截取的图片区域大小
         */
        val rectW = DensityUtil.dip2px(activity, 350f)
        val rectH = DensityUtil.dip2px(activity, 244f)
        XLog.d("rectW:$rectW rectH:$rectH")
        /**
         * 新的图片的宽高
         */
        val newW = rectW
        val newH = rectH
        XLog.d("newW:$newW newH:$newH")

        // The rectangle is centred in the photo. For a 4000x3000 photo and a 1050x732 px rect, the
        // offsets are (4000-1050)/2 = 1475 and (3000-732)/2 = 1134.
        val newImageBitmap = Bitmap.createBitmap(oldImageBitmap, (outW - newW) / 2, (outH - newH) / 2,
                newW, newH, null, false)
        // createBitmap can return the source itself when the region covers it unchanged, so the
        // original is recycled only when a new bitmap was made.
        if (oldImageBitmap != newImageBitmap) {
            if (!oldImageBitmap.isRecycled) {
                oldImageBitmap.recycle()
            }
        }
        return newImageBitmap
    }

    /**
     * Has to be called before initView for the binding to see this view model.
     */
    fun setViewModel(viewModel: LicenseAuthViewModel) {
        this.mViewModel = viewModel

    }

    /**
     * Shows a front image supplied from outside and hides licenseFrontImgTake; unlike the capture
     * path, nothing is stored or recognised here.
     */
    fun updateLicenseFrontImg(bm: Bitmap) {
        mViewBinding.licenseFrontImg.setImageBitmap(bm)
        mViewBinding.licenseFrontImgTake.visibility = View.GONE
    }


}
