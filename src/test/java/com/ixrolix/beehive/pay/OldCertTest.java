/*
 * Builds each of the four licence screens in turn and checks one thing on each. CertStepA's
 * acknowledge button opens UserInfoOneActivity, CertStepC has its go-to-cert button, CertDL stays
 * open, and CertCD's pager fills with two pages.
 */
package com.ixrolix.beehive.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.TestServer;
import com.ixrolix.beehive.ui.UserInfoOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licence prompts (CertStepA, CertStepC) and guide pictures (CertCD, CertDL) show. */
@RunWith(RobolectricTestRunner.class)
public class OldCertTest {

    @Before
    public void server() {
        // From Java the lazy Kotlin property is read through INSTANCE.getServer(); the first read
        // starts the server and sets the URL properties.
        TestServer.INSTANCE.getServer();
    }

    @Test
    public void certPagesShow() {
        CertStepA a = Robolectric.buildActivity(CertStepA.class).setup().get();
        a.findViewById(R.id.dialog_isknown).performClick();
        assertEquals(UserInfoOneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        CertStepC c = Robolectric.buildActivity(CertStepC.class).setup().get();
        assertNotNull(c.findViewById(R.id.dialog_gotocert));

        CertDL dl = Robolectric.buildActivity(CertDL.class).setup().get();
        assertFalse(dl.isFinishing());

        CertCD cd = Robolectric.buildActivity(CertCD.class).setup().get();
        final ViewPager pager = cd.findViewById(R.id.certcd_viewpager);
        // The adapter is not yet set right after setup(), so the test polls through waitFor before
        // counting the pages.
        TestServer.INSTANCE.waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
