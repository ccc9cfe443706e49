/*
 * Loads the task list for the currently subscribed package and exposes it as item view models,
 * bound to item_task through itemBinding. getTask reads the package from the cache and requests
 * its tasks. On a successful response it replaces the list contents; otherwise it shows the error
 * with a TaskErrorCallback for this view model.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList
import android.databinding.ObservableList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.Task
import com.ixrolix.beehive.requestEntity.TaskRequest
import com.ixrolix.beehive.ui.main.personal.TaskActivity
import com.ixrolix.beehive.util.Cache

import me.tatarka.bindingcollectionadapter2.ItemBinding

class TaskViewModel(internal val mActivity: TaskActivity) {

    val itemBinding: ItemBinding<ItemTaskViewModel> = ItemBinding.of<ItemTaskViewModel>(BR.itemViewModel, R.layout.item_task)

    val itemViewModels: ObservableList<ItemTaskViewModel> = ObservableArrayList<ItemTaskViewModel>()

    /**
     * Calls checkAndLogin first, then reads the cached package with no null check, so a missing or
     * differently typed subscribed_package entry throws.
     */
    fun getTask() {
        mActivity.checkAndLogin()
        (Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package).let { pkg ->
            XApiWithoutTemplate<Task>(mActivity)
                    .setRequest(Api.instance.service.getTasks(TaskRequest(pkg.id)))
                    .onSuccess {
                        if (it.isSuccess()) {
                            // Clearing before adding means each successful call replaces the rows,
                            // so repeated calls never duplicate them; every item also receives the
                            // package id.
                            itemViewModels.clear()
                            it.list.forEach { detail -> itemViewModels.add(ItemTaskViewModel(detail, mActivity, pkg.id)) }
                        } else mActivity.showError(it.errMsg, TaskErrorCallback(this))
                    }.execute()
        }
    }
}
