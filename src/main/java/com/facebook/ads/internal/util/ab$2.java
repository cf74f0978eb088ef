/*
 * On an r event, calls a on the captured ab with the results of two separate k() calls as both
 * arguments; the event itself is never read.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.r;

class ab$2 extends s<r>
{
    final ab val$a;
    
    ab$2(final ab val$controller) {
        this.val$a = val$controller;
    }
    
    @Override
    public Class<r> a() {
        return r.class;
    }
    
    @Override
    public void a(final r event) {
        this.val$a.a(this.val$a.k(), this.val$a.k());
    }
}
