/*
 * Nine separate requests feed one home screen, and each has its own success callback and its own
 * error callback taking ret and retInfo, so the implementer can tell which section failed.
 * showError stands apart as a general error callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.MsgInfo;
import com.zaltatro.ctb.networks.responses.bean.Poster;
import com.zaltatro.ctb.networks.responses.bean.RedPackage;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;
import com.zaltatro.ctb.networks.responses.bean.SignInfo;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;

import java.util.HashMap;
import java.util.List;

/**
 * HomePresenter的回调,由MainHomeFragment实现
 */
public interface HomeView extends BaseView {
    void showLevelInfo(StudentLevelInfo levelInfo);

    void showLevelInfoError(int ret, String retInfo);

    void showError(int ret, String retInfo);

    /**
     * Both the map's keys and its values are strings, so any numeric use of them needs parsing by
     * the implementer.
     */
    void showJob(int unhomeworkCount, HashMap<String, String> subjectJobCount);

    void showJobError(int ret, String retInfo);

    void showMsg(List<MsgInfo> messages);

    void showMsgError(int ret, String retInfo);

    void showPosters(List<Poster> posters);

    void showPosterError(int ret, String retInfo);

    void showSchoolInfo(SchoolInfo schoolInfo);

    void showSchoolInfoError(int ret, String retInfo);

    /**
     * Has the same parameters as showSign; ret arrives with a success here too, so the implementer
     * can still branch on it.
     */
    void showStuSign(SignInfo signInfo, String signProgress, int ret, int score);

    void showStuSignError(int ret, String retInfo);

    void showSign(SignInfo signInfo, String signProgress, int ret, int score);

    void showSignError(int ret, String retInfo);

    void showCards(RedPackage redPackage);

    void showCardsError(int ret, String retInfo);

    void showMxUrl(String materialsUrl);

    void showMxUrlError(int ret, String retInfo);
}
