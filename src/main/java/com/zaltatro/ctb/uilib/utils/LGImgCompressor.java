/*
 * Shrinks a picture file and writes it as JPEG. compressFile first reads only the bounds, then
 * decodes with a power-of-two sample size, scales the rest of the way exactly, and lowers the JPEG
 * quality in steps until the bytes fit. Only after that does it write them to the output path.
 * compress runs this on the caller's thread and startCompress runs it in an AsyncTask. Both read
 * the listener when they are called, so a later withListener does not redirect a job already
 * started. The single instance holds one listener shared by all callers.
 */
package com.zaltatro.ctb.uilib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：把图片缩到给定的宽高以内，再降低 JPEG 质量，直到文件不大于给定的 KB 数。
 * The output may be the source path itself, then the compressed picture replaces it.
 */
public class LGImgCompressor {

    /**
     * JPEG quality of the first try, lowered by QUALITY_STEP down to MIN_QUALITY.
     */
    private static final int START_QUALITY = 90;
    /**
     * The qualities tried are 90, 80, and so on down to 10, so there are at most nine encodes.
     */
    private static final int QUALITY_STEP = 10;
    private static final int MIN_QUALITY = 10;

    private static LGImgCompressor instance;

    private CompressListener compressListener;

    public static synchronized LGImgCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new LGImgCompressor();
        }
        return instance;
    }

    public LGImgCompressor withListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    /**
     * Compresses on the calling thread; the listener hears of the start and the end before this
     * returns.
     */
    public void compress(String srcPath, String outPath, int maxWidth, int maxHeight, int maxSizeKB) {
        CompressListener listener = compressListener;
        if (listener != null) {
            listener.onCompressStart();
        }
        CompressResult result = compressFile(srcPath, outPath, maxWidth, maxHeight, maxSizeKB);
        if (listener != null) {
            listener.onCompressEnd(result);
        }
    }

    /**
     * Compresses in the background; the listener is called on the main thread.
     */
    public void startCompress(final String srcPath, final String outPath, final int maxWidth,
                              final int maxHeight, final int maxSizeKB) {
        final CompressListener listener = compressListener;
        // AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
        // worker, so startCompress must be called on the main thread.
        new AsyncTask<Void, Void, CompressResult>() {
            @Override
            protected void onPreExecute() {
                if (listener != null) {
                    listener.onCompressStart();
                }
            }

            @Override
            protected CompressResult doInBackground(Void... params) {
                return compressFile(srcPath, outPath, maxWidth, maxHeight, maxSizeKB);
            }

            @Override
            protected void onPostExecute(CompressResult result) {
                if (listener != null) {
                    listener.onCompressEnd(result);
                }
            }
        }.execute();
    }

    /**
     * A width, height or size of 0 or less sets no limit on it.
     */
    private CompressResult compressFile(String srcPath, String outPath, int maxWidth, int maxHeight, int maxSizeKB) {
        CompressResult result = new CompressResult();
        result.outPath = outPath;
        // The result starts as an error and turns OK only after the file is written, so every
        // early return reports failure.
        result.status = CompressResult.RESULT_ERROR;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        // An unreadable or non-image source leaves the bounds at 0 or -1 and fails here.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return result;
        }
        // Power of two sampling first, then an exact scale down to the limits.
        int sampleSize = 1;
        // The sample doubles while halving would still leave a side at or above its limit.
        // Example: 4000 px wide with a 1000 px limit: 4000/2 and 4000/4 pass, 4000/8 = 500 fails,
        // so sampleSize is 4.
        while ((maxWidth > 0 && options.outWidth / (sampleSize * 2) >= maxWidth)
                || (maxHeight > 0 && options.outHeight / (sampleSize * 2) >= maxHeight)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return result;
        }
        float scale = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            scale = (float) maxWidth / bitmap.getWidth();
        }
        // The height is checked after width scaling, so the smaller ratio wins. Example: 1000x800
        // with limits 500x300: the width gives 0.5, 400 is still over 300, so scale becomes 0.375
        // and the result is 375x300.
        if (maxHeight > 0 && bitmap.getHeight() * scale > maxHeight) {
            scale = (float) maxHeight / bitmap.getHeight();
        }
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, and then it must not be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The loop stops once the bytes fit or quality 10 is reached. If even quality 10 is too
        // big, that encode is still written.
        while (maxSizeKB > 0 && out.size() > maxSizeKB * 1024 && quality - QUALITY_STEP >= MIN_QUALITY) {
            quality -= QUALITY_STEP;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        // Writing comes last, so when outPath is the source, the source has been fully read before
        // it is overwritten.
        FileUtils.createParentDir(outPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outPath);
            out.writeTo(fos);
            // OK is set only after all bytes are written; an IOException leaves the result at
            // ERROR.
            result.status = CompressResult.RESULT_OK;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public interface CompressListener {
        void onCompressStart();

        void onCompressEnd(CompressResult compressResult);
    }

    /**
     * status 0 means the picture was written to outPath, 1 that compression failed.
     */
    public static class CompressResult {
        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;

        private int status;
        private String outPath;

        public int getStatus() {
            return status;
        }

        public String getOutPath() {
            return outPath;
        }
    }
}
