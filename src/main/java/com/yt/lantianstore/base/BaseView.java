/*
 * Callback contract for showing an error message string.
 */
package com.yt.lantianstore.base;

public interface BaseView <T>{
    void showErrorWithStatus(String msg);
}
