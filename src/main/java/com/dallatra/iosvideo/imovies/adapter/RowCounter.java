/*
 * Declares getRowCount, which HomeCenterAdapter uses to report its page count.
 */
package com.dallatra.iosvideo.imovies.adapter;

public interface RowCounter {
    int getRowCount();
}
