/*
 * Sends the student points calls through x.http(): signing in and reading sign-in status, reading
 * the points balance, paged income and spending history, exchanging points for goods and
 * recharging. Every method here uses GET, including the ones that change state (sign,
 * exchangeBusiness, recharge). Each delivers its parsed response to EventBus subscribers of that
 * response class. The shared instance from getInstance keeps no request state, and this class
 * imposes no order between calls.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.GetScoreConsumeInfoRequest;
import com.zaltatro.ctb.networks.request.GetScoreIncomeInfoRequest;
import com.zaltatro.ctb.networks.request.GetScoreRequest;
import com.zaltatro.ctb.networks.request.GetStuSignRequest;
import com.zaltatro.ctb.networks.request.RechargeRequest;
import com.zaltatro.ctb.networks.request.SCExchangeBusinessRequest;
import com.zaltatro.ctb.networks.request.SignRequest;
import com.zaltatro.ctb.networks.responses.ExchangeBusinessResponse;
import com.zaltatro.ctb.networks.responses.GetScoreConsumeInfoResponse;
import com.zaltatro.ctb.networks.responses.GetScoreIncomeInfoResponse;
import com.zaltatro.ctb.networks.responses.GetScoreResponse;
import com.zaltatro.ctb.networks.responses.GetStuSignResponse;
import com.zaltatro.ctb.networks.responses.RechargeResponse;
import com.zaltatro.ctb.networks.responses.SignResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * This follows the same pattern as the other services: one request per call. A successful result
 * goes to EventBus.getDefault().post, and the Cancelable only allows aborting.
 */
public class ScoreService extends BaseService {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static ScoreService service;
    private ScoreService() {
    }
    public static ScoreService getInstance() {
        if(null==service) {
            service = new ScoreService();
        }
        return service;
    }
//添加签到
    public Callback.Cancelable sign(int StudentId,String Token) {
        // Each call sends a new sign request and nothing here prevents repeats, so whether a
        // repeated sign is accepted is decided by the server.
        SignRequest request = new SignRequest();
        request.setStudentId(StudentId);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<SignResponse>() {
            @Override
            public void onSuccess(SignResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }
//获取签到
    public Callback.Cancelable getStuSign(int StudentId,String Token) {
        // Reads sign-in status only; the result posts as GetStuSignResponse, separate from
        // SignResponse, so sign and status listeners stay apart.
        GetStuSignRequest request = new GetStuSignRequest();
        request.setStudentId(StudentId);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<GetStuSignResponse>() {
            @Override
            public void onSuccess(GetStuSignResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }
    //获取学生积分信息
    public Callback.Cancelable getScore(int StudentId,String Token) {
        GetScoreRequest request = new GetScoreRequest();
        request.setStudentId(StudentId);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<GetScoreResponse>() {
            @Override
            public void onSuccess(GetScoreResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    //获取积分分页收入信息
    public Callback.Cancelable getScoreIncomeInfo(int StudentId,int CurPage, int PageSize,String Token) {
        // CurPage and PageSize go through unchanged; this method keeps no cursor, so the caller
        // must track which page it last requested.
        GetScoreIncomeInfoRequest request = new GetScoreIncomeInfoRequest();
        request.setStudentId(StudentId);
        request.setCurPage(CurPage);
        request.setPageSize(PageSize);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<GetScoreIncomeInfoResponse>() {
            @Override
            public void onSuccess(GetScoreIncomeInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

    //获取积分分页支出信息
    public Callback.Cancelable getScoreConsumeInfo(int StudentId,int CurPage, int PageSize,String Token) {
        // Mirrors getScoreIncomeInfo with the same paging arguments, but uses its own request and
        // GetScoreConsumeInfoResponse type, so income and spending results reach different
        // subscribers.
        GetScoreConsumeInfoRequest request = new GetScoreConsumeInfoRequest();
        request.setStudentId(StudentId);
        request.setCurPage(CurPage);
        request.setPageSize(PageSize);
        request.setToken(Token);
        return x.http().get(request, new BaseCommonCallback<GetScoreConsumeInfoResponse>() {
            @Override
            public void onSuccess(GetScoreConsumeInfoResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }
    //积分兑换商品
    public Callback.Cancelable exchangeBusiness(int StudentId,int GoodsId,String Token) {
        // GoodsId is sent with the student and the token; no balance check is made here before the
        // request goes out.
        SCExchangeBusinessRequest request = new SCExchangeBusinessRequest();
        request.setStudentId(StudentId);
        request.setGoodsId(GoodsId);
        request.setToken(Token);
        // The response class is ExchangeBusinessResponse while the request is
        // SCExchangeBusinessRequest, so subscribers must listen for the former.
        return x.http().get(request, new BaseCommonCallback<ExchangeBusinessResponse>() {
            @Override
            public void onSuccess(ExchangeBusinessResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }
    //充值
    public Callback.Cancelable recharge(int StudentId,int Amount,String Token) {
        // Amount is an int passed unchanged, and zero or negative amounts are not rejected here.
        RechargeRequest request = new RechargeRequest();
        request.setStudentId(StudentId);
        request.setAmount(Amount);
        request.setToken(Token);
        // Like sign and exchangeBusiness, this state-changing call goes out as GET with its fields
        // set on the request object.
        return x.http().get(request, new BaseCommonCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse result) {
                EventBus.getDefault().post(result);
            }
        });
    }

}
