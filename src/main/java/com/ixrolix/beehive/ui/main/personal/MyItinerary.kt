/*
 * Hosts the itinerary screen. The title comes from a string resource, back closes the screen, and
 * the layout is bound to a MyItineraryViewModel.
 */
package com.ixrolix.beehive.ui.main.personal

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityMyItineraryBinding
import com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel

@Route(value = ["itinerary"])
class MyItinerary : BaseActivity<ActivityMyItineraryBinding>() {
    override fun initView() {
        title.setTitle(R.string.my_itinerary)
        title.addBackEvent { exit() }
        // The view model is given the base class's activity reference rather than this.
        mViewBinding!!.viewModel = MyItineraryViewModel(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_itinerary
    }
}
