/*
 * Declares a public bean class that has no fields, constructors or methods of its own.
 */
package com.yt.lantianstore.bean;

public class ParentCityBean {
}
