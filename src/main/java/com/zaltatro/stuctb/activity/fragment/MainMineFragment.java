/*
 * Shows the signed-in student's nickname and avatar on the personal page, and turns each tapped
 * row into a screen launch plus an analytics event. The xUtils annotations inflate the layout,
 * bind the two header views and route clicks by view id to the private handlers, so every id used
 * here must exist in fragment_main_mine. The header is filled in onResume from StudentSession, not
 * during setup, so it is read again each time the fragment comes back to the foreground. Two
 * handlers depend on the host activity: the class-mate row asks MainActivity for its selected tab,
 * and sign-out clears the session before asking MainActivity to show login.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.CircleImageView;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.AboutUsActivity;
import com.zaltatro.stuctb.activity.FeedbackActivity;
import com.zaltatro.stuctb.activity.IdentityCheckActivity;
import com.zaltatro.stuctb.activity.InviteActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.ModifyPwdActivity;
import com.zaltatro.stuctb.activity.MyBoundsActivity;
import com.zaltatro.stuctb.activity.MyClassMateActivity;
import com.zaltatro.stuctb.activity.MyCorrectActivity;
import com.zaltatro.stuctb.activity.MyHiddenCTActivity;
import com.zaltatro.stuctb.activity.MyRoleActivity;
import com.zaltatro.stuctb.activity.MySelectedCTActivity;
import com.zaltatro.stuctb.activity.NewsActivity;
import com.zaltatro.stuctb.activity.PrintSettingActivity;
import com.zaltatro.stuctb.activity.StudentInfoActivity;
import com.zaltatro.stuctb.activity.WalletActivity;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.EmptyPresenter;
import com.zaltatro.stuctb.utils.StudentSession;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The ContentView annotation names the layout that xUtils inflates for this fragment; the
 * ViewInject fields and Event methods below resolve their ids against that layout.
 */
@ContentView(R.layout.fragment_main_mine)
public class MainMineFragment extends BaseFragment {

    /**
     * Filled from the student's logo URL in onResume; loading and failure both fall back to the
     * default user logo.
     */
    @ViewInject(R.id.useIconImg)
    private CircleImageView avatarImage;
    @ViewInject(R.id.useIconText)
    private TextView nicknameText;


    private EmptyPresenter presenter;

    /**
     * Stores the presenter in the field and returns that same instance, with this fragment passed
     * in as its view.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new EmptyPresenter(this);
        return presenter;
    }


    @Override
    protected String getPageTitle() {
        return getString(R.string.mine);
    }

    /**
     * Runs on every return to the foreground, so the header follows whatever the session holds at
     * that moment. When the session holds no student, both header views keep whatever they showed
     * before.
     */
    @Override
    public void onResume() {
        super.onResume();
        Student student = StudentSession.getInstance().getStudent();
        if (student != null) {
            nicknameText.setText(student.getNickname());

            // The default user logo is used both while loading and after a failed load, so the
            // circle shows it during a slow or failed fetch; the memory cache lets repeated
            // resumes reuse the already-loaded image.
            ImageOptions options = new ImageOptions.Builder()//设置加载过程中的图片
                    .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setLoadingDrawableId(R.drawable.icon_default_user_logo)
                    //设置加载失败后的图片
                    .setFailureDrawableId(R.drawable.icon_default_user_logo)
                    //设置使用缓存
                    .setUseMemCache(true)
                    .build();

            // No callback is passed, so nothing here reacts to success or failure; the options
            // above decide what the view shows in those cases.
            x.image().bind(avatarImage, student.getLogo(), options, null);
        }
    }

    /**
     * Left empty because the only data this page shows is read in onResume.
     */
    @Override
    protected void initData() {

    }


    /**
     * Every row handler follows the same order: launch the target activity, then log an event
     * whose name identifies the row. getContext() builds the intent, while the context field,
     * which is not declared in this class, goes to the analytics call.
     */
    @Event(value = R.id.mineWalletText, type = View.OnClickListener.class)
    private void mineWalletTextOnClick(View v) {
        startActivity(new Intent(getContext(), WalletActivity.class));
        MobclickAgent.onEvent(context,"mine_wallet");
    }

    @Event(value = R.id.mineBoundsText, type = View.OnClickListener.class)
    private void mineBoundsTextOnClick(View v) {
        startActivity(new Intent(getContext(), MyBoundsActivity.class));
        MobclickAgent.onEvent(context,"mine_bounds");
    }

