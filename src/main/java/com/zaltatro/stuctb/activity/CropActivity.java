/*
 * Lets the user crop a picture, then compresses the crop in place and reports the outcome as the
 * activity result. The source is a file path or a content URI from the intent. It is loaded into
 * the crop view, with a landscape image turned upright first. A commit writes the crop to
 * savePath, then LGImgCompressor reads that file and rewrites it at the requested size. Its
 * completion callback sets the final result and finishes.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.zaltatro.ctb.uilib.CropImageView;
import com.zaltatro.ctb.uilib.utils.ImageUtils;
import com.zaltatro.ctb.uilib.utils.LGImgCompressor;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;

import java.io.IOException;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_crop)
public class CropActivity extends BaseActivity implements LGImgCompressor.CompressListener {

    /**
     * Limits passed to the compressor. Width and height default to 1280 when absent.
     */
    public static final String EXTRA_OUTPUT_WIDTH = "outputWidth";
    public static final String EXTRA_OUTPUT_HEIGHT = "outputHeight";
    public static final String EXTRA_MAX_PIC_SIZE = "maxPicSize";
    /**
     * Used here as a result code. It differs from RESULT_OK (-1), RESULT_CANCELED (0) and
     * RESULT_FIRST_USER (1), so the caller can tell a failed crop apart.
     */
    public static final int CROP_REQUEST_CODE = 1001;
    private static final int DEFAULT_MAX_PIC_SIZE = 600;

    @ViewInject(R.id.cropImage)
    private CropImageView cropImageView;

    private String savePath;
    private String srcPath;
    private Uri srcUri;
    /**
     * Holds the source bitmap shown in the crop view. onDestroy recycles it.
     */
    private BitmapDrawable croppedDrawable;

    private int outputWidth;
    private int outputHeight;
    private int maxPicSize;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        outputWidth = intent.getIntExtra(EXTRA_OUTPUT_WIDTH, 1280);
        outputHeight = intent.getIntExtra(EXTRA_OUTPUT_HEIGHT, 1280);
        maxPicSize = intent.getIntExtra(EXTRA_MAX_PIC_SIZE, DEFAULT_MAX_PIC_SIZE);


        srcPath = intent.getStringExtra("cropPicSrcPath");
        LogUtil.d("crop pic src path : " + srcPath);
        srcUri = intent.getParcelableExtra("cropPicSrcURI");
        LogUtil.d("crop pic src uri : " + srcUri);
        savePath = intent.getStringExtra("cropPicSavePath");
        LogUtil.d("crop pic save path : " + savePath);

        // A source, either path or URI, and a save path are both required before anything is
        // loaded.
        if ((TextUtils.isEmpty(srcPath) && srcUri == null) || TextUtils.isEmpty(savePath)) {
            finish();
            return;
        }

        try {
            final Bitmap bitmap;
            // A file path is preferred over the URI when both are given.
            if (!TextUtils.isEmpty(srcPath)) {
                 bitmap = ImageUtils.loadBitmap(srcPath);
            } else if (srcUri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), srcUri);
            } else {
                finish();
                return;
            }
            if (null == bitmap) {
                finish();
                return;
            }

            // 横图旋转为竖图
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            final Bitmap bt;
            // Example: a 4000×3000 source has width > height, so it is rotated by 90 degrees
            // before being shown.
            if (width > height) {
                bt = ImageUtils.rotateBitmap(bitmap, 90.0F);
            } else {
                bt = bitmap;
            }
            // A constructor without Resources, so the drawable is not scaled for screen density.
            croppedDrawable = new BitmapDrawable(bt);
            cropImageView.setDrawable(croppedDrawable);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.crop_page);
    }

    @Event(value = R.id.cameraCancel, type = View.OnClickListener.class)
    private void cameraCancelOnClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Event(value = R.id.cropCommit, type = View.OnClickListener.class)
    private void cropCommitOnClick(View view) {

        Bitmap croppedBitmap = cropImageView.getCroppedBitmap();
        // With no crop available, the screen closes with result code CROP_REQUEST_CODE.
        if (null == croppedBitmap) {
            finishWithResult(CROP_REQUEST_CODE);
            return;
        }

        boolean success = true;
        try {
            // The crop is saved to savePath, which the compressor reads and writes back, so the
            // in-memory bitmaps are not needed afterwards.
            ImageUtils.compressToSize(croppedBitmap, savePath, 600);
            LGImgCompressor
                    .getInstance(this)
                    .withListener(this)
                    .compress(savePath, savePath, outputWidth, outputHeight, maxPicSize);

        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        } finally {
            // The cropped bitmap is recycled here. The source bitmap stays with the crop view
            // until the screen is destroyed.
            if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
                croppedBitmap.recycle();
            }
        }
        if (!success) {
            // An exception before or during compress records RESULT_FIRST_USER for when the screen
            // closes.
            setResult(RESULT_FIRST_USER);
        }
    }

    @Override
    public void onCompressStart() {
        LogUtil.d("onCompressStart");
    }

    @Override
    public void onCompressEnd(LGImgCompressor.CompressResult compressResult) {
        LogUtil.d("onCompressEnd outPath:" + compressResult.getOutPath());
        // A compressor error is reported as CROP_REQUEST_CODE; any other status counts as success.
        if(compressResult.getStatus() == LGImgCompressor.CompressResult.RESULT_ERROR) {
            finishWithResult(CROP_REQUEST_CODE);
        } else  {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void finishWithResult(int resCode) {
        setResult(resCode);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The source bitmap is recycled only after super.onDestroy, once the screen is being torn
        // down. The field is then cleared.
        super.onDestroy();
        if (croppedDrawable != null) {
            Bitmap bitmap = croppedDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            croppedDrawable = null;
        }
    }
}
