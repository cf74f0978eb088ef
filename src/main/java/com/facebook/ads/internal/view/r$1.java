/*
 * Subclass of e whose a(d_2) ignores the event and calls finish() on the object returned by
 * r.a(r).
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.view.d.a.d_2;
import com.facebook.ads.internal.view.d.a.e;

class r$1 extends e
{
    final r val$a;
    
    r$1(final r val$activity) {
        this.val$a = val$activity;
    }
    
    @Override
    public void a(final d_2 event) {
        r.a(this.val$a).finish();
    }
}
