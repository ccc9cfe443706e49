package com.ixrolix.beehive.ui.main.fragment

import android.os.Bundle
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.databinding.FragmentWaitForDistributionBinding

/**
 * des    :套餐已订、车辆尚未交付（状态不为 1）时的等待配送页
 */
class DistributionFragment : DatabindingFragment<FragmentWaitForDistributionBinding>() {

    override fun initView() {
        // The page is static: the layout carries the waiting text.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base fragment sees it; this page has no title bar.
        isNeedTitle = false
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.fragment_wait_for_distribution
}
