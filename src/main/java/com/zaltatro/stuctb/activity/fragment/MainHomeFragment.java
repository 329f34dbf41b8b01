/*
 * Home screen fragment. On each resume with a logged-in student, it asks HomePresenter for
 * messages, school info, homework counts, VIP level, red-package cards and sign-in state, then
 * draws each reply in the HomeView callback the presenter calls back. Posters feed the inner
 * PagerAdapter behind an auto-scrolling pager. Messages feed a text ticker: a background thread
 * posts a tick to a Handler every 2 seconds while isActive holds. Click handlers open feature
 * activities and log analytics events. The preview button may go through a school picker whose
 * result returns to onActivityResult with request code 1.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.responses.bean.MsgInfo;
import com.zaltatro.ctb.networks.responses.bean.Poster;
import com.zaltatro.ctb.networks.responses.bean.RedPackage;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;
import com.zaltatro.ctb.networks.responses.bean.SignInfo;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;
import com.zaltatro.ctb.uilib.ScoreInfoView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.AnswerTestListActivity;
import com.zaltatro.stuctb.activity.CTBTestActivity;
import com.zaltatro.stuctb.activity.ChooseSchoolActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MaterialsActivity;
import com.zaltatro.stuctb.activity.MyExerciseActivity;
import com.zaltatro.stuctb.activity.MyUploadTestActivity;
import com.zaltatro.stuctb.activity.NewsActivity;
import com.zaltatro.stuctb.activity.PreviewTestActivity;
import com.zaltatro.stuctb.activity.PrintActivity;
import com.zaltatro.stuctb.activity.TrainInfoActivity;
import com.zaltatro.stuctb.activity.VIPActivity;
import com.zaltatro.stuctb.activity.view.HomeView;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.HomePresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.PreferenceUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 首页.
 */
@ContentView(R.layout.fragment_main_home)
public class MainHomeFragment extends BaseFragment implements HomeView {

    /**
     * Assigned in createPresenter and dereferenced without a null check by onResume and the click
     * handlers, so createPresenter must run before them.
     */
    private HomePresenter presenter; // 主页P.

    private PosterPagerAdapter posterAdapter; // 帖子广告.
    /**
     * Subject-to-count map whose values are integer strings. Set in showJob, summed for the badge
     * there, and passed to CTBTestActivity when not null.
     */
    private HashMap<String, String> subjectJobCount; // 作业数据.
    /**
     * Set only by showLevelInfo; vipEntranceBtnOnClick forwards it when not null.
     */
    private StudentLevelInfo studentLevelInfo; // VIP数据.
    /**
     * Written by showMsg and read by marqueeHandler, both on the handler's thread, so the ticker
     * always sees the latest list.
     */
    private List<MsgInfo> messages;
    @ViewInject(R.id.redPackageLayout)
    private RelativeLayout redPackageLayout;
    @ViewInject(R.id.schoolImageView)
    private ImageView schoolImageView; // 学校背景板.
    @ViewInject(R.id.previewEntranceBtn)
    private TextView previewEntranceBtn; // 预览入口按钮.
    @ViewInject(R.id.vipEntranceBtn)
    private TextView vipEntranceBtn; // VIP入口按钮.
    @ViewInject(R.id.btnTest)
    private BGABadgeTextView testBadgeView; // 提醒.
    @ViewInject(R.id.signDaysProgress)
    private ProgressBar signDaysProgress; // 签到进度.
    @ViewInject(R.id.signedInfoText)
    private TextView signedInfoText; // 签到信息.
    @ViewInject(R.id.signedNumText)
    private TextView signedNumText; // 签到进度.
    @ViewInject(R.id.signText)
    private TextView signText; // 签到.
    @ViewInject(R.id.recommendViews)
    private AutoScrollViewPager recommendViews; // 广告视图.
    @ViewInject(R.id.newsText)
    private TextView newsText; // 消息视图.

