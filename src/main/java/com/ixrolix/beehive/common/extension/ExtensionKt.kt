/*
 * Top-level Kotlin extension functions shared across screens: result-code checks, view visibility
 * toggles, toast and loading helpers for Activity and Fragment, cached-object lookups, a
 * confirm-then-call dialog, and a social share bottom sheet. Every toast and loading helper goes
 * through the AlertUtil singleton. The Int overloads resolve a string resource, then either
 * delegate to the String overload or build the same chain. The share helper keeps the open bottom
 * dialog in a file-level field so click handlers inside its own view can dismiss it.
 */
package com.ixrolix.beehive.common.extension

import android.Manifest
import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.base.HttpResult
import com.ixrolix.beehive.databinding.DialogShareBinding
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.SystemUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import me.shaohui.bottomdialog.BaseBottomDialog
import me.shaohui.bottomdialog.BottomDialog

const val WXID = "YOUR_WECHAT_APP_ID"

/**
 * Success means the response's result equals the literal string "10000"; any other value counts as
 * failure.
 */
fun HttpResult<*>.oldSuccess() = result == "10000"

/**
 * The same code check as oldSuccess, applied to entities that carry their own result field.
 */
fun BaseOldEntity.isSuccess() = result == "10000"

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Builds a plain toast from the AlertUtil singleton and hands onDismiss to start, so the caller's
 * follow-up is tied to the toast's lifetime.
 */
fun Activity.showInfo(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(this, msg).start(onDismiss)
}

/**
 * The resource id is resolved before any toast is built, so an unknown id throws
 * Resources.NotFoundException and nothing is shown.
 */
fun Activity.showInfo(msg: Int, onDismiss: () -> Unit) {
    val str = resources.getString(msg)
    showInfo(str, onDismiss)
}

fun Activity.showInfo(msg: Int) {
    AlertUtil.getInstance().getToast(this, resources.getString(msg)).start()
}

fun Activity.showInfo(msg: String) {
    AlertUtil.getInstance().getToast(this, msg).start()
}


/**
 * success() styles the toast before start; the text lookup works as in showInfo.
 */
fun Activity.showSuccess(msg: Int) {
    AlertUtil.getInstance().getToast(this, resources.getString(msg)).success().start()
}

fun Activity.showSuccess(msg: String) {
    AlertUtil.getInstance().getToast(this, msg).success().start()
}

fun Activity.showSuccess(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(this, msg).success().start(onDismiss)
}

fun Activity.showSuccess(msg: Int, onDismiss: () -> Unit) {
    val str = resources.getString(msg)
    showSuccess(str, onDismiss)
}


/**
 * error() styles the toast before start; otherwise the flow matches showInfo.
 */
fun Activity.showError(msg: Int) {
    AlertUtil.getInstance().getToast(this, resources.getString(msg)).error().start()
}

fun Activity.showError(msg: String) {
    AlertUtil.getInstance().getToast(this, msg).error().start()
}

fun Activity.showError(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(this, msg).success().error().start(onDismiss)
}

fun Activity.showError(msg: Int, onDismiss: () -> Unit) {
    val str = resources.getString(msg)
    showError(str, onDismiss)
}

/**
 * The Fragment variants take their context from the host activity and their text from the
 * fragment's resources, so they must be called while the fragment is attached.
 */
fun Fragment.showInfo(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(activity, msg).start(onDismiss)
}

fun Fragment.showInfo(msg: Int, onDismiss: () -> Unit) {
    val str = resources.getString(msg)
    showInfo(str, onDismiss)
}

fun Fragment.showInfo(msg: Int) {
    AlertUtil.getInstance().getToast(activity, resources.getString(msg)).start()
}

fun Fragment.showInfo(msg: String) {
    AlertUtil.getInstance().getToast(activity, msg).start()
}

fun Fragment.showSuccess(msg: Int) {
    AlertUtil.getInstance().getToast(activity, resources.getString(msg)).success().start()
}

