/*
 * Hosts a two-page ViewPager. Page 0 is LicenseAuthenticationFragment and page 1 is
 * AuthenticationFragment, each paired with a view model built from this activity and that
 * fragment. next() moves from the license page to the face page. The public fields keep license
 * data on the activity, which both view models receive.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import android.support.v4.app.Fragment
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityLicenseAuthenticationBinding
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.viewModel.main.personal.authentication.AuthenticationViewModel
import com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel
import java.io.File

@Route("licenseAuthentication")
class LicenseAuthenticationActivity : BaseActivity<ActivityLicenseAuthenticationBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_license_authentication
    }

    private lateinit var mLicenseViewModel: LicenseAuthViewModel
    private lateinit var mAuthenticationViewModel: AuthenticationViewModel
    private lateinit var licenseAuthenticationFragment: LicenseAuthenticationFragment
    private lateinit var authenticationFragment: AuthenticationFragment
    var front: File? = null
    var vice: File? = null
    var name = ""
    var licenseNum = ""
    /**
     * Defaults to the construction time in epoch milliseconds until it is overwritten.
     */
    var licenseValidity: Long = System.currentTimeMillis()

    override fun initView() {
        title.setTitle(R.string.license_authentication)
        title.addBackEvent { exit() }
        initFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun next() {
        // Index 1 is AuthenticationFragment because of the order the fragments are added in
        // initFragment.
        mViewBinding.licenseVp.currentItem = 1
    }

    private fun initFragment() {
        val mViewPagerFragments = ArrayList<Fragment>(2)
        licenseAuthenticationFragment = LicenseAuthenticationFragment()
        authenticationFragment = AuthenticationFragment()
        mViewPagerFragments.add(licenseAuthenticationFragment)
        mViewPagerFragments.add(authenticationFragment)
        // View models are injected before the adapter is attached, so each one is in place when
        // the pager creates a fragment's view and its initView binds it.
        mLicenseViewModel = LicenseAuthViewModel(this, licenseAuthenticationFragment)
        licenseAuthenticationFragment.setViewModel(mLicenseViewModel)
        mAuthenticationViewModel = AuthenticationViewModel(this, authenticationFragment)
        authenticationFragment.setViewModel(mAuthenticationViewModel)
        // The list order sets the page indices: licenseAuthenticationFragment is page 0 and
        // authenticationFragment is page 1.
        val mAdapter = MainActivity.VpAdapter(supportFragmentManager, mViewPagerFragments)
        mViewBinding.licenseVp.adapter = mAdapter
        mViewBinding.licenseVp.currentItem = 0

    }

}
