/*
 * Holds the data of one cart entry: the goods it refers to, quantity, current and original unit
 * price, spec text, tax, commission, weight and SKU values, plus several loosely typed fields. It
 * has only paired getters and setters, so each value is whatever the last setter call left there.
 * Nothing is checked, derived or kept consistent between fields such as price, count and taxes.
 * Unset numeric fields read 0, deleteStatus reads false, and reference fields read null.
 */
package com.yt.lantianstore.bean;

public class GoodsCartBean {

    private int id;
    private String addTime;
    private boolean deleteStatus;
    private GoodsBean goods;
    private int count;
    /**
     * price and orig_price are float, so amounts are binary approximations. Nothing here ties
     * price to orig_price or multiplies either one by count, so any line total is computed by
     * callers.
     */
    private float price;
    private float orig_price;
    private String spec_info;
    /**
     * The fields typed Object (of, cart_type, ac, deAc, goodsSku, notIncludTax, includTax,
     * priceGc) accept any value and start null, so readers must check the runtime type before
     * casting.
     */
    private Object of;
    private Object cart_type;
    private ScBean sc;
    private int sub_commission_t;
    private int sub_commission;
    /**
     * The field name itself begins with get, so its accessors are getGetSub_commission_rate and
     * setGetSub_commission_rate, and bean introspection sees the property as
     * getSub_commission_rate. Renaming the field and the accessors separately changes the property
     * name that such tools see.
     */
    private int getSub_commission_rate;
    private int taxes;
    private int tax_rate;
    /**
     * The two weights use different types: goods_weight is double while goods_volume_weight is
     * int, so a fractional volume weight cannot be stored.
     */
    private double goods_weight;
    private String goodsUrl;
    private Object ac;
    private Object deAc;
    private Object goodsSku;
    private int shippingType;
    /**
     * isNoTax is an int flag rather than a boolean; this class gives its values no meaning and it
     * defaults to 0.
     */
    private int isNoTax;
    private int goods_volume_weight;
    //返回非当前区域商家总价
    private Object notIncludTax;
    //返回当前区域商家总价
    private  Object includTax;
    /**
     * adjust_price is an int while the prices are float, so it can only hold whole amounts.
     */
    private int adjust_price;
    private Object priceGc;
    /**
     * sku_id is kept as a String while id and user_id are ints, and no code here links sku_id or
     * sku_code to goodsSku.
     */
    private String sku_id;
    private String sku_code;
    private int user_id;
    private int grainCardType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it are seen by every
     * holder of this cart entry.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(float orig_price) {
        this.orig_price = orig_price;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public Object getOf() {
        return of;
    }

    public void setOf(Object of) {
        this.of = of;
    }

    public Object getCart_type() {
        return cart_type;
    }

    public void setCart_type(Object cart_type) {
        this.cart_type = cart_type;
    }

    public ScBean getSc() {
        return sc;
    }

    public void setSc(ScBean sc) {
        this.sc = sc;
    }

    public int getSub_commission_t() {
        return sub_commission_t;
    }

    public void setSub_commission_t(int sub_commission_t) {
        this.sub_commission_t = sub_commission_t;
    }

    public int getSub_commission() {
        return sub_commission;
    }

    public void setSub_commission(int sub_commission) {
        this.sub_commission = sub_commission;
    }

    public int getGetSub_commission_rate() {
        return getSub_commission_rate;
    }

    public void setGetSub_commission_rate(int getSub_commission_rate) {
        this.getSub_commission_rate = getSub_commission_rate;
    }

    public int getTaxes() {
        return taxes;
    }

    public void setTaxes(int taxes) {
        this.taxes = taxes;
    }

    public int getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(int tax_rate) {
        this.tax_rate = tax_rate;
    }

    public double getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(double goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public Object getAc() {
        return ac;
    }

    public void setAc(Object ac) {
        this.ac = ac;
    }

    public Object getDeAc() {
        return deAc;
    }

    public void setDeAc(Object deAc) {
        this.deAc = deAc;
    }

    public Object getGoodsSku() {
        return goodsSku;
    }

    public void setGoodsSku(Object goodsSku) {
        this.goodsSku = goodsSku;
    }

    public int getShippingType() {
        return shippingType;
    }

    public void setShippingType(int shippingType) {
        this.shippingType = shippingType;
    }

    public int getIsNoTax() {
        return isNoTax;
    }

    public void setIsNoTax(int isNoTax) {
        this.isNoTax = isNoTax;
    }

    public int getGoods_volume_weight() {
        return goods_volume_weight;
    }

    public void setGoods_volume_weight(int goods_volume_weight) {
        this.goods_volume_weight = goods_volume_weight;
    }

    public Object getNotIncludTax() {
        return notIncludTax;
    }

    public void setNotIncludTax(Object notIncludTax) {
        this.notIncludTax = notIncludTax;
    }

    public Object getIncludTax() {
        return includTax;
    }

    public void setIncludTax(Object includTax) {
        this.includTax = includTax;
    }

    public int getAdjust_price() {
        return adjust_price;
    }

    public void setAdjust_price(int adjust_price) {
        this.adjust_price = adjust_price;
    }

    public Object getPriceGc() {
        return priceGc;
    }

    public void setPriceGc(Object priceGc) {
        this.priceGc = priceGc;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGrainCardType() {
        return grainCardType;
    }

    public void setGrainCardType(int grainCardType) {
        this.grainCardType = grainCardType;
    }
}
