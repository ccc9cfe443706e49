/*
 * Hosts the messages screen. It sets the title and back action, then binds a MessageViewModel
 * built with this activity, which holds the screen's logic.
 */
package com.ixrolix.beehive.ui.main.personal

import android.os.Bundle
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityMessageBinding
import com.ixrolix.beehive.viewModel.main.personal.MessageViewModel

@Route(value = ["message"])
class MessageActivity : BaseActivity<ActivityMessageBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        isClipChildren = true
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        title.setTitle("我的消息")
        title.addBackEvent { exit() }
        mViewBinding!!.viewModel = MessageViewModel(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }
}
