/*
 * Robolectric tests for the pages reached from the main screen's drawer: settings with its help
 * links and cache, the web page, messages, trips, promotions, tasks and invites. Before each test,
 * dialogs are reset, a new server user is created and TestServer logs in as that user. The pages
 * are therefore filled from that user's data on the in-process server. Tests that add server data
 * do so under synchronized(state()) and take it back out in finally, because the server state
 * outlives each test. UI checks poll with TestServer.waitFor, since every list fills only after a
 * server answer.
 */
package com.ixrolix.beehive.ui.main.personal

import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.google.gson.JsonObject
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.requestEntity.FissionOrderRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderWithoutCouponRequest
import com.ixrolix.beehive.ui.main.WebActivity
import com.ixrolix.beehive.ui.main.personal.Screens.click
import com.ixrolix.beehive.ui.main.personal.Screens.shows
import com.ixrolix.beehive.ui.main.personal.Screens.started
import com.ixrolix.beehive.ui.main.personal.Screens.tap
import com.ixrolix.beehive.ui.main.personal.Screens.user
import com.ixrolix.beehive.ui.main.personal.Screens.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rentalserver.State
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DrawerPagesTest {

    /**
     * Set in ownUser before each test and used to tie seeded messages, orders and balances to the
     * logged-in user.
     */
    private lateinit var phone: String

    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Before
    fun ownUser() {
        Screens.freshDialogs()
        phone = Screens.newUser()
        TestServer.loginAs(phone)
    }

    private fun state() = TestServer.server.state()

    /** The share sheet is up with its platforms. */
    private fun shareSheetShows() {
        // The main looper is drained first so that the share dialog is laid out before its view
        // tree is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, "微信好友"))
    }

    @Test
    fun helpRowsOpenTheirPagesAndTheCacheIsShownAndCleared() {
        // a fresh process: Glide's singletons would still hold an earlier test's cache directory
        Glide::class.java.getDeclaredField("glide").apply { isAccessible = true }.set(null, null)
        // The static DiskLruCacheWrapper instance is cleared for the same reason as Glide's, so
        // that the cache directory is looked up anew.
        DiskLruCacheWrapper::class.java.getDeclaredField("wrapper").apply { isAccessible = true }.set(null, null)
        val cached = File(Glide.getPhotoCacheDir(MApplication.mApplication), "photo")
        // A 1536-byte file in the photo cache gives the settings row a non-zero size, which it is
        // expected to show in KB.
        cached.writeBytes(ByteArray(1536))
        val setting: SettingActivity = Screens.drawerPage("设置")
        assertTrue(setting.mViewBinding.clearCache.rightString.endsWith("KB"))
        val pages = listOf("常见问题" to "changJianWenTi", "用户协议" to "yongHuXieYi", "平台规则" to "pingTaiGuiZe",
                "计费说明" to "Pricing", "积分规则" to "jiFenShuoMing", "法律解读" to "faLvJieDu", "违章处理" to "weiZhangChuLi")
        // Each row must start WebActivity with a URL built from the page name, and with the row
        // label as its title.
        for ((row, page) in pages) {
            click(setting, row)
            // nextStartedActivity removes the intent it returns, so the next iteration reads the
            // next row's intent.
            val intent = shadowOf(setting).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals("https://rental.example/help/$page.html", intent.getStringExtra("url"))
            assertEquals(row, intent.getStringExtra("title"))
        }

        tap(setting.mViewBinding.clearCache)
        // Clearing finishes asynchronously, so the test waits for the row's text to change before
        // checking that the file is gone.
        TestServer.waitFor { setting.mViewBinding.clearCache.rightString == "暂无缓存" }
        assertFalse(cached.exists())
    }

    @Test
    fun webPageLoadsItsUrlAndOffersSharing() {
        val setting: SettingActivity = Screens.drawerPage("设置")
        click(setting, "常见问题")
        val web: WebActivity = started(setting)
        assertEquals("https://rental.example/help/changJianWenTi.html", shadowOf(web.mViewBinding.web).lastLoadedUrl)
        assertTrue(shows(web, "常见问题"))

        web.title.binding.titleRightBtn.performClick()
        shareSheetShows()
    }

    @Test
    fun webPageWithTheNetworkOffShowsTheErrorAndLoadsNothing() {
        val setting: SettingActivity = Screens.drawerPage("设置")
        val connectivity = MApplication.mApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the web page is expected to show a toast and leave the
        // WebView without any loaded URL.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        click(setting, "用户协议")
        val web: WebActivity = started(setting)
        assertEquals("无法连接到网络", Screens.toast())
        assertNull(shadowOf(web.mViewBinding.web).lastLoadedUrl)
    }

    @Test
    fun messagesListPublicAndPrivatePagesAndTheDrawerCountsTheUnread() {
        val messages = state().seed.getAsJsonArray("messages")
        // Twenty-five private messages addressed to this user are created, with ids 800001 to
        // 800025 and increasing createTime.
        val mine = (1..25).map { i ->
            JsonObject().apply {
                addProperty("id", 800000 + i); addProperty("broadcast", 0); addProperty("mobileNo", phone)
                addProperty("title", "私信$i"); addProperty("content", "内容$i"); addProperty("createTime", 1710000000000L + i)
            }
        }
        synchronized(state()) { mine.forEach { messages.add(it) } }
        try {
            val main = Screens.main()
            Screens.openDrawer(main)
            TestServer.waitFor { shows(main, "27") }   // the seed's 2 public messages and these 25
            click(main, "消息中心")
            val page: MessageActivity = started(main)
            val list = page.mViewBinding.list
            // Public messages come first, with two items. The private tab's first page holds 20,
            // and scrolling to the end loads the remaining 5, for 25 in total.
            TestServer.waitFor { list.adapter?.itemCount == 2 }
            TestServer.waitFor { shows(page, "欢迎使用") }

            tap(page.mViewBinding.privateMessage)
            TestServer.waitFor { list.adapter?.itemCount == 20 }
            TestServer.waitFor { shows(page, "私信25") }
            list.scrollBy(0, 100_000)
            TestServer.waitFor { list.adapter?.itemCount == 25 }

            // pulled down: the list starts again from the server's first page
            synchronized(state()) { messages.add(JsonObject().apply {
                addProperty("id", 800026); addProperty("broadcast", 0); addProperty("mobileNo", phone)
                addProperty("title", "私信26"); addProperty("content", "内容26"); addProperty("createTime", 1710000000026L)
            }) }
            // SwipeRefreshLayout keeps its listener in the private field mListener. It is read by
            // reflection and called directly, which does what a pull-down does.
            val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (refresh.get(page.mViewBinding.actSwipeSrl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            TestServer.waitFor { list.adapter?.itemCount == 20 && shows(page, "私信26") }
        } finally {
            // Only entries addressed to this user are dropped. The JsonArray is emptied by
            // removing index 0 until it is empty, and the kept entries are then added back.
            synchronized(state()) {
                val keep = messages.filter { !it.asJsonObject.has("mobileNo") || it.asJsonObject["mobileNo"].asString != phone }
                while (messages.size() > 0) messages.remove(0)
                keep.forEach { messages.add(it) }
            }
        }
    }

    @Test
    fun tripsListTheServersOrdersTenAtATime() {
        // Twelve paid orders start 30 days ago, one hour apart, each lasting 25 minutes, with fee
        // i. The first page is expected to show 12.0元 and 25分钟, and 1.0元 only after the scrolls.
        val start = System.currentTimeMillis() - 30 * 86400_000L
        synchronized(state()) {
            for (i in 1..12) state().orders[700000 + i] = State.Order().apply {
                orderId = 700000 + i; this.state = 2; mobileNo = phone; carId = "LBEH0000000000001"; paid = true
                startTime = start + i * 3600_000L; stopTime = startTime + 25 * 60_000L; fee = i.toDouble()
                startLatitude = 30.27; startLongitude = 120.15; stopLatitude = 30.28; stopLongitude = 120.16
                feeDetails = JsonObject()
            }
        }
        try {
            val trips: MyItinerary = Screens.drawerPage("我的行程")
            val list = trips.mViewBinding.actList
            TestServer.waitFor { list.adapter?.itemCount == 10 }
            TestServer.waitFor { shows(trips, "12.0元") && shows(trips, "25分钟") }
            list.scrollBy(0, 100_000)
            // After the first scroll, the list grows from 10 to 12. The second scroll is only used
            // to reach the last row.
            TestServer.waitFor { list.adapter?.itemCount == 12 }
            list.scrollBy(0, 100_000)
            TestServer.waitFor { shows(trips, "1.0元") }
        } finally {
            synchronized(state()) { for (i in 1..12) state().orders.remove(700000 + i) }
        }
    }

    @Test
    fun promotionsListTheServersAndOneOpensItsPage() {
        val promotions: PromotionActivity = Screens.drawerPage("最新活动")
        TestServer.waitFor { promotions.mViewBinding.list.adapter?.itemCount == 2 }
        TestServer.waitFor { shows(promotions, "周卡限时八折") }
        click(promotions, "新用户首单立减")
        val intent = shadowOf(promotions).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // The promotion's URL is built from the server's base URL, so the test builds the expected
        // value the same way.
        assertEquals(TestServer.server.baseUrl() + "page/promo1.html", intent.getStringExtra("url"))
    }

    @Test
    fun tasksOfTheSubscribedPackageAndClaimingAReward() {
        // The user needs a balance, a deposit and driverLicAuthState 1 before the package order is
        // created and paid through the app's own Api.
        synchronized(state()) { user(phone).apply { balance = 100.0; deposit = 1000.0; driverLicAuthState = 1 } }
        val service = Api.instance.service
        // blockingFirst makes the order and the payment finish before the screens open, so the
        // user already holds a package.
        val order = service.createFissionOrder(FissionOrderRequest(1, 0, "", 0)).blockingFirst()
        service.payFissionWithoutCoupon(PayFissionOrderWithoutCouponRequest(order.id, 6, "99", "99")).blockingFirst()
        try {
            // the first task done, as the server marks it when the car is shared
            synchronized(state()) { user(phone).pkg.tasks[0].apply { addProperty("done", true); addProperty("buttonType", 1) } }
            // the share tab shows the subscription, whose "see all" opens the tasks
            val main = Screens.main()
            main.findViewById<View>(R.id.share).performClick()
            TestServer.waitFor { main.findViewById<View>(R.id.seeall_task)?.isShown == true }
            tap(main.findViewById(R.id.seeall_task))
            val tasks: TaskActivity = started(main)
            TestServer.waitFor { tasks.mViewBinding.list.adapter?.itemCount == 2 }
            TestServer.waitFor { shows(tasks, "首次分享车辆") && shows(tasks, "去完成") }

            // After claiming, the server is expected to show a balance of 11.0 and the first
            // task's canAware set to false.
            click(tasks, "领取")
            waitForToast("领取成功")
            synchronized(state()) {
                assertEquals(11.0, user(phone).balance, 0.001)
                assertFalse(user(phone).pkg.tasks[0]["canAware"].asBoolean)
            }
        } finally {
            // Removing the package in finally keeps it out of the server state that later tests
            // use.
            synchronized(state()) { user(phone).pkg = null }
        }
    }

    @Test
    fun inviteShowsTheServersCodeAndSharesIt() {
        val code = synchronized(state()) { user(phone).invitationCode }
        // While this block holds the server lock, the invitation code cannot arrive, so the button
        // is checked while still disabled. Once the lock is released, the test waits for the code
        // and then taps.
        val invite: InviteActivity = synchronized(state()) {   // the server holds its answer: the button can't be used yet
            Screens.drawerPage<InviteActivity>("邀请有礼").also { assertFalse(it.mViewBinding.invite.isEnabled) }
        }
        TestServer.waitFor { invite.mViewBinding.invitationCode.text.toString() == code }
        tap(invite.mViewBinding.invite)
        shareSheetShows()
    }
}
