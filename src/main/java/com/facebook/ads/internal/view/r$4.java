/*
 * On a b_2 event, passes the event to r.b(r).a under the key "videoInterstitalEvent", the same key
 * r$2 and r$3 use.
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.view.d.a.b_2;
import com.facebook.ads.internal.view.d.a.c_2;

class r$4 extends c_2
{
    final r val$a;
    
    r$4(final r val$activity) {
        this.val$a = val$activity;
    }
    
    @Override
    public void a(final b_2 event) {
        r.b(this.val$a).a("videoInterstitalEvent", event);
    }
}
