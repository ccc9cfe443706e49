/*
 * A single Robolectric test that walks the app screen by screen. Starting from the launcher
 * intent, it builds and sets up each activity, then waits on TestServer for that activity to start
 * another activity in the app. It prints the visible texts and then moves on to that next intent.
 * The seen set ends the walk when a class repeats, and an IllegalStateException from waitFor ends
 * it at a screen that opens nothing.
 */
package com.ixrolix.beehive

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start: runs the app under Robolectric against the replacement server. It launches the
 * manifest's launcher activity, follows each screen that it opens, and prints what each one shows.
 * `-Dbeehive.login=<phone>` starts logged in as that seed user (password 123456).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        println("server: " + TestServer.server.baseUrl())
        // Logs in before any activity starts, so the launcher screen already sees the seed user.
        System.getProperty("beehive.login")?.let { TestServer.loginAs(it) }
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so that permission checks on the first screens pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent: Intent? = launcher
        val seen = mutableSetOf<String>()
        // seen.add returns false for a class already visited, which ends the loop and stops cycles
        // such as A opening B opening A.
        while (intent != null && seen.add(intent.component!!.className)) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            var next: Intent? = null
            try {
                TestServer.waitFor {
                    // Reads started intents one by one and keeps the first one aimed at this
                    // package, skipping intents for other apps.
                    next = generateSequence { shadowOf(activity).nextStartedActivity }
                            .firstOrNull { it.component?.packageName == app.packageName }
                    next != null
                }
            } catch (e: IllegalStateException) {
                // the screen stays: nothing more opens
            }
            show(activity)
            intent = next
        }
    }

    private fun show(activity: Activity) {
        // Finished activities are still printed, marked as finished.
        println("== " + activity.javaClass.simpleName + (if (activity.isFinishing) " (finished)" else ""))
        texts(activity.window.decorView).forEach { println("   " + it) }
        // Only dialogs that are still showing are printed, with their texts joined on one line.
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            println("   [dialog " + dialog.javaClass.simpleName + "] " + texts(dialog.window!!.decorView).joinToString(" | "))
        }
    }

    /**
     * Walks the view tree depth first: INVISIBLE and GONE views are skipped along with their
     * children, a TextView gives its non-blank text, and other leaves give nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
