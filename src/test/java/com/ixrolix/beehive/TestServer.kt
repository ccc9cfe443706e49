package com.ixrolix.beehive

import android.os.Looper
import java.time.Duration
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.requestEntity.LoginRequest
import com.ixrolix.beehive.util.Cache
import org.robolectric.Shadows.shadowOf
import rentalserver.RentalServer

/**
 * One replacement server for the whole test run. The app reads its base URLs once, when its classes
 * load, so the settings point at this server before any test touches the app.
 */
object TestServer {
    /**
     * Lazy, so the server starts once on first use and the URL properties are set before anything
     * else reads them.
     */
    val server: RentalServer by lazy {
        // Port 0 lets the system pick a free port.
        val s = RentalServer.start(0)
        System.setProperty("beehive.base_url", s.baseUrl())
        System.setProperty("beehive.server_url", s.baseUrl() + "service/")
        System.setProperty("beehive.facepp_url", s.baseUrl())
        s
    }

    /** Logs in on the server as the app does and caches the user; returns it. */
    fun loginAs(phone: String, password: String = "123456"): User {
        // Touching server first makes sure the URL properties exist before Api builds its service.
        server
        val user = Api.instance.service.login(LoginRequest("device", phone, password)).blockingFirst().data
        Cache.get(MApplication.mApplication).put("user_cache", user)
        return user
    }

    /** Runs the main looper (and its clock) until [condition] holds (network answers arrive on other threads). */
    fun waitFor(condition: () -> Boolean) {
        // Ten-second deadline; on expiry check throws IllegalStateException, which AppStart treats
        // as "nothing more opens".
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor also advances the looper clock, so delayed posts run; the sleep gives
            // network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
