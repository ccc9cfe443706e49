package com.ixrolix.beehive.base.activity

import android.databinding.ViewDataBinding
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 所有数据绑定页面的基类：T 为页面布局的绑定类。
 */
abstract class BaseActivity<T : ViewDataBinding> : RxAppCompatActivity()
