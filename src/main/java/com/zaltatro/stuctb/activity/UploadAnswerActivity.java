/*
 * Lets a logged-in student attach a photo as the answer to one wrong question and upload it.
 * initData reads the question's position, id and HTML topic from the launching intent, plus
 * whether an answer already exists, and sets up the views for that state. Taking a photo goes
 * through PicChooserActivity with a timestamped file name kept in pendingPhotoFileName. Only a
 * RESULT_OK return copies that name into photoFileName, which the upload button then sends with
 * ctId. A successful upload returns ctPosition and the new image URL to the caller and closes the
 * page. Both file names are kept across recreation through the saved instance state.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.ImageAnswer;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.PhotoViewActivity;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.ImgAnswerUploadView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ImgAnswerUploadPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 上传答案页
 */
@ContentView(R.layout.activity_upload_answer)
public class UploadAnswerActivity extends BaseActivity implements ImgAnswerUploadView {

    @ViewInject(R.id.topicWebView)
    private WebView topicWebView;// 题目webview

    @ViewInject(R.id.getAnswerPicImg)
    private ImageView getAnswerPicImg;// 点击获取答案图片图标

    @ViewInject(R.id.imgAnswerLayout)
    private LinearLayout imgAnswerLayout;// 答案布局

    @ViewInject(R.id.answerPicImg)
    private ImageView answerPicImg;// 答案图片view

    /**
     * initData sets its text to the get-picture or get-another-picture string, depending on
     * uploadAnswer.
     */
    @ViewInject(R.id.getAnswerPicBtn)
    private Button getAnswerPicBtn;// 再拍一张按钮、获取答案文字按钮

    // 逻辑相关
    private ImgAnswerUploadPresenter presenter;

    // 加载图片相关配置
    private ImageOptions imageOptions;

    // 学生错题所在的全局错题列表中的位置
    private int ctPosition;

    // 学生错题id
    private int ctId;

    // 照片文件名
    private String photoFileName;

    // 选择器待保存的照片文件名
    private String pendingPhotoFileName;

    @Override
    public BasePresenter createPresenter() {
        // The presenter is kept in a field so that uploadAnswerBtnClick can call uploadImgAnswer
        // on it.
        presenter = new ImgAnswerUploadPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // 判断是否登录，未登录则结束当前页
        Student student = StudentSession.getInstance().getStudent();
        // With no student or token the page closes without a toast.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            finish();
            return;
        }

        // 获取页面传递的参数上传答案所需的数据
        Intent intent = getIntent();
        // With no intent nothing below runs: imageOptions stays null, and ctId and ctPosition keep
        // the int default of 0.
        if (intent == null) {
            // 无数据则不做处理
            return;
        }

        // 图片显示配置:取整张图片展示，居中展示
        imageOptions = new ImageOptions.Builder()
                .setForceLoadingDrawable(true)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();

        // 传递的上传答案所需要的参数
        int ctPosition = intent.getIntExtra("ctPosition", -1);
        // -1 is the fallback when the extra is missing. ctPosition is handed back unchanged on
        // success, and ctId is what the upload sends.
        this.ctPosition = ctPosition;
        int ctId = intent.getIntExtra("ctId", -1);
        this.ctId = ctId;
        int uploadAnswer = intent.getIntExtra("uploadAnswer", 0);
        // 0, also the default, means no answer yet: the tap-to-pick image and the get-picture text
        // are shown. 1 means an answer exists: its image and the take-another text are shown. Any
        // other value leaves the layout as inflated.
        if (0 == uploadAnswer) {
            imgAnswerLayout.setVisibility(View.GONE);
            getAnswerPicImg.setVisibility(View.VISIBLE);
            getAnswerPicBtn.setText(R.string.upload_answer_get_pic);
        } else if (1 == uploadAnswer) {
            getAnswerPicImg.setVisibility(View.GONE);
            imgAnswerLayout.setVisibility(View.VISIBLE);
            getAnswerPicBtn.setText(R.string.upload_answer_get_another_pic);

            String imageAnswerUrl = intent.getStringExtra("imageAnswerUrl");
            // An empty URL skips binding the answer image; the topic below still loads.
            if (!TextUtils.isEmpty(imageAnswerUrl)) {
                x.image().bind(answerPicImg, imageAnswerUrl, imageOptions);
            }
        }

        // The topic is read and rendered for every uploadAnswer value, including ones neither
        // branch handles.
        String topic = intent.getStringExtra("topic");

