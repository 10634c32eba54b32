package com.yt.lantianstore.bean;

/**
 * 订单类
 */

public class OrderBean {
}
