/*
 * Empty type with no fields or methods, so an instance carries no data at all.
 */
package com.yt.lantianstore.bean;

public class NoDataBean {
}
