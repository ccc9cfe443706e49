/*
 * Shows the user's invitation code and lets them share an invite. initView binds the activity
 * itself as the layout's view model and then requests the code. When that request succeeds, the
 * code is put into invitationCode and a WebShare is built from it. Until that happens, share stays
 * null and inviteCommand has no effect. A failed response shows its error message and leaves both
 * unchanged.
 */
package com.ixrolix.beehive.ui.main.personal

import android.databinding.ObservableField
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.Constants
import com.ixrolix.beehive.common.WebShare
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityInviteBinding
import com.ixrolix.beehive.entity.InvitationCode
import com.ixrolix.beehive.requestEntity.BaseRequest
import io.reactivex.functions.Action

@Route(value = ["invitation"])
class InviteActivity : BaseActivity<ActivityInviteBinding>() {
    /**
     * Starts as an empty string, so the bound view shows no code until the request succeeds.
     */
    val invitationCode: ObservableField<String> = ObservableField("")

    /** 邀请码取到后创建 */
    private var share: WebShare? = null

    val inviteCommand: Command<Void> =
        Command(Action {
            // Does nothing while share is still null, i.e. before the invitation code has been
            // received.
            share?.shareWeb(this, Constants.TP.AppShare.INVITE_APP)
        })

    override fun initView() {
        title.setTitle("邀请有礼")
        title.addBackEvent { exit() }
        // Binding the activity itself gives the layout direct access to invitationCode and
        // inviteCommand.
        mViewBinding!!.viewModel = this@InviteActivity
        // The request carries a plain BaseRequest. onSuccess is chained before execute() so the
        // handler is in place when the request starts.
        XApiWithoutTemplate<InvitationCode>(this@InviteActivity).setRequest(Api.getInstance()!!.service!!.getInvitationCode(BaseRequest()))
                .onSuccess {
                    // A reply that fails isSuccess only shows errMsg, so share stays null and
                    // sharing stays disabled.
                    if (it.isSuccess()) {
                        invitationCode.set(it.invitationCode)
                        share = WebShare(it.invitationCode)
                    } else {
                        showError(it.errMsg)
                    }
                }.execute()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite
    }
}
