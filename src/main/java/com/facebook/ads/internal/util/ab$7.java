/*
 * On an n event, reports the current position from ab.b(ab) to a(int) on the captured ab, unless
 * playback already sits at the stored end.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.n;

class ab$7 extends s<n>
{
    final ab val$a;
    
    ab$7(final ab val$controller) {
        this.val$a = val$controller;
    }
    
    @Override
    public Class<n> a() {
        return n.class;
    }
    
    @Override
    public void a(final n event) {
        // This skips only when stored a is positive, the position equals the duration, and the
        // duration is not greater than a. For example, a=10000 with position=duration=10000 skips.
        if (this.val$a.a <= 0 || ab.b(this.val$a).getCurrentPosition() != ab.b(this.val$a).getDuration() || ab.b(this.val$a).getDuration() <= this.val$a.a) {
            this.val$a.a(ab.b(this.val$a).getCurrentPosition());
        }
    }
}
