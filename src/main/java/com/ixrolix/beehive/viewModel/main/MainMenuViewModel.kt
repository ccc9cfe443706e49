/*
 * Backs the main side menu with observable fields for data binding: a masked phone number,
 * verification text and the unread message count. Each command navigates by route name through the
 * activity's go method. initUser runs at construction and whenever RxBus calls it for code 65536,
 * and it re-requests the unread count each time.
 */
package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.entity.UnreadMessageCount
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.util.rxBus.Subscribe
import io.reactivex.functions.Action

class MainMenuViewModel(private val mActivity: BaseActivity<*>) {
    val head = ObservableField<String>()
    val phone = ObservableField<String>()
    val authentication = ObservableField<String>()
    val unreadMessageCount = ObservableField("0")
    val showUnreadCount= ObservableBoolean(false)

    /**
     * Property initializers and init blocks run in textual order, so the fields above must stay
     * declared before this block or initUser would find them null.
     */
    init {
        RxBus.get().register(this)
        initUser()
    }

    @Subscribe(code = 65536)
    fun initUser() {
        loadUnreadMessageCount()
        mActivity.user?.let {
            val temp = it.userInfo.mobileNo
            // Masks the middle digits, so 13812345678 becomes 138****5678. mobileNo needs at least
            // 11 characters, and anything past the eleventh is dropped.
            phone.set(temp.substring(0, 3) + "****" + temp.substring(7, 11))

            // Only state 1 shows the verified text, and every other value shows the unverified
            // one.
            authentication.set(if ( it.userInfo.driverLicAuthState==1) "身份信息认证通过" else "身份信息未认证")
        }
    }

    /** 个人中心 */
    val toPersonalCommand = Command<Void>(Action {
        mActivity.go("personal")
    })

    /** 行程 */
    val toItineraryCommand = Command<Void>(Action {
        mActivity.go("itinerary")
    })

    /** 钱包 */
    val toWalletCommand = Command<Void>(Action {
        mActivity.go("wallet")
    })

    /** 活动 */
    val toPromotionCommand = Command<Void>(Action {
        mActivity.go("promotions")
    })

    /** 邀请 */
    val toInviteCommand = Command<Void>(Action {
        mActivity.go("invitation")
    })

    /** 消息 */
    val toMessageCommand = Command<Void>(Action {
        mActivity.go("message")
    })

    /** 设置 */
    val toSettingCommand = Command<Void>(Action {
        mActivity.go("setting")
    })

    /** 获取未读消息数量 */
    private fun loadUnreadMessageCount(){
        XApiWithoutTemplate<UnreadMessageCount>(mActivity)
                .setRequest(Api.instance.service.getUnreadMessageCount(BaseRequest()))
                .onSuccess {
                    unreadMessageCount.set("" + it.unreadCount)
                    // A zero count hides the badge while the text still reads 0.
                    showUnreadCount.set(it.unreadCount>0)
                }
                .showLoading(false)
                .execute()
    }
}