    /**
     * Volatile because the main thread writes it in onResume and onPause, and the ticker thread
     * reads it as its loop condition.
     */
    private volatile boolean isActive = true;
    /**
     * At most one live ticker at a time: showMsg starts a new one only when this is null or no
     * longer alive.
     */
    private Thread tickerThread;
    /**
     * Starts at 1 because showMsg already puts message 0 on screen, so the first tick shows
     * message 1.
     */
    private int msgIndex = 1;
    /**
     * Slides the text up from two of its own heights below its place (fromY 2f relative to self)
     * to its resting position. showMsg sets the duration to 1000 ms.
     */
    private TranslateAnimation marqueeAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation
            .RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0f);
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. Ticks
     * with what == 1 come from tickerThread.
     */
    private Handler marqueeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Ticks that arrive while isActive is false are dropped. onPause() clears the flag and
                // onResume() sets it again.
                if (!isActive) {
                    return;
                }

                if (messages == null || messages.size() < 1) {
                    return;
                }

                // Wraps the index. With 3 messages the ticks show 1, 2, then the index reaches 3,
                // resets to 0 and shows 0, so the order is 1, 2, 0, 1, and so on.
                if (msgIndex >= messages.size()) {
                    msgIndex = 0;
                }

                newsText.setText(messages.get(msgIndex).getMsginfo());
                newsText.startAnimation(marqueeAnimation);
                // Advanced after display, so the next tick shows the following message.
                msgIndex++;
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // Keeps a HomePresenter-typed reference for the HomePresenter-specific load calls, while
        // the base class receives the BasePresenter.
        presenter = new HomePresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // The adapter starts with no posters (getCount 0) until showPosters supplies data.
        posterAdapter = new PosterPagerAdapter();
        recommendViews.setAdapter(posterAdapter);
        // Sets a 3000 ms interval between pages, the same value passed to startAutoScroll
        // elsewhere.
        recommendViews.setInterval(3000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again before loadMsg. A ticker that ended while paused is no longer alive, so the
        // showMsg reply starts a fresh one.
        isActive = true;
        Student student = StudentSession.getInstance().getStudent();
        // Without a student or a token, none of these requests is sent and the preview button
        // keeps its current visibility.
        if (student != null && !TextUtils.isEmpty(student.getToken())) {
            presenter.loadMsg(student.getId(), student.getClassid(), student.getSchoolid());
            presenter.loadSchoolInfo(student.getSchoolid(), student.getToken());
            presenter.loadJob(student.getId(), student.getToken());
            presenter.loadStudentLevelInfo(student.getId(), student.getToken());
            presenter.loadCards(student.getId(), student.getToken());
            presenter.loadStuSign(student.getId(), student.getToken());

            // Grade 6 shows the preview button and grade 7 hides it. This matches
            // previewEntranceBtnOnClick, which ignores clicks at grade 7 or above.
            if (student.getGrade() < 7) {
                previewEntranceBtn.setText(getString(R.string.pre_grade_7));
                previewEntranceBtn.setVisibility(View.VISIBLE);
            } else {
                previewEntranceBtn.setVisibility(View.GONE);
            }
        }

        // With more than one poster already loaded, posters are not requested again and
        // recommendViews.startAutoScroll(3000) is called. With 0 or 1 posters they are requested again if a
        // student is present.
        if (posterAdapter.getCount() > 1) {
            recommendViews.startAutoScroll(3000);
        } else if (student != null) {
            presenter.loadPoster(student.getSchoolid());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once cleared, the handler drops ticks, and the ticker loop exits at its next check after
        // the current 2-second sleep.
        isActive = false;
        if (recommendViews != null) {
            recommendViews.stopAutoScroll();
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.home);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is only read for RESULT_OK.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            // Request code 1 comes from the school picker opened in previewEntranceBtnOnClick.
            case 1:
                SchoolInfo schoolInfo = data.getParcelableExtra("schoolInfo");
                if (schoolInfo == null) {
                    return;
                } else if (schoolInfo.getId() == 0) {
                    UiUtils.showToastRes(R.string.tip_empty_school);
                    return;
                }

                // Saving the choice lets later clicks on the preview button go straight to
                // PreviewTestActivity and skip the picker.
                PreferenceUtil.put("previewSchoolId", schoolInfo.getId());
                PreferenceUtil.put("previewSchoolName", schoolInfo.getSsname());

                Intent intent = new Intent(context, PreviewTestActivity.class);
                intent.putExtra("schoolId", schoolInfo.getId());
                intent.putExtra("schoolName", schoolInfo.getSsname());
                startActivity(intent);

                break;
        }
    }

    /*******************************************************************************************************************
     * 内部控件点击事件.
     ******************************************************************************************************************/
    @Event(value = R.id.btnLookCourse, type = View.OnClickListener.class)
    private void lookCourseBtnOnClick(View v) {
        startActivity(new Intent(context, TrainInfoActivity.class));
        MobclickAgent.onEvent(context, "home_train_info_title_entrance");
    }

    @Event(value = R.id.previewEntranceBtn, type = View.OnClickListener.class)
    private void previewEntranceBtnOnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || 7 <= student.getGrade()) {
            return;
        }

        // Defaults of 0 and the empty string mean nothing is saved. If either the id or the name
        // is missing, the user is sent to the picker.
        int schoolId = (Integer) PreferenceUtil.get("previewSchoolId", 0);
        String schoolName = (String) PreferenceUtil.get("previewSchoolName", "");

        if (schoolId == 0 || TextUtils.isEmpty(schoolName)) {
            Intent intent = new Intent(context, ChooseSchoolActivity.class);
            intent.putExtra("areaId", student.getArea());
            intent.putExtra("schoolType", NetWorkConstants.SCHOOL_TYPE_2);
            intent.putExtra("materialsPageTitle", getString(R.string.preview_grade_choose_school_tip));
            // The picked school comes back through onActivityResult, case 1.
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(context, PreviewTestActivity.class);
            intent.putExtra("schoolId", schoolId);
            intent.putExtra("schoolName", schoolName);
            startActivity(intent);
        }
    }

    @Event(value = R.id.vipEntranceBtn, type = View.OnClickListener.class)
    private void vipEntranceBtnOnClick(View v) {
        Intent intent = new Intent(context, VIPActivity.class);
        // If level info has not arrived or failed to load, VIPActivity opens without this extra.
        if (studentLevelInfo != null) {
            intent.putExtra("studentLevelInfo", studentLevelInfo);
        }

        startActivity(intent);
        MobclickAgent.onEvent(context, "home_vip_title_entrance");
    }

    @Event(value = R.id.signText, type = View.OnClickListener.class)
    private void signTextOnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        // Signing needs a token; without one the tap does nothing.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            return;
        }
        // The outcome arrives through showSign on success or showSignError on failure.
        presenter.sign(student.getId(), student.getToken());
        MobclickAgent.onEvent(context, "home_sign");
    }

    @Event(value = R.id.btnTest, type = View.OnClickListener.class)
    private void btnTestBtnOnClick(View v) {
        Intent intent = new Intent(context, CTBTestActivity.class);
        if (subjectJobCount != null) {
            intent.putExtra("subjectJobCount", subjectJobCount);
        }
        startActivity(intent);
        MobclickAgent.onEvent(context, "home_ctb_test");
    }

    @Event(value = R.id.btnExercise, type = View.OnClickListener.class)
    private void btnExerciseBtnOnClick(View v) {
        startActivity(new Intent(context, MyExerciseActivity.class));
        MobclickAgent.onEvent(context, "home_ctb_exercise");
    }

    @Event(value = R.id.btnUpload, type = View.OnClickListener.class)
    private void btnUploadBtnOnClick(View v) {
        startActivity(new Intent(context, MyUploadTestActivity.class));
        MobclickAgent.onEvent(context, "home_upload_test_entrance");
    }

    @Event(value = R.id.printBtn, type = View.OnClickListener.class)
    private void printBtnOnClick(View v) {
        startActivity(new Intent(context, PrintActivity.class));
        MobclickAgent.onEvent(context, "home_print");
    }

    @Event(value = R.id.answerBtn, type = View.OnClickListener.class)
    private void answerBtnOnClick(View v) {
        startActivity(new Intent(context, AnswerTestListActivity.class));
        MobclickAgent.onEvent(context, "home_answer");
    }

    @Event(value = R.id.famousTestBtn, type = View.OnClickListener.class)
    private void famousTestBtnOnClick(View v) {
        // Nothing opens here; showMxUrl opens the page when the URL arrives, and showMxUrlError
        // shows a toast on failure.
        presenter.loadMxUrl();
        MobclickAgent.onEvent(context, "home_famous_test");
    }

    @Event(value = R.id.commitRedPackageBtn, type = View.OnClickListener.class)
    private void commitRedPackageBtnOnClick(View v) {
        // Only hides the banner on screen; no request is sent from this handler.
        if (redPackageLayout != null) {
            redPackageLayout.setVisibility(View.GONE);
        }

        MobclickAgent.onEvent(context, "home_commit_red_package");
    }

    /*******************************************************************************************************************
     * Layout start.
     ******************************************************************************************************************/
    @Override
    public void showLevelInfo(StudentLevelInfo levelInfo) {
        studentLevelInfo = levelInfo;

        // The VIP button is shown here and on showError, and hidden on showLevelInfoError.
        vipEntranceBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLevelInfoError(int ret, String retInfo) {
        vipEntranceBtn.setVisibility(View.GONE);
    }

    /**
     * A generic error shows the VIP button, unlike showLevelInfoError, which hides it.
     */
    @Override
    public void showError(int ret, String retInfo) {
        vipEntranceBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSchoolInfo(SchoolInfo schoolInfo) {
        // The memory cache lets the same logo URL be bound from memory on later resumes.
        ImageOptions iOptions = new ImageOptions.Builder().setUseMemCache(true).build();
        x.image().bind(schoolImageView, schoolInfo.getSlogo(), iOptions, null);
    }

    @Override
    public void showPosters(List<Poster> posters) {
        // recommendViews.startAutoScroll(3000) is called only for more than one poster, the same threshold onResume()
        // uses.
        posterAdapter.setPosters(posters);
        if (posterAdapter != null && posterAdapter.getCount() > 1) {
            recommendViews.startAutoScroll(3000);
        }
    }

    @Override
    public void showJob(int unhomeworkCount, HashMap<String, String> subjectJobCount) {
        LogUtil.d("extra string : " + subjectJobCount);
        ((MainActivity) getActivity()).setSelectedTab(unhomeworkCount);
        this.subjectJobCount = subjectJobCount;

        // Adds up the per-subject counts for the badge: values "2" and "3" give a badge of 5, and
        // a total of 0 calls testBadgeView.hiddenBadge(). A null map or a value that is not an integer lands
        // in the catch and leaves the badge unchanged.
        int jobCount = 0;
        try {
            Iterator<String> counts = subjectJobCount.values().iterator();
            while (counts.hasNext()) {
                jobCount += Integer.parseInt(counts.next());
            }
            if (jobCount > 0) {
                testBadgeView.showTextBadge(String.valueOf(jobCount));
            } else {
                testBadgeView.hiddenBadge();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showMsg(List<MsgInfo> messages) {
        // Stored even when empty; marqueeHandler then returns early on each tick.
        this.messages = messages;
        // If the first entry is null or has blank text, newsText keeps its previous text and click
        // listener.
        if (messages.size() < 1 || messages.get(0) == null || TextUtils.isEmpty(messages.get(0).getMsginfo())) {
            return;
        }

        newsText.setText(messages.get(0).getMsginfo());
        newsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(context, "home_msg_circle");
            }
        });

        // One message stays static. Two or more start the ticker, but only if none is already
        // running.
        if (messages.size() > 1 && (tickerThread == null || !tickerThread.isAlive())) {
            marqueeAnimation.setDuration(1000);
            tickerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked before each sleep. After a pause the current sleep ends,
                    // one more tick is sent (which the handler drops), and the loop exits.
                    while (isActive) {
                        SystemClock.sleep(2000);
                        // Removing any undelivered tick first keeps at most one tick queued.
                        marqueeHandler.removeMessages(1);
                        marqueeHandler.sendEmptyMessage(1);
                    }
                }
            });
            tickerThread.start();
        }
    }

    @Override
    public void showMsgError(int ret, String retInfo) {
        // Logs retInfo alone when present; otherwise logs a line built from ret and the empty
        // retInfo.
        if (!TextUtils.isEmpty(retInfo)) {
            LogUtil.e(retInfo);
        } else {
            LogUtil.e("get msg failed, ret is : " + ret + ", retInfo is : " + retInfo);
        }
    }

    @Override
    public void showCards(RedPackage redPackage) {
        if (redPackage == null) {
            return;
        }

        // A count above 0 shows the banner. A count of 0 or less leaves its visibility as it was.
        if (redPackage.getCount() > 0 && redPackageLayout != null) {
            redPackageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCardsError(int ret, String retInfo) {
        redPackageLayout.setVisibility(View.GONE);
    }

    @Override
    public void showStuSign(SignInfo signInfo, String signProgress, int ret, int score) {
        // A sign value of 1 uses the signed_today text with the translucent black-text style. Any
        // other value uses the signed text with the yellow white-text style.
        if (1 == signInfo.getSign()) {
            signText.setText(R.string.signed_today);
            signText.setBackgroundResource(R.drawable.btn_bg_translate_h);
            signText.setTextColor(Color.BLACK);
        } else {
            signText.setText(R.string.signed);
            signText.setBackgroundResource(R.drawable.btn_bg_yellow);
            signText.setTextColor(Color.WHITE);
        }

        // Example: days 3 and tdays 7 fill the bar to 3 of 7, and signedNumText reads "3/7".
        signDaysProgress.setMax(signInfo.getTdays());
        signDaysProgress.setProgress(signInfo.getDays());

        signedInfoText.setText(signProgress);

        signedNumText.setText(signInfo.getDays() + "/" + signInfo.getTdays());
    }

    @Override
    public void showStuSignError(int ret, String retInfo) {

    }

    @Override
    public void showSignError(int ret, String retInfo) {
        UiUtils.showToast(retInfo);
    }

    @Override
    public void showSign(SignInfo signInfo, String signProgress, int ret, int score) {
        // Applies the same progress update as showStuSign, then forces the signed-today style
        // whatever the sign value.
        signDaysProgress.setMax(signInfo.getTdays());
        signDaysProgress.setProgress(signInfo.getDays());

        signedInfoText.setText(signProgress);

        signedNumText.setText(signInfo.getDays() + "/" + signInfo.getTdays());

        signText.setText(R.string.signed_today);
        signText.setBackgroundResource(R.drawable.btn_bg_translate_h);
        signText.setTextColor(Color.BLACK);

        final MainActivity mainActivity;
        FragmentActivity activity = getActivity();
        // The score overlay is added only when the host is MainActivity. Its dismiss listener
        // removes it from that same root view.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
            final ScoreInfoView scoreInfoView = new ScoreInfoView(context, ret, signProgress, score, new ScoreInfoView
                    .ScoreDismissListener() {
                @Override
                public void onDismiss(ScoreInfoView scoreInfoView) {
                    mainActivity.getRootView().removeView(scoreInfoView);
                }
            });
            mainActivity.getRootView().addView(scoreInfoView);
        }
    }

    @Override
    public void showMxUrlError(int ret, String retInfo) {
        UiUtils.showToast(retInfo);
    }

    @Override
    public void showMxUrl(String materialsUrl) {
        Intent intent = new Intent(context, MaterialsActivity.class);
        // Passes both a page title and the URL, whereas openPosterUrl passes only the URL.
        intent.putExtra("materialsPageTitle", getString(R.string.famous_test));
        intent.putExtra("materialsPageUrl", materialsUrl);
        startActivity(intent);
    }

    /*******************************************************************************************************************
     * Layout end.
     ******************************************************************************************************************/
    @Override
    public void showSchoolInfoError(int ret, String retInfo) {
    }

    @Override
    public void showPosterError(int ret, String retInfo) {

    }

    @Override
    public void showJobError(int ret, String retInfo) {
    }

    /*******************************************************************************************************************
     * 帖子数据适配器.
     ******************************************************************************************************************/
    public class PosterPagerAdapter extends PagerAdapter {

        /**
         * The posters from the last setPosters call. posterViews caches one ImageView per position
         * and may be padded with nulls.
         */
        private List<Poster> posters;
        private List<ImageView> posterViews;
        private ImageOptions imageOptions = new ImageOptions.Builder().setPlaceholderScaleType(ImageView.ScaleType
                .CENTER_CROP).setUseMemCache(true).build();

        /**
         * Clearing the cache makes the new posters get fresh ImageViews instead of views built for
         * the old list.
         */
        public void setPosters(List<Poster> posters) {
            if (posterViews == null) {
                posterViews = new ArrayList<>();
            } else {
                posterViews.removeAll(posterViews);
            }

            this.posters = posters;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list and an empty list both count as 0 pages.
            return posters == null || posters.size() < 1 ? 0 : posters.size();
        }

        public Poster getPoster(int position) {
            // Only the empty case is guarded. A position outside a non-empty list throws from
            // List.get, so callers must pass a valid index.
            return posters == null || posters.size() < 1 ? null : posters.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With no data or an out-of-range position, no view is added and null is returned.
            if (posters == null || posters.size() < 1 || position > posters.size() - 1) {
                return null;
            }

            if (posterViews == null) {
                posterViews = new ArrayList<>();
            }

            // Reuses the cached view for this position when one exists, so the image is not bound
            // again.
            if (position < posterViews.size() && posterViews.get(position) != null) {
                container.addView(posterViews.get(position));
            } else {
                ImageView posterView = createPosterView(posters.get(position));
                // Pads with nulls so set can reach the position. Example: size 1 and position 3
                // add three nulls, giving size 4, then set(3) stores the view.
                while (posterViews.size() <= position) {
                    posterViews.add(null);
                }
                posterViews.set(position, posterView);
                container.addView(posterView);
            }

            // After either branch the cache holds a view at this position, so that view is
            // returned as the page key.
            return position > posterViews.size() - 1 ? null : posterViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in the cache, so a later instantiateItem for the same
            // position reuses it.
            if (posterViews == null || position >= posterViews.size() || posterViews.get(position) == null) {
                return;
            }
            container.removeView(posterViews.get(position));
        }

        /**
         * A null poster yields a blank ImageView with no image and no click handler.
         */
        public ImageView createPosterView(final Poster poster) {
            ImageView posterView = new ImageView(getContext());
            if (poster != null) {
                x.image().bind(posterView, poster.getPosterurl(), imageOptions, null);

                posterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPosterUrl(poster.getAdurl());
                        MobclickAgent.onEvent(context, "home_poster", poster.getAdurl());
                    }
                });
            }

            return posterView;
        }

        /*******************************************************************************************************************
         * 打开广告.
         ******************************************************************************************************************/
        private void openPosterUrl(String adUrl) {
            // An empty ad URL leaves the tap with no navigation.
            if (TextUtils.isEmpty(adUrl)) {
                return;
            }

            // Opens MaterialsActivity with only the URL; no page title extra is set.
            Intent intent = new Intent(context, MaterialsActivity.class);
            intent.putExtra("materialsPageUrl", adUrl);
            startActivity(intent);
        }
    }
}
