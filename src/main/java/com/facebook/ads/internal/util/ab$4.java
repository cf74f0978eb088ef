/*
 * Handles q events by calling h() on the captured ab.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.q;

class ab$4 extends s<q>
{
    private static final boolean assertionsOff;
    final ab val$b;
    
    ab$4(final ab val$controller) {
        this.val$b = val$controller;
    }
    
    @Override
    public Class<q> a() {
        return q.class;
    }
    
    @Override
    public void a(final q event) {
        // With assertions enabled for ab, a null ab raises AssertionError here; without them the
        // null check below skips the call, so no exception is thrown.
        if (!ab$4.assertionsOff && this.val$b == null) {
            throw new AssertionError();
        }
        if (this.val$b != null) {
            this.val$b.h();
        }
    }
    
    static {
        assertionsOff = (ab.class.desiredAssertionStatus() ^ true);
    }
}
