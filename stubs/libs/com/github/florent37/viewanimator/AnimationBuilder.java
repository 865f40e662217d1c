// Stand-in for florent37 ViewAnimator's AnimationBuilder (not served by Maven Central): only what this app calls.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects the effect, duration and repeat count, then runs them as property animations on start(). */
public class AnimationBuilder {
    private final View[] mViews;
    private boolean mRubber;
    private long mDuration = 3000;
    private int mRepeatCount;

    AnimationBuilder(View[] views) {
        mViews = views;
    }

    /** Squash and stretch: wide and flat, then narrow and tall, settling back to normal size. */
    public AnimationBuilder rubber() {
        mRubber = true;
        return this;
    }

    public AnimationBuilder duration(long duration) {
        mDuration = duration;
        return this;
    }

    /** Extra runs after the first; ValueAnimator.INFINITE repeats forever. */
    public AnimationBuilder repeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
        return this;
    }

    public void start() {
        List<Animator> animators = new ArrayList<>();
        for (View view : mViews) {
            if (mRubber) {
                animators.add(repeat(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.25f, 0.75f, 1.15f, 1f)));
                animators.add(repeat(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.75f, 1.25f, 0.85f, 1f)));
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(mDuration);
        set.start();
    }

    private ValueAnimator repeat(ValueAnimator animator) {
        animator.setRepeatCount(mRepeatCount);
        return animator;
    }
}
