/*
 * Screen where a logged-in student creates a new test record or edits an existing one, with a
 * title, a subject, a test date and up to sixteen photos. initData reads the intent extras to pick
 * add or edit mode, and in edit mode it asks the presenter for the images already uploaded. Photos
 * returned by the picker are added to testImgs and shown in a grid whose extra last cell opens the
 * picker again. Submit checks the title and subject, then hands the local image paths to the
 * presenter, and in edit mode also the images queued in deletedImgs. The presenter answers through
 * the TestUploadView callbacks, which hide the loading view and, on success, delete the local
 * photo files and close the screen with RESULT_OK.
 */
package com.zaltatro.stuctb.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.TestImg;
import com.zaltatro.ctb.uilib.PhotoViewActivity;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.TestUploadView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.TestUploadPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.PreferenceUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 上传章节测试图片页面或者编辑测试资料页面，可根据传入参数顶部的页面标题，例如：新增测试或者编辑测试
 * 此页面没有上拉下拉，没有搜索，没有数据为空，重新加载
 */
@ContentView(R.layout.activity_add_or_edit_test)
public class AddOrEditTestActivity extends BaseActivity implements TestUploadView {

    public static final int PAGE_TYPE_ADD = 0;
    public static final int PAGE_TYPE_EDIT = 1;
    /**
     * Upper bound on photos: once the list holds this many, the grid stops showing the add cell.
     */
    public static final int MAX_IMAGE_COUNT = 16;

    /**
     * Stays 0 in add mode, so new photos go to a directory named 0 under the upload folder; edit
     * mode reads it from the intent.
     */
    private int testId; // 测试资料的ID，图片将存放在以该ID命名的目录中
    /**
     * Set in openPicChooser and read in onActivityResult to rebuild the photo's path. It is saved
     * in the instance state so the name is still known if the activity is recreated while the
     * picker is open.
     */
    private String imgFileName; // 新建图片文件的名字
    private List<TestImg> testImgs; // 测试的图片
    /**
     * Only images with a positive id are put here; the list is passed to modifyTest in edit mode.
     */
    private List<TestImg> deletedImgs; // 要删除的图片
    @ViewInject(R.id.inputPageItemEdit)
    private EditText testNameEdit;
    @ViewInject(R.id.exampleText)
    private TextView exampleTextView;
    @ViewInject(R.id.errorReasonLayout)
    private View errorReasonLayout;
    @ViewInject(R.id.errorReason)
    private TextView errorReasonText;
    @ViewInject(R.id.uploadTestImgLayout)
    private GridView uploadImgGrid;
    @ViewInject(R.id.subjectRadioGroup)
    private RadioGroup subjectRadioGroup;
    @ViewInject(R.id.testTimeBtn)
    private Button testTimeBtn;
    @ViewInject(R.id.guideLayout)
    private ViewGroup guideLayout;
    @ViewInject(R.id.notNeedGuideCheckBox)
    private CheckBox notNeedGuideCheckBox;

    private String exampleImgUrl; // 上传图片示例的图片URL
    private ImgGridAdapter imgAdapter;
    private TestUploadPresenter presenter;
    /**
     * Holds the add default until initData reads the pageType extra.
     */
    private int pageType = PAGE_TYPE_ADD;
    private int subjectId;
    /**
     * Test date sent to the presenter: the chosen day followed by a midnight time. It starts at
     * today and is replaced by DateSetListener.
     */
    private String fromTime;

    @Override
    public BasePresenter createPresenter() {
        // Kept in a field because initData and the submit paths call this presenter directly.
        presenter = new TestUploadPresenter(this);
        return presenter;
    }

    @Override
    protected String getPageTitle() {
        // Unknown values fall back to the add title.
        switch (pageType) {
            case PAGE_TYPE_ADD:
                return getString(R.string.test_add);
            case PAGE_TYPE_EDIT:
                return getString(R.string.test_edit);
            default:
                return getString(R.string.test_add);
        }
    }