fun Fragment.showSuccess(msg: String) {
    AlertUtil.getInstance().getToast(activity, msg).success().start()
}

fun Fragment.showSuccess(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(activity, msg).success().start(onDismiss)
}

fun Fragment.showSuccess(msg: Int, onDismiss: () -> Unit) {
    val str = resources.getString(msg)
    showSuccess(str, onDismiss)
}

fun Fragment.showError(msg: Int) {
    AlertUtil.getInstance().getToast(activity, resources.getString(msg)).error().start()
}

fun Fragment.showError(msg: String) {
    AlertUtil.getInstance().getToast(activity, msg).error().start()
}

fun Fragment.showError(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(activity, msg).success().error().start(onDismiss)
}

fun Fragment.showError(msg: Int, onDismiss: () -> Unit) {
    val str = resources.getString(msg)
    showError(str, onDismiss)
}

/**
 * Shows the loading indicator with an empty message.
 */
fun Fragment.showLoading() {
    AlertUtil.getInstance().getLoading(activity, "")
}

fun Fragment.showLoading(msg: String) {
    AlertUtil.getInstance().getLoading(activity, msg)
}

fun Fragment.showLoading(msg: Int) {
    val str = resources.getString(msg)
    showLoading(str)
}

/**
 * Closes the loading through the same singleton that showLoading used, so the fragment needs no
 * handle to the indicator.
 */
fun Fragment.closeLoading() {
    AlertUtil.getInstance().closeLoading()
}

/**
 * Reads the object cached under "config" and casts it with a nullable cast, so a null from the
 * cache comes back as null.
 */
fun Activity.getConfig(): SysConfig? {
    return Cache.get(this).getAsObject("config") as SysConfig?
}

/**
 * Looks up the entry cached under "subscribed_package" through the activity's cache and casts it
 * to SubscribedPackage.Package.
 */
fun BaseActivity<*>.getSubscribedPackage(): SubscribedPackage.Package? {
    return Cache.get(activity).getAsObject("subscribed_package") as SubscribedPackage.Package
}

/**
 * Shows a confirm dialog with the phone number. Only the positive button continues: it closes the
 * dialog, then requests CALL_PHONE and dials only if the permission is granted.
 */
fun Activity.showCallDialog() {
    MaterialDialog.Builder(this)
            .content("01012345678")
            .positiveText("拨打")
            .negativeText("取消")
            .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                dialog.dismiss()
                // The permission is asked only after the user confirms, so tapping cancel never
                // triggers a system prompt.
                RxPermissions(this@showCallDialog).request(Manifest.permission.CALL_PHONE)
                        .subscribe { s ->
                            if (s) {
                                SystemUtils.callPhone(this@showCallDialog, "01012345678")
                            } else {
                                // When the permission is refused, an error toast replaces the
                                // call.
                                showError("无法获得电话权限")
                            }
                        }
            })
            .show()
}

/**
 * Holds the most recently created share dialog. Each showShare call overwrites it, and the cancel
 * and share handlers dismiss whatever it holds when they run.
 */
private var dialog: BaseBottomDialog? = null
/**
 * Opens a share sheet whose image, link and text depend on type. Type 1 puts inviteCode in the
 * text. Type 2 builds the link from the cached subscribed package's id and vinNum. Type 3 puts
 * carTypeId in the link and brand in the text; for example, carTypeId 7 yields a link containing
 * "cti--7=". Any other type uses url and shareContent as given. onSuccess and onFail report the
 * platform's share result.
 */
