package com.ixrolix.beehive.viewModel.main.personal.authentication

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.ObservableField
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationFragment
import com.ixrolix.beehive.ui.main.personal.authentication.TakePhotoActivity
import io.reactivex.functions.Action
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The licence page: the front (request 10002) and back (10003) photos, and the name, number and
 * validity that recognition fills or the user types. Next hands them to the activity and goes on
 * to the face page.
 */
class LicenseAuthViewModel(private val mActivity: LicenseAuthenticationActivity,
                           private val mFragment: LicenseAuthenticationFragment) {
    val name = ObservableField<String>("")
    val licenseNum = ObservableField<String>("")
    /**
     * "yyyy-MM-dd", or "\u957f\u671f" for a licence without end.
     */
    val licenseValidity = ObservableField<String>("")

    private var front: File? = null
    private var vice: File? = null

    val takeLicenseFrontCommand = Command<Void>(Action { takePhoto(REQUEST_FRONT) })
    val takeLicenseViseCommand = Command<Void>(Action { takePhoto(REQUEST_VICE) })

    /**
     * validityTime runs before the checks, but its result matters only after the photos, name and
     * number have passed.
     */
    val nextCommand = Command<Void>(Action {
        val n = name.get().orEmpty().trim()
        val num = licenseNum.get().orEmpty().trim()
        val validity = validityTime(licenseValidity.get().orEmpty().trim())
        when {
            front == null -> mFragment.showError("请拍摄驾照正页")
            vice == null -> mFragment.showError("请拍摄驾照副页")
            n.isEmpty() -> mFragment.showError("请填写姓名")
            num.isEmpty() -> mFragment.showError("请填写驾驶证号")
            // Strict parsing rejects impossible dates such as 2026-02-30, which a lenient parse
            // would roll over into March.
            validity == null -> mFragment.showError("请填写有效期, 如2026-01-01")
            else -> {
                // Nothing reaches the activity unless every check passes. The activity gets the
                // validity in milliseconds, not as text.
                mActivity.front = front
                mActivity.vice = vice
                mActivity.name = n
                mActivity.licenseNum = num
                mActivity.licenseValidity = validity
                mActivity.next()
            }
        }
    })

    private fun takePhoto(requestCode: Int) {
        mFragment.startActivityForResult(Intent(mActivity, TakePhotoActivity::class.java), requestCode)
    }

    fun setFront(file: File) {
        front = file
    }

    fun setVice(file: File) {
        vice = file
    }

    /**
     * What the licence recognition read; a null validity leaves the field as it is.
     */
    fun updateLicenseInfo(name: String, licenseNum: String, validity: String?) {
        // The name and number are always overwritten, even with empty text.
        this.name.set(name)
        this.licenseNum.set(licenseNum)
        if (!validity.isNullOrEmpty()) licenseValidity.set(validity)
    }

    /**
     * The end of validity in ms: a "yyyy-MM-dd" date, or 100 years on for "\u957f\u671f"; null otherwise.
     */
    @SuppressLint("SimpleDateFormat")
    private fun validityTime(text: String): Long? {
        if (text == "\u957f\u671f") {
            val c = Calendar.getInstance()
            // The end is counted from the current time, so the same text gives a later value each
            // time it is checked.
            c.add(Calendar.YEAR, 100)
            return c.timeInMillis
        }
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            format.isLenient = false
            // The date is read in the device's default time zone, at the start of that day.
            format.parse(text)?.time
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        const val REQUEST_FRONT = 10002
        const val REQUEST_VICE = 10003
    }
}
