/*
 * Displays its image as a circle in CENTER_CROP style, optionally ringed by a border whose width
 * and color come from the CircleImageView styleable attributes or from the setters. Each image
 * setter turns the new content into a Bitmap and calls setupShader. setupShader builds a
 * BitmapShader, derives the inner image radius and the outer border radius from the view size and
 * border width, and positions the shader through updateShaderMatrix. onDraw then paints two
 * circles from that shared state. setupShader is deferred until the constructor has read its
 * attributes, and it reruns on every size change.
 */
package com.zaltatro.ctb.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
	// 图像缩放类型
	private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

	// 图像配置
	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

	// 默认外边框颜色、宽度
	private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
	private static final int DEFAULT_BORDER_WIDTH = 0;

	private static final int DEFAULT_ENABLED = 1;

	private final RectF innerRect = new RectF();
	private final RectF outerRect = new RectF();

	private final Matrix shaderMatrix = new Matrix();
	private final Paint bitmapPaint = new Paint();
	private final Paint borderPaint = new Paint();

	// 外框颜色
	private int borderColor = DEFAULT_BORDER_COLOR;
	// 外框宽度
	private int borderWidth = DEFAULT_BORDER_WIDTH;

	// 原图
	private Bitmap sourceBitmap;
	// 原图渲染
	private BitmapShader shader;

	private int bitmapWidth;
	private int bitmapHeight;

	// 外框半径
	private float outerRadius;
	// 内框半径
	private float innerRadius;

	/**
	 * Neither flag has an initializer, so a value set while the ImageView constructor runs, before
	 * this class's field initializers, is not overwritten.
	 */
	private boolean setupDone;
	private boolean pendingSetup;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attributeset) {
		this(context, attributeset, 0);
	}

	/**
	 * 构造函数
	 *
	 * @param context
	 * @param attributeset
	 * @param defStyle
	 */
	public CircleImageView(Context context, AttributeSet attributeset, int defStyle) {
		super(context, attributeset, defStyle);
		// super.setScaleType bypasses the override below, which accepts CENTER_CROP but does
		// nothing with it.
		super.setScaleType(DEFAULT_SCALE_TYPE);

		// 读取资源控制值
		TypedArray arr = context.obtainStyledAttributes(attributeset, R.styleable.CircleImageView, defStyle, 0);

		borderWidth = arr.getDimensionPixelSize(R.styleable.CircleImageView_border_width,
				DEFAULT_BORDER_WIDTH);
		borderColor = arr.getColor(R.styleable.CircleImageView_border_color,
				DEFAULT_BORDER_COLOR);

		arr.recycle();

		// Any setupShader call made during super(...), such as one from an image given in XML,
		// only set pendingSetup; it is replayed here, now that the border width and color are
		// known.
		setupDone = true;

		if (pendingSetup) {
			setupShader();
			pendingSetup = false;
		}
	}

	/**
	 * 取得图像缩放类型
	 */
	@Override
	public ScaleType getScaleType() {
		return DEFAULT_SCALE_TYPE;
	}

	/**
	 * 仅支持 CENTER_CROP
	 */
	@Override
	public void setScaleType(ScaleType scaletype) {
		// Only CENTER_CROP is accepted, and accepting it changes nothing, since the scale type is
		// fixed in the constructor.
		if (scaletype != DEFAULT_SCALE_TYPE) {
			throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaletype));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Without a drawable nothing is drawn, not even the border.
		if (getDrawable() == null) {
			return;
		}
		// Example: a 100x100 view with a 4 px border gives innerRadius 46 and outerRadius 48. The
		// 4 px stroke centred on 48 spans 46 to 50, meeting both the image edge and the view edge.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, bitmapPaint);
		if (borderWidth > 0) {
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, borderPaint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The radii and the shader offset depend on getWidth and getHeight, so they are recomputed
		// for each new size.
		setupShader();
	}

	/**
	 * 取得外框颜色
	 *
	 * @return int
	 */
	public int getBorderColor() {
		return borderColor;
	}

	/**
	 * 设置外框颜色
	 *
	 * @param borderColor
	 */
	public void setBorderColor(int borderColor) {
		// Only the paint color changes; the geometry does not depend on color, so no setupShader
		// call is needed.
		if (borderColor == this.borderColor) {
			return;
		}
		this.borderColor = borderColor;
		borderPaint.setColor(this.borderColor);
		invalidate();
	}

	/**
	 * 取得外框宽度
	 *
	 * @return int
	 */
	public int getBorderWidth() {
		return borderWidth;
	}

	/**
	 * 设置外框宽度
	 *
	 * @param width
	 */
	public void setBorderWidth(int width) {
		// The border width affects both radii and the shader offset, so the whole setup is redone.
		if (width == this.borderWidth) {
			return;
		}
		this.borderWidth = width;
		setupShader();
	}

	/**
	 * 设置图像
	 *
	 * @param bitmap
	 */
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		sourceBitmap = bitmap;
		setupShader();
	}

	/**
	 * 设置图像
	 *
	 * @param drawable
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		sourceBitmap = toBitmap(drawable);
		setupShader();
	}

	/**
	 * 设置图像资源
	 *
	 * @param resId
	 */
	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// super has already resolved the resource, so the bitmap is taken from getDrawable().
		sourceBitmap = toBitmap(getDrawable());
		setupShader();
	}

	/**
	 * 将 drawable 转成 bitmap
	 *
	 * @param drawable
	 * @return
	 */
	private Bitmap toBitmap(Drawable drawable) {
		// A BitmapDrawable yields its own bitmap. A ColorDrawable is drawn into a 1x1 bitmap,
		// which the scaled, clamped shader spreads over the circle. Any other drawable is rendered
		// at its intrinsic size, with sizes below 1, such as -1 for no intrinsic size, raised to
		// 1. Running out of memory yields null.
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		try {
			Bitmap bitmap;
			if (drawable instanceof ColorDrawable) {
				bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
			} else {
				bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
						Math.max(1, drawable.getIntrinsicHeight()), BITMAP_CONFIG);
			}

			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	/**
	 * 设置渲染
	 */
	private void setupShader() {
		if (!setupDone) {
			pendingSetup = true;
			return;
		}

		// Without a bitmap, the previous shader and radii are kept.
		if (sourceBitmap == null) {
			return;
		}

		shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setShader(shader);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);

		bitmapHeight = sourceBitmap.getHeight();
		bitmapWidth = sourceBitmap.getWidth();

		outerRect.set(0.0F, 0.0F, getWidth(), getHeight());

		// The border stroke is centred on outerRadius, so half the border width is kept free on
		// each side to hold the stroke inside the view.
		outerRadius = Math.min((outerRect.height() - borderWidth) / 2.0F,
				((outerRect.width() - borderWidth) / 2.0F));

		// The image area is inset by the full border width on every side.
		innerRect.set(borderWidth, borderWidth,
				outerRect.width() - borderWidth,
				outerRect.height() - borderWidth);

		innerRadius = Math.min(innerRect.height() / 2.0F, innerRect.width() / 2.0F);

		updateShaderMatrix();
		invalidate();
	}

	/**
	 * 按 CENTER_CROP 方式计算着色器矩阵
	 */
	private void updateShaderMatrix() {
		float scale;
		float dx;
		float dy;

		shaderMatrix.set(null);

		// Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled to the
		// inner height and centred horizontally; otherwise it is scaled to the inner width and
		// centred vertically. Example: a 200x100 bitmap in a 92x92 inner rect gets scale 0.92 and
		// dx -46.
		if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
			scale = innerRect.height() / bitmapHeight;
			dx = (innerRect.width() - bitmapWidth * scale) * 0.5F;
			dy = 0.0F;

		} else {
			scale = innerRect.width() / bitmapWidth;
			dx = 0.0F;
			dy = (innerRect.height() - bitmapHeight * scale) * 0.5F;

		}

		shaderMatrix.setScale(scale, scale);
		// Offsets are rounded by adding 0.5 and truncating toward zero, then shifted by
		// borderWidth because innerRect starts at that inset; dx -46 becomes -45 + borderWidth.
		shaderMatrix.postTranslate((int) (dx + 0.5F) + borderWidth,
				(int) (dy + 0.5F) + borderWidth);

		shader.setLocalMatrix(shaderMatrix);
	}

}
