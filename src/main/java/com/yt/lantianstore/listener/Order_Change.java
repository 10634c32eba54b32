/*
 * Single callback, order_change, that takes no arguments and returns nothing.
 */
package com.yt.lantianstore.listener;

public interface Order_Change {
    void order_change();
}
