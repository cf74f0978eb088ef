/*
 * On an event of the nested type view.d.a.l, which is not the enclosing l, calls a() on the object
 * returned by l.d(l). Nothing happens when that object is null, and the event's contents are not
 * read.
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.g.s;

class l$4 extends s<com.facebook.ads.internal.view.d.a.l>
{
    final l val$a;
    
    l$4(final l val$adActionView) {
        this.val$a = val$adActionView;
    }
    
    @Override
    public Class<com.facebook.ads.internal.view.d.a.l> a() {
        return com.facebook.ads.internal.view.d.a.l.class;
    }
    
    @Override
    public void a(final com.facebook.ads.internal.view.d.a.l event) {
        if (l.d(this.val$a) != null) {
            l.d(this.val$a).a();
        }
    }
}
