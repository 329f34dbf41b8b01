/*
 * Shows an order's total and pays for it, either through WeChat or from the wallet. initViews
 * reads the order details and number from the intent, sums the prices into totalPrice, and
 * registers a receiver for the pay-result broadcast. The commit button sends the chosen pay type
 * to PayPresenter. On success, a WeChat reply is handed to the WeChat SDK, and any other reply
 * opens WXPayEntryActivity with result 0. A broadcast result of 0 or 2 closes the page, and
 * onDestroy unregisters the receiver.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.request.bean.OrderReqDetail;
import com.zaltatro.ctb.networks.responses.bean.PayWeiXin;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.PayView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PayPresenter;
import com.zaltatro.stuctb.receiver.PayResultReceiver;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;
import com.zaltatro.stuctb.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pay_order)
public class PayOrderActivity extends BaseActivity implements PayView{
	@ViewInject(R.id.orderPriceText)
	private TextView priceText;
	
	@ViewInject(R.id.weixinPayRadio)
	private RadioButton weixinPayRadio;
	@ViewInject(R.id.walletPayRadio)
	private RadioButton walletPayRadio;
	@ViewInject(R.id.walletBalanceText)
	private TextView walletBalanceText;
	
	private PayPresenter presenter;
	@Override
	public BasePresenter createPresenter() {
		presenter = new PayPresenter(this);
		return presenter;
	}
	
	/**
	 * Filled from the "orderDetail" parcelable list extra. It is used only to compute totalPrice.
	 */
	private ArrayList<OrderReqDetail> orderDetails;
	/**
	 * Order number from the intent, sent unchanged with the pay request.
	 */
	private String orderNum;
	private PayResultReceiver resultReceiver;
	
	@Override
	protected String getPageTitle() {
		return getString(R.string.pay_order);
	}
	
	@Override
	protected void initViews() {
		Student student = StudentSession.getInstance().getStudent();
		if (student == null || TextUtils.isEmpty(student.getToken())) {
			StudentSession.getInstance().logout();
			UiUtils.showToastRes(R.string.tip_need_login);
			finish();
			return;
		}
		Intent intent = getIntent();
		if(intent == null){
			finish();
			return;
		}
		orderDetails = intent.getParcelableArrayListExtra("orderDetail");
		orderNum = intent.getStringExtra("orderNum");
		String rmb = getText(R.string.rmb).toString();
		// Prices arrive in hundredths and are summed as floats. For example, 1990 and 500 give
		// 19.9 + 5.0 = 24.9, which is formatted into the rmb string and rendered as HTML.
		for (OrderReqDetail detail : orderDetails) {
			totalPrice += detail.getPrice() / 100.0f;
			
		}
		priceText.setText(Html.fromHtml(String.format(rmb, totalPrice)));
		resultReceiver = new PayResultReceiver() {
			@Override
			public void onPayResult(int result) {
				// Only results 0 and 2 close the page. Any other result keeps it open so the user
				// can retry.
				if (result == 0 || 2 == result) {
					finish();
				}
			}
		};
		IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaltatro.stuctb.pay.result");
        registerReceiver(resultReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is null when initViews returned early, in which case nothing was
		// registered.
		if (resultReceiver != null) {
			unregisterReceiver(resultReceiver);
		}
	}

	/**
	 * Order total in whole units. It is computed once in initViews and reused as the orderPrice
	 * extra and as the WeChat request's extData.
	 */
	private float totalPrice = 0;
	@Event(type = View.OnClickListener.class, value = R.id.commitOrderBtn)
	private void commitOrderBtnOnClick(View v){
		Student student = StudentSession.getInstance().getStudent();
		if (student == null || TextUtils.isEmpty(student.getToken())) {
			StudentSession.getInstance().logout();
			UiUtils.showToastRes(R.string.tip_need_login);
			finish();
			return;
		}
		String goodsAttach = "";
		// The checked radio picks the pay type constant. If neither is checked the string stays
		// empty, and the empty-type toast stops the request.
		if (weixinPayRadio.isChecked()) {
			goodsAttach = NetWorkConstants.PAY_USE_WEIXIN;
		} else if (walletPayRadio.isChecked()) {
			goodsAttach = NetWorkConstants.PAY_USE_WALLET;
		}
		if (TextUtils.isEmpty(goodsAttach)) {
			UiUtils.showToastRes(R.string.tip_empty_pay_type);
			return;
		}
		presenter.pay(student.getId(), goodsAttach, orderNum, student.getToken());
		// The loading view stays up until onPaySuccess or onPayFail hides it.
		pageLayout.showLoading(context, getString(R.string.tip_pay_loading));
		MobclickAgent.onEvent(context, "pay_order", "pay_type : " + goodsAttach);
	}
	
	@Override
	public void onPaySuccess(PayWeiXin payInfo) {
		pageLayout.hideLoading();
		// Only a reply typed as WeChat goes to the WeChat SDK. A null reply or any other type is
		// treated as a finished wallet payment.
		if (payInfo != null && NetWorkConstants.PAY_USE_WEIXIN.equals(payInfo.getPayType())) {
			payWithWeixin(payInfo);
		} else {
			Intent intent = new Intent(context, WXPayEntryActivity.class);
			intent.putExtra("payResult", 0);
			intent.putExtra("orderPrice", totalPrice);
			startActivity(intent);
		}
	}

	private void payWithWeixin(PayWeiXin payWeiXin) {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(context, payWeiXin.getAppid(), true);
        msgApi.registerApp(payWeiXin.getAppid());
        // The app id from the server reply is registered before the install check. Without the
        // WeChat app installed, the method only shows a toast.
        if (!msgApi.isWXAppInstalled()) {
        	UiUtils.showToastRes(R.string.tip_have_not_installed_weixin);
        	return;
        }
        PayReq req = new PayReq();
        req.appId = payWeiXin.getAppid();
        req.partnerId = payWeiXin.getMch_id();
        req.prepayId= payWeiXin.getPrepay_id();
        req.nonceStr= payWeiXin.getNonce_str();
        req.timeStamp= payWeiXin.getTimestamp();
        // The fixed package value is the one the WeChat app-pay request expects. The other fields
        // come directly from the server's prepay reply.
        req.packageValue = "Sign=WXPay";
        req.sign= payWeiXin.getSign();
        req.extData = String.valueOf(totalPrice);
        msgApi.sendReq(req);
	}

	@Override
	public void onPayFail(PayWeiXin payInfo, int errCode, String errMsg) {
		pageLayout.hideLoading();
		// Only a wallet reply with code 4100 shows the balance, divided by 100 like the prices:
		// for example, 350 shows as 3.5. Every other failure shows errMsg as a toast.
		if (payInfo != null && NetWorkConstants.PAY_USE_WALLET.equals(payInfo.getPayType()) && (4100 == errCode)) {
			// wallet balance not enough
			float walletBalance = payInfo.getBalance() / 100.0f;
			final String walletFull = getText(R.string.wallet_not_enough_balance).toString();
			walletBalanceText.setText(Html.fromHtml(String.format(walletFull, walletBalance)));
			walletBalanceText.setVisibility(View.VISIBLE);
		} else {
			UiUtils.showToast(errMsg);
		}
	}
}
