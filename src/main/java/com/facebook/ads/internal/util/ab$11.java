/*
 * Handles w events: a() reports w.class as the handled type, and a(w) ignores the event's contents
 * and calls c() on the captured ab.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.w;

class ab$11 extends s<w>
{
    final ab val$a;
    
    ab$11(final ab val$controller) {
        this.val$a = val$controller;
    }
    
    @Override
    public Class<w> a() {
        return w.class;
    }
    
    @Override
    public void a(final w event) {
        this.val$a.c();
    }
}
