package com.miremex.newbengalinewspaper.Other;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class FanTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        // Cancels the pager's slide, so every page stays in place and only rotates.
        view.setTranslationX(-position * (view.getWidth()));
        // Pivot refers the location of the rotation from the view
        //right or left or center position
        //SetPivotX(X=0) means the pivot point is now on the left side
        view.setPivotX(0);
        // The pivot sits on the left edge at mid-height, so pages swing around that edge like a
        // fan.
        view.setPivotY(view.getHeight()/2);
        // The fan is a 3 Dimensional structure, so that automatically means we must be changing
        // it along the z axis(depth)
        view.setCameraDistance(20000);

        // 120 degrees per page of offset; at position 0.5 the page is turned 60 degrees.
        float rotationDegree = 120f;
        float absoluteValue = Math.abs(position);
        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 0) {    // [-1,0]
            view.setAlpha(1f);

            // Pages to the left rotate the opposite way from pages to the right.
            view.setRotationY(-rotationDegree * absoluteValue);
        } else if (position <= 1) {    // (0,1]
            view.setAlpha(1f);
            view.setRotationY(rotationDegree * absoluteValue);
        } else {    // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);

    }

}
}
