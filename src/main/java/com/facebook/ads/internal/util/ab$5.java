/*
 * Handles h events by calling i() on the captured ab.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.h;

class ab$5 extends s<h>
{
    private static final boolean assertionsOff;
    final ab val$b;
    
    ab$5(final ab val$controller) {
        this.val$b = val$controller;
    }
    
    @Override
    public Class<h> a() {
        return h.class;
    }
    
    @Override
    public void a(final h event) {
        // With assertions enabled for ab, a null ab raises AssertionError here; without them the
        // null check below skips the call, so no exception is thrown.
        if (!ab$5.assertionsOff && this.val$b == null) {
            throw new AssertionError();
        }
        if (this.val$b != null) {
            this.val$b.i();
        }
    }
    
    static {
        assertionsOff = (ab.class.desiredAssertionStatus() ^ true);
    }
}
