/*
 * Runs when the renew command fires. It reads the cached subscribed package and fetches the
 * package list for the cached city code. It then looks for the package type whose id equals the
 * subscription's rentalCarTypeId, and either hands that type to VehicleViewModel.renew or shows an
 * error.
 */
package com.ixrolix.beehive.viewModel.main

import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.util.Cache
import io.reactivex.functions.Action

class RenewCommandAction(private val model: VehicleViewModel) : Action {
    override fun run() {
        val p = model.getSubscribedPackage()
        if (p != null) {
            // When Cache has no city_code entry, a fixed default code is used for the package
            // query.
            val myCityCode = Cache.get(model.mActivity).getAsString("city_code", "028")
            XApiWithoutTemplate<Package>(model.mActivity)
                    .setRequest(Api.instance.service.getPackages(myCityCode))
                    .setLoadingMessage("正在查询套餐")
                    .onSuccess {
                        // A response that is not successful shows the server's errMsg, and renew
                        // is not called.
                        if (it.isSuccess()) {
                            // Matching is by id only: only the first match is passed to renew, and
                            // any further matches are ignored.
                            val list = it.types.filter {
                                it.id == p.rentalCarTypeId
                            }
                            if (list.isEmpty()) {
                                model.mActivity.showError("无法续费该套餐,可能是套餐已下架")
                            } else {
                                model.renew(list[0])
                            }
                        } else {
                            model.mActivity.showError(it.errMsg)
                        }
                    }
                    .execute()
        }
    }
}
