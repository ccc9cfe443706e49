/*
 * Hosts the task-list screen. initView binds a TaskViewModel and loads the tasks once. After that,
 * refreshTask reloads the list whenever the app's rxBus delivers an event with the subscribed
 * code.
 */
package com.ixrolix.beehive.ui.main.personal

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityTaskBinding
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.viewModel.main.personal.TaskViewModel

@Route(value = ["task"])
class TaskActivity : BaseActivity<ActivityTaskBinding>() {
    override fun initView() {
        title.addBackEvent { exit() }
        title.setTitle("我的任务")
        mViewBinding!!.viewModel = TaskViewModel(this)
        // getTask() loads the task list.
        mViewBinding!!.viewModel?.getTask()
    }

    /**
     * Called by the rxBus for events with this code. It calls getTask on the view model that is
     * already bound, so the list refreshes without rebuilding the screen.
     */
    @Subscribe(code = 65557)
    fun refreshTask() {
        mViewBinding!!.viewModel?.getTask()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task
    }
}
