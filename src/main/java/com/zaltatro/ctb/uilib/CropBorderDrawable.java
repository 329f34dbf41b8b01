/*
 * Draws a crop frame over whatever bounds it is given: a stroked rectangle along the bounds, then
 * a filled square of the handle size in each corner, each square flush with two edges. Colours and
 * sizes are read from resources once, at construction. setAlpha and setColorFilter apply to both
 * paints. getHandleWidth and getHandleHeight let a caller size its corner hit areas to the drawn
 * squares.
 */
package com.zaltatro.ctb.uilib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 裁剪框：沿边界画一圈边框，四个角各画一个拖动用的方块。
 * The handles are drawn inside the bounds, so CropImageView's corner hit test (a handle-sized
 * square at each corner of the bounds) matches what is shown.
 */
public class CropBorderDrawable extends Drawable {

    private final Paint borderPaint = new Paint();

    private final Paint handlePaint = new Paint();

    private final int handleWidth;

    private final int handleHeight;

    public CropBorderDrawable(Context context) {
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Paint centres the stroke on the bounds' edges, so half of the border's width falls
        // outside the bounds.
        borderPaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.crop_border_width));
        handlePaint.setColor(context.getResources().getColor(R.color.common_blue));
        handlePaint.setStyle(Paint.Style.FILL);
        handleWidth = context.getResources().getDimensionPixelOffset(R.dimen.crop_handle_size);
        // The handles are square: the height is the same resource value as the width.
        handleHeight = handleWidth;
    }

    public int getHandleWidth() {
        return handleWidth;
    }

    public int getHandleHeight() {
        return handleHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawRect(b, borderPaint);
        // The handles are drawn after the border, so they cover it at the corners. Example: for
        // bounds 0,0 to 200,100 and a 20 px handle, the squares span 0..20 and 180..200 across,
        // and 0..20 and 80..100 down.
        canvas.drawRect(b.left, b.top, b.left + handleWidth, b.top + handleHeight, handlePaint);
        canvas.drawRect(b.right - handleWidth, b.top, b.right, b.top + handleHeight, handlePaint);
        canvas.drawRect(b.left, b.bottom - handleHeight, b.left + handleWidth, b.bottom, handlePaint);
        canvas.drawRect(b.right - handleWidth, b.bottom - handleHeight, b.right, b.bottom, handlePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
        handlePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
        handlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