    @Event(value = R.id.guideCommitBtn, type = View.OnClickListener.class)
    private void guideCommitBtnOnClick(View v) {
        // Only a checked box turns the guide off for later visits; otherwise it is hidden just for
        // this screen instance.
        if (notNeedGuideCheckBox.isChecked()) {
            PreferenceUtil.put("isFirstAddTestPic", false);
        }
        guideLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        // Without a logged-in student holding a token, the screen closes before any view is
        // filled.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        final Intent data = getIntent();
        if (data == null) {
            finish();
            return;
        }

        // The button shows today in the Chinese date style, while fromTime keeps the plain date
        // with a midnight suffix, so both are set even if the date picker is never opened.
        Date now = new Date();
        String todayFormatting = DateUtil.formatDate(now, DateStyle.YYYY_MM_DD_CN);
        testTimeBtn.setText(todayFormatting);
        String dateTemp = DateUtil.formatDate(now, DateStyle.YYYY_MM_DD);
        fromTime = dateTemp + " 00:00:00";

        subjectId = data.getIntExtra("subjectId", 0);
        // Subject radio buttons are tagged with their subject id. The default of 0 matches no
        // button, so none is checked.
        RadioButton subjectRadio = (RadioButton) subjectRadioGroup.findViewWithTag(subjectId);
        if (subjectRadio != null) {
            subjectRadio.setChecked(true);
        }

        // 页面类型
        pageType = data.getIntExtra("pageType", PAGE_TYPE_ADD);
        // The title is set here as well as in getPageTitle, because only from this point does
        // pageType hold the intent's value.
        switch (pageType) {
            case PAGE_TYPE_ADD:
                if (pageLayout != null) {
                    pageLayout.setTitleText(getString(R.string.test_add));
                }
                break;
            case PAGE_TYPE_EDIT:
                if (pageLayout != null) {
                    pageLayout.setTitleText(getString(R.string.test_edit));
                }
                // Edit mode needs a test id; a missing extra gives -1 and closes the screen.
                testId = data.getIntExtra("testId", -1);
                if (testId < 0) {
                    finish();
                    return;
                }
                // 设置考试名称
                String testName = data.getStringExtra("testName");
                testNameEdit.setText(testName);
                // 请求已经上传的图片资料
                String urls = data.getStringExtra("testImagesUrl");
                // Images are requested only when the intent carries URLs; the loading view stays
                // until onDownloadTestSuccess or onDownloadTestFailed hides it.
                if (!TextUtils.isEmpty(urls)) {
                    presenter.downloadTest(testId, urls);
                    pageLayout.showLoading(context);
                }
                break;
        }

        // 错误信息提示
        String errorReason = data.getStringExtra("errorReason");
        if (TextUtils.isEmpty(errorReason)) {
            errorReasonLayout.setVisibility(View.GONE);
        } else {
            errorReasonText.setText(errorReason);
            errorReasonLayout.setVisibility(View.VISIBLE);
        }

        imgAdapter = new ImgGridAdapter(context);
        uploadImgGrid.setAdapter(imgAdapter);

        // The preference defaults to true, so the guide shows until the user opts out through
        // guideCommitBtnOnClick.
        boolean isFirstAddTestPic = (Boolean) PreferenceUtil.get("isFirstAddTestPic", true);
        if (isFirstAddTestPic) {
            guideLayout.setVisibility(View.VISIBLE);
        }

        UiUtils.fillSubjectRadios(context, subjectRadioGroup, subjectId);

        // The answer arrives in onGetUploadExampleSuccess, which fills the example text and the
        // URL that showExampleImgBtnOnClick opens.
        presenter.loadUploadExample();
    }

