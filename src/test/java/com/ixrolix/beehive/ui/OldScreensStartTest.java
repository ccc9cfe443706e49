/*
 * Opens each listed old screen while logged in, and checks that setting it up throws nothing.
 * Every screen gets the same intent, carrying a "bundle" extra with a "path" to a file that does
 * not exist. Failures are gathered rather than thrown, so one run names every screen that breaks.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The old Java screens that no other test opens start by an explicit intent (with the extras they read), logged in. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensStartTest {

    @Test
    public void eachOldScreenStarts() throws Exception {
        OldScreens.server();
        // The login uses a phone this test does not create, so the server must already know it.
        OldScreens.login("13800000003", "123456");
        String[] screens = {
                "ui.AboutUsActivity", "ui.CollectZanActivity", "ui.DestinationActivity", "ui.JifeiRuleActivity",
                "ui.ShareActivity", "ui.ShowDrivingLicensePhotoActivity", "ui.UserIntegralRuleActivity",
                "ui.UserRuleActivity"};
        Bundle photo = new Bundle();
        photo.putString("path", "/nonexistent.jpg");
        List<String> failed = new ArrayList<>();
        for (String screen : screens) {
            // Names are relative to com.ixrolix.beehive. asSubclass fails at once if a class is
            // not an Activity.
            Class<? extends Activity> c = Class.forName("com.ixrolix.beehive." + screen).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), c)
                    .putExtra("bundle", photo);
            try {
                Robolectric.buildActivity(c, intent).setup();
            } catch (RuntimeException e) {
                failed.add(screen + ": " + e);
                e.printStackTrace();
            }
        }
        // The assertion message lists each failed screen with its exception.
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
