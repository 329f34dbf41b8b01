/*
 * Lays the visible children out left to right in rows. onMeasure and onLayout walk the children
 * with the same wrapping rule, so each child lands in the row that measurement counted. Children
 * are measured with the group's own specs and placed edge to edge. Child margins play no part, and
 * GONE children take no space.
 */
package com.zaltatro.ctb.uilib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 自动换行的 RadioGroup：按钮从左到右排，一行放不下时换到下一行。
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only when it is not the first in its row, so a child wider than the
            // content gets a row of its own instead of leaving an empty row above it. Example:
            // with 300 px of content and children 120 px wide, x goes 120, then 240; the third
            // child would end at 360, so it starts the next row.
            if (x > 0 && x + w > contentWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x);
        }
        // With an EXACTLY width the group takes the spec's size. Otherwise it takes its longest
        // row end plus the padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? maxWidth : widest + getPaddingLeft() + getPaddingRight();
        // The height is the rows above plus the last row's height plus the padding. resolveSize
        // then caps it under AT_MOST and replaces it under EXACTLY.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This uses the width the parent gives at layout time. Rows match the measured ones when
        // that equals the measured width.
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > contentWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
