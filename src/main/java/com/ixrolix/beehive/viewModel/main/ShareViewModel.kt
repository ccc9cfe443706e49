/*
 * Fetches the banner promotions and the package list for the cached city code as soon as the view
 * model is built, with no loading indicator. Promotions of title type "0" become the banner's
 * click list, and their titles become the image paths published through images. Packages replace
 * the contents of cars. A failed response shows its error message on the activity. A banner click
 * opens the "webBrowser" route with that promotion's content as the url.
 */
package com.ixrolix.beehive.viewModel.main

import android.app.Activity
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.text.TextUtils
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.entity.Promotion
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.util.Cache
import io.reactivex.functions.Consumer

class ShareViewModel(private val mActivity: Activity) {

    /**
     * The banner binds to images, and the whole list is published with a single set call once the
     * promotion response has been read.
     */
    val images = ObservableField<ArrayList<String>>(ArrayList())
    /**
     * cars is observable, so the clear and addAll on each successful package response reach any
     * bound list view.
     */
    val cars = ObservableArrayList<Package.Detail>()
    val promotions = ArrayList<Promotion.Data>()
    private val imgPaths = ArrayList<String>()

    /**
     * The banner position indexes straight into promotions, which holds the banner's promotions in
     * banner order; an empty promotion content makes the click do nothing.
     */
    val bannerClickCommand = Command(Consumer<Int> {
        if (!TextUtils.isEmpty(promotions[it].promotionContent)) Router.build("webBrowser").with("url", promotions[it].promotionContent).go(mActivity)
    })

    init {

        XApiWithoutTemplate<Promotion>(mActivity).showLoading(false)
                .setRequest(Api.getInstance().service.getPromotions(PromotionRequest(Cache.get(mActivity).getAsString("city_code", "028"))))
                .onSuccess {
                    if (it.isSuccess()) {
                        promotions.clear()
                        // The same title type "0" filter also builds imgPaths, which keeps
                        // promotions[i] matched to the i-th banner image.
                        promotions.addAll(it.promotions.filter { it.promotionTitleType == "0" })

                        // promotions of title type "0" supply the banner images
                        it.promotions.filter { it.promotionTitleType == "0" }
                                .forEach { imgPaths.add(it.promotionTitle) }
                        images.set(imgPaths)
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
        // The package request is started right after the promotion request and is not chained to
        // it, so either response may arrive first.
        setCarList()
    }

    private fun setCarList(){
        XApiWithoutTemplate<Package>(mActivity).setRequest(Api.getInstance().service.getPackages( Cache.get(mActivity).getAsString("city_code", "028")))
                .showLoading(false)
                .onSuccess {
                    // Only a successful response touches cars; on failure the previous contents
                    // stay.
                    if (it.isSuccess()) {
                        cars.clear()
                        cars.addAll(it.types)
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

}
