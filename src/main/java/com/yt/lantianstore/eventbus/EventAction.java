/*
 * Event message pairing a type string with an optional payload; the one-argument constructor
 * leaves data1 null.
 */
package com.yt.lantianstore.eventbus;

public class EventAction {
    public String type;
    public Object data1;

    public EventAction(String type) {
        this.type = type;
    }

    public EventAction(String type, Object data1) {
        this.type = type;
        this.data1 = data1;
    }
}
