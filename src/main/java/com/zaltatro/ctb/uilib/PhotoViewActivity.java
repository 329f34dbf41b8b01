/*
 * Shows the image locations passed in the launching intent as full-screen pages in a ViewPager
 * built in code. The adapter creates one ImageView per page when the pager asks for it, starts
 * loading its picture through the xUtils image loader, and removes the view when the pager drops
 * the page. A tap on any page finishes the activity.
 */
package com.zaltatro.ctb.uilib;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.xutils.x;

/**
 * 大图查看：全屏显示 "imageUrls" 里的图片（网址或本地文件路径），左右滑动切换，点一下关闭。
 */
public class PhotoViewActivity extends Activity {

    public static final String EXTRA_IMAGE_URLS = "imageUrls";

    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (null == imageUrls) {
            // A missing extra gives an empty list, so getCount returns 0 and only the background
            // shows.
            imageUrls = new ArrayList<String>();
        }

        ViewPager pager = new ViewPager(this);
        // ViewPager saves and restores its current page with the activity's state only when it has
        // an id.
        pager.setId(R.id.photoViewPager);
        pager.setBackgroundColor(getResources().getColor(R.color.photo_view_background));
        pager.setAdapter(new PhotoPagerAdapter());
        setContentView(pager);
    }

    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the whole
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoViewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            x.image().bind(imageView, imageUrls.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
