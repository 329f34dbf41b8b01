/*
 * Uploads a student's test paper images, updates an earlier upload, and reloads an upload for
 * editing by downloading and unpacking its images. Upload and update requests go out through
 * StudentCTBService, and their replies reach onEventMainThread. Loading runs in steps. First
 * loadMyUploadCtbInfo is called. Its info reply then stores ctbId, ctbName and ctbInfo in fields
 * and downloads a zip to UPLOAD_CTB_DIR/<ctbId>.zip. Finally, on the SUCCESS DownloadInfo, the zip
 * is unpacked into UPLOAD_CTB_DIR/<ctbId> and the files there are listed. The fields carry data
 * from the info step to the last step, so a newer info reply in between changes which folder is
 * read.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.GetMyUploadCTBInfoResponse;
import com.zaltatro.ctb.networks.responses.UpdateUploadMyCTBResponse;
import com.zaltatro.ctb.networks.responses.UploadMyCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TestImg;
import com.zaltatro.ctb.networks.responses.bean.UploadCTBInfo;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.ctb.networks.utils.DownloadUtil;
import com.zaltatro.ctb.networks.utils.ZipUtils;
import com.zaltatro.ctb.uilib.utils.FileUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.CtbUploadView;
import com.zaltatro.stuctb.constants.Constants;

import org.xutils.x;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传测评卷Presenter
 */
public class UploadCtbPresenter extends BasePresenter {
    private CtbUploadView view;
    public UploadCtbPresenter(CtbUploadView view) {
        super(view);
        this.view = view;
    }

    /**
     * Shorthand for uploadCtbFull with questionIds "0".
     */
    public void uploadCtb(String ctbName, int studentId, int subjectId, String imgDir, List<String> imagePaths, String token) {
        uploadCtbFull(ctbName, studentId, subjectId, imgDir, imagePaths, "0", token);
    }

    public void uploadCtbFull(String ctbName, int studentId, int subjectId, String imgDir, List<String> imagePaths, String questionIds, String token) {
        // imagePaths, imgDir and questionIds go out together in one request, and the reply is an
        // UploadMyCTBResponse.
        requests.add(StudentCTBService.getInstance().uploadMyCTB(ctbName, studentId, subjectId, imgDir, imagePaths, questionIds, token));
    }

    public void updateUploadCtb(String ctbName, int studentId, int subjectId, List<String> imagePaths, int ctbId, String token) {
        // Unlike an upload, an update names the existing ctbId and takes no imgDir or questionIds.
        requests.add(StudentCTBService.getInstance().updateUploadMyCTB(ctbName, studentId, subjectId, imagePaths, ctbId, token));
    }

    public void loadMyUploadCtbInfo(int studentId, int ctbId, String token) {
        requests.add(StudentCTBService.getInstance().getMyUploadCTBInfo(studentId, ctbId, token));
    }

