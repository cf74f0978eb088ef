/*
 * Callbacks a listener receives when the guillotine has opened and when it has closed.
 */
package com.valrerex.guillotine.interfaces;

public interface GuillotineListener {

    void onGuillotineOpened();

    void onGuillotineClosed();
}
