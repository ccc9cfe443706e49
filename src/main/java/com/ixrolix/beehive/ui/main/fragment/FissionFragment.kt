/*
 * Chooses which of three child fragments fills the content container, based on a subscribed
 * package kept in the local Cache under "subscribed_package". Each time the fragment becomes
 * visible, it first picks a child from the cached value. It then asks the server for the current
 * package, rewrites or clears the cache according to the result code, and picks again. The
 * fragment is its own binding view model: the observable flags isMine and isSubscribed drive the
 * layout, and toggleFragment lets the user switch between the share view and the package view.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.ObservableBoolean
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.databinding.FragmentFissionBinding
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.util.Cache
import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.functions.Action

/**
 * des    :裂变界面
 */
class FissionFragment : DatabindingFragment<FragmentFissionBinding>() {
    /**
     * Each child fragment is created once per FissionFragment and reused, so replaceFragment can
     * tell by identity that the requested one is already showing.
     */
    private var mShareFragment = ShareFragment()
    private var mVehicleFragment = VehicleFragment()
    private var mDistributionFragment = DistributionFragment()
    /**
     * True while the vehicle or distribution view is shown, false while the share view is shown;
     * toggleFragment reads it to decide which way to switch.
     */
    var isMine = ObservableBoolean(true)
    var isSubscribed = ObservableBoolean(false)


    override fun initView() {
        mViewBinding.viewModel = this
    }

    /**
     * The cached package is shown at once, and the server reply later corrects the choice through
     * initFragment.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            initFragment()
            updateSubscribedPackage()
        }
    }
    private fun initFragment() {
        if (hasSubscribedPackage()) {
            // A state of 1 selects the vehicle view; every other state, such as 0 or 2, selects
            // the distribution view.
            if (getSubscribedPackage().state == 1) {
                replaceFragment(mVehicleFragment)
            } else {
                replaceFragment(mDistributionFragment)
            }
            isMine.set(true)
        } else {
            replaceFragment(mShareFragment)
            isMine.set(false)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    //更新订阅套餐信息
    private fun updateSubscribedPackage() {
        XApiWithoutTemplate<SubscribedPackage>(activity as Activity)
            .setRequest(Api.getInstance().service.getSubscribedPackage(BaseRequest()))
            .showLoading(false)
            .onSuccess {
                // Only "10000" stores the package. "10002" and every other code both clear the
                // cache entry, so those replies leave the share view showing.
                when (it.result) {
                    "10000" -> {
                        Cache.get(activity)
                            .put("subscribed_package", it.subscribedPackage)
                        isSubscribed.set(true)
                        // The package is re-read from the cache just written; only state 1 asks
                        // the vehicle view to refresh, and that call does nothing until the
                        // vehicle view has run initView.
                        if (this.hasSubscribedPackage()) {
                            if (this.getSubscribedPackage().state == 1) {
                                mVehicleFragment.refreshNextUseTime()
                            }
                        }
                    }

                    "10002" -> {
                        isSubscribed.set(false)
                        Cache.get(activity).remove("subscribed_package")
                    }

                    else -> {
                        isSubscribed.set(false)
                        Cache.get(activity).remove("subscribed_package")
                    }
                }
                //调用根据状态跳转
                initFragment()
            }
            .execute()
    }

    /**
     * This is bound to the layout. From the package view it switches to share; otherwise it
     * returns to the vehicle or distribution view by package state, reading the cached package
     * directly.
     */
    var toggleFragment = Command<Void>(Action {
        if (isMine.get()) {
            replaceFragment(mShareFragment)
            isMine.set(false)
        } else {
            if (getSubscribedPackage().state == 1) {
                replaceFragment(mVehicleFragment)
            } else {
                replaceFragment(mDistributionFragment)
            }
            isMine.set(true)
        }
    })

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(fragment: RxFragment) {
        // If the container already holds this same instance, the method returns without
        // committing, so the shown child is not replaced by itself.
        val oldFragment: Fragment? = fragmentManager?.findFragmentById(R.id.content)
        if (oldFragment != null && oldFragment == fragment) {
            return
        }
        // commitAllowingStateLoss lets the replace go through even after the host's state has been
        // saved, as can happen when the network callback arrives late.
        fragmentManager?.beginTransaction()?.replace(R.id.content, fragment)
            ?.commitAllowingStateLoss()
    }

    fun hasSubscribedPackage(): Boolean {
        return Cache.get(activity).getAsObject("subscribed_package") != null
    }

    private fun getSubscribedPackage(): SubscribedPackage.Package {
        // This casts whatever is cached to SubscribedPackage.Package, so the
        // updateSubscribedPackage success branch must store that type under this key.
        return Cache.get(activity).getAsObject("subscribed_package") as SubscribedPackage.Package
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The flag is set before delegating, so it is already in place when the base onCreateView
        // runs.
        isNeedTitle = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId() = R.layout.fragment_fission

}
