package com.ixrolix.beehive.ui.main

import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.databinding.ActivityNextBinding
import com.ixrolix.beehive.util.DateUtils
import io.reactivex.functions.Action
import java.util.Calendar
import java.util.Date

/**
 * orderId and userPackageId are filled by the router from the intent extras. A missing extra keeps
 * the default value of 0.
 */
@Route("next")
class NextActivity : BaseActivity<ActivityNextBinding>() {
    @InjectParam
    var orderId: Int = 0
    @InjectParam
    var userPackageId: Long = 0L

    /**
     * calendar and current are assigned in initView. The commands must not run before initView.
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
        current = Date(System.currentTimeMillis())
        calendar = Calendar.getInstance()
        calendar.time = current
        date.set(DateUtils.formatDateCustom(current, "MM月dd日"))
        week.set(DateUtils.date2Week(current))
        // Only the hour and minute are updated here. The day chosen with plus/minus is kept,
        // because calendar always mirrors current.
        mViewBinding.pickTime.setOnTimeChangedListener { timePicker, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            current = calendar.time
        }
    }

    val plusCommand = Command<Void>(Action {
        // This re-syncs from current first, so both the time picker edits and earlier day changes
        // carry into the shift.
        calendar.time = current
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

    val setNextUseTimeCommand = Command<Void>(Action {
    })

    override fun getLayoutId(): Int = R.layout.activity_next
}
