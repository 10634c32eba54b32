/*
 * Checks the update offer at start-up and the version comparison behind it. A newer versionName in
 * the server's app_versions table brings up a dialog, and its positive button downloads the APK
 * into external storage. An equal version shows no dialog at all. ComparaVersion.comparaVersion is
 * also checked directly on pairs of names, and it returns true only when the second name is
 * higher. The check and the download finish after launch() returns, so the tests wait on the
 * dialog, the log or the file.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.yt.lantianstore.util.ComparaVersion;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class HomeScreensTest extends AppTestCase {

    @Test
    public void aNewerVersionIsOfferedAtTheStartAndItsApkDownloads() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("versionName", "1.7.0");
        version.addProperty("updateContent", "1、新增拼团\n2、修复已知问题");
        // The row is added before launch() so that the check made at start-up finds it.
        server.store().table("app_versions").add(version);

        launch();
        waitUntil("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The title puts V before the server's versionName, and the message is updateContent as
        // stored, newline included.
        assertEquals("发现新版本V1.7.0", shadowOf(offer).getTitle().toString());
        assertEquals("1、新增拼团\n2、修复已知问题", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download goes to a fixed place, teprinciple.apk in a teprinciple folder under
        // external storage, so the test can find it without asking the app.
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/teprinciple", "teprinciple.apk");
        // The length check keeps the read below from seeing a file that exists but is not yet
        // filled.
        waitUntil("the apk", () -> apk.isFile() && apk.length() > 0);
        assertEquals("lantianstore 1.7.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theSameVersionOffersNothing() {
        launch();
        // MainActivity logs the installed version when the server's answer has come.
        waitUntil("the version check", () -> !ShadowLog.getLogsForTag("versionName").isEmpty());
        // No newer version means no dialog of any kind was shown, so the latest dialog is null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void onlyAHigherVersionNameIsNewer() {
        // Parts compare as numbers, not as text: 10 beats 2 here, and 1.6.10 beats 1.6.9 below.
        assertTrue(ComparaVersion.comparaVersion("1.6.2", "1.6.10"));
        assertTrue(ComparaVersion.comparaVersion("1.6.2", "2.0"));
        assertTrue(ComparaVersion.comparaVersion("1.6", "1.6.1"));
        assertFalse(ComparaVersion.comparaVersion("1.6.2", "1.6.2"));
        assertFalse(ComparaVersion.comparaVersion("1.6.2", "1.6.2.0"));
        assertFalse(ComparaVersion.comparaVersion("1.6.10", "1.6.9"));
        assertFalse(ComparaVersion.comparaVersion("1.6.2", "1.5.9"));
    }
}
