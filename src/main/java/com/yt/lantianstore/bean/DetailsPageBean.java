/*
 * Carries one record's values as mutable properties: integer ids and status, text for reasons,
 * times and numbers, a double price and a nested address object. Every accessor stores or returns
 * its field unchanged, so nothing is checked, derived or converted. Both the outer class and
 * MerAddressDTO implement Serializable, so a bean and its nested address can go through Java
 * serialization as one object graph.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class DetailsPageBean implements Serializable {


    /**
     * Primitive ints such as this one default to 0 until set, so 0 cannot be told apart from an
     * unset value.
     */
    private int afId;

    public int getAfId() {
        return afId;
    }

    public void setAfId(int afId) {
        this.afId = afId;
    }
    private int goodsCartId;

    public int getGoodsCartId() {
        return goodsCartId;
    }

    public void setGoodsCartId(int goodsCartId) {
        this.goodsCartId = goodsCartId;
    }

    private String application_reasons;

    public String getApplication_reasons() {
        return application_reasons;
    }

    public void setApplication_reasons(String application_reasons) {
        this.application_reasons = application_reasons;
    }

    /**
     * Held as a double rather than a decimal type, so fractional amounts carry binary rounding.
     */
    private double actual_price;

    public double getActual_price() {
        return actual_price;
    }

    public void setActual_price(double actual_price) {
        this.actual_price = actual_price;
    }

    /**
     * The time is kept as text exactly as supplied; nothing here parses it or checks its format.
     */
    private String  addTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    private String service_sn;

    public String getService_sn() {
        return service_sn;
    }

    public void setService_sn(String service_sn) {
        this.service_sn = service_sn;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String oddNumbers;

    public String getOddNumbers() {
        return oddNumbers;
    }

    public void setOddNumbers(String oddNumbers) {
        this.oddNumbers = oddNumbers;
    }

    /**
     * Null until setMerAddress is called; the getter returns the same reference, so changes made
     * through it affect this bean.
     */
    private MerAddressDTO merAddress;

    public MerAddressDTO getMerAddress() {
        return merAddress;
    }

    public void setMerAddress(MerAddressDTO merAddress) {
        this.merAddress = merAddress;
    }

    /**
     * Must itself be Serializable, because Java serialization of the outer bean throws
     * NotSerializableException when merAddress holds an object that is not serializable.
     */
    public static class MerAddressDTO implements Serializable {
        private int id;
        private String mer_name;
        private String mobile;
        private String address;
        private int mer_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMer_name() {
            return mer_name;
        }

        public void setMer_name(String mer_name) {
            this.mer_name = mer_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getMer_id() {
            return mer_id;
        }

        public void setMer_id(int mer_id) {
            this.mer_id = mer_id;
        }
    }
}
