/*
 * A Robolectric test of the balance detail list, filtered by record type and grouped under month
 * headers. The user's records are replaced on the server with four known ones, and the list is
 * opened three ways: from the wallet for all records, from the share balance page for type 2, and
 * through the router with type 8. Each view is checked for its title, for where its month headers
 * fall and for the texts of a row.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.Router
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.personal.wallet.Screens.follow
import com.ixrolix.beehive.ui.main.personal.wallet.Screens.groupHeaders
import com.ixrolix.beehive.ui.main.personal.wallet.Screens.record
import com.ixrolix.beehive.ui.main.personal.wallet.Screens.rows
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BalanceDetailActivityTest {

    @Before
    fun start() = Screens.fresh()

    /**
     * Turns a local time such as "2024-03-20 10:00" into epoch milliseconds, the same form a row
     * later shows.
     */
    private fun at(day: String) = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day).time

    /** All records, share income (type 2) and task bonus (type 8), each grouped under its month. */
    @Test
    fun recordsAreListedByTypeUnderTheirMonths() {
        val user = Screens.newUser()
        Screens.state {
            // The records are cleared first, so the list holds only these four, from newest to
            // oldest.
            user.records.clear()
            user.records.add(record(2, 30.0, "车辆分享收入 订单1", at("2024-03-20 10:00")))
            user.records.add(record(0, 100.0, "余额充值", at("2024-03-05 09:00")))
            user.records.add(record(8, 10.0, "任务奖励 首次分享车辆", at("2024-02-10 08:00")))
            user.records.add(record(2, 5.0, "车辆分享收入 订单2", at("2024-01-15 18:30")))
        }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()

        wallet.mViewBinding.balanceDetail.performClick()
        val all = follow<BalanceDetailActivity>(wallet)
        assertEquals("余额明细", all.title.binding.titleCenterText.text.toString())
        // The keys are the indices of the records that start each month: records 0 and 1 fall in
        // March, 2 in February and 3 in January.
        assertEquals(mapOf(0 to "2024年03月", 2 to "2024年02月", 3 to "2024年01月"), groupHeaders(all.mViewBinding.list, 4))
        val first = all.mViewBinding.list.getChildAt(0)
        // A row shows the description, the time in the same form it was given, and the amount
        // signed as +30.0.
        assertEquals(listOf("车辆分享收入 订单1", "2024-03-20 10:00", "+30.0"),
                Screens.views(first).filterIsInstance<android.widget.TextView>().map { it.text.toString() })

        wallet.mViewBinding.shareBalance.performClick()
        val share = follow<ShareBalanceActivity>(wallet)
        // The title's right side of the share balance page opens its detail list.
        share.title.binding.titleRightContainer.performClick()
        val shareDetail = follow<BalanceDetailActivity>(share)
        assertEquals("分享收入", shareDetail.title.binding.titleCenterText.text.toString())
        // Only the two type 2 records are left, one in March and one in January, so the headers
        // fall at 0 and 1.
        assertEquals(mapOf(0 to "2024年03月", 1 to "2024年01月"), groupHeaders(shareDetail.mViewBinding.list, 2))

        // The vehicle dashboard opens the task bonus this way.
        Router.build("balanceDetail").with("type", 8).go(wallet)
        val task = follow<BalanceDetailActivity>(wallet)
        assertEquals("任务鼓励金", task.title.binding.titleCenterText.text.toString())
        // The single type 8 record gives one February header over one row.
        assertEquals(mapOf(0 to "2024年02月"), groupHeaders(task.mViewBinding.list, 1))
        assertEquals("任务奖励 首次分享车辆", Screens.views(rows(task.mViewBinding.list, 1)[0])
                .filterIsInstance<android.widget.TextView>().first().text.toString())
    }
}
