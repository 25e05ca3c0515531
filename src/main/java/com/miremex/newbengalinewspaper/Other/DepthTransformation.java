package com.miremex.newbengalinewspaper.Other;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * position is the page's offset from the centre: 0 is the current page, -1 one page to the left, 1
 * one page to the right.
 */
public class DepthTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 0) {    // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1f);
            // Reset here because a reused view may still carry the shrink applied while it sat on
            // the right.
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);

        } else if (position <= 1) {    // (0,1]
            // Fade the page out.
            view.setTranslationX(-position * view.getWidth());
            // Example at 0.5: the translation cancels half the slide, so the page stays in place
            // at half opacity and half size.
            view.setAlpha(1 - Math.abs(position));

            // Scale the page down (between 0 and 1)
            view.setScaleX(1 - Math.abs(position));
            view.setScaleY(1 - Math.abs(position));

        } else {    // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
