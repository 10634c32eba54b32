/*
 * Generic callback that reports an int id, a value of type E and an int type.
 */
package com.yt.lantianstore.listener;

public interface CartClickListener<E> {
    void clicklisnter(int id,E paystyle,int type);
}
