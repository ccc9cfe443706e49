/*
 * Lets the user choose the next date and time to use a package and saves it. The plus and minus
 * commands move the date by one day, and the time picker sets hour and minute. Both write into
 * `current` through the shared `calendar`. initView must run before any command, because
 * `calendar` and `current` are lateinit. Saving sends `current` as epoch milliseconds and mirrors
 * it into the cached subscribed package.
 */
package com.ixrolix.beehive.ui.main

import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.ActivityNextBinding
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DateUtils
import io.reactivex.functions.Action
import java.util.Calendar
import java.util.Date

@Route("next")
class NextActivity : BaseActivity<ActivityNextBinding>() {
    @InjectParam
    var orderId: Int = 0
    @InjectParam
    var userPackageId: Long = 0L

    /**
     * This is a scratch calendar, and `current` holds the chosen moment. Each command reloads the
     * calendar from `current` before changing it.
     */
    lateinit var calendar: Calendar

    lateinit var current: Date
    var date = ObservableField<String>("")
    var week = ObservableField<String>("")

    override fun initView() {
        Router.injectParams(this)
        title.setTitle("请选择下次用车时间")
        title.setLeftImage(R.mipmap.close)
        title.setRightImage(R.mipmap.ic_info)
        title.addLeftEvent {
            finish()
        }
        mViewBinding.viewModel = this
        // Seconds and milliseconds of the launch moment stay in `current`, since the picker only
        // sets hour and minute.
        current = Date(System.currentTimeMillis())
        calendar = Calendar.getInstance()
        calendar.time = current
        date.set(DateUtils.formatDateCustom(current, "MM月dd日"))
        week.set(DateUtils.date2Week(current))
        // The day already chosen is kept because the calendar still holds it from the last
        // command. For example, plus from the 10th and then picking 09:30 gives the 11th at 09:30.
        mViewBinding.pickTime.setOnTimeChangedListener { timePicker, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            current = calendar.time
        }
    }

    val plusCommand = Command<Void>(Action {
        calendar.time = current
        // Calendar.add rolls over months and years, so 31 January plus one day becomes 1 February.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        current = calendar.time
        date.set(DateUtils.formatDateCustom(current, "MM月dd日"))
        week.set(DateUtils.date2Week(current))
    })


    val minusCommand = Command<Void>(Action {
        calendar.time = current
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        current = calendar.time
        date.set(DateUtils.formatDateCustom(current, "MM月dd日"))
        week.set(DateUtils.date2Week(current))
    })

    /**
     * Stores the chosen time on the server for my package; on success the cached package takes it
     * too, so my vehicle page shows it when it resumes.
     */
    val setNextUseTimeCommand = Command<Void>(Action {
        // The millisecond value is taken once, so the server and the cache receive the same value.
        val time = current.time
        XApi<Any>(this)
                .setRequest(Api.instance.service.setNextUseTime(hashMapOf<String, Any>("userPackageId" to userPackageId, "nextUseTime" to time)))
                .onSuccess {
                    // If no package is cached, only the server value is updated.
                    val pkg = Cache.get(this).getAsObject("subscribed_package") as SubscribedPackage.Package?
                    if (pkg != null) {
                        pkg.nextUseTime = time
                        Cache.get(this).put("subscribed_package", pkg)
                    }
                    showSuccess("设置成功") { finish() }
                }
                .execute()
    })

    override fun getLayoutId(): Int = R.layout.activity_next
}
