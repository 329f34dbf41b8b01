/*
 * Loads the student's score through ScoreService and the goods list through PayService, and shows
 * both on a BoundsExchangeView. The two handles share the inherited list, and replies on the event
 * bus are told apart by type, each with its own success and error callbacks.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetScoreResponse;
import com.zaltatro.ctb.networks.responses.QueryGoodsResponse;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.ctb.networks.service.ScoreService;
import com.zaltatro.stuctb.activity.view.BoundsExchangeView;

import org.xutils.common.Callback.Cancelable;

public class ScorePresenter2 extends BasePresenter {

    private BoundsExchangeView view;

    public ScorePresenter2(BoundsExchangeView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取积分
     */
    public void loadScore(int studentId, String token) {
        Cancelable getScoreRequest = ScoreService.getInstance().getScore(studentId, token);
        requests.add(getScoreRequest);
    }

    public void loadGoods(){
        // The goods query always sends the fixed argument 1 and takes no student or token.
        Cancelable queryGoodsRequest = PayService.getInstance().queryGoods(1);
        requests.add(queryGoodsRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        if(object instanceof GetScoreResponse){
            GetScoreResponse response = (GetScoreResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                // Only the total score from the response reaches the view.
                view.showScore(response.getTscore());
            } else{
                view.onError(response.getRet() , response.getRetInfo());
            }
        }else if(object instanceof QueryGoodsResponse){
            QueryGoodsResponse response = (QueryGoodsResponse) object;
            if (response.getRet() == 0) {
                view.showGoods(response.getDatas());
            } else {
                // Goods failures use onGoodsError, so a failure there does not hit the onError
                // used for the score.
                view.onGoodsError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
