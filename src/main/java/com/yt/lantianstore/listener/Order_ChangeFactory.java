/*
 * Holds one process-wide list of Order_Change callbacks, which getInstance creates lazily on first
 * use.
 */
package com.yt.lantianstore.listener;

import java.util.ArrayList;
import java.util.List;

public class Order_ChangeFactory {
 private static volatile Order_ChangeFactory order_changeFactory;
 /**
  * getList returns this live list, so every caller reads and changes the same instance; setList
  * replaces the reference outright.
  */
 private List<Order_Change> list = new ArrayList<>();

    public List<Order_Change> getList() {
        return list;
    }

    public void setList(List<Order_Change> list) {
        this.list = list;
    }
    /**
     * Locks on the class on every call, so the first caller creates the instance and every later
     * caller gets that same object.
     */
    public static Order_ChangeFactory getInstance(){
        synchronized (Order_ChangeFactory.class){
            if (order_changeFactory==null){
                order_changeFactory = new Order_ChangeFactory();
            }
        }
        return order_changeFactory;
    }

 }
