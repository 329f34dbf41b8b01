/*
 * Wraps the purchase-side endpoints as xUtils HTTP calls whose results reach the UI through the
 * default EventBus. These cover goods listing, order creation, payment, roles, balance, cards,
 * cash withdrawal, order detail and class exchange. Each method fills one request object and sends
 * it with x.http(), then its onSuccess posts the typed response for subscribers. order and pay go
 * out as POST and the rest as GET. queryGoods is the only call without a token. One shared
 * instance comes from getInstance.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.CashApplyRequest;
import com.zaltatro.ctb.networks.request.ExchangeBusinessRequest;
import com.zaltatro.ctb.networks.request.GetCardsRequest;
import com.zaltatro.ctb.networks.request.OrderRequest;
import com.zaltatro.ctb.networks.request.PayRequest;
import com.zaltatro.ctb.networks.request.QueryBalanceRequest;
import com.zaltatro.ctb.networks.request.QueryGoodsRequest;
import com.zaltatro.ctb.networks.request.QueryMyRoleRequest;
import com.zaltatro.ctb.networks.request.QueryOrderDetailRequest;
import com.zaltatro.ctb.networks.request.bean.OrderReqDetail;
import com.zaltatro.ctb.networks.responses.CashApplyResponse;
import com.zaltatro.ctb.networks.responses.ExchangeBusinessResponse;
import com.zaltatro.ctb.networks.responses.GetCardsResponse;
import com.zaltatro.ctb.networks.responses.OrderResponse;
import com.zaltatro.ctb.networks.responses.PayResponse;
import com.zaltatro.ctb.networks.responses.QueryBalanceResponse;
import com.zaltatro.ctb.networks.responses.QueryGoodsResponse;
import com.zaltatro.ctb.networks.responses.QueryMyRoleResponse;
import com.zaltatro.ctb.networks.responses.QueryOrderDetailResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class PayService extends BaseService {

    /**
     * Shared instance, null until the first getInstance call.
     */
    private static PayService service = null;

    private PayService() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static PayService getInstance() {
        if (service == null) {
            service = new PayService();
        }
        return service;
    }

    /**
     * 获取有效商品列表
     *
     * @param type 获取商品类型，0代表天呈币查询，1代表体验卡查询,2代表校通宝购买
     */
    public Callback.Cancelable queryGoods(final int type) {
        // type selects the goods category listed in the doc and is sent without a token.
        final QueryGoodsRequest queryGoodsRequest = new QueryGoodsRequest();
        queryGoodsRequest.setType(type);
        return x.http().get(queryGoodsRequest, new BaseCommonCallback<QueryGoodsResponse>() {
            @Override
            public void onSuccess(QueryGoodsResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 购买生成订单
     *
     * @param studentId   购买的学生id
     * @param detail      购买的商品列表
     * @param tcode       学生所在中小教材版本 1为人教版
     * @param totalPrice  所有购买商品总价格，单位分,即实付金额
     */
    public Callback.Cancelable order(final int studentId, final List<OrderReqDetail> detail, final String tcode, final int totalPrice, final String token) {
        // Amounts are in fen as the doc states, so totalPrice 1990 means 19.90 yuan paid; the
        // total is forwarded as given and is not recomputed from detail here.
        final OrderRequest orderRequest = new OrderRequest();
        orderRequest.setStudentId(studentId);
        orderRequest.setDetail(detail);
        orderRequest.setTcode(tcode);
        orderRequest.setTotalPrice(totalPrice);
        orderRequest.setToken(token);
        return x.http().post(orderRequest, new BaseCommonCallback<OrderResponse>() {
            @Override
            public void onSuccess(OrderResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 支付
     * @param studentId 学生id
     * @param payType 支付渠道,1:校通宝支付宝,2:校通宝微信
     * @param orderNum 商户订单号
     */
    public Callback.Cancelable pay(final int studentId, final String payType, final String orderNum, final String token) {
        // payType is a string channel code such as "1" or "2" from the doc, and orderNum names the
        // order being paid; sent as POST.
        final PayRequest payRequest = new PayRequest();
        payRequest.setStudentId(studentId);
        payRequest.setPayType(payType);
        payRequest.setOrderNum(orderNum);
        payRequest.setToken(token);
        return x.http().post(payRequest, new BaseCommonCallback<PayResponse>() {
            @Override
            public void onSuccess(PayResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

    /**
     * 查询角色列表
     */
    public Callback.Cancelable queryMyRole(final int studentId, final String token) {
        // Needs only studentId and token; the roles arrive as a QueryMyRoleResponse event.
        final QueryMyRoleRequest queryMyRoleRequest = new QueryMyRoleRequest();
        queryMyRoleRequest.setStudentId(studentId);
        queryMyRoleRequest.setToken(token);
        return x.http().get(queryMyRoleRequest, new BaseCommonCallback<QueryMyRoleResponse>() {
            @Override
            public void onSuccess(QueryMyRoleResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }
    /**
     * 查询账户余额，以分位单位
     * @param studentId 学生id
     */
    public Callback.Cancelable queryBalance(final int studentId, final String token) {
        // The returned balance is in fen per the doc, so a value of 12345 means 123.45 yuan.
        final QueryBalanceRequest queryBalanceRequest = new QueryBalanceRequest();
        queryBalanceRequest.setStudentId(studentId);
        queryBalanceRequest.setToken(token);
        return x.http().get(queryBalanceRequest, new BaseCommonCallback<QueryBalanceResponse>() {
            @Override
            public void onSuccess(QueryBalanceResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }
    /**
     * 查询可转班次列表
     * @param studentId 学生id
     */
    public Callback.Cancelable getCards(final int studentId, final String token) {
        // Lists the classes the student can exchange; the result arrives as a GetCardsResponse
        // event for exchangeBusiness to use.
        final GetCardsRequest getCardsRequest = new GetCardsRequest();
        getCardsRequest.setStudentId(studentId);
        getCardsRequest.setToken(token);
        return x.http().get(getCardsRequest, new BaseCommonCallback<GetCardsResponse>() {
            @Override
            public void onSuccess(GetCardsResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }
    /**
     * 提现申请
     * @param amount 提现金额
     */
    public Callback.Cancelable cashApply(final int studentId, final int amount, final String token) {
        // amount is forwarded as an int with no sign or range check here.
        final CashApplyRequest cashApplyRequest = new CashApplyRequest();
        cashApplyRequest.setStudentId(studentId);
        cashApplyRequest.setAmount(amount);
        cashApplyRequest.setToken(token);
        return x.http().get(cashApplyRequest, new BaseCommonCallback<CashApplyResponse>() {
            @Override
            public void onSuccess(CashApplyResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }
    public Callback.Cancelable queryOrderDetail(final int studentId, final String token) {
        // Only studentId and token are sent, so no single order number selects the details.
        final QueryOrderDetailRequest queryOrderDetailRequest = new QueryOrderDetailRequest();
        queryOrderDetailRequest.setStudentId(studentId);
        queryOrderDetailRequest.setToken(token);
        return x.http().get(queryOrderDetailRequest, new BaseCommonCallback<QueryOrderDetailResponse>() {
            @Override
            public void onSuccess(QueryOrderDetailResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }
    /**
     * 商店|校通宝 转班
     * @param goodIds 1454:1,2，其中1454是原班级id，1和2代表旧班1份转两份新班，支持多份转多份
     */
    public Callback.Cancelable exchangeBusiness(final int studentId, final String goodIds, final String token) {
        // goodIds follows the doc format: "1454:1,2" pairs original class 1454 with two new-class
        // parts, and the string is forwarded unparsed.
        final ExchangeBusinessRequest exchangeBusinessRequest = new ExchangeBusinessRequest();
        exchangeBusinessRequest.setStudentId(studentId);
        exchangeBusinessRequest.setGoodIds(goodIds);
        exchangeBusinessRequest.setToken(token);
        return x.http().get(exchangeBusinessRequest, new BaseCommonCallback<ExchangeBusinessResponse>() {
            @Override
            public void onSuccess(ExchangeBusinessResponse result) {
                EventBus.getDefault().post(result);
            }
        });

    }

}
