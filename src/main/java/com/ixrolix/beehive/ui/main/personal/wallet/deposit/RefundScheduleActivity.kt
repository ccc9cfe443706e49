/*
 * Shows a refund's progress as a vertical timeline. After injecting refundId from the intent, it
 * requests the refund schedule, parses the first record's JSON timeline string into a list and
 * inflates one item_scheduler row per entry into scheduleList. Router.injectParams must run before
 * initSchedule, because the request is built from refundId.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.gone
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showInfo
import com.ixrolix.beehive.databinding.ActivityRefundScheduleBinding
import com.ixrolix.beehive.databinding.ItemSchedulerBinding
import com.ixrolix.beehive.entity.RefundSchedule
import com.ixrolix.beehive.requestEntity.RefundScheduleRequest
import com.ixrolix.beehive.util.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Route("refundSchedule")
class RefundScheduleActivity : BaseActivity<ActivityRefundScheduleBinding>() {

    /**
     * Filled from the "refundId" intent extra by the param injector. It stays 0 when the extra is
     * missing and is sent unchanged in RefundScheduleRequest.
     */
    @InjectParam
    var refundId: Long = 0

    override fun initView() {
        Router.injectParams(this)
        title.setTitle("退款进度")
        title.addBackEvent {
            exit()
        }
        initSchedule()
    }

    /**
     * Only records[0] is read and any later records are ignored. Rows are appended to scheduleList
     * without clearing it first.
     */
    private fun initSchedule() {
        XApiWithoutTemplate<RefundSchedule>(activity)
            .setRequest(Api.getInstance().service.refundSchedule(RefundScheduleRequest(refundId)))
            .onSuccess {
                if (it.isSuccess()) {
                    if (it.records.isNotEmpty()) {
                        // The timeline arrives as a JSON string and is parsed into a list
                        it.records[0].timelines = Gson().fromJson<List<RefundSchedule.Schedule.Timeline>>(
                            it.records[0].timeline,
                            object : TypeToken<List<RefundSchedule.Schedule.Timeline>>() {}.type
                        )

                        if (!it.records[0].timelines.isNullOrEmpty()) {
                            it.records[0].timelines.forEachIndexed { index, timeline ->
                                val binding = DataBindingUtil.inflate<ItemSchedulerBinding>(
                                    LayoutInflater.from(activity),
                                    R.layout.item_scheduler,
                                    null,
                                    false
                                )
                                // The connector above the first row and the one below the last row
                                // are hidden, so the line begins and ends at its end points. With
                                // a single entry, index 0 is also size - 1, so both connectors are
                                // hidden.
                                if (index == 0) binding.lineTop.gone()
                                if (index == it.records[0].timelines.size - 1) binding.lineBottom.gone()
                                binding.content.text = timeline.description
                                binding.time.text = DateUtils.formatDataTime(timeline.time)
                                mViewBinding.scheduleList.addView(binding.root)
                            }
                        } else {
                            // Shown when the parsed timeline is null or empty. When records itself
                            // is empty, neither rows nor this message appear.
                            showInfo("暂无退款进度信息")
                        }
                    }
                } else {
                    showError(it.errMsg)
                }
            }
            .execute()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_schedule
    }

}
