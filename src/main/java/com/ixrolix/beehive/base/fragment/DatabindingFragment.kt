/*
 * Inflates the subclass layout through data binding and, by default, stacks a CommonTitle above it
 * in a vertical LinearLayout. It then registers with RxBus and calls initView before returning the
 * view. onDestroyView unregisters, so each view lifetime has one registration matched by one
 * removal.
 */
package com.ixrolix.beehive.base.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.view.CommonTitle
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.rxBus.RxBus
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * 数据绑定 Fragment 的基类：T 为 [getLayoutId] 布局的绑定类。
 * 需要标题栏时（默认），内容放在 [CommonTitle] 下方。
 */
abstract class DatabindingFragment<T : ViewDataBinding> : RxFragment() {

    lateinit var mViewBinding: T

    lateinit var title: CommonTitle

    /** 在 onCreateView 之前设置才有效 */
    var isNeedTitle = true

    val binding: T
        get() = mViewBinding

    /** 缓存的登录用户，未登录时为 null */
    val user: User?
        get() = Cache.get(context).getAsObject("user_cache") as User?

    /** 页面布局 */
    abstract fun getLayoutId(): Int

    /** 布局绑定完成后初始化页面 */
    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val view = if (isNeedTitle) {
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            title = CommonTitle(context)
            root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 lets the content fill whatever the wrap-content title leaves.
            root.addView(mViewBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            root
        } else {
            mViewBinding.root
        }
        RxBus.get().register(this)
        // initView runs before the view is attached to the activity, with binding, and title when
        // it is needed, already set.
        initView()
        return view
    }

    override fun onDestroyView() {
        RxBus.get().unRegister(this)
        super.onDestroyView()
    }

    fun go(path: String) {
        Router.build(path).go(activity)
    }
}
