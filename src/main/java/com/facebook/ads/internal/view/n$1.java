/*
 * Repeating task: while n.a(n) is false, it passes n.j() to n.b(n).a and reposts itself through
 * n.c(n) every 250 ms. Once n.a(n) is true it stops.
 */
package com.facebook.ads.internal.view;

class n$1 implements Runnable
{
    final n val$a;
    
    n$1(final n val$tracker) {
        this.val$a = val$tracker;
    }
    
    @Override
    public void run() {
        if (!n.a(this.val$a)) {
            n.b(this.val$a).a(n.j());
            n.c(this.val$a).postDelayed(this, 250L);
        }
    }
}
