package com.zaltatro.stuctb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zaltatro.stuctb.activity.AboutUsActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.services.UpdateService;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The main screen's tabs and the mine tab's pages, from login against the server stand-in.
 */
public class MainTabsJobsTest extends AppHost {

    @Test
    public void theHomeTabsSignButtonSignsTheDayIn() throws Exception {
        Activity main = logIn();
        TextView sign = main.findViewById(R.id.signText);
        assertEquals("签到", sign.getText().toString());

        sign.performClick();
        follow(MainActivity.class);
        assertEquals("今日已签到", sign.getText().toString());
        assertEquals(1, server.records("signs").size());
    }

    /**
     * After the start the stand-in holds a newer release: the about page offers it, names where it goes and
     * UpdateService downloads it there.
     */
    @Test
    public void aNewerReleaseIsOfferedAndUpdateServiceDownloadsIt() throws Exception {
        Activity main = logIn();
        server.records("versions").get(0).addProperty("appVesion", "1.19.0");
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.aboutUsLayout).performClick();
        follow(AboutUsActivity.class);
        confirm();
        assertEquals("当前不是WiFi网络，新版本将下载到 " + Constants.UPDATE_APK_PATH + "，确定要下载吗？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Service update = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        for (int i = 0; i < 20 && !shadowOf(update).isStoppedBySelf(); i++) {
            follow(AboutUsActivity.class);
        }
        try (InputStream served = new URL(start.getStringExtra("downloadUrl")).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(Constants.UPDATE_APK_PATH)));
        }
        assertTrue(shadowOf(update).isStoppedBySelf());
    }

    /** Taps 确定 on the latest dialog (these dialogs put it on the negative button). */
    private void confirm() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        follow(AboutUsActivity.class);
    }
}
