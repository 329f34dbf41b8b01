package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltatro.stuctb.activity.AddOrEditCTBActivity;
import com.zaltatro.stuctb.activity.BoundsDetailActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MyBoundsActivity;
import com.zaltatro.stuctb.activity.MyUploadedCTBActivity;
import com.zaltatro.stuctb.activity.MyRoleActivity;
import com.zaltatro.stuctb.activity.PayOrderActivity;
import com.zaltatro.stuctb.activity.SubmitOrderActivity;
import com.zaltatro.stuctb.activity.VIPActivity;
import com.zaltatro.stuctb.wxapi.WXPayEntryActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** The rejected upload opens for editing with its reason and its pictures. */
    @Test
    public void aRejectedVipUploadOpensWithItsReasonAndPictures() throws Exception {
        Activity vip = openVip(logIn());
        vip.findViewById(R.id.vipUploadCtbText).performClick();
        Activity uploads = follow(MyUploadedCTBActivity.class);
        ListView list = uploads.findViewById(R.id.ctbPageContentView);
        list.performItemClick(list.getChildAt(2), 2, 0);
        Activity edit = follow(AddOrEditCTBActivity.class);
        assertEquals("照片模糊，请重新拍照上传", ((TextView) edit.findViewById(R.id.errorReason)).getText().toString());
        // the zip's one picture, then the cell that adds one
        assertEquals(2, ((GridView) edit.findViewById(R.id.uploadCTImgLayout)).getAdapter().getCount());
    }

    /** The points page shows the score rules the stand-in serves. */
    @Test
    public void thePointsPageShowsTheScoreRules() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.mineBoundsText).performClick();
        follow(MyBoundsActivity.class).findViewById(R.id.detailBtn).performClick();
        Activity rules = follow(BoundsDetailActivity.class);
        String url = shadowOf((WebView) rules.findViewById(R.id.ctbPageContentContainer)).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("每份试卷标出错题、生成错题本，得 5 积分"));
        }
    }

    private Activity openVip(Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(0, false);
        main.findViewById(R.id.vipEntranceBtn).performClick();
        return follow(VIPActivity.class);
    }
}
