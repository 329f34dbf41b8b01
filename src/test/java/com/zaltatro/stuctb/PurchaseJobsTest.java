/*
 * Drives the purchase, wallet and points screens through the interface against the test server,
 * then checks both the screen text and the records the server stored. Each test logs in and
 * reaches its screen through the private helpers, which switch the main ViewPager page and click
 * an entrance. After every click it calls follow with the activity it expects next. Money and VIP
 * time come only from server.grantBalance and grantVipDays for user 1. Amounts are kept in
 * hundredths, so a grant of 3000 shows as "30.00 元". A test that must come back to a screen saves
 * screen before moving on and later hands it to back.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltatro.stuctb.activity.AddOrEditCTBActivity;
import com.zaltatro.stuctb.activity.BoundsDetailActivity;
import com.zaltatro.stuctb.activity.BoundsExchangeActivity;
import com.zaltatro.stuctb.activity.CashOutActivity;
import com.zaltatro.stuctb.activity.CashToBoundsActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MyBoundsActivity;
import com.zaltatro.stuctb.activity.MyRoleActivity;
import com.zaltatro.stuctb.activity.MyUploadedCTBActivity;
import com.zaltatro.stuctb.activity.PayOrderActivity;
import com.zaltatro.stuctb.activity.SubmitOrderActivity;
import com.zaltatro.stuctb.activity.VIPActivity;
import com.zaltatro.stuctb.activity.WalletActivity;
import com.zaltatro.stuctb.activity.WalletDetailActivity;
import com.zaltatro.stuctb.wxapi.WXPayEntryActivity;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase, wallet and points jobs against the stand-in, where nothing is paid: only the test's
 * own grant opens the VIP feature or fills the wallet.
 */
public class PurchaseJobsTest extends AppHost {

    /**
     * With WeChat pay chosen, the commit lands on the payment result screen, which toasts the
     * failure, and the one order record keeps status 0. The VIP page then refuses its upload
     * entrance.
     */
    @Test
    public void anUnpaidVipOrderStaysUnpaidAndTheVipUploadStaysLocked() throws Exception {
        Activity main = logIn();
        Activity pay = orderVipForAMonth(main);

        ((RadioButton) pay.findViewById(R.id.weixinPayRadio)).setChecked(true);
        pay.findViewById(R.id.commitOrderBtn).performClick();
        assertEquals(WXPayEntryActivity.class, follow(WXPayEntryActivity.class).getClass());
        assertEquals(pay.getString(R.string.tip_pay_failed), ShadowToast.getTextOfLatestToast());
        // Status 0 is the unpaid state; the wallet test sees it turn to 1 once the order is paid.
        assertEquals(1, server.records("orders").size());
        assertEquals(0, server.records("orders").get(0).get("status").getAsInt());

        Activity vip = openVip(main);
        vip.findViewById(R.id.vipUploadText).performClick();
        // A null next started activity means the click launched nothing, so the locked feature
        // stayed closed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(vip.getString(R.string.tip_vip_invalid), ShadowToast.getTextOfLatestToast());
    }

