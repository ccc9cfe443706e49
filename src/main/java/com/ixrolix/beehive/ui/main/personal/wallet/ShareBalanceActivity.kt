/*
 * Shows the share balance screen: its title bar links to the balance detail screen with type 2,
 * and ShareBalanceViewModel is bound to the layout. addInfoContent appends one text row per call
 * to the withdrawInfoContent container, so rows build up in call order and nothing here clears
 * them.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityShareBalanceBinding
import com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

@Route("shareBalance")
class ShareBalanceActivity : BaseActivity<ActivityShareBalanceBinding>() {
    override fun initView() {
        title.setTitle(R.string.share_balance)
        title.addBackEvent { exit() }
        title.setRightText(R.string.detail)
        // BalanceDetailActivity reads this type through its injector and picks the title it keeps
        // for 2.
        title.addRightEvent { Router.build("balanceDetail").with("type", 2).go(activity) }
        mViewBinding.viewModel = ShareBalanceViewModel(this)
    }

    fun addInfoContent(msg: String){
        val contentView = TextView(activity)
        contentView.text = msg
        contentView.setTextColor(resources.getColor(R.color.textDark))
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0, BottomNavigationViewEx.dp2px(activity, 5f), 0,
            BottomNavigationViewEx.dp2px(activity, 5f)
        )
        contentView.layoutParams = layoutParams
        val dot = resources.getDrawable(R.drawable.shape_vi)
        // setCompoundDrawables draws only within the drawable's own bounds, so without this the
        // dot would not show; its minimum size is used as is.
        dot.setBounds(0, 0, dot.minimumWidth, dot.minimumHeight)
        contentView.setCompoundDrawables(dot, null, null, null)
        contentView.compoundDrawablePadding = BottomNavigationViewEx.dp2px(activity, 5f)
        mViewBinding.withdrawInfoContent.addView(contentView)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_balance
    }
}
