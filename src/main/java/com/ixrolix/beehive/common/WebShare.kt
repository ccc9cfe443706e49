/*
 * Wraps the share panel for one invite code and reports the outcome as a success or error message
 * on the activity passed in.
 */
package com.ixrolix.beehive.common

import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showShare
import com.ixrolix.beehive.common.extension.showSuccess

/**
 * 网页分享：经 ShareSDK 分享面板（[showShare]）分享，type 取 [Constants.TP.AppShare] 中的值；
 * 邀请有礼的分享内容带上 inviteCode
 */
class WebShare(private val inviteCode: String) {

    fun shareWeb(activity: BaseActivity<*>, type: Int) {
        // Only type and inviteCode carry values here; the car type, brand, content and url
        // arguments are passed as zero or empty.
        activity.showShare(type = type,
                inviteCode = inviteCode,
                carTypeId = 0,
                brand = "",
                shareContent = "",
                url = "",
                onSuccess = {
                    activity.showSuccess("分享成功")
                },
                onFail = {
                    activity.showError("分享失败")
                }
        )
    }
}