    @Event(value = R.id.newsLayout, type = View.OnClickListener.class)
    private void newsOnClick(View v) {
        startActivity(new Intent(getContext(), NewsActivity.class));
        MobclickAgent.onEvent(context,"mine_news");
    }

    @Event(value = R.id.personInfoLayout, type = View.OnClickListener.class)
    private void personInfoOnClick(View v) {
        startActivity(new Intent(getContext(), StudentInfoActivity.class));
        MobclickAgent.onEvent(context,"mine_personal");
    }

    @Event(value = R.id.resetPwdLayout, type = View.OnClickListener.class)
    private void resetPwdOnClick(View v){
        startActivity(new Intent(getContext(), ModifyPwdActivity.class));
        MobclickAgent.onEvent(context,"mine_mod_pwd");
    }

    @Event(value = R.id.myHiddenLayout, type = View.OnClickListener.class)
    private void myHiddenOnClick(View v){
        startActivity(new Intent(getContext(), MyHiddenCTActivity.class));
        MobclickAgent.onEvent(context,"mine_hidden");
    }

    @Event(value = R.id.myReviewLayout, type = View.OnClickListener.class)
    private void myReviewLayoutOnClick(View v){
        startActivity(new Intent(getContext(), MySelectedCTActivity.class));
        MobclickAgent.onEvent(context,"mine_review");
    }

    @Event(value = R.id.invitedLayout, type = View.OnClickListener.class)
    private void invitedOnClick(View v){
        startActivity(new Intent(getContext(), InviteActivity.class));
        MobclickAgent.onEvent(context,"mine_invited");
    }

    /**
     * The class-mate row is the only one that checks state before navigating. The cast requires
     * the host to be MainActivity; any other host throws ClassCastException on tap.
     */
    @Event(value = R.id.classMateLayout, type = View.OnClickListener.class)
    private void classMateLayoutOnClick(View v){
        // When MainActivity reports selected tab 2, the class-mate list is not opened and a dialog
        // is shown instead; only the else branch starts MyClassMateActivity.
        if(2 == ((MainActivity) getActivity()).getSelectedTab()){
            // The positive button opens IdentityCheckActivity and the negative one only dismisses;
            // each logs its own event, and neither opens the class-mate list.
            new AlertDialog.Builder(context)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.tip_need_identity)
                    .setPositiveButton(R.string.tip_identity, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(context, IdentityCheckActivity.class);
                            startActivity(intent);
                            MobclickAgent.onEvent(context,"ctb_less_identity");
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MobclickAgent.onEvent(context,"ctb_less_identity_cancel");
                        }
                    })
                    .show();
        }
        else {
            startActivity(new Intent(getContext(), MyClassMateActivity.class));
            MobclickAgent.onEvent(context, "mine_class_mate");
        }
    }

    @Event(value = R.id.myCorrectLayout, type = View.OnClickListener.class)
    private void myCorrectLayoutOnClick(View v){
        startActivity(new Intent(getContext(), MyCorrectActivity.class));
        MobclickAgent.onEvent(context,"mine_correct");
    }

    @Event(value = R.id.myRoleLayout, type = View.OnClickListener.class)
    private void myRoleLayoutOnClick(View v){
        startActivity(new Intent(getContext(), MyRoleActivity.class));
        MobclickAgent.onEvent(context,"mine_role");
    }

    @Event(value = R.id.printSettingText, type = View.OnClickListener.class)
    private void printSettingTextOnClick(View v) {
        startActivity(new Intent(getContext(), PrintSettingActivity.class));
        MobclickAgent.onEvent(context,"mine_print");
    }

    @Event(value = R.id.feedbackLayout, type = View.OnClickListener.class)
    private void feedbackOnClick(View v){
        startActivity(new Intent(getContext(), FeedbackActivity.class));
        MobclickAgent.onEvent(context,"mine_feedback");
    }

    @Event(value = R.id.aboutUsLayout, type = View.OnClickListener.class)
    private void aboutUsOnClick(View v){
        startActivity(new Intent(getContext(), AboutUsActivity.class));
        MobclickAgent.onEvent(context,"mine_about");
    }

    /**
     * The session is cleared first and regardless of the host, so the student is logged out even
     * when no navigation follows. The login screen is requested, and the exit event logged, only
     * when the host is a MainActivity.
     */
    @Event(value = R.id.signOutText, type = View.OnClickListener.class)
    private void signOutClick(View v){
        StudentSession.getInstance().logout();
        FragmentActivity host = getActivity();
        if(null != host && host instanceof MainActivity){
            ((MainActivity) host).gotoLogin();
            MobclickAgent.onEvent(context,"mine_exit_login");
        }
    }
}
