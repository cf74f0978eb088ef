package com.valrerex.guillotine.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.valrerex.MainActivity;
import com.valrerex.guillotine.interfaces.GuillotineListener;
import com.valrerex.guillotine.util.ActionBarInterpolator;

/**
 * A menu that falls like a guillotine blade: it turns about its top-left corner from -90 degrees
 * (above the screen, out of sight) down to 0, then rebounds a little as it lands. A tap on the
 * opening view opens it, a tap on the closing view (or close()) turns it back up. While it is
 * open the home screen's overlay is shown, so a tap beside the menu closes it.
 */
public class GuillotineAnimation {
    private static final float ROTATION_CLOSED = -90f;
    private static final float ROTATION_OPENED = 0f;
    private static final long DURATION = 625;
    private static final long BOUNCE_DURATION = 400;
    /** How far the menu springs back up after landing. */
    private static final float BOUNCE_ANGLE = -3f;

    private final View mGuillotineView;
    private final Animator mOpeningAnimation;
    private final Animator mClosingAnimation;
    private boolean isOpened;
    private boolean isAnimating;

    /** Shows the home screen's overlay while the menu is open. */
    private final GuillotineListener mListener = new GuillotineListener() {
        @Override
        public void onGuillotineOpened() {
            MainActivity.overLay.setVisibility(View.VISIBLE);
        }

        @Override
        public void onGuillotineClosed() {
            MainActivity.overLay.setVisibility(View.INVISIBLE);
        }
    };

    private GuillotineAnimation(GuillotineBuilder builder) {
        mGuillotineView = builder.guillotineView;
        mGuillotineView.setPivotX(0);
        mGuillotineView.setPivotY(0);

        ObjectAnimator fall = ObjectAnimator.ofFloat(mGuillotineView, "rotation", ROTATION_CLOSED, ROTATION_OPENED);
        fall.setDuration(DURATION);
        fall.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator bounce = ObjectAnimator.ofFloat(mGuillotineView, "rotation", ROTATION_OPENED, BOUNCE_ANGLE);
        bounce.setDuration(BOUNCE_DURATION);
        bounce.setInterpolator(new ActionBarInterpolator());
        AnimatorSet opening = new AnimatorSet();
        opening.playSequentially(fall, bounce);
        opening.setStartDelay(builder.startDelay);
        opening.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isOpened = true;
                mListener.onGuillotineOpened();
            }
        });
        mOpeningAnimation = opening;

        ObjectAnimator rise = ObjectAnimator.ofFloat(mGuillotineView, "rotation", ROTATION_OPENED, ROTATION_CLOSED);
        rise.setDuration(DURATION);
        rise.setInterpolator(new DecelerateInterpolator());
        rise.setStartDelay(builder.startDelay);
        rise.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isOpened = false;
                mListener.onGuillotineClosed();
            }
        });
        mClosingAnimation = rise;

        builder.openingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        builder.closingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        if (builder.isClosedOnStart) {
            mGuillotineView.setRotation(ROTATION_CLOSED);
        } else {
            mGuillotineView.setRotation(ROTATION_OPENED);
            isOpened = true;
            mListener.onGuillotineOpened();
        }
    }

    /** Turns the menu down into view, unless it is open or moving. */
    public void open() {
        if (!isAnimating && !isOpened) {
            isAnimating = true;
            mOpeningAnimation.start();
        }
    }

    /** Turns the menu back up out of view, unless it is closed or moving. */
    public void close() {
        if (!isAnimating && isOpened) {
            isAnimating = true;
            mClosingAnimation.start();
        }
    }

    public static class GuillotineBuilder {
        private final View guillotineView;
        private final View closingView;
        private final View openingView;
        private long startDelay;
        private boolean isClosedOnStart;

        /**
         * @param guillotineView the menu
         * @param closingView    the view in the menu whose tap closes it
         * @param openingView    the view on the screen whose tap opens it
         */
        public GuillotineBuilder(View guillotineView, View closingView, View openingView) {
            this.guillotineView = guillotineView;
            this.closingView = closingView;
            this.openingView = openingView;
        }

        /** Delay before each opening or closing turn starts, in milliseconds. */
        public GuillotineBuilder setStartDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public GuillotineBuilder setClosedOnStart(boolean isClosedOnStart) {
            this.isClosedOnStart = isClosedOnStart;
            return this;
        }

        public GuillotineAnimation build() {
            return new GuillotineAnimation(this);
        }
    }
}
