/*
 * Shows the splash screen, asks for the phone-state permission and loads a splash promotion, then
 * opens the "main" route once a timer ends. Both steps start at the same time. A granted
 * permission starts a 2-second timer, and a successful promotion starts a 5-second timer. Both
 * timers dispose each other, so whichever starts last sets the delay. The skip and image-tap
 * commands leave at once, and the image tap can also open the promotion in the "webBrowser" route.
 */
package com.ixrolix.beehive.ui

import android.annotation.SuppressLint
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.os.Bundle
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivitySplashBinding
import com.ixrolix.beehive.entity.SplashPromotion
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.RxUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        // The city code is stored before initPromotion runs, because the promotion request reads
        // it back from the cache.
        Cache.get(activity).put("city_code", "028")
        mViewBinding.viewModel = this
        initPromotion()
        toMain()
    }

    @SuppressLint("CheckResult")
    private fun toMain() {
        // If the permission is denied, with or without a rationale, only the error shows and no
        // 2-second timer starts. Navigation then waits for the promotion timer or a tap.
        RxPermissions(activity)
            .requestEach(android.Manifest.permission.READ_PHONE_STATE)
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        startTimer()
                    }
                    permission.shouldShowRequestPermissionRationale -> {
                        showError("无法获取必要权限, 请前往设置允许读取手机状态")
                    }
                    else -> {
                        showError("无法获取必要权限, 请前往设置允许读取手机状态")
                    }
                }
            }
    }

    private var mTimerPermission: Disposable? = null
    private fun startTimer() {
        // Disposing both timers keeps one navigation timer alive at a time. For example,
        // permission granted at 0.5 s starts the 2 s timer, and a promotion arriving at 1 s
        // cancels it, so main opens at about 6 s.
        mTimerPermission?.dispose()
        mTimerPromtion?.dispose()
        mTimerPermission = Observable.timer(2, TimeUnit.SECONDS)
            .compose(RxUtil.io_main())
            .compose(RxUtil.bindLife(this))
            .subscribe {
                go("main")
                exit()
            }
    }


    private var mTimerPromtion: Disposable? = null
    private fun startPromotionTimer() {
        mTimerPermission?.dispose()
        mTimerPromtion?.dispose()
        mTimerPromtion = Observable.timer(5, TimeUnit.SECONDS)
            .compose(RxUtil.io_main())
            .compose(RxUtil.bindLife(this))
            .subscribe {
                go("main")
                exit()
            }
    }


    /**
     * Stays false until a promotion loads successfully, so the skip control is only flagged for
     * display alongside a promotion image.
     */
    val isSkipShow = ObservableBoolean(false)
    val imgUrl = ObservableField<String>()
    val skipCommand = Command<Void>(Action {
        go("main")
        exit()
    })


    private fun initPromotion() {
        XApiWithoutTemplate<SplashPromotion>(this)
            .showLoading(false)
            .setRequest(
                Api.getInstance().getService()
                    .getSplashPromotion(PromotionRequest(Cache.get(this).getAsString("city_code", "028")))
            )
            .onSuccess {
                // When the response is not a success nothing changes, and any running 2-second
                // timer still decides the exit.
                if (it.isSuccess()) {
                    startPromotionTimer()
                    isSkipShow.set(true)
                    imgUrl.set(it.promotionTips)
                    // This is kept for splashClickCommand, which reads its content and name.
                    promotion = it
                }
            }
            .execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //无标题栏
        isNeedTitle = false
        //全屏
        isFullScreen = true
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Starts as an empty instance so that a tap before the response arrives finds no content and
     * only goes to main.
     */
    var promotion = SplashPromotion()
    val splashClickCommand = Command<Void>(Action {
        go("main")
        // Main is started before the web page so the web page sits above it; an empty or null
        // content skips the web page.
        if (!promotion.promotionContent.isNullOrEmpty()) {
            Router.build("webBrowser").with("url", promotion.promotionContent)
                .with("title", promotion.promotionName)
                .go(this)
        }
        exit()
    })
}
