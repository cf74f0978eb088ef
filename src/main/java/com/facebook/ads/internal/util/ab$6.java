/*
 * Handles j events by checking a flag on the captured ab, which is read through ab.a(ab) and set
 * through ab.a(ab, true).
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.j;

class ab$6 extends s<j>
{
    private static final boolean assertionsOff;
    final ab val$b;
    
    ab$6(final ab val$controller) {
        this.val$b = val$controller;
    }
    
    @Override
    public Class<j> a() {
        return j.class;
    }
    
    @Override
    public void a(final j event) {
        if (!ab$6.assertionsOff && this.val$b == null) {
            throw new AssertionError();
        }
        if (this.val$b != null) {
            // While the flag is false, the event only sets it to true and j() is not called; once
            // the flag is true, each later j calls j().
            if (!ab.a(this.val$b)) {
                ab.a(this.val$b, true);
            }
            else {
                this.val$b.j();
            }
        }
    }
    
    static {
        assertionsOff = (ab.class.desiredAssertionStatus() ^ true);
    }
}
