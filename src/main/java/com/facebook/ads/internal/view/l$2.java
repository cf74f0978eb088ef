/*
 * On a b_2 event, reports j_2.a.a() together with the event to l.c(l) when that is non-null.
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.j_2;
import com.facebook.ads.internal.view.d.a.b_2;

class l$2 extends s<b_2>
{
    final l val$a;
    
    l$2(final l val$adActionView) {
        this.val$a = val$adActionView;
    }
    
    @Override
    public Class<b_2> a() {
        return b_2.class;
    }
    
    @Override
    public void a(final b_2 event) {
        if (l.c(this.val$a) != null) {
            l.c(this.val$a).a(j_2.a.a(), event);
        }
        // e() is called whether or not l.c(l) is null, so the report above is optional but this
        // step is not.
        this.val$a.e();
    }
}
