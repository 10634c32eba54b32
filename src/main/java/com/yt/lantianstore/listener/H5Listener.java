/*
 * Single-method callback that hands one String to setlistener.
 */
package com.yt.lantianstore.listener;

public interface H5Listener {
    void setlistener(String sting);
}
