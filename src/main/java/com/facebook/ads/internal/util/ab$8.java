/*
 * On a b_2 event, reports a position to b(int) on the captured ab, using the same already-at-end
 * skip as ab$7.
 */
package com.facebook.ads.internal.util;

import com.facebook.ads.internal.g.s;
import com.facebook.ads.internal.view.d.a.b_2;

class ab$8 extends s<b_2>
{
    final ab val$a;
    
    ab$8(final ab val$controller) {
        this.val$a = val$controller;
    }
    
    @Override
    public Class<b_2> a() {
        return b_2.class;
    }
    
    @Override
    public void a(final b_2 event) {
        final int currentPosition = ab.b(this.val$a).getCurrentPosition();
        if (this.val$a.a <= 0 || currentPosition != ab.b(this.val$a).getDuration() || ab.b(this.val$a).getDuration() <= this.val$a.a) {
            // Reports the full duration when the position is within 500 of it, or when it is 0 and
            // ab.b(ab).b() is true. For example, with duration 10000, position 9600 reports 10000
            // and position 9400 reports 9400.
            if ((currentPosition == 0 && ab.b(this.val$a).b()) || ab.b(this.val$a).getDuration() < currentPosition + 500) {
                this.val$a.b(ab.b(this.val$a).getDuration());
            }
            else {
                this.val$a.b(currentPosition);
            }
        }
    }
}
