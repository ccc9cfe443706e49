/*
 * Handles the last authentication step: it starts the photo activity for the face picture and, on
 * commit, sends the licence details with three photos. setFile stores the face photo that commit
 * later reads; setReconize only updates the bound flag, which commit does not read. The front and
 * back photos, name, number and validity are read from the activity. Each photo is read in full
 * and Base64-encoded on one line into UploadLicenseRequest. On success the user is routed to the
 * authentication status page and this page closes.
 */
package com.ixrolix.beehive.viewModel.main.personal.authentication

import android.content.Intent
import android.databinding.ObservableBoolean
import android.util.Base64
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.HttpResult
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.oldSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.requestEntity.UploadLicenseRequest
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationFragment
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity
import com.ixrolix.beehive.ui.main.personal.authentication.TakePhotoActivity
import io.reactivex.functions.Action
import java.io.File

/**
 * The face page: the face photo (request 10004) and the commit, which sends the licence from the
 * activity with the three photos through uploadAuthentication.
 */
class AuthenticationViewModel(private val mActivity: LicenseAuthenticationActivity,
                              private val mFragment: AuthenticationFragment) {
    /**
     * The face photo stays null until setFile is called, and commit refuses to run while it is
     * null.
     */
    private var file: File? = null

    /**
     * Whether face detection found a face in the photo.
     */
    val isReconize = ObservableBoolean(false)

    val takePhotoCommand = Command<Void>(Action {
        // Started from the fragment, so the result returns to the fragment's onActivityResult with
        // REQUEST_FACE.
        mFragment.startActivityForResult(Intent(mActivity, TakePhotoActivity::class.java), REQUEST_FACE)
    })

    val commitCommand = Command<Void>(Action {
        val face = file
        val front = mActivity.front
        val vice = mActivity.vice
        when {
            // The licence photos are checked before the face photo, so with no photos taken the
            // licence message is shown first.
            front == null || vice == null -> mActivity.showError("请先拍摄驾照照片")
            face == null -> mActivity.showError("请拍摄本人正脸照片")
            else -> commit(front, vice, face)
        }
    })

    private fun commit(front: File, vice: File, face: File) {
        // All three files are read and encoded on the calling thread before the request is built.
        val request = UploadLicenseRequest(mActivity.name, mActivity.licenseNum, mActivity.licenseValidity,
                base64(front), base64(vice), base64(face))
        // A ".c" answer: result "10000" is success, and there is no data.
        XApiWithoutTemplate<HttpResult<Void>>(mActivity)
                .setLoadingMessage("正在提交")
                .setRequest(Api.instance.service.uploadAuthentication(request))
                .onSuccess {
                    if (it.oldSuccess()) {
                        mActivity.showSuccess("提交成功, 请等待审核") {
                            Router.build("authenticationStatus").with("status", 2).go(mActivity)
                            mActivity.exit()
                        }
                    } else {
                        // Falls back to msg when errMsg is empty.
                        mActivity.showError(if (it.errMsg.isNotEmpty()) it.errMsg else it.msg)
                    }
                }
                .execute()
    }

    /**
     * NO_WRAP keeps the whole encoding on one line, with no newline characters.
     */
    private fun base64(file: File): String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)

    fun setFile(file: File) {
        this.file = file
    }

    fun setReconize(reconize: Boolean) {
        isReconize.set(reconize)
    }

    companion object {
        const val REQUEST_FACE = 10004
    }
}