        // The topic HTML is rendered with about:blank as base URL and utf-8 as the encoding.
        topicWebView.loadDataWithBaseURL("about:blank", topic, "text/html", "utf-8", null);
    }

    /**
     * 页面标题
     *
     * @return 页面标题
     */
    @Override
    protected String getPageTitle() {
        return getString(R.string.note_list_upload_answer);
    }

    /**
     * 加载获取照片的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, leaving photoFileName and the shown image as
        // they were. A photo picked earlier stays the one that gets uploaded.
        if (RESULT_OK != resultCode) {
            return;
        }

        // 加载照片
        final String imagePath = Constants.ANSWER_DIR + File.separator + pendingPhotoFileName;
        // The path is rebuilt from pendingPhotoFileName, which openPicChooser set before launching the
        // chooser, so it points to where the chooser was told to save.
        switch (requestCode) {
            // 31 is the request code that openPicChooser uses. Any other code reaches default and
            // is ignored.
            case 31:
                // This is the only place the pending name becomes the upload name, so a chooser
                // that was opened but not completed never replaces it.
                photoFileName = pendingPhotoFileName;
                // 显示答案图片的布局，隐藏掉获取事件的点击图片
                getAnswerPicImg.setVisibility(View.GONE);
                imgAnswerLayout.setVisibility(View.VISIBLE);
                // imagePath is final so the click listener below can capture it. Each new pick
                // replaces the listener with one for the new path.
                x.image().bind(answerPicImg, imagePath, imageOptions);
                // 点击可以预览答案图片
                answerPicImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        ArrayList<String> imagePaths = new ArrayList<String>();
                        imagePaths.add(imagePath);
                        // The preview gets a one-item list under imageUrls that holds the local
                        // file path.
                        intent.putStringArrayListExtra("imageUrls", imagePaths);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 当点击获取图片时打开图片选择页
     *
     * @param view 所点击的控件
     */
    @Event(type = View.OnClickListener.class, value = {2131230955, R.id.getAnswerPicImg})
    private void getAnswerPicTextClick(View view) {
        // 打开图片选择器去获取图片
        openPicChooser();

        // 点击添加图片事件统计
        String event = "upload_answer_get_pic";
        // This handler and the button handler both open the chooser first and then log their own
        // event name.
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 重新获取图片
     *
     * @param view 所点击的重新获取图片按钮
     */
    @Event(type = View.OnClickListener.class, value = R.id.getAnswerPicBtn)
    private void getAnotherPicBtnClick(View view) {
        // 打开图片选择器去获取图片
        openPicChooser();

        // 重新获取图片事件统计
        String event = "upload_answer_re";
        // The event name is separate from the first-pick event, so re-takes are counted on their
        // own.
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 打开图片选择列表
     */
    private void openPicChooser() {
        // A new name is made on each chooser launch: the current time in the
        // YYYY_MM_DD_HH_MM_SS_NO_SEPARATOR style plus .jpg. Two launches within the same second
        // produce the same name.
        pendingPhotoFileName = DateUtil.formatDate(new Date(), DateStyle.YYYY_MM_DD_HH_MM_SS_NO_SEPARATOR) + ".jpg";
        Intent intent = new Intent(context, PicChooserActivity.class);
        // The chooser is asked for a 600 by 600 output saved as ANSWER_DIR plus pendingPhotoFileName,
        // the same path that onActivityResult rebuilds and, once picked, the upload uses.
        intent.putExtra("outputWidth", 600);
        intent.putExtra("outputHeight", 600);
        intent.putExtra("saveFilePath", Constants.ANSWER_DIR);
        intent.putExtra("saveFileName", pendingPhotoFileName);
        // Request code 31 must match the case in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 31);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pendingPhotoFileName is saved too, because onActivityResult rebuilds the file path from
        // it once the chooser returns.
        outState.putString("photoFileName", photoFileName);
        outState.putString("pendingPhotoFileName", pendingPhotoFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Saved values only fill fields that are still null, so names already set in this instance
        // take priority over the bundle.
        if (photoFileName == null) {
            photoFileName = savedInstanceState.getString("photoFileName");
        }
        if (pendingPhotoFileName == null) {
            pendingPhotoFileName = savedInstanceState.getString("pendingPhotoFileName");
        }
    }

    /**
     * 点击上传答案按钮上传图片答案
     *
     * @param view 所点击的上传答案按钮
     */
    @Event(type = View.OnClickListener.class, value = R.id.uploadAnswerBtn)
    private void uploadAnswerBtnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        // Login is checked again at upload time, and a missing token closes the page.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            finish();
            return;
        }

        // This uploads the file from the last successful pick.
        if (TextUtils.isEmpty(photoFileName)) {
            // Without a picked photo the click does nothing: no request, no loading view and no
            // event.
            return;
        }
        String imageAnswerPath = Constants.ANSWER_DIR + File.separator + photoFileName;
        String token = student.getToken();
        presenter.uploadImgAnswer(ctId, imageAnswerPath, token);

        // The loading view appears once the request has been handed to the presenter, and either
        // upload callback hides it.
        pageLayout.showLoading(context, getString(R.string.tip_uploading_answer));

        // 点击上传图片答案按钮统计
        String event = "upload_answer_commit";
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 上传答案成功
     *
     * @param imageAnswer 上传的图片答案信息
     */
    @Override
    public void onUploadImgAnswerSuccess(ImageAnswer imageAnswer) {
        pageLayout.hideLoading();
        UiUtils.showToastRes(R.string.tip_upload_answer_success);

        // 通知上一级页面刷新数据，并关闭当前页面
        Intent intent = new Intent();
        // The caller gets back the position it passed in together with the server's image URL, so
        // it can update that one entry.
        intent.putExtra("ctPosition", ctPosition);
        intent.putExtra("imageAnswerUrl", imageAnswer.getImgAnswer());
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * 上传答案失败，提示错误信息
     */
    @Override
    public void onUploadImgAnswerFailed(int code, String message) {
        pageLayout.hideLoading();
        // An empty or null message falls back to the generic upload-failed text.
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_upload_answer_failed);
        } else {
            UiUtils.showToast(message);
        }
    }
}
