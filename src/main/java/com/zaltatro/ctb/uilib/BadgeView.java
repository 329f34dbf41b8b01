package com.zaltatro.ctb.uilib;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：显示在目标视图右上角的小文字。
 * The target is moved into a FrameLayout that takes its place in its parent, and the badge is
 * laid over the target's top right corner. The target's tag is set to the badge, so a later call
 * can find and reuse it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        setLayoutParams(lp);
        attachTo(context, target);
        target.setTag(this);
    }

    private void attachTo(Context context, View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, targetParams);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    /**
     * Distance from the target's top and right edges; a negative margin moves the badge outwards.
     */
    public void setBadgeMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin = margin;
        lp.rightMargin = margin;
        setLayoutParams(lp);
    }

    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
    }
}
