/*
 * Decodes, rescales, rotates and re-encodes Android bitmaps, writing them as JPEG files or as
 * Base64 text. Methods that write a file first have FileUtils create the target's parent
 * directory, then encode JPEG, mostly at quality 100. Size is cut in two ways: compressToSize
 * lowers JPEG quality until the byte count fits, while scaleBitmap and compressFile use
 * BitmapFactory subsampling to cut pixel dimensions on decode. scaleBitmap feeds saveScaledBitmap
 * and saveScaledFile, and loadBitmap supplies the source bitmap for saveScaledFile.
 */
package com.zaltatro.ctb.uilib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils
{
  private static final String TAG = "b";
  
  /**
   * Decodes the whole file at full size as RGB_565, two bytes per pixel and no alpha, and returns
   * null when the file cannot be decoded.
   */
  public static Bitmap loadBitmap(String path)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = false;
    localOptions.inPurgeable = true;
    localOptions.inInputShareable = true;
    localOptions.inSampleSize = 1;
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    return BitmapFactory.decodeFile(path, localOptions);
  }
  
  public static void saveBitmapFromBytes(byte[] bytes, String path)
    throws Exception
  {
    // Null bytes or an empty path return without writing anything or throwing.
    if ((bytes == null) || (TextUtils.isEmpty(path))) {
      return;
    }
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inSampleSize = 1;
    // ARGB_8888 keeps the alpha channel while decoding, though the JPEG written next drops it.
    localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    Bitmap localBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, localOptions);
    if (localBitmap == null) {
      return;
    }
    saveImage(localBitmap, 100, path);
    // The bitmap never leaves this method, so its pixel memory is released once saveImage has
    // returned normally.
    if ((localBitmap != null) && (!localBitmap.isRecycled())) {
      localBitmap.recycle();
    }
    System.gc();
  }
  
  public static void saveImage(Bitmap bitmap, int quality, String path)
    throws Exception
  {
    FileUtils.createParentDir(path);
    FileOutputStream localFileOutputStream = new FileOutputStream(path);
    BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(localFileOutputStream);
    // quality goes straight to the JPEG encoder, which takes values from 0 to 100.
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, localBufferedOutputStream);
    localBufferedOutputStream.flush();
    localBufferedOutputStream.close();
    Log.i(TAG, "storeImage success!");
  }
  
  /**
   * maxKb is the limit in whole KB, so a limit of 200 accepts up to 205823 bytes.
   */
  public static void compressToSize(Bitmap bitmap, String path, int maxKb)
    throws IOException
  {
    FileUtils.createParentDir(path);
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    int quality = 100;
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, localByteArrayOutputStream);
    // Lower the JPEG quality in steps of 5 until the result fits into maxKb KB
    while ((localByteArrayOutputStream.toByteArray().length / 1024 > maxKb) && (quality > 0))
    {
      // reset discards the previous attempt, so each pass measures only the new encoding.
      localByteArrayOutputStream.reset();
      quality -= 5;
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, localByteArrayOutputStream);
    }
    Log.d(TAG, "options is : " + quality);
    // Whatever the buffer holds is written, so after quality 0 the file can still exceed maxKb;
    // with maxKb 200 and encodings of 260, 230 and 190 KB at 100, 95 and 90, the loop stops at 90
    // and writes the 190 KB bytes.
    FileOutputStream localFileOutputStream = new FileOutputStream(path);
    localFileOutputStream.write(localByteArrayOutputStream.toByteArray());
    localFileOutputStream.flush();
    localFileOutputStream.close();
  }
  
  public static Bitmap rotateBitmap(Bitmap bitmap, float degrees)
  {
    Matrix localMatrix = new Matrix();
    localMatrix.postRotate(degrees);
    // createBitmap sizes the result to the rotated bounds, so 90 degrees swaps width and height;
    // filter false skips bilinear smoothing.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), localMatrix, false);
  }
  
  /**
   * Re-encodes to JPEG so BitmapFactory can subsample on decode. The longer side is brought near
   * maxWidth for square or landscape images and near maxHeight for portrait ones.
   */
  private static Bitmap scaleBitmap(Bitmap bitmap, float maxWidth, float maxHeight)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
    // An encoding over 1024 KB, counted in whole KB, is redone at quality 50, which shrinks the
    // buffer decoded twice below.
    if (localByteArrayOutputStream.toByteArray().length / 1024 > 1024)
    {
      localByteArrayOutputStream.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 50, localByteArrayOutputStream);
    }
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(localByteArrayOutputStream.toByteArray());
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = true;
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    // This pass only fills outWidth and outHeight and allocates no pixels.
    BitmapFactory.decodeStream(localByteArrayInputStream, null, localOptions);
    localOptions.inJustDecodeBounds = false;
    float ratio = 1.0F;
    int width = localOptions.outWidth;
    int height = localOptions.outHeight;
    // Only one side is tested: width for square or landscape images, height for portrait ones;
    // 4000x3000 with maxWidth 800 gives ratio 5.0.
    if ((width == height) && (width > maxWidth)) {
      ratio = localOptions.outWidth / maxWidth;
    } else if ((width > height) && (width > maxWidth)) {
      ratio = localOptions.outWidth / maxWidth;
    } else if ((width < height) && (height > maxHeight)) {
      ratio = localOptions.outHeight / maxHeight;
    }
    float sampleRatio = ratio;
    if (sampleRatio <= 0.0F) {
      sampleRatio = 1.0F;
    }
    // Truncated to int, and the decoder rounds sample sizes down to a power of two, so ratio 5.0
    // decodes 4000x3000 at 1000x750, still above maxWidth; ratio 1 keeps full size.
    localOptions.inSampleSize = ((int)sampleRatio);
    // A new stream is needed because the bounds pass consumed the first one.
    return BitmapFactory.decodeStream(new ByteArrayInputStream(localByteArrayOutputStream.toByteArray()), null, localOptions);
  }
  
  public static void saveScaledBitmap(Bitmap bitmap, String path, float maxWidth, float maxHeight)
    throws IOException
  {
    FileUtils.createParentDir(path);
    // The input bitmap is only read; the scaled copy is what gets written.
    Bitmap localBitmap = scaleBitmap(bitmap, maxWidth, maxHeight);
    FileOutputStream localFileOutputStream = new FileOutputStream(path);
    localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
    localFileOutputStream.flush();
    localFileOutputStream.close();
  }
  
  public static void saveScaledFile(String srcPath, String destPath, float maxWidth, float maxHeight)
    throws IOException
  {
    FileUtils.createParentDir(destPath);
    Bitmap localSource = loadBitmap(srcPath);
    // An undecodable source returns without writing and leaves the source file in place, though
    // the destination's parent directory already exists.
    if (localSource == null) {
      return;
    }
    Bitmap localBitmap = scaleBitmap(localSource, maxWidth, maxHeight);
    FileOutputStream localFileOutputStream = new FileOutputStream(destPath);
    localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
    localFileOutputStream.flush();
    localFileOutputStream.close();
    // Runs only after the new file has been written and closed, because any earlier exception
    // leaves the method first.
    FileUtils.deleteFile(srcPath);
  }
  
  public static void compressFile(String srcPath, String destPath)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(srcPath, localOptions);
    localOptions.inJustDecodeBounds = false;
    float width = localOptions.outWidth;
    float height = localOptions.outHeight;
    float ratio = 1.0F;
    // Square images match neither branch and keep ratio 1, so they are written at full size;
    // 3000x2000 gives ratio about 2.93.
    if ((width > height) && (width > 1024.0F)) {
      ratio = width / 1024.0F;
    } else if ((width < height) && (height > 1024.0F)) {
      ratio = height / 1024.0F;
    }
    float sampleRatio = ratio;
    if (sampleRatio <= 0.0F) {
      sampleRatio = 1.0F;
    }
    // Truncation gives 2 for that example, so the decode yields 1500x1000, which cuts memory
    // before the exact resize.
    localOptions.inSampleSize = ((int)sampleRatio);
    Bitmap localBitmap = BitmapFactory.decodeFile(srcPath, localOptions);
    if (localBitmap == null) {
      return;
    }
    // Uses the float ratio, so 3000x2000 becomes 1024x682 and the longer side lands on 1024.
    Bitmap scaled = Bitmap.createScaledBitmap(localBitmap, (int)(width / sampleRatio), (int)(height / sampleRatio), true);
    try
    {
      FileOutputStream localFileOutputStream = new FileOutputStream(destPath);
      if (scaled != null) {
        scaled.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
      }
      localFileOutputStream.close();
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      // IO failures are printed rather than thrown, so callers cannot tell whether destPath was
      // written.
      localFileNotFoundException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
  
  public static String encodeToBase64(Bitmap bitmap)
  {
    String encoded = null;
    if (bitmap != null)
    {
      ByteArrayOutputStream localByteArrayOutputStream = null;
      try
      {
        localByteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
        localByteArrayOutputStream.flush();
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the encoded
        // bytes.
        localByteArrayOutputStream.close();
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output.
        encoded = Base64.encodeToString(localByteArrayOutputStream.toByteArray(), 0);
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        return null;
      }
      finally
      {
        if (localByteArrayOutputStream != null) {
          try
          {
            localByteArrayOutputStream.flush();
            localByteArrayOutputStream.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return encoded;
  }
  
  public static Bitmap decodeBase64(String encoded)
  {
    // Flag 0 matches the encoder above; the result is null when the bytes are not a decodable
    // image.
    byte[] bytes = Base64.decode(encoded, 0);
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }
}