    /** A good only tapped down to none leaves nothing to order: no order is made or paid. */
    @Test
    public void anOrderOfNoGoodsIsRefused() throws Exception {
        Activity submit = openVipOrder(logIn());
        ListView goods = (ListView) submit.findViewById(R.id.goodList);
        // getView(1, null, goods) builds a row for position 1 that is not attached to the list.
        // The test clicks the remove button on that row.
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.goodRemoveBtn).performClick();
        submit.findViewById(R.id.submitOrderBtn).performClick();
        follow(SubmitOrderActivity.class);
        assertEquals(submit.getString(R.string.tip_empty_order_list), ShadowToast.getTextOfLatestToast());
        // No order record was written, so the refusal happened before anything reached the server.
        assertEquals(0, server.records("orders").size());
    }

    /**
     * The 30 days granted to user 1 come back as the days left, "30", and the upload entrance then
     * starts the upload editor.
     */
    @Test
    public void withTheTestsOwnGrantTheVipUploadOpens() throws Exception {
        server.grantVipDays(1, 30);
        Activity vip = openVip(logIn());

        assertEquals("30", ((TextView) vip.findViewById(R.id.vipLeftTimeText)).getText().toString());
        vip.findViewById(R.id.vipUploadText).performClick();
        // Only the launch request is checked, by class name on the started intent; the editor
        // itself is not followed.
        assertEquals(AddOrEditCTBActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Priced at 30.00 元, the order is first committed with no payment method, then with an empty
     * wallet, and finally after an exact grant. Only the last commit pays.
     */
    @Test
    public void theWalletPaysAnOrderOnlyOnceItHoldsThePrice() throws Exception {
        Activity pay = orderVipForAMonth(logIn());
        assertEquals("30.00 元", ((TextView) pay.findViewById(R.id.orderPriceText)).getText().toString());
        pay.findViewById(R.id.commitOrderBtn).performClick();
        follow(PayOrderActivity.class);
        // No radio is checked yet, so the commit only prompts for a method.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        ((RadioButton) pay.findViewById(R.id.walletPayRadio)).setChecked(true);
        pay.findViewById(R.id.commitOrderBtn).performClick();
        follow(PayOrderActivity.class);
        // With a balance of 0 the wallet option reports the shortfall on the page, and the order
        // stays at status 0.
        assertEquals("钱包余额 0.00 元，余额不足", ((TextView) pay.findViewById(R.id.walletBalanceText)).getText().toString());
        assertEquals(0, server.records("orders").get(0).get("status").getAsInt());

        // 3000 hundredths is exactly the 30.00 price, so the payment leaves the first student's
        // balance at 3000 - 3000 = 0.
        server.grantBalance(1, 3000);
        pay.findViewById(R.id.commitOrderBtn).performClick();
        follow(WXPayEntryActivity.class);
        assertEquals("支付成功，订单金额30.00元", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(1, server.records("orders").get(0).get("status").getAsInt());
        assertEquals(0, server.records("students").get(0).get("balance").getAsInt());
    }

    @Test
    public void theWalletShowsTheGrantedBalanceAndItsDetailByMonth() throws Exception {
        // 1234 hundredths is shown as "12.34 元": the stored amount divided by 100, to two places.
        server.grantBalance(1, 1234);
        Activity wallet = openWallet(logIn());
        assertEquals("12.34 元", ((TextView) wallet.findViewById(R.id.balanceText)).getText().toString());

        wallet.findViewById(R.id.detailBtn).performClick();
        Activity detail = follow(WalletDetailActivity.class);
        // Passing shows(detail) as the message makes a failure print everything the list showed.
        // Each listed item is matched in the bracketed form that shows returns.
        assertTrue(shows(detail), shows(detail).contains("[辅导课时费 12月第2周]"));
    }

    @Test
    public void cashingOutRefusesMoreThanTheBalanceAndTakesAllOfIt() throws Exception {
        server.grantBalance(1, 1000);
        Activity wallet = openWallet(logIn());
        // screen changes as soon as the cash-out page is followed, so the wallet's controller is
        // kept here for the return.
        ActivityController<? extends Activity> walletScreen = screen;
        wallet.findViewById(R.id.cashOutBtn).performClick();
        Activity cashOut = follow(CashOutActivity.class);
        assertEquals("可用余额：10.00 元", ((TextView) cashOut.findViewById(R.id.balanceText)).getText().toString());

        // 20 is more than the 10.00 available, so the commit is refused and the stored balance
        // stays 1000.
        text(cashOut, R.id.cashOutLoanEdit, "20");
        cashOut.findViewById(R.id.cashOutCommitBtn).performClick();
        follow(CashOutActivity.class);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, server.records("students").get(0).get("balance").getAsInt());

        // The take-all link fills in the whole balance, so the next commit cashes out 10.00.
        cashOut.findViewById(R.id.allCashOutText).performClick();
        follow(CashOutActivity.class);
        cashOut.findViewById(R.id.cashOutCommitBtn).performClick();
        follow(CashOutActivity.class);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        back(walletScreen, false);
        // After the return the wallet reloads its balance and shows 0.00.
        assertEquals("0.00 元", ((TextView) wallet.findViewById(R.id.balanceText)).getText().toString());
    }

    @Test
    public void moneyTurnsIntoPointsUpToTheBalance() throws Exception {
        server.grantBalance(1, 1000);
        Activity wallet = openWallet(logIn());
        wallet.findViewById(R.id.cashToBoundsBtn).performClick();
        Activity toBounds = follow(CashToBoundsActivity.class);
        assertEquals("可用余额：10.00 元", ((TextView) toBounds.findViewById(R.id.balanceText)).getText().toString());

        // 10.01 is one hundredth above the 10.00 balance, which is enough to be refused.
        text(toBounds, R.id.cashToBoundsLoanEdit, "10.01");
        toBounds.findViewById(R.id.cashToBoundsCommitBtn).performClick();
        follow(CashToBoundsActivity.class);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        text(toBounds, R.id.cashToBoundsLoanEdit, "2.5");
        toBounds.findViewById(R.id.cashToBoundsCommitBtn).performClick();
        follow(CashToBoundsActivity.class);
        assertEquals("当前余额：7.50 元", ((TextView) toBounds.findViewById(R.id.balanceText)).getText().toString());
        // One point is given per hundredth: 2.5 元 is 250 hundredths, giving 250 points and leaving
        // 1000 - 250 = 750, shown as "7.50 元".
        assertEquals(250, server.records("students").get(0).get("score").getAsInt());
        assertEquals(750, server.records("students").get(0).get("balance").getAsInt());
    }

    @Test
    public void pointsBuyAGiftTheyReachAndNotOneBeyond() throws Exception {
        // points come from the wallet: the test's own money, turned into points as a person does
        server.grantBalance(1, 3000);
        // The take-all link converts the whole 3000 hundredths, so the points page starts at 3000.
        Activity wallet = openWallet(logIn());
        wallet.findViewById(R.id.cashToBoundsBtn).performClick();
        Activity toBounds = follow(CashToBoundsActivity.class);
        toBounds.findViewById(R.id.allCashToBoundsText).performClick();
        follow(CashToBoundsActivity.class);
        toBounds.findViewById(R.id.cashToBoundsCommitBtn).performClick();
        follow(CashToBoundsActivity.class);
        toBounds.findViewById(R.id.myBoundsText).performClick();
        follow(MyBoundsActivity.class).findViewById(R.id.exchangeBtn).performClick();
        follow(BoundsExchangeActivity.class);
        // turned sideways, the screen is made again with the fragments it had
        screen.recreate();
        // recreate builds a new activity, so the screen is followed again and the reference from
        // before is not used.
        Activity exchange = follow(BoundsExchangeActivity.class);
        assertEquals("3000", ((TextView) exchange.findViewById(R.id.boundsNumText)).getText().toString());

        // the year's membership (29800) is out of reach, the month's (3000) is not
        List<View> gifts = views(exchange, R.id.exchangeBtn);
        // 3000 points fall short of 29800, so the second gift's button is disabled and labelled
        // with the shortfall.
        assertFalse(gifts.get(1).isEnabled());
        assertEquals("积分不足", ((TextView) gifts.get(1)).getText().toString());
        gifts.get(0).performClick();
        // yes() accepts the confirmation raised by the exchange click; the exchange only goes
        // through after it.
        yes();
        follow(BoundsExchangeActivity.class);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((TextView) exchange.findViewById(R.id.boundsNumText)).getText().toString());
        // 3000 - 3000 = 0 points, both on the page and in the student record.
        assertEquals(0, server.records("students").get(0).get("score").getAsInt());
    }

    /**
     * Adds one of the good in row 1 to the VIP order and submits it, returning the payment screen.
     * The wallet test shows this order priced at 30.00 元.
     */
    private Activity orderVipForAMonth(Activity main) throws Exception {
        Activity submit = openVipOrder(main);
        ListView goods = (ListView) submit.findViewById(R.id.goodList);
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.goodAddBtn).performClick();
        submit.findViewById(R.id.submitOrderBtn).performClick();
        return follow(PayOrderActivity.class);
    }

    /**
     * Page 3 of the main pager is selected without animation, because the entrance clicked next
     * sits on that page. Row 1 of the roles list is then opened through its pay-access link.
     */
    private Activity openVipOrder(Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.myRoleLayout).performClick();
        Activity role = follow(MyRoleActivity.class);
        ListView roles = (ListView) role.findViewById(R.id.ctbPageContentContainer);
        roles.getAdapter().getView(1, null, roles).findViewById(R.id.accessByPayText).performClick();
        return follow(SubmitOrderActivity.class);
    }

    /**
     * Reaches the wallet from main page 3, where its entrance sits.
     */
    private Activity openWallet(Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        main.findViewById(R.id.mineWalletText).performClick();
        return follow(WalletActivity.class);
    }

    /**
     * Reaches the VIP page from main page 0, where its entrance sits.
     */
    private Activity openVip(Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(0, false);
        main.findViewById(R.id.vipEntranceBtn).performClick();
        return follow(VIPActivity.class);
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
        // webPage gives the text the rules page shows, and the test looks for one rule line in it.
        assertTrue(webPage(rules).contains("每份试卷标出错题、生成错题本，得 5 积分"));
    }

    /**
     * A VIP upload the teacher rejected opens with its reason, its picture and its subject; with
     * a new photo the update reaches the stand-in as a zip of it.
     */
    @Test
    public void aRejectedVipUploadOpensWithItsReasonAndIsSentAgainWithItsPhotosZipped() throws Exception {
        server.grantVipDays(1, 30);
        // The upload list is reached from the VIP page; the grant above lets that page open its
        // features.
        openVip(logIn()).findViewById(R.id.vipUploadCtbText).performClick();
        // Row 2 of the upload list is the rejected upload whose reason the editor then shows.
        pick(follow(MyUploadedCTBActivity.class), R.id.ctbPageContentView, 2);
        Activity edit = follow(AddOrEditCTBActivity.class);
        assertEquals("照片模糊，请重新拍照上传", ((TextView) edit.findViewById(R.id.errorReason)).getText().toString());
        // the zip's one picture, then the cell that adds one
        assertEquals(2, ((GridView) edit.findViewById(R.id.uploadCTImgLayout)).getAdapter().getCount());
        assertEquals("数学", checked(edit, R.id.subjectRadioGroup));

        // views index 1 is the add cell that follows the one existing picture. The new photo goes
        // through it, and its File is kept so its name can be looked for in the zip.
        File photo = photo(views(edit, R.id.testImg).get(1), true);
        follow(AddOrEditCTBActivity.class);
        edit.findViewById(R.id.uploadSubmitBtn).performClick();
        follow(AddOrEditCTBActivity.class);
        assertTrue(edit.isFinishing());
        // Record 1 of myctbs is the upload being edited. Its imgUrl is read as a zip stream, and
        // every entry name is collected.
        String sent = server.records("myctbs").get(1).get("imgUrl").getAsString();
        List<String> zipped = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new URL(sent).openStream())) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                zipped.add(entry.getName());
            }
        }
        // The list of entry names is the failure message, so a miss shows what the zip held.
        assertTrue(zipped.toString(), zipped.contains(photo.getName()));
    }
}
