/*
 * Callback that receives an int type together with an untyped Object payload.
 */
package com.yt.lantianstore.listener;

public interface DialogListener {
    void click(int type,Object obj);
}
