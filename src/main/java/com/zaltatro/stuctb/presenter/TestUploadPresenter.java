/*
 * Handles a student's self-uploaded test: downloading a test's images as a zip, uploading a new
 * test, modifying one, and loading upload example text. A download saves the zip under
 * Constants.UPLOAD_TEST_DIR named by testId and records testId in a field. When the DownloadInfo
 * success event arrives, the zip is unpacked into a folder of that id, and each file becomes a
 * TestImg for the view. Upload, modify and example replies go to TestUploadView: success on ret 0,
 * code with message otherwise. The field holds only the latest testId, so one download is tracked
 * at a time.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.StuModTestResponse;
import com.zaltatro.ctb.networks.responses.StuUploadTestResponse;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.responses.bean.TestImg;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.ctb.networks.utils.DownloadUtil;
import com.zaltatro.ctb.networks.utils.ZipUtils;
import com.zaltatro.ctb.uilib.utils.FileUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.activity.view.TestUploadView;

import org.xutils.x;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestUploadPresenter extends BasePresenter {

    private TestUploadView view;

    public TestUploadPresenter(TestUploadView view) {
        super(view);
        this.view = view;
    }

    /**
     * Set by downloadTest and read when the download event arrives, to rebuild the zip and folder
     * paths. Calling downloadTest again before the first finishes changes where the first result
     * is looked for.
     */
    private int testId;

    /**
     * 下载试卷
     * @param testId
     * @param url
     */
    public void downloadTest(int testId, String url) {
        this.testId = testId;
        // This path must match the one rebuilt in onEventMainThread: UPLOAD_TEST_DIR/<testId>.zip,
        // e.g. 42.zip for test 42.
        requests.add(DownloadUtil.getInstance().download(url,Constants.UPLOAD_TEST_DIR + "/"+testId+".zip"));
    }

    /**
     * 自行上传试卷
     * @param title
     * @param studentId
     * @param testTime
     * @param subjectId
     * @param imgDir
     * @param imgPaths
     * @param token
     */
    public void uploadTest(String title, int studentId, String testTime, int subjectId, String imgDir, List<String> imgPaths, String token) {
        // The fixed 2 is sent as the fourth argument on every upload. imgDir and imgPaths are
        // forwarded as given.
        requests.add(StudentCTBService.getInstance().stuUploadTest(title,studentId,testTime,2,subjectId,imgDir,imgPaths,token));
    }

    /**
     * 重新修改试卷
     * @param imgPaths 图片地址
     * @param deletedImgs 试卷图片，只提交已有id的图片
     */
    public void modifyTest(int subjectId, int testId, int studentId, String title, String testTime, String imgDir, List<String> imgPaths, List<TestImg> deletedImgs, String token) {
        // Builds a comma-separated list of ids from deletedImgs, keeping only ids above 0. Ids 0,
        // 15 and 8 give "15,8". A null or empty list sends an empty string.
        String deletedImgIds = "";
        if (deletedImgs != null && deletedImgs.size() > 0) {
            for (int i = 0; i < deletedImgs.size(); i++) {
                TestImg img = deletedImgs.get(i);
                if (img.getId() > 0) {
                    // The comma goes before each kept id except the first, so skipped images leave
                    // no empty slots.
                    if (deletedImgIds.length() > 0) {
                        deletedImgIds = deletedImgIds + ",";
                    }
                    deletedImgIds = deletedImgIds + img.getId();
                }
            }
        }
        // The same fixed 2 as in uploadTest is sent after testTime.
        requests.add(StudentCTBService.getInstance().stuModTest(subjectId,testId,studentId,title,testTime,2,imgDir,imgPaths,deletedImgIds,token));

    }

    public void loadUploadExample() {
        // The key "uptestexample" and both numbers are fixed. The reply's entries are read by
        // their keys in the GetSystemParamResponse branch.
        requests.add(CommonService.getInstance().getSysParam("uptestexample", 1, 10));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof StuUploadTestResponse) {
            StuUploadTestResponse response = (StuUploadTestResponse) event;
            if (response.getRet() == 0) {
                view.onUploadTestSuccess(response.getTestID(), response.getAscore(), response.getTscore(), response.getTips());
            } else {
                view.onUploadTestFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof StuModTestResponse) {
            StuModTestResponse response = (StuModTestResponse) event;
            if (response.getRet() == 0) {
                view.onModifyTestSuccess();
            } else {
                view.onModifyTestFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof DownloadUtil.DownloadInfo) {

            DownloadUtil.DownloadInfo info = (DownloadUtil.DownloadInfo) event;
            // States are compared through getValue(). Any state other than ERROR or SUCCESS is
            // ignored.
            if(DownloadUtil.DownloadEnum.ERROR.getValue() == info.getDownloadState().getValue()) {
                view.onDownloadTestFailed(-1, x.app().getString(R.string.tip_test_download_failed));
            } else if (DownloadUtil.DownloadEnum.SUCCESS.getValue() == info.getDownloadState().getValue()) {
                // The event itself is not read for a path here. The zip's location is rebuilt from
                // the testId field.
                String pathString = Constants.UPLOAD_TEST_DIR + "/" + testId + ".zip";
                File file = new File(pathString);
                if (file.exists()) {
                    try {
                        File testDir = new File(Constants.UPLOAD_TEST_DIR + "/" + testId);
                        // An existing folder for this test is passed to FileUtils.deleteDirectory
                        // before unpacking, and a missing one is created.
                        if (testDir.exists()) {
                            FileUtils.deleteDirectory(Constants.UPLOAD_TEST_DIR + "/" + testId);
                        } else {
                            testDir.mkdirs();
                        }
                        ZipUtils.upZipFile(file, Constants.UPLOAD_TEST_DIR + "/" + testId);
                        // The zip is deleted after unpacking, so only the unpacked folder remains.
                        file.delete();
                        List<TestImg> imgs = new ArrayList<>();
                        File dir = new File(Constants.UPLOAD_TEST_DIR + "/" + testId);
                        if (dir.exists()) {
                            // Every entry in the folder becomes one TestImg with its absolute
                            // path. listFiles gives no guaranteed order.
                            for (File f : dir.listFiles()) {
                                TestImg img = new TestImg();
                                img.setLocalImgUrl(f.getAbsolutePath());
                                imgs.add(img);
                            }
                            view.onDownloadTestSuccess(imgs);
                        } else {
                            // If the folder is missing after unpacking, this is reported as an
                            // unzip failure with code -1.
                            view.onDownloadTestFailed(-1, x.app().getString(R.string.tip_ctb_unzip_failed));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException from clearing or unpacking is reported the same way, with
                        // code -1.
                        view.onDownloadTestFailed(-1, x.app().getString(R.string.tip_ctb_unzip_failed));
                    }
                } else {
                    view.onDownloadTestFailed(-1, x.app().getString(R.string.tip_test_download_failed));
                }
            }

        } else if (event instanceof GetSystemParamResponse) {
            GetSystemParamResponse response = (GetSystemParamResponse) event;
            if (response.getRet() == 0) {
                List<SystemParam> params = response.getDatas();

                String text = "";
                String imgUrl = "";
                // Entries keyed "text" and "url" fill text and imgUrl. A key repeated later
                // overwrites the earlier value, and a missing key leaves that value an empty
                // string.
                for (SystemParam param:params) {
                    if ("text".equals(param.getSkey())) {
                        text = param.getSvalue();
                    } else if ("url".equals(param.getSkey())) {
                        imgUrl = param.getSvalue();
                    }
                }
                view.onGetUploadExampleSuccess(text, imgUrl);
            } else {
                view.onGetUploadExampleFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
