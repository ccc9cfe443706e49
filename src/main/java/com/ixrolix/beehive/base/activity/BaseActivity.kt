/*
 * Builds every data-binding screen the same way. onCreate reads the flags a subclass set and wraps
 * the inflated layout in a vertical LinearLayout, with an optional title bar above it. It then
 * sets the status bar, registers with RxBus and calls initView last, so subclasses can use
 * binding, title and rootView. onDestroy unregisters from RxBus, pairing that registration. The
 * login helpers read the cached user and route to "login" through Router.
 */
package com.ixrolix.beehive.base.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.view.CommonTitle
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 数据绑定页面的基类：T 为 [getLayoutId] 布局的绑定类。
 * 需要标题栏时（默认），页面内容放在 [CommonTitle] 下方。
 */
abstract class BaseActivity<T : ViewDataBinding> : RxAppCompatActivity() {

    /**
     * Assigned in onCreate before initView runs; reading it earlier throws, because it is
     * lateinit.
     */
    lateinit var mViewBinding: T

    /** 标题栏（不需要标题栏的页面没有） */
    @get:JvmName("getCommonTitle")
    @set:JvmName("setCommonTitle")
    lateinit var title: CommonTitle

    /** 在 super.onCreate 之前设置才有效 */
    var isNeedTitle = true

    /** 在 super.onCreate 之前设置才有效 */
    var isFullScreen = false

    /** 内容避开状态栏（默认）；为 false 时由页面自己处理状态栏，在 super.onCreate 之前设置才有效 */
    var isNeedImmerse = true

    /** 根布局是否裁剪子 View，在 super.onCreate 之前设置才有效 */
    var isClipChildren = true

    /** 页面的根布局，需要标题栏时第一个子 View 是标题栏 */
    lateinit var rootView: ViewGroup

    val binding: T
        get() = mViewBinding

    val activity: BaseActivity<T>
        get() = this

    /** 缓存的登录用户，未登录时为 null */
    val user: User?
        @JvmName("getLoginUser") get() = Cache.get(this).getAsObject("user_cache") as User?

    /** 页面布局 */
    abstract fun getLayoutId(): Int

    /** 布局绑定完成后初始化页面 */
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags go on before super.onCreate and before any content is set. isFullScreen is
        // read only here, so changing it later has no effect.
        if (isFullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onCreate(savedInstanceState)
        Router.injectParams(this)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.fitsSystemWindows = isNeedImmerse
        root.clipChildren = isClipChildren
        if (isNeedTitle) {
            title = CommonTitle(this)
            // When isNeedTitle is false, title stays uninitialised and any read of it throws.
            root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 48f)))
        }
        // Inflated with root as the parent for layout params but not attached to it. It is then
        // added with height 0 and weight 1, so it fills the space below the 48 dp title row.
        mViewBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), root, false)
        root.addView(mViewBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        rootView = root
        setContentView(root)
        setStatusBar()
        RxBus.get().register(this)
        initView()
    }

    override fun onDestroy() {
        RxBus.get().unRegister(this)
        super.onDestroy()
    }

    /** 状态栏样式，子类可改写 */
    open fun setStatusBar() {
        StatusBarUtil.setColor(this, 0xFF333333.toInt())
    }

    /** 浅色背景时状态栏文字与图标用深色 */
    fun setDarkStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The OR keeps the other system UI flags. The light status bar flag exists only from
            // API 23 (M), hence the version check.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * True when the user cache holds a User; the cache is read again on each call.
     */
    fun checkLogin(): Boolean = user != null

    /** 未登录时打开登录页 */
    fun checkAndLogin(): Boolean {
        if (checkLogin()) return true
        // Returns false after opening the login page, so callers can stop the action that needed a
        // login.
        go("login")
        return false
    }

    fun go(path: String) {
        Router.build(path).go(this)
    }

    fun exit() {
        finish()
    }

    fun showLoading(message: String) {
        AlertUtil.getInstance().showLoadingWithoutReopen(message)
    }

    fun closeLoading() {
        AlertUtil.getInstance().closeLoading()
    }
}
