/*
 * Declares a model class that holds no members and makes no requests.
 */
package com.yt.lantianstore.mvp.model

class MyCouponModel {
}
