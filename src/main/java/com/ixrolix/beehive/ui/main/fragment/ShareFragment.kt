/*
 * Share page fragment that draws no title and binds its layout to a ShareViewModel.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.app.Activity
import android.os.Bundle
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.databinding.FragmentShareBinding
import com.ixrolix.beehive.viewModel.main.ShareViewModel

/**
 * des    :套餐车型（分享页）：轮播活动与车型套餐列表，数据由 ShareViewModel 加载
 */
class ShareFragment : DatabindingFragment<FragmentShareBinding>() {

    override fun initView() {
        // A new view model is built on each initView call; the cast throws if the fragment has no
        // host activity.
        mViewBinding.viewModel = ShareViewModel(activity as Activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent FissionFragment has no title either.
        isNeedTitle = false
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.fragment_share
}
