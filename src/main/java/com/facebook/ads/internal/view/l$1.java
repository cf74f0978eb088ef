/*
 * On a d.a.s event, calls a(...) on the object returned by l.b(l) with the event's b(), the value
 * from l.a(l) and the event's a(), in that order.
 */
package com.facebook.ads.internal.view;

class l$1 extends com.facebook.ads.internal.g.s<com.facebook.ads.internal.view.d.a.s>
{
    final l val$a;
    
    l$1(final l val$adActionView) {
        this.val$a = val$adActionView;
    }
    
    @Override
    public Class<com.facebook.ads.internal.view.d.a.s> a() {
        return com.facebook.ads.internal.view.d.a.s.class;
    }
    
    @Override
    public void a(final com.facebook.ads.internal.view.d.a.s event) {
        l.b(this.val$a).a(event.b(), l.a(this.val$a), event.a());
    }
}
