/*
 * Takes one photo through the platform camera app and hands it back to the hosting activity as the
 * activity result. A tap on capture makes a new jpg in the app's external pictures folder, or in
 * cacheDir when that folder is null, and keeps it in photo. It then starts the camera with a
 * FileProvider content Uri that the camera may write to. photo survives recreation through the
 * saved state, so onActivityResult still finds the file. A non-empty file ends with RESULT_OK.
 * Errors end with RESULT_CANCELED and "mcam_error". A cancelled camera leaves the screen open.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.databinding.FragmentTakePhotoBinding
import java.io.File

/**
 * The shutter of [TakePhotoActivity]: capture hands the picture to the platform camera
 * (MediaStore.ACTION_IMAGE_CAPTURE, written to a file of this app that the FileProvider hands on), close gives up.
 */
class TakePhotoFragment : DatabindingFragment<FragmentTakePhotoBinding>() {

    /** Where the camera writes the photo being taken. */
    private var photo: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isNeedTitle = false
        // The screen can be recreated while the camera app is in front. Without this restore,
        // onActivityResult would see a null photo and report that no picture arrived.
        photo = savedInstanceState?.getString(KEY_PHOTO)?.let { File(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the path is saved. With no photo yet, nothing is stored, and the restore above
        // gives null.
        photo?.let { outState.putString(KEY_PHOTO, it.path) }
    }

    override fun initView() {
        mViewBinding.close.setOnClickListener {
            // Closing cancels with no data, unlike fail, which adds the "mcam_error" extra.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        mViewBinding.capture.setOnClickListener { capture() }
    }

    private fun capture() {
        val context = activity ?: return
        try {
            // getUriForFile throws when the chosen folder is not among the provider's configured
            // roots. The catch then turns that into fail.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
            if (!dir.isDirectory && !dir.mkdirs()) throw IllegalStateException("无法保存照片")
            // The millisecond stamp gives each tap a new file. Earlier files stay unless the
            // camera left them empty.
            val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
            // This is set before the launch so that the result handler knows which file to check.
            photo = file
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // When no app handles the intent, this throws, and the catch ends the screen.
            startActivityForResult(intent, REQUEST_CAMERA)
        } catch (e: Exception) {
            // No camera app, no permission, or no place for the file.
            fail(Exception("无法打开相机: ${e.message}"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes go only to super.
        if (requestCode != REQUEST_CAMERA) return
        val file = photo
        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK is not enough on its own: the file must exist and hold at least one byte.
            if (file != null && file.exists() && file.length() > 0) {
                // The caller gets a file-scheme Uri of the app's own file, not the content Uri
                // given to the camera.
                activity?.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                activity?.finish()
            } else {
                fail(Exception("拍照失败, 未得到照片"))
            }
        } else {
            // The camera was left without a picture: stay here to take it again or close.
            if (file != null && file.exists() && file.length() == 0L) file.delete()
        }
    }

    private fun fail(e: Exception) {
        // The exception travels as a Serializable extra, so the caller can show its message.
        activity?.setResult(Activity.RESULT_CANCELED, Intent().putExtra("mcam_error", e))
        activity?.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_take_photo
    }

    companion object {
        private const val REQUEST_CAMERA = 1
        private const val KEY_PHOTO = "photo"
    }
}