    /**
     * These three fields are set by the info reply and read when its zip download finishes, so
     * they always hold the last info loaded.
     */
    private String ctbName;
    private String ctbInfo;
    private int ctbId;
    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        //上传卷面图片
        if (object instanceof UploadMyCTBResponse) {
            UploadMyCTBResponse response = (UploadMyCTBResponse) object;
            if (response.getRet() == 0) {
                // On success only the new ctbId from the reply is passed to the view.
                view.onUploadSuccess(response.getCtbId());
            } else {
                view.onUploadFailed(response.getRet(), response.getRetInfo());
            }
        }  else if (object instanceof GetMyUploadCTBInfoResponse) {
            GetMyUploadCTBInfoResponse response = (GetMyUploadCTBInfoResponse) object;
            if (response.getRet() == 0) {
                UploadCTBInfo datas = response.getDatas();
                // A ret of 0 with no data is still reported as a failure, with that 0 as the code.
                if (datas == null) {
                    view.onRequestFailed(response.getRet(), response.getRetInfo());
                    return;
                }
                ctbId = datas.getCtbId();
                ctbName = datas.getCtbName();
                ctbInfo = datas.getRetInfo();
                // With no image URL the view gets the name and text at once, with a null image
                // list and no download.
                if (TextUtils.isEmpty(datas.getImgUrl())) {
                    view.onCtbInfoLoaded(ctbName, ctbInfo, null);
                } else {
                    // The zip is named after ctbId, so for ctbId 42 it is saved as
                    // UPLOAD_CTB_DIR/42.zip. Its handle joins the requests list like a network
                    // call.
                    requests.add(DownloadUtil.getInstance().download(datas.getImgUrl(), Constants.UPLOAD_CTB_DIR + "/" + ctbId + ".zip"));
                }
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof DownloadUtil.DownloadInfo) {
            DownloadUtil.DownloadInfo info = (DownloadUtil.DownloadInfo) object;

            // Only ERROR and SUCCESS are acted on, and the started and loading states are ignored.
            // Local failures use -1 as the code, with a message from the string resources.
            if (DownloadUtil.DownloadEnum.ERROR.getValue() == info.getDownloadState().getValue()) {
                view.onRequestFailed(-1, x.app().getString(R.string.tip_ctb_download_failed));
            } else if (DownloadUtil.DownloadEnum.SUCCESS.getValue() == info.getDownloadState().getValue()) {
                // The path is rebuilt from the ctbId field, so it points at the zip of the last
                // info reply.
                File file = new File(Constants.UPLOAD_CTB_DIR + "/" + ctbId + ".zip");
                if (file.exists()) {
                    try {
                        File dirFile = new File(Constants.UPLOAD_CTB_DIR + "/" + ctbId);
                        // An existing folder for this ctbId goes through FileUtils.deleteFolder
                        // before unzipping, and a missing one is created with mkdirs.
                        if (dirFile.exists()) {
                            FileUtils.deleteFolder(Constants.UPLOAD_CTB_DIR + "/" + ctbId);
                        } else {
                            dirFile.mkdirs();
                        }
                        ZipUtils.upZipFile(file, Constants.UPLOAD_CTB_DIR + "/" + ctbId);
                        // The zip is removed once it has been unpacked.
                        file.delete();
                        List<TestImg> datas = new ArrayList<>();
                        File imgFile = new File(Constants.UPLOAD_CTB_DIR + "/" + ctbId);
                        if (imgFile.exists()) {
                            // Each entry in the folder becomes one TestImg holding its absolute
                            // path. File.listFiles gives no set order, so the images arrive in
                            // whatever order the file system returns them.
                            File[] files = imgFile.listFiles();
                            TestImg item;
                            for (File f : files) {
                                item = new TestImg();
                                item.setLocalImgUrl(f.getAbsolutePath());
                                datas.add(item);
                            }
                            view.onCtbInfoLoaded(ctbName, ctbInfo, datas);
                        } else {
                            // A folder that is missing after unzipping is reported as an unzip
                            // failure.
                            view.onRequestFailed(-1, x.app().getString(R.string.tip_ctb_unzip_failed));
                        }
                    } catch (IOException e) {
                        // Only IOException is caught here, and it is reported with the same unzip
                        // message.
                        e.printStackTrace();
                        view.onRequestFailed(-1, x.app().getString(R.string.tip_ctb_unzip_failed));
                    }
                } else {
                    // A SUCCESS event with no zip on disk is reported as a download failure.
                    view.onRequestFailed(-1, x.app().getString(R.string.tip_ctb_download_failed));
                }
            }
        } else if(object instanceof UpdateUploadMyCTBResponse) {
            UpdateUploadMyCTBResponse response = (UpdateUploadMyCTBResponse) object;
            if (response.getRet() == 0) {
                // Update results use their own success and failure callbacks, separate from the
                // upload ones.
                view.onUpdateSuccess(response.getCtbId());
            } else {
                view.onUpdateFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
