/*
 * Slides a view in or out along its own width or height with a TranslateAnimation and sets its
 * final visibility when the animation ends.
 */
package com.nortalix.lib_base.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in and slide-out animations; in shows the view, out hides it at the end.
 */
public class MyAnimationUtil {

    public static void animationBottomIn(View view, long duration) {
        slide(view, 0, 0, 1, 0, duration, View.VISIBLE);
    }

    public static void animationRightIn(View view, long duration) {
        slide(view, 1, 0, 0, 0, duration, View.VISIBLE);
    }

    public static void animationRightOut(View view, long duration) {
        slide(view, 0, 1, 0, 0, duration, View.GONE);
    }

    /**
     * Offsets are fractions of the view's own size: 1 is one full width (x) or height (y) away and
     * 0 is its laid-out place, so bottomIn starts one height below.
     */
    private static void slide(View view, float fromX, float toX, float fromY, float toY, long duration, int endVisibility) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        // The view is made visible first so it is drawn while it moves; an out slide hides it only
        // in onAnimationEnd.
        view.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(endVisibility);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
