/*
 * Takes the photo returned to this fragment, compresses it with Luban, shows it in the binding's
 * image view and posts it as Base64 to a Face++ detect endpoint. A non-empty face list marks the
 * shared AuthenticationViewModel as recognized. The host must inject that view model through
 * setViewModel before initView binds it and before any photo result arrives. compressAndReconize
 * is reached only from a successful REQUEST_FACE result.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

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
import com.ixrolix.beehive.databinding.FragmentAuthenticationBinding
import com.ixrolix.beehive.entity.ReconizeDriveLicense
import com.ixrolix.beehive.util.FileUtils
import com.ixrolix.beehive.viewModel.main.personal.authentication.AuthenticationViewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AuthenticationFragment : DatabindingFragment<FragmentAuthenticationBinding>() {
    /**
     * Null until setViewModel runs; the compression callback dereferences it with !!, so a photo
     * result before injection would throw.
     */
    private var mViewModel: AuthenticationViewModel? = null

    override fun initView() {
        mViewBinding.viewModel = mViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_FACE with a returned Intent is handled on success; other request codes
        // fall through silently.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AuthenticationViewModel.REQUEST_FACE && data != null) {
                // The returned Intent's data string is parsed as a Uri and resolved to a file path
                // by FileUtils.
                val path = FileUtils.getRealFilePath(activity, Uri.parse(data.dataString))
                val file = File(path)
                // A missing or zero-length file shows an error instead of starting compression.
                if (file.exists() && file.length() > 0) {
                    compressAndReconize(file)
                } else {
                    showError("获取照片错误")
                }
            }
        } else {
            // On a failed or cancelled result, an Intent that lacks "mcam_error" shows nothing,
            // since the extra comes back null.
            val exception = data?.getSerializableExtra("mcam_error") as? Exception
            if (exception != null) {
                exception.printStackTrace()
                showError(exception.message ?: "无法取得照片:未知错误")
            }

        }
    }

    /**
     * Compression runs through Luban's listener. onStart opens a processing dialog, onSuccess
     * swaps it for a recognition dialog, and each path ends by closing a dialog.
     */
    private fun compressAndReconize(file: File) {
        Luban.with(activity)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading("正在处理图片")
                    }

                    // This parameter shadows the method's file and is the compressed output. It is
                    // decoded twice: once for the preview and once for the Base64 body.
                    override fun onSuccess(file: File) {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        mViewBinding.idcardImg.setImageBitmap(bitmap)
                        mViewBinding.idcardTaken.visibility = View.GONE
                        // The compressed file is stored in the view model before the face result
                        // is known, so it is kept even if no face is found.
                        mViewModel!!.setFile(file)
                        closeLoading()
                        showLoading("识别中")
                        // The Face++ address is a setting (system property beehive.facepp_url), so a
                        // run can point it at a stand-in.
                        XApiWithoutTemplate<ReconizeDriveLicense>(activity!!)
                                .setRequest(Api.instance.service.reconizefase(System.getProperty("beehive.facepp_url", "https://api-cn.faceplusplus.com/") + "facepp/v3/detect", API_KEY, API_SECRET, bitmapToBase64(BitmapFactory.decodeFile(file.path))))
                                .onSuccess {
                                    closeLoading()
                                    // A null faces list skips this block, so only the dialog
                                    // closes: no error is shown and setReconize is not called. An
                                    // empty list shows an error, and any faces set recognized to
                                    // true.
                                    it.faces?.isEmpty()?.let { it1 ->
                                        if (it1) {
                                            showError("未识别到人脸,请重试")
                                        } else {
                                            mViewModel!!.setReconize(true)
                                        }
                                    }
                                }.showLoading(false)
                                .execute()
                    }

                    // A compression failure only closes the dialog; no message is shown and the
                    // view model is left unchanged.
                    override fun onError(e: Throwable) {
                        closeLoading()
                    }
                }).launch()

    }

    //img转base64
    fun bitmapToBase64(bitmap: Bitmap?): String {

        // The result stays empty when the bitmap is null (for example when decodeFile fails) or
        // compression throws. Otherwise the JPEG bytes at quality 100 are encoded with
        // Base64.DEFAULT, which inserts line breaks.
        var result: String = ""
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {

                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos.flush()
                baos.close()

                // Reading the bytes after close still works, because closing a
                // ByteArrayOutputStream has no effect on its buffer.
                val bitmapBytes = baos.toByteArray()
                result = Base64.encodeToString(
                        bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        isNeedTitle = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_authentication
    }

    /**
     * Called by the hosting activity right after construction; this is the only place mViewModel
     * is assigned.
     */
    fun setViewModel(viewModel: AuthenticationViewModel) {
        mViewModel = viewModel

    }

    /**
     * These credentials are sent with every detect request, alongside the Base64 image.
     */
    companion object {
        private const val API_KEY = "YOUR_FACEPP_API_KEY"
        private const val API_SECRET = "YOUR_FACEPP_API_SECRET"
    }
}
