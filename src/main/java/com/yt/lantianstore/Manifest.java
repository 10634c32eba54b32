package com.yt.lantianstore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name ends in the application id, matching APPLICATION_ID in BuildConfig.
     */
    public static final String lantianstore = "getui.permission.GetuiService.com.yt.lantianstore";
  }
}
