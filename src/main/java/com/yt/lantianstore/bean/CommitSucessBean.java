/*
 * Carries three values through an Android Parcel: an int, a double total and a String id.
 * writeToParcel writes them in the order int, double, string, and the Parcel constructor reads
 * them back in the same order. CREATOR is the static factory the platform calls to rebuild
 * instances and arrays.
 */
package com.yt.lantianstore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommitSucessBean implements Parcelable {

    private int lineType;
    private double totalPrice;
    private String orderId;

    public CommitSucessBean() {
    }

    /**
     * The reads must follow the write order in writeToParcel exactly; reordering one side without
     * the other makes the values shift into the wrong fields.
     */
    protected CommitSucessBean(Parcel in) {
        lineType = in.readInt();
        totalPrice = in.readDouble();
        orderId = in.readString();
    }

    public static final Creator<CommitSucessBean> CREATOR = new Creator<CommitSucessBean>() {
        @Override
        public CommitSucessBean createFromParcel(Parcel in) {
            return new CommitSucessBean(in);
        }

        @Override
        public CommitSucessBean[] newArray(int size) {
            return new CommitSucessBean[size];
        }
    };

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int, a double and a string are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lineType);
        dest.writeDouble(totalPrice);
        dest.writeString(orderId);
    }
}
