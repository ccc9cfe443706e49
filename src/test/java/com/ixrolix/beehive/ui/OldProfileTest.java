/*
 * Robolectric tests of three old Java screens, all run against the shared server from OldScreens:
 * the profile page, the name and gender page, and the licence upload form. Each test first logs in
 * through the old login screen, then drives an activity. It checks toasts, the "config"
 * preferences, or the server's State.User record that the screen should change. The licence test
 * calls submit after fixing one field at a time, so each validation's toast is seen in order.
 * takePhoto answers each camera request by writing a JPEG to the Uri the form asked for.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.clickSheetButton;
import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.text;
import static com.ixrolix.beehive.ui.OldScreens.toast;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;

import rentalserver.State;

/** The old profile screen and logout, name and gender, and the licence form. */
@RunWith(RobolectricTestRunner.class)
public class OldProfileTest {

    @Before
    public void start() {
        // Getting the server here starts it before any screen sends a request.
        server();
    }

    @Test
    public void profileShowsMaskedPhoneAndLicenceStateAndLogsOut() {
        OldScreens.login("13800000001", "123456");
        UserInfoOneActivity profile = Robolectric.buildActivity(UserInfoOneActivity.class).setup().get();
        // The middle four digits are masked: 13800000001 is shown as 138****0001.
        assertEquals("138****0001", ((TextView) profile.findViewById(R.id.userinfor1_mobile)).getText().toString());
        TextView licence = profile.findViewById(R.id.tv_carId);
        // The licence state arrives after the screen is set up, so the test polls instead of
        // asserting at once.
        waitFor(() -> text(R.string.Authenticated).equals(licence.getText().toString()));

        // logout(null) only opens the confirmation sheet. The sheet button does the logout, and
        // after it mobileNo reads as the default 0 and authToken is gone.
        profile.logout(null);
        clickSheetButton(profile, text(R.string.logout));
        assertTrue(profile.isFinishing());
        assertEquals(0, prefs().getLong("mobileNo", 0));
        assertNull(prefs().getString("authToken", null));
    }

    @Test
    public void nameAndGenderAreSavedThroughUpdateInfo() {
        final String phone = "13900000061";
        // Each test makes its own user, so its changes cannot reach other tests that share the
        // server.
        final State.User user = OldScreens.newUser(phone);
        OldScreens.login(phone, "123456");
        UserInfoTwoActivity info = Robolectric.buildActivity(UserInfoTwoActivity.class).setup().get();
        TextView sex = info.findViewById(R.id.userInfo_sex);
        // A non-empty sex text shows that the user's info has been loaded before the fields are
        // edited.
        waitFor(() -> sex.getText().length() > 0);
        ((EditText) info.findViewById(R.id.userinfo_username)).setText("钱七");
        sex.performClick();
        clickSheetButton(info, text(R.string.female));
        // The label shown for female is "女", while the server stores it as gender 1.
        assertEquals("女", sex.getText().toString());
        info.findViewById(R.id.userInfo_save).performClick();
        waitFor(() -> text(R.string.save_success).equals(toast()));
        assertEquals("钱七", user.username);
        assertEquals(1, user.gender);
    }

    @Test
    public void licenceFormChecksEachFieldThenSubmits() throws Exception {
        final String phone = "13900000062";
        final State.User user = OldScreens.newUser(phone);
        OldScreens.login(phone, "123456");
        // Reports external storage as mounted for the photo steps that follow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserCarUploadActivity form = Robolectric.buildActivity(UserCarUploadActivity.class).setup().get();
        // Each submit shows only the toast of the first failing check. Here the empty name fails
        // first.
        form.submit(null);
        assertEquals(text(R.string.name_cannot_be_empty), toast());
        ((EditText) form.findViewById(R.id.userUpload_name)).setText("钱七");
        ((EditText) form.findViewById(R.id.userUpload_carId)).setText("3301");
        form.submit(null);
        // "3301" is rejected as an ID number, while the 18-character value below passes on to the
        // next check.
        assertEquals(text(R.string.driver_license_number_is_incorrect), toast());
        ((EditText) form.findViewById(R.id.userUpload_carId)).setText("330100199001011234");
        form.submit(null);
        assertEquals(text(R.string.driver_licensenum_can_not_be_empty), toast());

        form.findViewById(R.id.et_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 5 is the sixth month.
        picker.updateDate(2035, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the date callback fill the field before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        form.submit(null);
        assertEquals(text(R.string.driver_license_not_upload_complete), toast());

        // Two photos, the two licence pages, still leave the person photo missing, which the next
        // toast reports.
        takePhoto(form, () -> form.take_photo_zhengye(null));
        takePhoto(form, () -> form.take_photo_fuye(null));
        form.submit(null);
        assertEquals(text(R.string.take_photo_of_people), toast());
        takePhoto(form, () -> form.take_photo_head(null));
        form.submit(null);
        assertEquals(text(R.string.not_agree_soda_user_audit_standard), toast());

        ((CheckBox) form.findViewById(R.id.cb_car)).setChecked(true);
        form.submit(null);
        // The server answers the submission by setting driverLicAuthState to 2. The stored licence
        // JSON holds the typed name.
        waitFor(() -> user.driverLicAuthState == 2);
        assertEquals("钱七", user.licence.get("name").getAsString());
    }

    /** Runs the camera step: the "camera" writes a picture to the asked file and answers OK. */
    private static void takePhoto(UserCarUploadActivity form, Runnable open) throws Exception {
        // This runs before each open because every photo button asks FileProvider for a new Uri.
        OldScreens.forgetFileProviderFolders();
        open.run();
        // The form's last started intent is the camera request. Its EXTRA_OUTPUT is the only place
        // the picture is read from.
        Intent camera = shadowOf(form).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content Uri means the file went through FileProvider with a granted write permission.
        assertEquals("content", out.getScheme());   // Android 7 and later refuse to hand a file: Uri to the camera
        // A solid 80×60 bitmap compressed at quality 90 gives a non-empty JPEG, which passes a
        // size check.
        Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366AA);
        // Writing through the content resolver follows the same path a camera app takes with the
        // granted Uri.
        try (OutputStream f = form.getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        // The result's data is empty, so the form has to take the picture from the output file.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // After each photo the form stays open for the next step.
        assertFalse(form.isFinishing());
    }
}
