/*
 * Two requests report here, each with its own error callback: the score as an int, and a list of
 * Good items.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Good;

import java.util.List;

/**
 * ScorePresenter2的回调,由BoundsExchangeActivity实现
 */
public interface BoundsExchangeView extends BaseView {
    void showScore(int score);

    void onError(int errorCode, String msg);

    void showGoods(List<Good> goods);

    void onGoodsError(int errorCode, String msg);
}
