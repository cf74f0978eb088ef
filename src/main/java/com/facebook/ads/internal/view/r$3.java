/*
 * On an h event, passes the event to r.b(r).a under the key "videoInterstitalEvent", the same key
 * r$2 and r$4 use.
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.view.d.a.h;
import com.facebook.ads.internal.view.d.a.i;

class r$3 extends i
{
    final r val$a;
    
    r$3(final r val$activity) {
        this.val$a = val$activity;
    }
    
    @Override
    public void a(final h event) {
        r.b(this.val$a).a("videoInterstitalEvent", event);
    }
}
