/*
 * Overrides a() so that it acts only while b() on l.b(l) returns false; it then calls a() on that
 * object before building any report.
 */
package com.facebook.ads.internal.view;

import android.text.TextUtils;

import com.facebook.ads.internal.j_2;

import java.util.HashMap;

class l$5 extends com.facebook.ads.internal.j.a_2.a_3
{
    final l val$a;
    
    l$5(final l val$adActionView) {
        this.val$a = val$adActionView;
    }
    
    @Override
    public void a() {
        if (!l.b(this.val$a).b()) {
            l.b(this.val$a).a();
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            // When l.e(l) is empty or null, no map is built or sent, but the j_2.f report below
            // still runs. Otherwise the map is filled by l.d(l), gains a "touch" entry, and is
            // sent for l.f(l).
            if (!TextUtils.isEmpty(l.e(this.val$a))) {
                l.d(this.val$a).a(hashMap);
                hashMap.put("touch", com.facebook.ads.internal.util.g.a(this.val$a.a()));
                com.facebook.ads.internal.g.g.a(l.f(this.val$a)).a(l.e(this.val$a), hashMap);
            }
            if (l.c(this.val$a) != null) {
                l.c(this.val$a).a(j_2.f.a());
            }
        }
    }
}
