/*
 * Settings screen whose layout binds straight to this activity's commands. Seven commands open
 * help pages through the "webBrowser" route, one opens the service-call dialog, and one clears the
 * image disk cache. The cache size shown on the clearCache row is read once in initView and read
 * again after each clear finishes.
 */
package com.ixrolix.beehive.ui.main.personal

import com.bumptech.glide.Glide
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.databinding.ActivitySettingBinding
import com.ixrolix.beehive.util.AppUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Route(value = ["setting"])
class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    /**
     * Every help command follows the same pattern. It builds a "webBrowser" route with a "url"
     * extra and a "title" extra, then navigates from activity. The six commands below differ only
     * in the page and the title.
     */
    val QACommand: Command<Void> = Command(Action {
        Router.build("webBrowser").with("url", "https://rental.example/help/changJianWenTi.html")
            .with("title", "常见问题").go(activity)
    })
    val userAgreement: Command<Void> = Command(Action {
        Router.build("webBrowser").with("url", "https://rental.example/help/yongHuXieYi.html")
            .with("title", "用户协议").go(activity)
    })
    val platformPolicy: Command<Void> = Command(Action {
        Router.build("webBrowser").with("url", "https://rental.example/help/pingTaiGuiZe.html")
            .with("title", "平台规则").go(activity)
    })
    val pricePolicy: Command<Void> = Command(Action {
        Router.build("webBrowser").with("url", "https://rental.example/help/Pricing.html")
            .with("title", "计费说明").go(activity)
    })
    val integralPolicy: Command<Void> = Command(Action {
        Router.build("webBrowser").with("url", "https://rental.example/help/jiFenShuoMing.html")
            .with("title", "积分规则").go(activity)
    })
    val legalInformation: Command<Void> = Command(Action {
        Router.build("webBrowser").with("url", "https://rental.example/help/faLvJieDu.html")
            .with("title", "法律解读").go(activity)
    })
    val pecancyProcess: Command<Void> = Command(Action {
        Router.build("webBrowser").with("url", "https://rental.example/help/weiZhangChuLi.html")
            .with("title", "违章处理").go(activity)
    })
    val serviceCall: Command<Void> = Command(Action {
        showCallDialog()
    })
    // Clears the image cache off the main thread, then refreshes the shown cache size
    val clearCommand: Command<Void> = Command(Action {
        // Glide's clearDiskCache must not run on the main thread, which is why this work runs on
        // the io scheduler.
        Observable.fromCallable {
            Glide.get(activity).clearDiskCache()
            // The 0 is only a placeholder, because RxJava 2's fromCallable does not accept a null
            // result.
            0
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Int> { getCacheSize() })
    })

    override fun initView() {
        title.setTitle("设置")
        title.addBackEvent { exit() }
        mViewBinding!!.viewModel = this@SettingActivity
        val clearCache = mViewBinding!!.clearCache
        // Fills in the cache row as soon as the screen opens.
        getCacheSize()
    }

    /**
     * Public because clearCommand calls it as well as initView.
     */
    fun getCacheSize() {
        // Measures the folder where Glide caches photos and turns the byte total into a Double for
        // formatting.
        val size = AppUtils.getFolderSize(Glide.getPhotoCacheDir(activity)).toDouble()
        // A size of exactly 0 shows "暂无缓存". Any other size is formatted by getFormatSize, for
        // example after a clear that left some files behind.
        mViewBinding!!.clearCache!!.setRightString(if (size == 0.0) "暂无缓存" else AppUtils.getFormatSize(size))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }
}
