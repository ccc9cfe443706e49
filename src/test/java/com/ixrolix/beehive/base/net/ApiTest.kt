package com.ixrolix.beehive.base.net

import android.app.Activity
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.requestEntity.LoginRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    @Before
    fun startServer() {
        TestServer.server
    }

    @Test
    fun registeredNumberIsKnownAndAWrongPasswordShowsTheServersMessage() {
        assertEquals(1, Api.instance.service.checkIsRegister("13800000001").blockingFirst().data)
        assertEquals(0, Api.getInstance().service.checkIsRegister("13900000009").blockingFirst().data)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loggedIn = false
        XApi<User>(activity)
                .setRequest(Api.instance.service.login(LoginRequest("device", "13800000001", "wrong-password")))
                .onSuccess { loggedIn = true }
                .execute()
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? ToastDialog)?.isShowing == true }
        assertEquals("手机号或密码错误", (ShadowDialog.getLatestDialog() as ToastDialog).getText())
        assertEquals(false, loggedIn)
    }
}
