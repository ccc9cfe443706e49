/*
 * Runs four screens after a login on the test server. On the help page, each row opens
 * HelpInfoActivity on a server page with its title, and the guide, about and dial rows are checked
 * too. The test also covers the settings' offline map list, the fault form's two exclusive choice
 * groups and its submit dialog, and the car photo grid fed a camera result. Started intents are
 * read back from Robolectric's shadows, and are replayed where the next screen must be checked.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.rows;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.shownRow;
import static com.ixrolix.beehive.ui.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.adapter.PhotoAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The help centre and rescue call, offline maps, the fault form and the car photo grid. */
@RunWith(RobolectricTestRunner.class)
public class OldHelpAndToolsTest {

    @Before
    public void start() {
        server();
        OldScreens.login("13800000003", "123456");
    }

    /**
     * Takes the next started activity off the shadow's queue, so each call must follow exactly one
     * click that starts something.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void helpOpensEachPageAndTheRescueCallAsksToDial() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // rows, pages and titles are parallel arrays: index i pairs a help row with the page file
        // it loads and the title it shows.
        int[] rows = {R.id.ll_wenti, R.id.ll_xieyi, R.id.ll_guize, R.id.ll_jifei, R.id.ll_zhidu, R.id.ll_jiedu, R.id.ll_baozhengjin};
        String[] pages = {"changJianWenTi.html", "yongHuXieYi.html", "pingTaiGuiZe.html", "Pricing.html", "jiFenShuoMing.html",
                "faLvJieDu.html", "weiZhangChuLi.html"};
        // null skips the title check for the second row.
        String[] titles = {text(R.string.common_problem), null, text(R.string.platform_rule), text(R.string.charging_explain),
                text(R.string.integral_explain), text(R.string.law_explain), text(R.string.illegal_handle)};
        for (int i = 0; i < rows.length; i++) {
            help.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(help).getNextStartedActivity();
            // The intent the click started is replayed into a real HelpInfoActivity, whose WebView
            // then records the URL it was asked to load.
            HelpInfoActivity info = Robolectric.buildActivity(HelpInfoActivity.class, intent).setup().get();
            String url = shadowOf((WebView) info.findViewById(R.id.webinfo)).getLastLoadedUrl();
            // Only the server's service/ prefix and the page file are pinned, so any path between
            // them passes; the URL itself serves as the failure message.
            assertTrue(url, url.startsWith(server().baseUrl() + "service/") && url.endsWith("/" + pages[i]));
            if (titles[i] != null) {
                assertEquals(titles[i], ((TextView) info.findViewById(R.id.tv_helptitle)).getText().toString());
            }
        }
        help.findViewById(R.id.ll_shiyong).performClick();
        assertEquals(UseGuideActivity.class.getName(), opened(help));
        help.findViewById(R.id.ll_welcome).performClick();
        assertEquals(GuideActivity.class.getName(), opened(help));
        help.findViewById(R.id.ll_aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(), opened(help));

        help.findViewById(R.id.help_phone).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("4001234567"));
        // Dialog button clicks are delivered as a main-looper message, so the looper is idled
        // before the call intent is read.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void offlineMapListShowsTheCities() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.iv_setmap).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The offline map screen is built from the intent that settings started, so it gets the
        // same extras.
        OffLineMapActivity maps = Robolectric.buildActivity(OffLineMapActivity.class, intent).setup().get();
        ListView list = maps.findViewById(R.id.lv_city_map);
        assertEquals(3, rows(list));
        assertEquals("北京", ((TextView) shownRow(list, 1).findViewById(R.id.tv_cityname)).getText().toString());
        assertEquals("下载(31.6M)", ((TextView) shownRow(list, 1).findViewById(R.id.tv_mapsize)).getText().toString());
    }

    @Test
    public void faultFormKeepsOneReasonAndOneDrivableAnswerThenSubmits() {
        FaultReportingActivity form = Robolectric.buildActivity(FaultReportingActivity.class).setup().get();
        CheckBox one = form.findViewById(R.id.radioButton1), two = form.findViewById(R.id.radioButton2),
                three = form.findViewById(R.id.radioButton3), canDrive = form.findViewById(R.id.radioButton4),
                cannotDrive = form.findViewById(R.id.radioButton5);
        // Reasons 1 to 3 behave as one group: checking three after one leaves only three checked.
        one.performClick();
        three.performClick();
        assertTrue(!one.isChecked() && !two.isChecked() && three.isChecked());
        // The drivable answers, boxes 4 and 5, form a second group in which the last tap wins.
        canDrive.performClick();
        assertTrue(canDrive.isChecked() && !cannotDrive.isChecked());
        cannotDrive.performClick();
        assertTrue(!canDrive.isChecked() && cannotDrive.isChecked());

        // The submit button is found by its label text rather than by an id.
        OldScreens.find(form.getWindow().getDecorView(), text(R.string.submit)).performClick();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("故障申报成功", shadowOf(done).getTitle().toString());
        // The success dialog is shown, but the form stays open until the positive button is
        // pressed and the looper has run that click.
        assertTrue(done.isShowing() && !form.isFinishing());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void carPhotoGridAddsThePhotoTaken() {
        UploadCarPhotoActivity upload = Robolectric.buildActivity(UploadCarPhotoActivity.class).setup().get();
        GridView grid = upload.findViewById(R.id.gv_photos);
        // The grid starts with one cell; tapping it asks the camera for a picture with the
        // adapter's REQUEST_TAKE_PHOTO code.
        assertEquals(1, grid.getAdapter().getCount());
        shownRow(grid, 0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // receiveResult hands the "data" bitmap to onActivityResult as a camera would. The photo
        // becomes item 0, ahead of the existing cell, for a count of two.
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(photo, grid.getAdapter().getItem(0));
        assertEquals(PhotoAdapter.REQUEST_TAKE_PHOTO, camera.requestCode);
    }
}
