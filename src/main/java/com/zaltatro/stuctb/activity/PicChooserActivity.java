/*
 * Lets the user take a photo or pick one from the gallery, crops it, and compresses it into one
 * file for the caller. The chain runs through onActivityResult: the camera or gallery result
 * starts a crop, and the crop result starts a compression whose listener callback ends the
 * activity. The save directory, file name, output size and size limit come from the launching
 * intent and are kept in fields for every later step. No data intent is returned, so the caller
 * reads the image at saveFilePath/saveFileName.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zaltatro.ctb.uilib.utils.FileUtils;
import com.zaltatro.ctb.uilib.utils.LGImgCompressor;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;

import java.io.File;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.activity_pic_chooser)
public class PicChooserActivity extends BaseActivity implements LGImgCompressor.CompressListener {

    /**
     * Result code sent when compression fails. It differs from RESULT_OK (-1) and RESULT_CANCELED
     * (0), so the caller can tell a retry apart from a cancel.
     */
    public static final int RESULT_RETRY = 1001;

    public static final int REQUEST_CAMERA = 1;

    public static final int REQUEST_GALLERY = 2;

    public static final int REQUEST_CROP = 3;

    /**
     * Picks which chooser initData opens at once. With PIC_TYPE_NONE the user starts one from the
     * left or right title button instead.
     */
    public static final String EXTRA_PIC_TYPE = "getPicType";
    public static final int PIC_TYPE_NONE = 0;
    public static final int PIC_TYPE_CAMERA = 1;
    public static final int PIC_TYPE_GALLERY = 2;

    public static final String EXTRA_SAVE_PATH = "saveFilePath";
    public static final String EXTRA_SAVE_NAME = "saveFileName";
    public static final String EXTRA_MAX_PIC_SIZE = "maxPicSize";
    public static final String EXTRA_OUTPUT_WIDTH = "outputWidth";
    public static final String EXTRA_OUTPUT_HEIGHT = "outputHeight";

    private static final int DEFAULT_MAX_PIC_SIZE = 600;

    private String savePath;
    private String saveName;
    private int maxPicSize;
    private int outputWidth;
    private int outputHeight;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // EXTRA_SAVE_PATH is required, because new File(String) throws on a null path.
        savePath = intent.getStringExtra(EXTRA_SAVE_PATH);

        // 检查目录
        File dir = new File(savePath);
        // Creates the directory before any camera or crop step writes into it. mkdirs also creates
        // missing parent directories.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        saveName = intent.getStringExtra(EXTRA_SAVE_NAME);
        // With no extras the output is bounded to 1280 x 1280 and the size limit is
        // DEFAULT_MAX_PIC_SIZE.
        outputWidth = intent.getIntExtra(EXTRA_OUTPUT_WIDTH, 1280);
        outputHeight = intent.getIntExtra(EXTRA_OUTPUT_HEIGHT, 1280);
        maxPicSize = intent.getIntExtra(EXTRA_MAX_PIC_SIZE, DEFAULT_MAX_PIC_SIZE);

        int type = intent.getIntExtra(EXTRA_PIC_TYPE, PIC_TYPE_NONE);

        if (PIC_TYPE_CAMERA == type) {
            startCameraCapture(savePath, saveName);
        } else if (PIC_TYPE_GALLERY == type) {
            startGalleryPick();
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.choose_pic);
    }

    @Event(value = R.id.ctbLeftBtn, type = View.OnClickListener.class)
    private void leftBtnOnClick(View view) {
        startCameraCapture(savePath, saveName);
    }

    @Event(value = R.id.ctbRightBtn, type = View.OnClickListener.class)
    private void rightBtnOnClick(View view) {
        startGalleryPick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as a cancel, is passed straight back to the caller, and no crop
        // or compression runs.
        if (resultCode != RESULT_OK) {
            finishWithResult(resultCode);
            return;
        }

        // Every stage writes to this one path. For example, savePath "/sdcard/app" and saveName
        // "a.jpg" give "/sdcard/app/a.jpg".
        String outputPath = savePath + File.separator + saveName;
        if (REQUEST_CAMERA == requestCode) {
            // 相机拍摄完成
            startCrop(savePath, saveName, outputPath);
        } else if (REQUEST_GALLERY == requestCode) {
            // 选择照片完成
            Uri uri = data.getData();
            startCropUri(uri, outputPath);
        } else if (REQUEST_CROP == requestCode) {
            // Compresses the cropped file in place, because the input and output paths are the
            // same. The result arrives in onCompressEnd.
            LGImgCompressor.getInstance(this).withListener(this).startCompress(outputPath, outputPath, outputWidth, outputHeight, maxPicSize);
        }
    }

    /**
     * Open camera to capture a picture
     */
    public void startCameraCapture(String saveDir, String fileName) {
        // Both capture and crop write to a file on external storage, so without mounted storage
        // only a toast is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, R.string.tip_camera_no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        String filePath = saveDir + File.separator + fileName;
        FileUtils.prepareFile(filePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file URI, and return-data false keeps the image
        // out of the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(saveDir, fileName)));
        intent.putExtra("return-data", false);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Open system's gallery to pick one.
     */
    public void startGalleryPick() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, R.string.tip_camera_no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * For a camera result the source file and outputPath are the same file, so the crop overwrites
     * the captured photo.
     */
    public void startCrop(String pathDir, String fileName, String outputPath) {
        LogUtil.d("pic path is : " + pathDir + File.separator + fileName);

        File file = new File(pathDir + File.separator + fileName);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Crops a gallery image given by its content URI and writes the result to outputPath. The
     * picked image itself is left unchanged.
     */
    public void startCropUri(Uri uri, String outputPath) {
        LogUtil.d("pic uri is : " + uri);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void onCompressStart() {
        LogUtil.d("onCompressStart");
    }

    @Override
    public void onCompressEnd(LGImgCompressor.CompressResult result) {
        LogUtil.d("onCompressEnd outPath:" + result.getOutPath());
        // status 1 means the compression failed
        if (result.getStatus() == LGImgCompressor.CompressResult.RESULT_ERROR) {
            finishWithResult(RESULT_RETRY);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
