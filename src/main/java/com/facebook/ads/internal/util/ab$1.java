/*
 * Forwards each t passed to a(t) to e() on the ab captured at construction, and skips the call
 * when that ab is null.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.view.d.a.t;
import com.facebook.ads.internal.view.d.a.u;

class ab$1
    extends u
{
    private static final boolean assertionsOff;
    final ab val$b;
    
    ab$1(final ab val$controller) {
        this.val$b = val$controller;
    }
    
    public void a(final t event) {
        if (!ab$1.assertionsOff && this.val$b == null) {
            throw new AssertionError();
        }
        if (this.val$b != null) {
            this.val$b.e();
        }
    }
    
    static {
        // This is true when assertions are disabled for ab, so a null ab throws AssertionError
        // only with assertions enabled and is otherwise skipped by the null check.
        assertionsOff = (ab.class.desiredAssertionStatus() ^ true);
    }
}
