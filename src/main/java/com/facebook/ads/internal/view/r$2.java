/*
 * On a j event, passes the event to r.b(r).a under the key "videoInterstitalEvent", the same key
 * r$3 and r$4 use.
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.view.d.a.j;
import com.facebook.ads.internal.view.d.a.k;

class r$2 extends k
{
    final r val$a;
    
    r$2(final r val$activity) {
        this.val$a = val$activity;
    }
    
    @Override
    public void a(final j event) {
        r.b(this.val$a).a("videoInterstitalEvent", event);
    }
}
