/*
 * On an l event, stores the duration from ab.b(ab) in the ab's field a, which ab$7 and ab$8 later
 * compare against.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.view.d.a.l;
import com.facebook.ads.internal.view.d.a.m;

class ab$3 extends m
{
    final ab val$a;
    
    ab$3(final ab val$controller) {
        this.val$a = val$controller;
    }
    
    @Override
    public void a(final l event) {
        this.val$a.a = ab.b(this.val$a).getDuration();
    }
}
