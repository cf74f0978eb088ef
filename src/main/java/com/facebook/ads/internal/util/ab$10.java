/*
 * Handles v events: a() reports v.class as the handled type, and a(v) ignores the event's contents
 * and calls b() on the captured ab.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.v;

class ab$10 extends s<v>
{
    final ab val$a;
    
    ab$10(final ab val$controller) {
        this.val$a = val$controller;
    }
    
    @Override
    public Class<v> a() {
        return v.class;
    }
    
    @Override
    public void a(final v event) {
        this.val$a.b();
    }
}
