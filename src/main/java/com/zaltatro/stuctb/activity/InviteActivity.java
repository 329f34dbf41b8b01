/*
 * Shows the student's invite code with counts the server reports for it, and shares an invite link
 * through Umeng's ShareAction. The login check, code display and count query run in onResume
 * rather than onCreateData, so they repeat each time the page comes to the front.
 * ICodeRegCountPresenter answers through showICodeRegCount, which sets the counts and the
 * enoughInvite flag, or through onRequestFailed, which hides the count views. That flag decides
 * whether tapping the tip image opens EstablishedActivity. Every share outcome closes the page.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.ICodeRegCountView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ICodeRegCountPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/** 邀请有礼页面 */
@ContentView(R.layout.activity_invite)
public class InviteActivity extends BaseActivity implements ICodeRegCountView {

    @ViewInject(R.id.regSuccessCountText)private TextView regSuccessCountText;
    @ViewInject(R.id.regSuccessCountTextLine)private ImageView regSuccessCountLine;
    @ViewInject(R.id.usedCountText)private TextView usedCountText;
    @ViewInject(R.id.usedCountTextLine)private ImageView usedCountLine;
    @ViewInject(R.id.inviteCodeText)private TextView inviteCodeText;
    @ViewInject(R.id.inviteEnoughTip) private ImageView enoughTipImage;

    private ICodeRegCountPresenter presenter;
    /**
     * Written only by showICodeRegCount; it stays false until counts arrive, and onRequestFailed
     * leaves its last value in place.
     */
    private boolean enoughInvite = false; // 是否邀请了3名以上的学生

    @Override public BasePresenter createPresenter() {
        presenter = new ICodeRegCountPresenter(this);
        return presenter;
    }

    /**
     * Left empty because all loading happens in onResume.
     */
    @Override protected void onCreateData() {

    }

    @Override public void onResume() {
        super.onResume();
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        String icode = student.getIcode();
        // A logged-in student without an invite code has nothing to show or share, so the page
        // closes without logging out.
        if (TextUtils.isEmpty(icode)) {
            finish();
            return;
        }
        inviteCodeText.setText(icode);
        presenter.queryICodeRegCount(icode, student.getId(), student.getToken());
    }

    @Override protected String getPageTitle() {
        return getString(R.string.mine_invited);
    }

    @Event(value = R.id.inviteEnoughTip, type = View.OnClickListener.class)
    private void inviteEnoughTipOnClick(View v) {
        // Taps do nothing until the server has reported at least three successful invites.
        if (enoughInvite) {
            Intent countPageIt = new Intent(context, EstablishedActivity.class);
            startActivity(countPageIt);
        }
    }

    @Event(value = R.id.shareToWechat, type = View.OnClickListener.class)
    private void shareToWechatOnClick(View v) {
        share(SHARE_MEDIA.WEIXIN);
    }

    @Event(value = R.id.shareToWeCircle, type = View.OnClickListener.class)
    private void shareToWeCircleOnClick(View v) {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Builds the share link and text from the session student's invite code. The title depends on
     * the target: WEIXIN gets the fixed share title, and WEIXIN_CIRCLE uses the share content as
     * its title. Both targets get the same link, text and app-logo image.
     */
    private void share(SHARE_MEDIA platform) { // 执行第三方平台分享过程
        Student student = StudentSession.getInstance().getStudent();
        try {
            // URL-encoding keeps characters such as '&' or spaces in the code from breaking the
            // inviteCode query parameter.
            String urlEncode = URLEncoder.encode(student.getIcode(), "UTF-8");
            String shareUrl = String.format("http://www.invite.example/share/join.html?inviteCode=%s", urlEncode);
            String shareContent = String.format(getString(R.string.invite_share_content), student.getIcode());
            ShareAction shareAction = new ShareAction(this);
            shareAction.setPlatform(platform);
            if (SHARE_MEDIA.WEIXIN == platform) { // 分享到微信好友
                shareAction.withTitle(getString(R.string.invite_share_title));
            } else if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) { // 分享到微信朋友圈
                shareAction.withTitle(shareContent);
            }
            shareAction.withTargetUrl(shareUrl);
            shareAction.withText(shareContent);
            shareAction.withMedia(new UMImage(context, R.drawable.icon_share_app_logo));
            // Result, error and cancel all log and close the page, so the page never survives a
            // share attempt.
            shareAction.setCallback(new UMShareListener() {
                @Override public void onResult(SHARE_MEDIA platForm) {
                    LogUtil.d("on result!");
                    finish();
                }

                @Override public void onError(SHARE_MEDIA platForm, Throwable errorMsg) {
                    LogUtil.d("on error!");
                    finish();
                }

                @Override public void onCancel(SHARE_MEDIA platForm) {
                    LogUtil.d("on cancel!");
                    finish();
                }
            });
            shareAction.share();
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
            finish();
        }
    }

    @Override public void showICodeRegCount(int regSuccessCount, int inviteSuccessCount, int usedCount) {
        regSuccessCountText.setText(String.valueOf(regSuccessCount));
        regSuccessCountText.setVisibility(View.VISIBLE);
        regSuccessCountLine.setVisibility(View.VISIBLE);
        // Integer division by three: a usedCount of 7 shows as 2, and 2 shows as 0.
        usedCountText.setText(String.valueOf(usedCount / 3));
        usedCountText.setVisibility(View.VISIBLE);
        usedCountLine.setVisibility(View.VISIBLE);
        // Only inviteSuccessCount picks the tip image and the flag; for example 3 gives the enough
        // image and true, while 2 gives the other image and false.
        if (inviteSuccessCount >= 3) {
            enoughTipImage.setImageResource(R.drawable.tip_invite_enough);
            enoughInvite = true;
        } else {
            enoughTipImage.setImageResource(R.drawable.tip_invite_not_enough);
            enoughInvite = false;
        }
    }

    /**
     * INVISIBLE keeps the counts' layout space, and the invite code and tip image are left as they
     * were.
     */
    @Override public void onRequestFailed(int errorCode, String msg) {
        regSuccessCountText.setVisibility(View.INVISIBLE);
        regSuccessCountLine.setVisibility(View.INVISIBLE);
        usedCountText.setVisibility(View.INVISIBLE);
        usedCountLine.setVisibility(View.INVISIBLE);
    }
}
