/*
 * On a d_2 event, reports j_2.d.a() to l.c(l) when that is non-null, without passing the event.
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.j_2;
import com.facebook.ads.internal.view.d.a.d_2;

class l$3 extends s<d_2>
{
    final l val$a;
    
    l$3(final l val$adActionView) {
        this.val$a = val$adActionView;
    }
    
    @Override
    public Class<d_2> a() {
        return d_2.class;
    }
    
    @Override
    public void a(final d_2 event) {
        if (l.c(this.val$a) != null) {
            l.c(this.val$a).a(j_2.d.a());
        }
        // e() is called whether or not l.c(l) is null, so the report above is optional but this
        // step is not.
        this.val$a.e();
    }
}
