/*
 * On a p event, passes the event's a() and b() values, in that order, straight to a(...) on the
 * captured ab.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.p;

class ab$9 extends s<p>
{
    final ab val$a;
    
    ab$9(final ab val$controller) {
        this.val$a = val$controller;
    }
    
    @Override
    public Class<p> a() {
        return p.class;
    }
    
    @Override
    public void a(final p event) {
        this.val$a.a(event.a(), event.b());
    }
}
