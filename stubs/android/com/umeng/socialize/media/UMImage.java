/*
 * Stand-in for Umeng share's picture (com.umeng.socialize.media.UMImage): keeps the drawable it
 * is made from.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int drawableRes;

    public UMImage(Context context, int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
