package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltatro.stuctb.activity.AddOrEditCTBActivity;
import com.zaltatro.stuctb.activity.MyRoleActivity;
import com.zaltatro.stuctb.activity.MyUploadedCTBActivity;
import com.zaltatro.stuctb.activity.PayOrderActivity;
import com.zaltatro.stuctb.activity.SubmitOrderActivity;
import com.zaltatro.stuctb.activity.VIPActivity;
import com.zaltatro.stuctb.wxapi.WXPayEntryActivity;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase jobs against the stand-in, where nothing is paid: only the test's own grant opens
 * the VIP feature.
 */
public class PurchaseJobsTest extends AppHost {

    @Test
    public void anUnpaidVipOrderStaysUnpaidAndTheVipUploadStaysLocked() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.myRoleLayout).performClick();
        Activity role = follow(MyRoleActivity.class);
        ListView roles = (ListView) role.findViewById(R.id.ctbPageContentContainer);
        roles.getAdapter().getView(1, null, roles).findViewById(R.id.accessByPayText).performClick();
        Activity submit = follow(SubmitOrderActivity.class);
        ListView goods = (ListView) submit.findViewById(R.id.goodList);
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.goodAddBtn).performClick();
        submit.findViewById(R.id.submitOrderBtn).performClick();
        Activity pay = follow(PayOrderActivity.class);

        ((RadioButton) pay.findViewById(R.id.weixinPayRadio)).setChecked(true);
        pay.findViewById(R.id.commitOrderBtn).performClick();
        assertEquals(WXPayEntryActivity.class, follow(WXPayEntryActivity.class).getClass());
        assertEquals(pay.getString(R.string.tip_pay_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("orders").size());
        assertEquals(0, server.records("orders").get(0).get("status").getAsInt());

        Activity vip = openVip(main);
        vip.findViewById(R.id.vipUploadText).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(vip.getString(R.string.tip_vip_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheTestsOwnGrantTheVipUploadOpens() throws Exception {
        server.grantVipDays(1, 30);
        Activity vip = openVip(logIn());

        assertEquals("30", ((TextView) vip.findViewById(R.id.vipLeftTimeText)).getText().toString());
        vip.findViewById(R.id.vipUploadText).performClick();
        assertEquals(AddOrEditCTBActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A VIP upload the teacher rejected opens with its subject chosen; with a new photo the
     * update reaches the stand-in as a zip of it.
     */
    @Test
    public void aRejectedVipUploadIsSentAgainWithItsPhotosZipped() throws Exception {
        server.grantVipDays(1, 30);
        server.records("myctbs").get(0).addProperty("status", -1);
        openVip(logIn()).findViewById(R.id.vipUploadCtbText).performClick();
        pick(follow(MyUploadedCTBActivity.class), R.id.ctbPageContentView, 1);
        Activity edit = follow(AddOrEditCTBActivity.class);
        assertEquals("数学", checked(edit, R.id.subjectRadioGroup));

        // the picture chooser (camera) saves a photo where it is told and returns OK
        views(edit, R.id.testImg).get(0).performClick();
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = new File(chooser.getStringExtra("saveFilePath"), chooser.getStringExtra("saveFileName"));
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        follow(AddOrEditCTBActivity.class);
        edit.findViewById(R.id.uploadSubmitBtn).performClick();
        follow(AddOrEditCTBActivity.class);

        assertTrue(edit.isFinishing());
        // ctbImg carries the zip's link, then the photos' paths on the phone
        String sent = server.records("myctbs").get(0).get("imgUrl").getAsString().split(",")[0];
        try (ZipInputStream zip = new ZipInputStream(new URL(sent).openStream())) {
            assertEquals(photo.getName(), zip.getNextEntry().getName());
        }
    }

    private Activity openVip(Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(0, false);
        main.findViewById(R.id.vipEntranceBtn).performClick();
        return follow(VIPActivity.class);
    }
}
