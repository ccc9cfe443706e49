/*
 * Robolectric tests of the authentication status page, opened either from the personal page's
 * licence row or directly through the router with a "status" extra. Each test first resets through
 * the wallet package's Screens.fresh and registers a user. The status page's title and its
 * resubmit button depend on the status it was given. The page then either starts the licence page
 * or, for a status it cannot show, finishes after a toast.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import android.view.View
import com.chenenyu.router.Router
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.personal.user.PersonalActivity
import com.ixrolix.beehive.ui.main.personal.wallet.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticationStatusActivityTest {

    @Before
    fun start() = Screens.fresh()

    /** Personal follows the server's audit state; a failed audit's status page offers resubmitting. */
    @Test
    fun aFailedAuditFromTheServerOffersResubmitting() {
        val user = Screens.newUser()
        // State 3 is the rejected audit, which the personal page labels 已驳回.
        Screens.state { user.driverLicAuthState = 3 }
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        // The label appears only after the server's answer, so the page's views are polled for it.
        TestServer.waitFor { Screens.views(personal.mViewBinding.root).any { it is android.widget.TextView && it.text.toString() == "已驳回" } }
        (Screens.withText(personal.mViewBinding.root, "已驳回").parent.parent as View).performClick()
        val status = Screens.follow<AuthenticationStatusActivity>(personal)
        assertEquals("审核失败", status.mViewBinding.authTitle.text.toString())
        // The resubmit button turns visible only after a short delay, so it is polled rather than
        // asserted at once.
        TestServer.waitFor { status.mViewBinding.recommit.visibility == View.VISIBLE }

        status.mViewBinding.recommit.performClick()
        assertEquals(LicenseAuthenticationActivity::class.java.name, Screens.startedClass(status))
        // Resubmitting starts the licence page and also closes the status page.
        assertEquals(true, status.isFinishing)
    }

    /** The texts by status: passed, in review (nothing to resubmit), and 0, which the page can't show. */
    @Test
    fun eachStatusHasItsText() {
        Screens.newUser()
        val from = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        // Routes to the status page with the given status, then builds the activity the personal
        // page started.
        fun open(status: Int): AuthenticationStatusActivity {
            Router.build("authenticationStatus").with("status", status).go(from)
            return Screens.follow(from)
        }
        assertEquals("审核通过", open(1).mViewBinding.authTitle.text.toString())
        val review = open(2)
        assertEquals("正在审核", review.mViewBinding.authTitle.text.toString())
        TestServer.waitFor { review.mViewBinding.recommit.visibility == View.GONE }

        val none = open(0)
        // Status 0 only shows a toast at first; the page is still open right after it and closes a
        // little later.
        Screens.waitToast("初始化失败")
        assertFalse(none.isFinishing)
        TestServer.waitFor { none.isFinishing }
    }
}
