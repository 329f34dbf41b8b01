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

/**
 * Static helpers that decode, scale, rotate and JPEG-encode bitmaps and convert them to and from
 * Base64.
 */
public class ImageUtils
{
  private static final String TAG = "b";
  
  /**
   * Decodes the file at full size and returns null when the file cannot be decoded.
   */
  public static Bitmap loadBitmap(String paramString)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = false;
    localOptions.inPurgeable = true;
    localOptions.inInputShareable = true;
    localOptions.inSampleSize = 1;
    // RGB_565 takes 2 bytes per pixel and has no alpha, so a 1000x1000 image needs about 2 MB
    // instead of 4 MB.
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    return BitmapFactory.decodeFile(paramString, localOptions);
  }
  
  /**
   * Returns without writing when the bytes are null, the path is empty or the bytes do not decode
   * to an image.
   */
  public static void saveBitmapFromBytes(byte[] paramArrayOfByte, String paramString)
    throws Exception
  {
    if ((paramArrayOfByte == null) || (TextUtils.isEmpty(paramString))) {
      return;
    }
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inSampleSize = 1;
    localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    Bitmap localBitmap = BitmapFactory.decodeByteArray(paramArrayOfByte, 0, paramArrayOfByte.length, localOptions);
    if (localBitmap == null) {
      return;
    }
    saveImage(localBitmap, 100, paramString);
    // The bitmap was created here, so it is recycled once it has been written.
    if ((localBitmap != null) && (!localBitmap.isRecycled())) {
      localBitmap.recycle();
    }
    System.gc();
  }
  
  /**
   * The int is the JPEG quality, 0 to 100. An existing file is overwritten and I/O errors
   * propagate.
   */
  public static void saveImage(Bitmap paramBitmap, int paramInt, String paramString)
    throws Exception
  {
    // Parent directories must exist before the stream is opened.
    FileUtils.createParentDir(paramString);
    FileOutputStream localFileOutputStream = new FileOutputStream(paramString);
    BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(localFileOutputStream);
    paramBitmap.compress(Bitmap.CompressFormat.JPEG, paramInt, localBufferedOutputStream);
    localBufferedOutputStream.flush();
    localBufferedOutputStream.close();
    Log.i(TAG, "storeImage success!");
  }
  
  /**
   * paramInt is the limit in whole KB, so a limit of 200 accepts up to 205823 bytes.
   */
  public static void compressToSize(Bitmap paramBitmap, String paramString, int paramInt)
    throws IOException
  {
    FileUtils.createParentDir(paramString);
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    int i = 100;
    paramBitmap.compress(Bitmap.CompressFormat.JPEG, i, localByteArrayOutputStream);
    // Lower the JPEG quality in steps of 5 until the result fits into paramInt KB
    while ((localByteArrayOutputStream.toByteArray().length / 1024 > paramInt) && (i > 0))
    {
      // Without the reset the next encode would be appended to the previous bytes.
      localByteArrayOutputStream.reset();
      i -= 5;
      paramBitmap.compress(Bitmap.CompressFormat.JPEG, i, localByteArrayOutputStream);
    }
    Log.d(TAG, "options is : " + i);
    FileOutputStream localFileOutputStream = new FileOutputStream(paramString);
    localFileOutputStream.write(localByteArrayOutputStream.toByteArray());
    localFileOutputStream.flush();
    localFileOutputStream.close();
  }
  
  /**
   * Returns a new bitmap and leaves the source as it is. At 90 or 270 degrees, width and height
   * swap.
   */
  public static Bitmap rotateBitmap(Bitmap paramBitmap, float paramFloat)
  {
    Matrix localMatrix = new Matrix();
    localMatrix.postRotate(paramFloat);
    // A filter of false skips smoothing.
    return Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, false);
  }
  
  /**
   * Re-encodes to JPEG so BitmapFactory can subsample on decode. The longer side is brought near
   * paramFloat1 for square or landscape images and near paramFloat2 for portrait ones.
   */
  private static Bitmap scaleBitmap(Bitmap paramBitmap, float paramFloat1, float paramFloat2)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    paramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
    // An encode over 1024 KB at quality 100 is redone at quality 50.
    if (localByteArrayOutputStream.toByteArray().length / 1024 > 1024)
    {
      localByteArrayOutputStream.reset();
      paramBitmap.compress(Bitmap.CompressFormat.JPEG, 50, localByteArrayOutputStream);
    }
    // The bounds pass consumes this stream, so the final decode opens a new one over the same
    // bytes.
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(localByteArrayOutputStream.toByteArray());
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = true;
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
    // decoded.
    BitmapFactory.decodeStream(localByteArrayInputStream, null, localOptions);
    localOptions.inJustDecodeBounds = false;
    float f1 = 1.0F;
    int i = localOptions.outWidth;
    int j = localOptions.outHeight;
    if ((i == j) && (i > paramFloat1)) {
      f1 = localOptions.outWidth / paramFloat1;
    } else if ((i > j) && (i > paramFloat1)) {
      f1 = localOptions.outWidth / paramFloat1;
    } else if ((i < j) && (j > paramFloat2)) {
      f1 = localOptions.outHeight / paramFloat2;
    }
    float f2 = f1;
    // A non-positive ratio, as from a negative bound, falls back to no sampling.
    if (f2 <= 0.0F) {
      f2 = 1.0F;
    }
    // The ratio is truncated, and the decoder then rounds it down to a power of two. For example,
    // 3000 px wide with a bound of 800 gives 3.75, then 3, then 2, so the result is 1500 px wide.
    localOptions.inSampleSize = ((int)f2);
    return BitmapFactory.decodeStream(new ByteArrayInputStream(localByteArrayOutputStream.toByteArray()), null, localOptions);
  }
  
  public static void saveScaledBitmap(Bitmap paramBitmap, String paramString, float paramFloat1, float paramFloat2)
    throws IOException
  {
    FileUtils.createParentDir(paramString);
    Bitmap localBitmap = scaleBitmap(paramBitmap, paramFloat1, paramFloat2);
    FileOutputStream localFileOutputStream = new FileOutputStream(paramString);
    localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
    localFileOutputStream.flush();
    localFileOutputStream.close();
  }
  
  /**
   * The source file is deleted after the scaled copy is written.
   */
  public static void saveScaledFile(String paramString1, String paramString2, float paramFloat1, float paramFloat2)
    throws IOException
  {
    FileUtils.createParentDir(paramString2);
    Bitmap localSource = loadBitmap(paramString1);
    if (localSource == null) {
      return;
    }
    Bitmap localBitmap = scaleBitmap(localSource, paramFloat1, paramFloat2);
    FileOutputStream localFileOutputStream = new FileOutputStream(paramString2);
    localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
    localFileOutputStream.flush();
    localFileOutputStream.close();
    FileUtils.deleteFile(paramString1);
  }
  
  /**
   * Caps the longer side at 1024 px and writes JPEG at quality 100. Square images keep their size,
   * and a failure to open the output is only printed.
   */
  public static void compressFile(String paramString1, String paramString2)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(paramString1, localOptions);
    localOptions.inJustDecodeBounds = false;
    float f1 = localOptions.outWidth;
    float f2 = localOptions.outHeight;
    float f3 = 1.0F;
    if ((f1 > f2) && (f1 > 1024.0F)) {
      f3 = f1 / 1024.0F;
    } else if ((f1 < f2) && (f2 > 1024.0F)) {
      f3 = f2 / 1024.0F;
    }
    float f4 = f3;
    if (f4 <= 0.0F) {
      f4 = 1.0F;
    }
    // Sampling first keeps the decode small, and the exact size comes from the scaling below.
    localOptions.inSampleSize = ((int)f4);
    Bitmap localBitmap = BitmapFactory.decodeFile(paramString1, localOptions);
    if (localBitmap == null) {
      return;
    }
    // The target size comes from the original bounds: 3000x2000 gives a ratio of 2.93, a 1500x1000
    // decode, then 1024x682.
    Bitmap localBitmap1 = Bitmap.createScaledBitmap(localBitmap, (int)(f1 / f4), (int)(f2 / f4), true);
    try
    {
      FileOutputStream localFileOutputStream = new FileOutputStream(paramString2);
      if (localBitmap1 != null) {
        localBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
      }
      localFileOutputStream.close();
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      localFileNotFoundException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
  
  public static String encodeToBase64(Bitmap paramBitmap)
  {
    String str = null;
    if (paramBitmap != null)
    {
      ByteArrayOutputStream localByteArrayOutputStream = null;
      try
      {
        localByteArrayOutputStream = new ByteArrayOutputStream();
        paramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
        localByteArrayOutputStream.flush();
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still works after it.
        localByteArrayOutputStream.close();
        // Flag 0 is Base64.DEFAULT, which wraps lines. decodeBase64 reads the same format.
        str = Base64.encodeToString(localByteArrayOutputStream.toByteArray(), 0);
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
          catch (IOException localIOException4)
          {
            localIOException4.printStackTrace();
          }
        }
      }
    }
    return str;
  }
  
  /**
   * Returns null when the decoded bytes are not an image.
   */
  public static Bitmap decodeBase64(String paramString)
  {
    byte[] arrayOfByte = Base64.decode(paramString, 0);
    return BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
  }
}
