/*
 * Runs an endless ValueAnimator that moves a gradient from 0 to twice the view's width, feeding
 * each value to setGradientX. It turns the view's shimmering flag on at start and off when the
 * animation ends. The pending flag covers the gap between start and a deferred run.
 */
package com.nortalix.lib_common_ui.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Sweeps a band of light across a {@link ShimmerTextView}, over and over, until cancelled.
 */
public class Shimmer {

    private long duration = 1000;
    private ValueAnimator animator;
    private boolean pending;

    public Shimmer setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start(final ShimmerTextView view) {
        if (isAnimating() || pending) {
            return;
        }
        // Set before the run is posted, so a second start is ignored and cancel can stop a posted
        // run before it creates the animator.
        pending = true;
        Runnable run = () -> {
            if (!pending) {
                return;
            }
            pending = false;
            view.setShimmering(true);
            // Example: a 300 px wide view sweeps from 0 to 600 px once every duration
            // milliseconds.
            animator = ValueAnimator.ofFloat(0, view.getWidth() * 2f);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> view.setGradientX((float) a.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // ValueAnimator.cancel also ends the animation, so cancelling clears the
                    // shimmering flag too.
                    view.setShimmering(false);
                }
            });
            animator.start();
        };
        // Before layout the width is 0, so the sweep starts once the view is measured.
        if (view.getWidth() == 0) {
            view.post(run);
        } else {
            run.run();
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void cancel() {
        pending = false;
        if (animator != null) {
            animator.cancel();
        }
    }
}
