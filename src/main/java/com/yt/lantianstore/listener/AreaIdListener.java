/*
 * Callback with one method that receives an int page size and a String offset.
 */
package com.yt.lantianstore.listener;

public interface AreaIdListener {
    void click(int pageSize, String offset);
}
