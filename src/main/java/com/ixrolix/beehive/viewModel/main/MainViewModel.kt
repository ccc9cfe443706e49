package com.ixrolix.beehive.viewModel.main

import com.ixrolix.beehive.base.activity.BaseActivity

/**
 * 首页的 ViewModel：首页布局只把它作为变量，数据与事件在各 Tab 的 ViewModel 中。
 */
class MainViewModel(private val mActivity: BaseActivity<*>)