    @Event(value = R.id.fromTimeBtn, type = View.OnClickListener.class)
    private void fromTimeBtnClick(View v) {
        Date now = new Date();
        int yearNow = DateUtil.getYear(now);
        int monthNow = DateUtil.getMonth(now);
        int dayNow = DateUtil.getDayOfMonth(now);

        DatePickerDialog dateDialog = new DatePickerDialog(context, new DateSetListener(), yearNow,
                monthNow, dayNow);
        dateDialog.show();

        MobclickAgent.onEvent(context, "upload_test_from_time");
    }

    @Event(value = R.id.showExampleImgBtn, type = View.OnClickListener.class)
    private void showExampleImgBtnOnClick(View v) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(exampleImgUrl);
        intent.putStringArrayListExtra("imageUrls", urls);
        startActivity(intent);
    }

    /**
     * 提交上传图片
     */
    @Event(value = R.id.submit, type = View.OnClickListener.class)
    private void submitClick(View v) {
        Editable editable = testNameEdit.getText();
        if (TextUtils.isEmpty(editable)) {
            UiUtils.showToastRes(R.string.tip_empty_test_title);
            return;
        }

        // The checked radio's tag holds the subject id. With nothing checked, subjectId keeps the
        // value from the intent, and 0 means no subject and stops the submit.
        View selectedView = findViewById(subjectRadioGroup.getCheckedRadioButtonId());
        if (selectedView != null) {
            subjectId = Integer.parseInt(selectedView.getTag().toString());
        }
        if (subjectId == 0) {
            UiUtils.showToastRes(R.string.tip_empty_test_subject);
            return;
        }

        // Any other pageType submits nothing.
        if (pageType == PAGE_TYPE_ADD) {
            uploadNewTest(editable.toString());
            MobclickAgent.onEvent(context, "upload_test_upload_commit");
        } else if (pageType == PAGE_TYPE_EDIT) {
            updateTest(editable.toString());
            MobclickAgent.onEvent(context, "upload_test_edit_test");
        }
    }

    /**
     * 上传新的测试
     *
     * @param testTitle Test名称
     */
    private void uploadNewTest(String testTitle) {
        // At least one photo is required; an empty or never-created list shows a toast instead.
        if (testImgs != null && testImgs.size() >= 1) {
            Student student = StudentSession.getInstance().getStudent();
            if (student == null || TextUtils.isEmpty(student.getToken())) {
                UiUtils.showToastRes(R.string.tip_need_login);
                finish();
                return;
            }
            // In add mode images come only from onActivityResult, so each one has a local path.
            List<String> imgFilePaths = new ArrayList<>();
            for (TestImg testImg : testImgs) {
                imgFilePaths.add(testImg.getLocalImgUrl());
            }
            // The directory passed is the same one openPicChooser tells the picker to save into.
            presenter.uploadTest(testTitle, student.getId(), fromTime, subjectId, Constants
                    .UPLOAD_TEST_DIR + File.separator + testId, imgFilePaths, student.getToken());
            if (pageLayout != null) {
                pageLayout.showLoading(context, getString(R.string.tip_uploading_test));
            }
        } else {
            UiUtils.showToastRes(R.string.tip_empty_upload_images);
        }
    }

    /**
     * 更新测试
     *
     * @param testTitle Test名称
     */
    private void updateTest(String testTitle) {
        if (testImgs != null && testImgs.size() >= 1) {
            Student student = StudentSession.getInstance().getStudent();
            if (student == null || TextUtils.isEmpty(student.getToken())) {
                UiUtils.showToastRes(R.string.tip_need_login);
                finish();
                return;
            }
            List<String> imgFilePaths = new ArrayList<>();
            // Entries without a local path are skipped, so only picked photos are uploaded;
            // removed images go separately in deletedImgs.
            for (TestImg testImg : testImgs) {
                String localImgUrl = testImg.getLocalImgUrl();
                if (TextUtils.isEmpty(localImgUrl)) {
                    continue;
                }
                imgFilePaths.add(localImgUrl);
            }
            presenter.modifyTest(subjectId, testId, student.getId(), testTitle, fromTime,
                    Constants.UPLOAD_TEST_DIR + File.separator + testId, imgFilePaths,
                    deletedImgs, student.getToken());
            if (pageLayout != null) {
                pageLayout.showLoading(context, getString(R.string.tip_uploading_test));
            }
        } else {
            UiUtils.showToastRes(R.string.tip_empty_upload_images);
        }
    }

    public void openPicChooser() {
        // The name is the current time, down to the second, with no separators, plus .jpg.
        imgFileName = DateUtil.formatDate(new Date(), DateStyle.YYYY_MM_DD_HH_MM_SS_NO_SEPARATOR) +
                ".jpg";
        Intent intent = new Intent(context, PicChooserActivity.class);
        intent.putExtra("saveFilePath", Constants.UPLOAD_TEST_DIR + File.separator + testId);
        intent.putExtra("saveFileName", imgFileName);
        // Request code 31 is the one onActivityResult matches in order to add the photo.
        startActivityForResult(intent, 31);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgFileName", imgFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The name is filled only when the field is empty, as it is after the activity has been
        // recreated.
        if (imgFileName == null) {
            imgFileName = savedInstanceState.getString("imgFileName");
        }
    }

    /**
     * 将图片放进待删除列表，并删除图片文件
     */
    private void deleteImg(TestImg testImg) {
        if (testImg == null) {
            return;
        }
        // The local file is deleted whether or not the image has an id.
        String imgUrl = testImg.getLocalImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            File imgFile = new File(imgUrl);
            imgFile.delete();
        }
        // Only images with a positive id are queued for modifyTest; images without an id only lose
        // their file.
        if (testImg.getId() > 0) {
            if (deletedImgs == null) {
                deletedImgs = new ArrayList<>();
            }
            deletedImgs.add(testImg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // The path is rebuilt from testId and imgFileName, matching the extras given to
        // PicChooserActivity; the file itself is not checked here.
        String photoFilePath = Constants.UPLOAD_TEST_DIR + File.separator + testId + File.separator
                + imgFileName;
        switch (requestCode) {
            case 31:
                // 拿到照片文件，添加到grid中
                Student student = StudentSession.getInstance().getStudent();
                // A missing student ends the session, and the photo is not added.
                if (student == null) {
                    StudentSession.getInstance().logout();
                    UiUtils.showToastRes(R.string.tip_need_login);
                    return;
                }

                if (testImgs == null) {
                    testImgs = new ArrayList<>();
                }

                final TestImg testImg = new TestImg();
                testImg.setLocalImgUrl(photoFilePath);
                testImgs.add(testImg);

                // The adapter gets the list after each addition, then the grid scrolls to its end,
                // where the add cell sits.
                imgAdapter.setData(testImgs);
                uploadImgGrid.smoothScrollToPosition(imgAdapter.getCount());
                break;
        }
    }

    @Override
    public void onDownloadTestSuccess(List<TestImg> testImgs) {
        pageLayout.hideLoading();
        // The downloaded list replaces the current images; a null result clears testImgs but
        // leaves the grid as it was.
        this.testImgs = testImgs;
        if (this.testImgs != null) {
            imgAdapter.setData(this.testImgs);
        }
    }

    @Override
    public void onDownloadTestFailed(int errorCode, String msg) {
        pageLayout.hideLoading();
        UiUtils.showToast(msg);
    }

    @Override
    public void onGetUploadExampleSuccess(String totalCount, String exampleImageUrl) {
        exampleTextView.setText(totalCount);
        this.exampleImgUrl = exampleImageUrl;
    }

    @Override
    public void onGetUploadExampleFailed(int errorCode, String msg) {
    }

    @Override
    public void onUploadTestSuccess(int testId, int aScore, int tScore, String tips) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        // After a successful upload, each image's local file is deleted before the screen closes
        // with RESULT_OK.
        for (TestImg testImg : testImgs) {
            deleteImg(testImg);
        }
        UiUtils.showToastRes(R.string.tip_upload_test_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadTestFailed(int errorCode, String msg) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_upload_test_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onModifyTestSuccess() {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        // Same cleanup as onUploadTestSuccess, for the edit path.
        for (TestImg testImg : testImgs) {
            deleteImg(testImg);
        }
        UiUtils.showToastRes(R.string.tip_mod_test_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onModifyTestFailed(int errorCode, String msg) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_mod_test_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String dateFormatChinese = getString(R.string.statistics_date_temp);
            // DatePicker months start at 0, hence month + 1: a picked month of 0 is formatted as
            // 1.
            String dateString = String.format(dateFormatChinese, year, (month + 1), day);
            String dateTemp = getString(R.string.statistics_date_param_temp);
            String dateTempString = String.format(dateTemp, year, (month + 1), day);
            testTimeBtn.setText(dateString);
            // Same midnight suffix as in initData, so fromTime has one shape on both paths.
            fromTime = dateTempString + " 00:00:00";
        }
    }

    /**
     * 题目图片的适配器，复用Adapter中的BaseListAdapter
     */
    class ImgGridAdapter extends BaseListAdapter {
        /**
         * The default user logo serves as both the loading image and the failure image for every
         * thumbnail.
         */
        private final ImageOptions imageOptions = new ImageOptions.Builder()
                .setForceLoadingDrawable(true)
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.icon_default_user_logo)
                .setFailureDrawableId(R.drawable.icon_default_user_logo).build();

        public ImgGridAdapter(Context context) {
            super(context);
        }

        // 多加一个“+”符号
        @Override
        public int getCount() {
            // One extra slot is kept for the add cell until the limit: 3 images give 4 cells,
            // while 16 images give 16 cells and no add cell.
            return super.getCount() >= MAX_IMAGE_COUNT ? super.getCount() : super.getCount() + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_gridview_test_pic, null);
                holder = new ImageViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }

            // The slot just past the data, or the only slot when there is no list, is the add
            // cell.
            if (dataList == null || position == dataList.size()) {
                holder.imageView.setId(R.id.testImg);
                holder.imageView.setImageResource(R.drawable.icon_add_pic);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPicChooser();
                    }
                });
                holder.deleteImgView.setVisibility(View.GONE);
            } else {
                // Recycled cells may come from the add cell, so the id, click listeners and delete
                // button are all set again for image cells.
                holder.imageView.setId(0);

                final TestImg img = (TestImg) getItemAt(position);
                // The server URL is used before the local path when both exist; the same order
                // picks the image shown full screen.
                if (!TextUtils.isEmpty(img.getImgurl())) {
                    x.image().bind(holder.imageView, img.getImgurl(), imageOptions);
                } else if (!TextUtils.isEmpty(img.getLocalImgUrl())) {
                    x.image().bind(holder.imageView, img.getLocalImgUrl(), imageOptions);
                }

                holder.deleteImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete removes the local file, queues images that have an id for
                        // modifyTest, then drops the item from the adapter's list.
                        deleteImg(img);
                        ImgGridAdapter.this.removeItem(img);
                    }
                });
                holder.deleteImgView.setVisibility(View.VISIBLE);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddOrEditTestActivity.this.context, PhotoViewActivity.class);
                        ArrayList<String> urls = new ArrayList<String>();
                        if (!TextUtils.isEmpty(img.getImgurl())) {
                            urls.add(img.getImgurl());
                        } else if (!TextUtils.isEmpty(img.getLocalImgUrl())) {
                            urls.add(img.getLocalImgUrl());
                        }
                        intent.putStringArrayListExtra("imageUrls", urls);
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Both fields are filled by xUtils injection from the cell layout inflated in getView.
     */
    public final class ImageViewHolder {
        @ViewInject(R.id.testImg)
        public ImageView imageView; // 缩略图图标
        @ViewInject(R.id.deleteImgBtn)
        public ImageView deleteImgView;
    }
}
