/*
 * A no-argument function object that closes the task page's activity when it is invoked.
 */
package com.ixrolix.beehive.viewModel.main.personal

/**
 * 任务列表获取失败：错误提示关闭后退出任务页
 */
internal class TaskErrorCallback(private val owner: TaskViewModel) : () -> Unit {
    override fun invoke() {
        owner.mActivity.exit()
    }
}
