/*
 * Holds one cart line's data as plain fields, each read and written only through its own getter
 * and setter, with no computation, validation or link between fields. Callers may set values in
 * any order and read them back unchanged. Reference fields such as goods, sc and gsps keep the
 * very object passed in, so changes made to that object elsewhere show through the getter. Fields
 * never set read as 0, 0.0, false or null according to their type.
 */
package com.yt.lantianstore.bean;

import java.util.List;

/**
 * 购物车分类下面的商品信息
 */
public class Shopping_CartGoods {
    /**
     * Primitive fields such as id, count and the prices default to zero, and deleteStatus to
     * false, until a setter runs, so an unset value cannot be told apart from an explicit zero.
     */
    private int id;
    private String addTime;
    private boolean deleteStatus;


    private GoodsBean goods;
    private int count;
    /**
     * price, orig_price and adjust_price are stored independently as doubles; nothing here derives
     * one from another, so any total or discount is left to the caller, and binary fractions like
     * 0.1 are not held exactly.
     */
    private double price;
    private double orig_price;
    private double goods_volume_weight;
    /**
     * isNoTax is an int rather than a boolean, so it keeps whatever integer is set; this class
     * gives no meaning to particular values.
     */
    private int isNoTax;
    private int shippingType;
    private String spec_info;

    /**
     * Object-typed fields like this one accept any value, so a reader must check or cast what the
     * getter returns.
     */
    private Object of;
    private Object cart_type;
    private ScBean sc;
    /**
     * sub_commission_t and sub_commission carry the same description but are separate fields;
     * setting one never changes the other.
     */
    private double sub_commission_t; //分佣金额
    private double sub_commission; //	分佣金额
    private double sub_commission_rate; //分佣点数
    private double taxes; //税费
    private double tax_rate; //税率
    private double goods_weight; //商品重量
    private String goodsUrl; //商品地址
    private Object ac;
    private Object deAc;
    private Object goodsSku;
    private Object notIncludTax;
    private Object includTax;
    private double adjust_price;
    private Object priceGc;
    private String sku_id;
    private String sku_code;
    private int user_id;
    private int grainCardType;
    /**
     * The wildcard element type lets any list be stored, and getGsps hands back that same list, so
     * its elements can be read only as Object.
     */
    private List<?> gsps;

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

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one
     * GoodsBean, and null is accepted.
     */
    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public int getCount() {
        return count;
    }

    /**
     * Any int is kept, including zero or negative counts; no bound is enforced here.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(double orig_price) {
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

    public double getSub_commission_t() {
        return sub_commission_t;
    }

    public void setSub_commission_t(double sub_commission_t) {
        this.sub_commission_t = sub_commission_t;
    }

    public double getSub_commission() {
        return sub_commission;
    }

    public void setSub_commission(double sub_commission) {
        this.sub_commission = sub_commission;
    }

    public double getSub_commission_rate() {
        return sub_commission_rate;
    }

    public void setSub_commission_rate(double sub_commission_rate) {
        this.sub_commission_rate = sub_commission_rate;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(double tax_rate) {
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

    public double getGoods_volume_weight() {
        return goods_volume_weight;
    }

    public void setGoods_volume_weight(double goods_volume_weight) {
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

    public double getAdjust_price() {
        return adjust_price;
    }

    public void setAdjust_price(double adjust_price) {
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

    public List<?> getGsps() {
        return gsps;
    }

    public void setGsps(List<?> gsps) {
        this.gsps = gsps;
    }
}
