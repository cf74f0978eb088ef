/*
 * Touch listener that wraps each touch's view and MotionEvent in a new s and passes it to
 * n.b(n).a.
 */
package com.facebook.ads.internal.view;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.view.d.a.s;

class n$2 implements View.OnTouchListener
{
    final n val$a;
    
    n$2(final n val$tracker) {
        this.val$a = val$tracker;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        n.b(this.val$a).a(new s(view, motionEvent));
        // Returning true consumes every touch, so it does not reach other handlers.
        return true;
    }
}
