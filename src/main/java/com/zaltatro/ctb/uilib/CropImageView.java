/*
 * Shows a drawable centred and shrunk to fit the view, and dims everything outside a crop
 * rectangle that a single finger can resize by its corners or move. layoutImage computes the image
 * rectangle and the initial crop rectangle once per drawable, gated by needsLayout. onDraw
 * reapplies the bounds of the drawable and of the CropBorderDrawable overlay on every frame.
 * onTouchEvent edits cropRect in place and clamps it to the image area. getCroppedBitmap renders
 * the drawable at view size and cuts out the crop area, scaled by the ratio of the drawable's
 * density-scaled size to the view size. setDrawable and at least one onDraw must come before
 * getCroppedBitmap.
 */
package com.zaltatro.ctb.uilib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private static final String TAG = "CropImageView";

    /**
     * Last touch point. Each ACTION_MOVE measures its step from here and then advances it, so
     * deltas are incremental.
     */
    private float touchDownX = 0;

    private float touchDownY = 0;

    private final int STATE_IDLE = 1;

    private final int STATE_POINTER_DOWN = 2;

    private final int STATE_MULTI_TOUCH = 3;

    /**
     * Goes from IDLE to POINTER_DOWN to MULTI_TOUCH on successive events with two or more
     * pointers, and back to IDLE on any single-pointer event; the rectangle is edited only while
     * IDLE.
     */
    private int touchState = STATE_IDLE;

    private final int HANDLE_TOP_LEFT = 1;

    private final int HANDLE_TOP_RIGHT = 2;

    private final int HANDLE_BOTTOM_LEFT = 3;

    private final int HANDLE_BOTTOM_RIGHT = 4;

    private final int HANDLE_INSIDE = 5;

    private final int HANDLE_OUTSIDE = 6;

    private final int HANDLE_NONE = 7;

    /**
     * Handle picked at ACTION_DOWN by getHandleAt. OUTSIDE and NONE match no case in ACTION_MOVE,
     * so drags that start there change nothing.
     */
    public int activeHandle = HANDLE_NONE;

    /**
     * 裁剪框的可绘制对象
     */
    protected CropBorderDrawable overlayDrawable;

    protected Drawable drawable;

    /**
     * 绘制图像的可绘制矩形。
     */
    protected Rect imageRect = new Rect();

    /**
     * 实际绘制图像时的可绘制边界。
     */
    protected Rect drawableBounds = new Rect();

    /**
     * 裁剪矩形
     */
    protected Rect cropRect = new Rect();

    /**
     * 确定图像对象在原始源的大小，在像素
     */
    private float pixelWidth;

    /**
     * Intrinsic size times display density; getCroppedBitmap uses these to scale its output.
     */
    private float pixelHeight;

    /**
     * 缩放后的大小的图像适合视图
     */
    private int scaledWidth;

    /**
     * Fitted image size; onTouchEvent recomputes the image edges from these values and the view
     * size.
     */
    private int scaledHeight;

    /**
     * 确定布局是否需要重新计算图像矩形
     */
    protected boolean needsLayout = true;

    /**
     * Whether ACTION_DOWN landed inside cropRect; a drag on HANDLE_INSIDE moves the rectangle only
     * when this is true.
     */
    private boolean touchInsideCrop = true;

    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attributes) {
        super(context, attributes);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        initView(context);
    }

    /**
     * A software layer is requested so that the Region.Op.DIFFERENCE clip in onDraw is drawn by
     * the software canvas; any failure is only printed.
     */
    @SuppressLint("NewApi")
    private void initView(Context context) {

        try {
            if (Build.VERSION.SDK_INT >= 11) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        overlayDrawable = new CropBorderDrawable(context);
    }

    /**
     * needsLayout makes the next onDraw recompute the image rectangle and reset cropRect to its
     * default inset.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        needsLayout = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero intrinsic size would give a zero image rectangle, so such drawables are not drawn
        // at all.
        if (drawable == null || drawable.getIntrinsicWidth() == 0
                || drawable.getIntrinsicHeight() == 0) {
            return;
        }

        layoutImage();
        drawable.draw(canvas);
        // 绘制蒙板层
        canvas.save();
        // DIFFERENCE clips to everything outside cropRect, so the translucent fill covers only the
        // area around the crop; save and restore remove the clip before the overlay is drawn.
        canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#a0000000"));
        canvas.restore();
        overlayDrawable.draw(canvas);
    }

    /**
     * 根据容器的大小来自动改变图片的大小
     * needsLayout 来确定是否要 重新布局
     */
    protected void layoutImage() {
        if (needsLayout) {
            // 取出图像 大小
            float scale = getResources().getDisplayMetrics().density;

            Log.i(TAG, "scale: " + scale);

            pixelWidth = drawable.getIntrinsicWidth() * scale;
            pixelHeight = drawable.getIntrinsicHeight() * scale;

            Log.i(TAG, "rowPicWidth : " + pixelWidth + " , rowPicWidth : " + pixelHeight);

            // 取出预览界面大小
            int thisWidth = getWidth();
            int thisHeight = getHeight();

            Log.i(TAG, "thisWidth : " + thisWidth + " , thisHeight : " + thisHeight);

            // 图像大小 大于 容器大小 时需要缩放

            // X 轴 缩放 比例 宽度缩放比例
            float scaleX = (thisWidth < pixelWidth ? (float) thisWidth / pixelWidth : 0);
            // Y 轴 缩放 比例 高度缩放比例
            float scaleY = (thisHeight < pixelHeight ? (float) thisHeight / pixelHeight : 0);

            Log.i(TAG, "scaleX : " + scaleX + " , scaleY : " + scaleY);

            // A scale is non-zero only on an axis where the image is larger than the view.
            // scaleAll takes the smaller non-zero scale, so the image is shrunk to fit and never
            // enlarged. Example: 1600x900 px in an 800x600 view gives scaleX 0.5 and scaleY 0.667,
            // so scaleAll is 0.5 and the image becomes 800x450.
            float scaleAll = (scaleX == 0 || (scaleY != 0 && scaleY < scaleX) ? scaleY : scaleX);

            Log.i(TAG, "scaleAll : " + scaleAll);

            if (0 >= scaleAll) { // 不用缩放
                scaledWidth = (int) pixelWidth;
                scaledHeight = (int) pixelHeight;
            } else { // 确定缩放
                scaledWidth = (int) (pixelWidth * scaleAll);
                scaledHeight = (int) (pixelHeight * scaleAll);
            }

            Log.i(TAG, "scaleWidth : " + scaledWidth + " , scaleHeight : " + scaledHeight);

            // 计算出计算完以后的坐标
            int sleft = (thisWidth - scaledWidth) / 2;
            int stop = (thisHeight - scaledHeight) / 2;
            int sright = sleft + scaledWidth;
            int sbottom = stop + scaledHeight;
            // 设置显示 大小的区域
            imageRect.set(sleft, stop, sright, sbottom);
            // In the example, imageRect is (0,75,800,525), and the crop rectangle set next starts
            // 100 px inside it, at (100,175,700,425).
            drawableBounds.set(imageRect);

            // 图片裁剪的区域
            cropRect.set(sleft + 100, stop + 100, sright - 100, sbottom - 100);

            needsLayout = false;
        }

        // Bounds are applied on every frame; only the layout work above is cached.
        drawable.setBounds(drawableBounds);
        overlayDrawable.setBounds(cropRect);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any event with two or more pointers advances the multi-touch state, which blocks
        // rectangle edits until a single-pointer event arrives.
        if (event.getPointerCount() > 1) {
            if (touchState == STATE_IDLE) {
                touchState = STATE_POINTER_DOWN;
            } else if (touchState == STATE_POINTER_DOWN) {
                touchState = STATE_MULTI_TOUCH;
            }
        } else {
            // After the extra fingers lift, the reference point moves to the remaining finger, so
            // the next move does not jump by the distance between fingers.
            if (touchState == STATE_POINTER_DOWN || touchState == STATE_MULTI_TOUCH) {
                touchDownX = event.getX();
                touchDownY = event.getY();
            }

            touchState = STATE_IDLE;
        }

        // getAction() is not masked, so ACTION_POINTER_UP matches only when the pointer at index 0
        // goes up; other pointer-up events fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                activeHandle = getHandleAt((int) touchDownX, (int) touchDownY);
                touchInsideCrop = cropRect.contains((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // The first clause is implied by the second; moves are applied only in IDLE.
                if (touchState != STATE_MULTI_TOUCH && touchState == STATE_IDLE) {
                    int deltaX = (int) (event.getX() - touchDownX);
                    int deltaY = (int) (event.getY() - touchDownY);
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    if (deltaX != 0 || deltaY != 0) {
                        switch (activeHandle) {
                            // Each corner handle moves its two adjacent edges by the step, while
                            // the opposite corner stays fixed.
                            case HANDLE_TOP_LEFT:
                                cropRect.set(cropRect.left + deltaX, cropRect.top + deltaY,
                                        cropRect.right, cropRect.bottom);
                                break;
                            case HANDLE_TOP_RIGHT:
                                cropRect.set(cropRect.left, cropRect.top + deltaY, cropRect.right
                                        + deltaX, cropRect.bottom);
                                break;
                            case HANDLE_BOTTOM_LEFT:
                                cropRect.set(cropRect.left + deltaX, cropRect.top, cropRect.right,
                                        cropRect.bottom + deltaY);
                                break;
                            case HANDLE_BOTTOM_RIGHT:
                                cropRect.set(cropRect.left, cropRect.top, cropRect.right + deltaX,
                                        cropRect.bottom + deltaY);
                                break;
                            case HANDLE_INSIDE:
                                if (touchInsideCrop) {
                                    cropRect.offset(deltaX, deltaY);
                                }
                                break;
                            default:
                                break;

                        }

                        /*
                         * 确保rect周围的所有点都在原始图像画布内。
						 */
                        cropRect.sort();

                        // sort() swaps edges that a drag pushed past each other. The image edges
                        // are then recomputed from scaledWidth and scaledHeight; they match
                        // imageRect as long as the view size is unchanged.
                        int pleft = (getWidth() - scaledWidth) / 2;
                        int ptop = (getHeight() - scaledHeight) / 2;
                        int pright = pleft + scaledWidth;
                        int pbottom = ptop + scaledHeight;

                        // 确保rect的边在原始图像
                        cropRect.left = (cropRect.left >= pleft ? cropRect.left : pleft);
                        cropRect.top = (cropRect.top >= ptop ? cropRect.top : ptop);
                        // left and top are pulled in to the image edge. Since left + width equals
                        // right, right and bottom are simply capped at the far image edges, so
                        // pushing past an edge shrinks the rectangle instead of stopping it.
                        // Example: with the image spanning 0 to 800, a move that puts right at 820
                        // leaves left alone and sets right to 800.
                        cropRect.right = (cropRect.left + cropRect.width() <= pright ? cropRect.right
                                : pright);
                        cropRect.bottom = (cropRect.top + cropRect.height() <= pbottom ? cropRect.bottom
                                : pbottom);

                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // On release the rectangle is shifted, not resized, so that no edge sits at a
                // negative coordinate.
                keepCropRectInBounds();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                activeHandle = HANDLE_NONE;
                break;

            default:
                break;
        }

        // Every event is consumed, so the later move and up events of the gesture keep arriving
        // here.
        return true;
    }

    /**
     * 返回控制点
     *
     * @param pointX
     * @param pointY
     * @return
     */
    public int getHandleAt(int pointX, int pointY) {
        // Each corner owns a box one handle wide and one handle high inside the overlay bounds.
        // Corners are tested top-left, top-right, bottom-left, then bottom-right, so in a
        // rectangle smaller than two handles the earlier corner wins. The overlay bounds equal
        // cropRect as of the last layoutImage call.
        if (overlayDrawable.getBounds().left <= pointX
                && pointX < overlayDrawable.getBounds().left + overlayDrawable.getHandleWidth()
                && overlayDrawable.getBounds().top <= pointY
                && pointY < overlayDrawable.getBounds().top + overlayDrawable.getHandleHeight()) {
            return HANDLE_TOP_LEFT;
        } else if (overlayDrawable.getBounds().right - overlayDrawable.getHandleWidth() <= pointX
                && pointX < overlayDrawable.getBounds().right
                && overlayDrawable.getBounds().top <= pointY
                && pointY < overlayDrawable.getBounds().top + overlayDrawable.getHandleHeight()) {
            return HANDLE_TOP_RIGHT;
        } else if (overlayDrawable.getBounds().left <= pointX
                && pointX < overlayDrawable.getBounds().left + overlayDrawable.getHandleWidth()
                && overlayDrawable.getBounds().bottom - overlayDrawable.getHandleHeight() <= pointY
                && pointY < overlayDrawable.getBounds().bottom) {
            return HANDLE_BOTTOM_LEFT;
        } else if (overlayDrawable.getBounds().right - overlayDrawable.getHandleWidth() <= pointX
                && pointX < overlayDrawable.getBounds().right
                && overlayDrawable.getBounds().bottom - overlayDrawable.getHandleHeight() <= pointY
                && pointY < overlayDrawable.getBounds().bottom) {
            return HANDLE_BOTTOM_RIGHT;
        } else if (overlayDrawable.getBounds().contains(pointX, pointY)) {
            return HANDLE_INSIDE;
        } else {
            return HANDLE_OUTSIDE;
        }
    }

    protected void keepCropRectInBounds() {
        int top = cropRect.top;
        int left = cropRect.left;
        boolean moved = false;
        // 确保rect周围的所有点都在原始图像画布内
        if (cropRect.left < 0) {
            left = 0;
            moved = true;
        }
        if (cropRect.top < 0) {
            top = 0;
            moved = true;
        }

        // offsetTo keeps width and height; when neither edge was negative it moves nothing.
        cropRect.offsetTo(left, top);
        if (moved) {
            invalidate();
        }
    }

    /**
     * 按裁剪框裁剪出图像
     *
     * @return
     */
    public Bitmap getCroppedBitmap() {
        // 创建画布 绘制图像
        Bitmap rawBitmap = Bitmap
                .createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // The drawable is drawn at its on-screen bounds with no mask or overlay, so cropRect's
        // view coordinates map directly onto this bitmap.
        Canvas canvas = new Canvas(rawBitmap);
        drawable.draw(canvas);

        Matrix matrix = new Matrix();

        // Example: 1600x900 px shown in an 800x600 view gives scaleW 2 and scaleH 1.5; the larger
        // value, 2, is used, so a 600x250 crop comes back as 1200x500.
        float scaleW = pixelWidth / getWidth();
        float scaleH = pixelHeight / getHeight();

        Log.i(TAG, "rowPicWidth : " + pixelWidth + " , rowPicHeight : " + pixelHeight);
        Log.i(TAG, "getWidth : " + getWidth() + " , getHeight : " + getHeight());
        Log.i(TAG, "scaleX : " + scaleW + " , scaleY : " + scaleH);

        float scale = (scaleW > scaleH ? scaleW : scaleH);
        Log.i(TAG, "getCropImage, scale is : " + scale);

        matrix.postScale(scale, scale);

        // cropRect itself is clamped to the view here, so the on-screen rectangle changes too.
        this.cropRect.left = (this.cropRect.left >= 0 ? this.cropRect.left : 0);
        this.cropRect.top = (this.cropRect.top >= 0 ? this.cropRect.top : 0);
        this.cropRect.right = (this.cropRect.right < getWidth() ? this.cropRect.right : getWidth());
        this.cropRect.bottom = (this.cropRect.bottom < getHeight() ? this.cropRect.bottom
                : getHeight());

        // An empty rectangle returns null instead of a bitmap.
        if (this.cropRect.width() == 0 || this.cropRect.height() == 0) {
            return null;
        }

        return Bitmap.createBitmap(rawBitmap, this.cropRect.left, this.cropRect.top,
                this.cropRect.width(), this.cropRect.height(), matrix, false);
    }

}
