/*
 * Empty class with no fields or methods.
 */
package com.yt.lantianstore.bean;

public class CityListBean {
}