fun BaseActivity<*>.showShare(type: Int,
                              inviteCode: String,
                              carTypeId: Int,
                              brand: String,
                              shareContent: String,
                              url: String,
                              onSuccess: () -> Unit,
                              onFail: () -> Unit) {
    // The view listener runs when the dialog_share layout is inflated, so the share values are
    // computed again each time a sheet is shown.
    dialog = BottomDialog.create(supportFragmentManager)
            .setViewListener { view ->

                val (imgUrl, shareUrl, content) = when (type) {
                    //邀请有礼
                    1 -> Triple("http://www.share.example/static/icon/icons_app1.jpg", "http://www.share.example/share.html", "使用我的邀请码 $inviteCode 注册示例出行, 认证成功即送30元优惠券! ")
                    //套餐车
                    2 -> Triple("http://static.share.example/package/wxShareCarIcon.jpg", "http://static.share.example/package/share.html?id=${getSubscribedPackage()!!.id}&carId=${getSubscribedPackage()!!.vinNum}", "我在你身边停了一辆示例共享汽车，快来使用吧！")
                    //购车助手
                    3 -> Triple("http://www.share.example/static/icon/icons_app1.jpg", "https://share.example/app/carShare/index.html?cti--$carTypeId=", "总要出去走走，为什么不趁现在？全新${brand}四舍五入不要钱，你还等什么呢？ ")
                    else -> Triple("http://www.share.example/static/icon/icons_app1.jpg", url, shareContent)
                }

                // Buttons are wired only when data binding yields a DialogShareBinding; if it
                // yields null, the sheet shows but none of its buttons respond.
                DataBindingUtil.bind<DialogShareBinding>(view)?.let {
                    val sp = Platform.ShareParams()
                    // One listener serves all four platforms. Completion calls onSuccess, an error
                    // calls onFail, and a cancel calls neither.
                    val platformActionListener = object : PlatformActionListener {
                        override fun onCancel(platform: Platform?, action: Int) {
                        }

                        override fun onComplete(platform: Platform?, action: Int, data: HashMap<String?, Any?>?) {
                            onSuccess()
                        }

                        override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                            onFail()
                        }
                    }

                    // A single ShareParams is filled once and reused by every button; shareUrl
                    // feeds both titleUrl and url.
                    sp.title = "示例出行"
                    sp.titleUrl = shareUrl
                    sp.url = shareUrl
                    sp.imageUrl = imgUrl
                    sp.text = content
                    // Cancel only closes the sheet; neither callback runs.
                    it.cancel.setOnClickListener {
                        dialog?.dismiss()
                    }

                    // The listener is attached before share so the result reaches the callbacks.
                    // The sheet is dismissed right after share is called, without waiting for a
                    // result.
                    it.shareToWechatCircle.setOnClickListener {
                        sp.shareType = Platform.SHARE_WEBPAGE
                        val wm = ShareSDK.getPlatform(WechatMoments.NAME)
                        wm.platformActionListener = platformActionListener

                        wm.share(sp)
                        dialog?.dismiss()
                    }

                    // Same flow as moments: webpage type, listener, share, then dismiss.
                    it.shareToWechat.setOnClickListener {
                        sp.shareType = Platform.SHARE_WEBPAGE
                        val wx = ShareSDK.getPlatform(Wechat.NAME)
                        wx.platformActionListener = platformActionListener
                        wx.share(sp)

                        dialog?.dismiss()
                    }

                    // QQ follows the same order: set type, attach listener, share, then close the
                    // sheet.
                    it.shareToQq.setOnClickListener {
                        sp.shareType = Platform.SHARE_WEBPAGE
                        val qq = ShareSDK.getPlatform(QQ.NAME)
                        qq.platformActionListener = platformActionListener
                        qq.share(sp)

                        dialog?.dismiss()
                    }

                    // QZone attaches the shared listener, shares the same params and closes the
                    // sheet.
                    it.shareToQzone.setOnClickListener {
                        val zone = ShareSDK.getPlatform(QZone.NAME)
                        zone.platformActionListener = platformActionListener
                        zone.share(sp)
                        dialog?.dismiss()
                    }
                }
            }
            .setLayoutRes(R.layout.dialog_share)
            .setDimAmount(0.5f)
            .show()
}
