/*
 * Turns animation time 0 to 1 into a damped swing using three parabolas split at 3/8 and 5/8: a
 * peak of 1, a dip to −1/3, then a peak of 1/3, each returning to 0.
 */
package com.valrerex.guillotine.util;

import android.animation.TimeInterpolator;

public class ActionBarInterpolator implements TimeInterpolator {

    private static final float FIRST_BOUNCE_PART = 3 / 8f;
    private static final float SECOND_BOUNCE_PART = 5 / 8f;

    @Override
    public float getInterpolation(float t) {
        if (t < FIRST_BOUNCE_PART) {
            t = -28.4444F * t * t + 10.66667F * t;
        } else if (t < SECOND_BOUNCE_PART) {
            t = 21.33312F * t * t - 21.33312F * t + 4.99995F;
        } else {
            t = -9.481481F * t * t + 15.40741F * t - 5.925926F;
        }
        return t;
    }
}
