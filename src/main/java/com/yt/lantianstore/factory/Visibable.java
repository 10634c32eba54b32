/*
 * Lets an item report its view type by passing itself to a TypeFactory.
 */
package com.yt.lantianstore.factory;

public interface Visibable {
    /***
     * 获取当前type
     */
    int type(TypeFactory typeFactory);
}
