/*
 * Holds a tree of plain mutable data objects with no behaviour beyond field access. The outer
 * class keeps a message string, an int stocks value, a boolean status and one DataBean; DataBean
 * keeps a GoodsBean and a ScBean; and GoodsBean keeps a GoodsStoreBean, a TransportBean, a GcBean
 * and a GoodsMainPhotoBean. Each getter returns its field exactly as stored, and each setter
 * overwrites it without checks, copies or side effects. The tree is therefore filled top-down
 * through setters and read by chaining getters such as getData().getGoods().getGoods_store().
 * Instances share state only through references a caller passes in, no call order is required, and
 * the untyped Object and List<?> fields leave all type checking to the reader.
 */
package com.yt.lantianstore.bean;

import java.util.List;

/**
 * Top of the object tree. It declares no constructor, so the implicit no-argument one leaves data
 * and message null, stocks 0 and status false until setters run. Because equals, hashCode and
 * toString are not overridden, two instances with identical field values are still unequal under
 * equals. Printing one shows only the class name and identity hash, not its contents.
 */
public class UpdateCartGoodsNewBean {

    /**
     * Sole link to the DataBean subtree. It stays null until setData is called, so a chain such as
     * getData().getGoods() throws NullPointerException when this level was never filled.
     */
    private DataBean data;
    /**
     * Free-text field that is null when unset. A caller must tell null apart from an empty string
     * before displaying or comparing it, and must compare it with equals rather than ==.
     */
    private String message;
    /**
     * Primitive int, so an absent value and an explicit zero both read as 0. It is stored apart
     * from GoodsBean.goods_inventory, and neither setter updates the other, so the two can
     * disagree.
     */
    private int stocks;
    /**
     * Primitive boolean that defaults to false, so a freshly built instance cannot be told apart
     * from one explicitly marked false.
     */
    private boolean status;

    /**
     * Hands back the stored DataBean reference itself rather than a copy. Edits made through the
     * returned object are therefore seen by every holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as is, with no null check or copy. Passing null detaches the
     * whole subtree, and later changes to the passed object show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads the raw int. No range is enforced anywhere, so a negative number given to setStocks
     * comes back unchanged.
     */
    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    /**
     * Uses the is prefix because the field is a boolean, which under the JavaBeans naming
     * convention makes the property name status. Renaming this method changes that property name
     * for any code that maps beans by their accessor names.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested class, so it is created as new UpdateCartGoodsNewBean.DataBean() with no
     * enclosing instance and keeps no pointer back to the outer bean. It mixes ints and doubles
     * (count, several price and amount values, commission and tax figures) with two typed
     * children, GoodsBean and ScBean, and many untyped Object fields. None of its methods computes
     * one value from another.
     */
    public static class DataBean {

        /**
         * Primitive int that reads 0 when unset, so a caller cannot tell a missing identifier from
         * a real 0 without another signal. It is a separate field from GoodsBean.id, and the two
         * need not match.
         */
        private int id;
        /**
         * Kept as a String here and in GoodsBean, whereas the same-named addTime in
         * GoodsStoreBean, TransportBean, GcBean, GoodsMainPhotoBean and ScBean is typed Object.
         * Values cannot be copied between those levels without a cast or conversion.
         */
        private String addTime;
        /**
         * Read through isDeleteStatus. Each nested type declares its own deleteStatus, and setting
         * one of them never changes another.
         */
        private boolean deleteStatus;
        /**
         * Typed child that carries the widest part of the tree, including its own stock int, price
         * doubles and four typed sub-objects. It is null by default, and nothing here creates it
         * on demand.
         */
        private GoodsBean goods;
        /**
         * Primitive int with no link to stocks, refundCount or refunddingCount. Any rule between
         * these counts has to be enforced by whoever calls the setters.
         */
        private int count;
        /**
         * Stored as a double with no rounding applied. price, orig_price and adjust_price are
         * three unrelated fields, and no method derives one from another.
         */
        private double price;
        private double orig_price;
        /**
         * Declared as String, unlike the untyped Object fields around it, so it can be used
         * directly as text once it has been checked for null.
         */
        private String spec_info;
        /**
         * Declared as Object, so the setter accepts any reference and the getter returns it
         * without a type. Code reading it must test with instanceof before casting, or a
         * ClassCastException follows at run time.
         */
        private Object of;
        private String cart_type;
        /**
         * Typed as ScBean here, while GoodsStoreBean declares a field with the same name as plain
         * Object. The two are independent and have different types, so a value read from one says
         * nothing about the other.
         */
        private ScBean sc;
        /**
         * This field and the next two are untyped Object holders. The code in this file stores and
         * returns them without looking inside.
         */
        private Object ac;
        private Object deAc;
        private Object goodsSku;
        /**
         * Stored as an int rather than an enum, so any int value is accepted. The meaning of each
         * number is not defined anywhere in this code.
         */
        private int shippingType;
        /**
         * Holds an int despite the is prefix in its name. Its accessors are getIsNoTax and
         * setIsNoTax, so the JavaBeans property is isNoTax, not noTax; treat it as a number, not a
         * boolean.
         */
        private int isNoTax;
        private int cartStyle;
        /**
         * Has the same name and type as GoodsBean.goods_weight but its own storage. Updating the
         * nested goods does not change this copy, so readers must decide which level they rely on.
         */
        private double goods_weight;
        /**
         * Declared as String, while GoodsBean.goods_imageUrl is Object. The two are unrelated
         * fields, and setting one leaves the other untouched.
         */
        private String goodsUrl;
        /**
         * Shares its name with GoodsBean.goods_volume_weight but is stored separately, so the two
         * values may differ.
         */
        private double goods_volume_weight;
        /**
         * This field and includTax are both untyped Object fields with separate accessors. Nothing
         * links their values to isNoTax, taxes or tax_rate.
         */
        private Object notIncludTax;
        private Object includTax;
        /**
         * A double that defaults to 0.0, so an unset adjustment and an explicit zero adjustment
         * are the same value to any reader.
         */
        private double adjust_price;
        private Object priceGc;
        /**
         * sku_id and sku_code are Strings while goodsSku is Object. No setter touches the others,
         * so when one changes, each must be updated by hand.
         */
        private String sku_id;
        private String sku_code;
        /**
         * Primitive int, so a missing value reads as 0.
         */
        private int user_id;
        private Object shareGoodsUserCode;
        /**
         * This rate and the rebate on the next line are independent doubles. No code here
         * multiplies one by a price to produce the other.
         */
        private double goodsShareRate;
        private double goodsShareRebate;
        private Object mbId;
        /**
         * Declared as Object here and also as Object in GoodsBean.supplier_id. The two are
         * independent fields and may hold different values.
         */
        private Object supplier_id;
        private Object orderDistribution;
        /**
         * One of several amount doubles, together with redBagAmount, fullCutPrice,
         * storeCouponAmount, mallCouponAmount and integralTotalPrice. The class keeps no total and
         * subtracts nothing, so any net figure must be computed by the caller; for example, price
         * 100.0 less disCountPrice 10.0 less redBagAmount 5.0 gives 85.0 only if the caller does
         * that arithmetic.
         */
        private double disCountPrice;
        private double redBagAmount;
        /**
         * The name is used exactly as written, and so are its accessors getRefunddingCount and
         * setRefunddingCount. Searches for these methods must use this spelling.
         */
        private int refunddingCount;
        /**
         * refundCount is an int and refundPrice a double stored side by side. No method checks
         * that refundCount stays within count or that refundPrice stays within price.
         */
        private int refundCount;
        private double refundPrice;
        /**
         * This field and parentGcId are untyped Object fields. parentGcId is separate from the
         * GcBean reached through getGoods().getGc(), and nothing keeps them consistent.
         */
        private Object afterSaleService;
        private Object parentGcId;
        private double fullCutPrice;
        private double storeCouponAmount;
        private double mallCouponAmount;
        private double integralTotalPrice;
        /**
         * A wildcard list: elements come back as Object and, apart from null, nothing can be added
         * through this reference. Its accessors sit after the nested GoodsBean class, which Java
         * permits because member order inside a class body has no effect.
         */
        private List<?> gsps;
        /**
         * Three commission values stored side by side. None is computed from the others, so
         * changing sub_commission_rate does not update sub_commission or sub_commission_t.
         */
        private double sub_commission_t;
        private double sub_commission;
        private double sub_commission_rate;
        /**
         * taxes and tax_rate are independent doubles. GoodsBean also has its own tax_rate, which
         * is not kept in step with this one.
         */
        private double taxes;
        private double tax_rate;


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
         * May return null. Code that walks on to the store, transport, GcBean or photo sub-objects
         * should test each level, since every link from DataBean down is a plain nullable
         * reference.
         */
        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * Replaces the reference without copying it. The same GoodsBean can be placed in several
         * DataBean instances, and a change made through one of them is then seen by all.
         */
        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public int getCount() {
            return count;
        }

        /**
         * Accepts any int, including zero and negatives. Nothing is checked against stocks or
         * goods_inventory here.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Stores the double exactly as passed. Negative values, NaN and infinity are not rejected.
         */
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

        public String getCart_type() {
            return cart_type;
        }

        public void setCart_type(String cart_type) {
            this.cart_type = cart_type;
        }

        public ScBean getSc() {
            return sc;
        }

        /**
         * Stores the ScBean reference as given. ScBean has its own gcs list and status ints, which
         * changes to this DataBean do not affect.
         */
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

        /**
         * Returns the int unchanged. A caller wanting a yes/no answer must choose its own test,
         * because the code does not say which numbers mean what.
         */
        public int getIsNoTax() {
            return isNoTax;
        }

        public void setIsNoTax(int isNoTax) {
            this.isNoTax = isNoTax;
        }

        public int getCartStyle() {
            return cartStyle;
        }

        public void setCartStyle(int cartStyle) {
            this.cartStyle = cartStyle;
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

        public Object getShareGoodsUserCode() {
            return shareGoodsUserCode;
        }

        public void setShareGoodsUserCode(Object shareGoodsUserCode) {
            this.shareGoodsUserCode = shareGoodsUserCode;
        }

        public double getGoodsShareRate() {
            return goodsShareRate;
        }

        public void setGoodsShareRate(double goodsShareRate) {
            this.goodsShareRate = goodsShareRate;
        }

        public double getGoodsShareRebate() {
            return goodsShareRebate;
        }

        public void setGoodsShareRebate(double goodsShareRebate) {
            this.goodsShareRebate = goodsShareRebate;
        }

        public Object getMbId() {
            return mbId;
        }

        public void setMbId(Object mbId) {
            this.mbId = mbId;
        }

        public Object getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(Object supplier_id) {
            this.supplier_id = supplier_id;
        }

        public Object getOrderDistribution() {
            return orderDistribution;
        }

        public void setOrderDistribution(Object orderDistribution) {
            this.orderDistribution = orderDistribution;
        }

        public double getDisCountPrice() {
            return disCountPrice;
        }

        public void setDisCountPrice(double disCountPrice) {
            this.disCountPrice = disCountPrice;
        }

        public double getRedBagAmount() {
            return redBagAmount;
        }

        public void setRedBagAmount(double redBagAmount) {
            this.redBagAmount = redBagAmount;
        }

        public int getRefunddingCount() {
            return refunddingCount;
        }

        public void setRefunddingCount(int refunddingCount) {
            this.refunddingCount = refunddingCount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }

        public Object getAfterSaleService() {
            return afterSaleService;
        }

        public void setAfterSaleService(Object afterSaleService) {
            this.afterSaleService = afterSaleService;
        }

        public Object getParentGcId() {
            return parentGcId;
        }

        public void setParentGcId(Object parentGcId) {
            this.parentGcId = parentGcId;
        }

        public double getFullCutPrice() {
            return fullCutPrice;
        }

        public void setFullCutPrice(double fullCutPrice) {
            this.fullCutPrice = fullCutPrice;
        }

        public double getStoreCouponAmount() {
            return storeCouponAmount;
        }

        public void setStoreCouponAmount(double storeCouponAmount) {
            this.storeCouponAmount = storeCouponAmount;
        }

        public double getMallCouponAmount() {
            return mallCouponAmount;
        }

        public void setMallCouponAmount(double mallCouponAmount) {
            this.mallCouponAmount = mallCouponAmount;
        }

        public double getIntegralTotalPrice() {
            return integralTotalPrice;
        }

        public void setIntegralTotalPrice(double integralTotalPrice) {
            this.integralTotalPrice = integralTotalPrice;
        }

        /**
         * Static nested inside DataBean, so its full name is
         * UpdateCartGoodsNewBean.DataBean.GoodsBean and it can be created on its own. It is the
         * widest type in the tree: descriptive strings, many price doubles, counter ints, untyped
         * Object fields and wildcard lists. It also holds four typed children (GoodsStoreBean,
         * GcBean, GoodsMainPhotoBean, TransportBean) that are declared inside it.
         */
        public static class GoodsBean {
            /**
             * Its own identifier, separate from DataBean.id. The two need not match, and neither
             * setter touches the other.
             */
            private int id;
            private String addTime;
            private boolean deleteStatus;
            private Object seo_keywords;
            private Object seo_description;
            /**
             * Plain String. The outer DataBean declares no field of this name, so there is no
             * second copy to keep in sync.
             */
            private String goods_name;
            private Object activity_title;
            private Object activity_desc;
            private int activity_type;
            /**
             * goodsBrand here and goods_brand further down are two distinct Object fields with
             * different accessors (getGoodsBrand and getGoods_brand). Writing one leaves the other
             * unchanged.
             */
            private Object goodsBrand;
            /**
             * Held as text rather than a number, so comparisons against it must use equals rather
             * than ==.
             */
            private String inventory_type;
            private String goods_serial;
            private Object goods_fee;
            private String goods_details;
            /**
             * goods_price and store_price are separate doubles with no rule between them.
             * currentPrice, goods_current_price, guest_price, vip_price and o2o_price add five
             * more, and none of them is derived from another in this class.
             */
            private double goods_price;
            private double store_price;
            /**
             * Int kept apart from the outer stocks value. Setting either one leaves the other as
             * it was.
             */
            private int goods_inventory;
            /**
             * goods_salenum, goods_click, goods_collect and favorite are plain ints with no
             * increment method, so counting is up to whoever calls the setters. Caller arithmetic
             * on them wraps silently past 2,147,483,647 under Java int rules.
             */
            private int goods_salenum;
            /**
             * Weight and volume are separate doubles. Neither is computed from the length, width
             * and height fields declared further down.
             */
            private double goods_weight;
            private double goods_volume;
            /**
             * store_recommend is a flag and store_recommend_time an untyped value; setting the
             * flag does not fill the time. GoodsStoreBean declares its own pair with the same
             * names, stored independently.
             */
            private boolean store_recommend;
            private Object store_recommend_time;
            private boolean goods_recommend;
            private int goods_click;
            private int sort;
            private int goods_collect;
            /**
             * Typed GoodsStoreBean child. Most of that class's fields are Object, so values read
             * through it usually need a type check before use.
             */
            private GoodsStoreBean goods_store;
            /**
             * goods_status is an int code whose values are not defined here. goods_seller_time is
             * kept as a String, so it is compared as text unless the caller parses it.
             */
            private int goods_status;
            private String goods_seller_time;
            private int goods_transfee;
            /**
             * transport_id is an untyped Object and separate from the TransportBean held in
             * transport. Nothing checks that it equals transport.getId().
             */
            private Object transport_id;
            /**
             * Typed GcBean child, null until setGc runs. Its childs, goods_list, gcss and
             * resultList are all wildcard lists.
             */
            private GcBean gc;
            /**
             * Int code whose accessors appear far below, next to the TransportBean accessors. The
             * field and its methods are linked only by name.
             */
            private int goods_choice_type;
            /**
             * Typed GoodsMainPhotoBean child. It is a single object, separate from the
             * goods_photos list on the next line, and nothing checks that it appears in that list.
             */
            private GoodsMainPhotoBean goods_main_photo;
            /**
             * goods_photos and goods_ugcs are wildcard lists whose elements are only known as
             * Object. A null list means it was never set, which is different from an empty list.
             */
            private List<?> goods_photos;
            private List<?> goods_ugcs;
            private Object goods_brand;
            /**
             * goods_property is a String, goods_specs a wildcard list and goods_inventory_detail
             * an untyped Object. No method relates their contents to goods_inventory.
             */
            private String goods_property;
            private List<?> goods_specs;
            private Object goods_inventory_detail;
            /**
             * Length, width, height and goods_volume_weight are four independent doubles. Changing
             * one dimension leaves goods_volume_weight as it was until that field is set too.
             */
            private double goods_length;
            private double goods_width;
            private double goods_height;
            private double goods_volume_weight;
            /**
             * Three postage doubles that default to 0.0. Nothing here chooses among them or adds
             * them to a price.
             */
            private double east_postage;
            private double west_postage;
            private double abroad_postage;
            private int lines_witch;
            private int favorite;
            /**
             * group_goods_list and group are untyped, and group_buy further down is an int.
             * Setting any of them has no effect on the others.
             */
            private List<?> group_goods_list;
            private Object group;
            /**
             * activity_price is Object while goods_current_price is a double. Mixing them in
             * arithmetic needs an instanceof Number check and a conversion first.
             */
            private Object activity_price;
            private int group_buy;
            private int activity_status;
            private double goods_current_price;
            /**
             * ag_goods_list and bargainGoods_list are wildcard lists. bargain_status between them
             * is an int that is not derived from whether the list is empty.
             */
            private List<?> ag_goods_list;
            private int bargain_status;
            private List<?> bargainGoods_list;
            /**
             * delivery_status and combin_status are int codes with no defined values in this code.
             */
            private int delivery_status;
            private int combin_status;
            /**
             * Three untyped combin fields. GoodsStoreBean declares its own combin_begin_time and
             * combin_end_time, which are separate from these.
             */
            private Object combin_begin_time;
            private Object combin_end_time;
            private Object combin_price;

            /**
             * These three accessors appear before their fields, which are declared further down.
             * Java resolves field names across the whole class body, so the order is only a matter
             * of layout.
             */
            public Object getMail_trans_fee() {
                return mail_trans_fee;
            }

            public void setMail_trans_fee(Object mail_trans_fee) {
                this.mail_trans_fee = mail_trans_fee;
            }

            public Object getExpress_trans_fee() {
                return express_trans_fee;
            }

            public void setExpress_trans_fee(Object express_trans_fee) {
                this.express_trans_fee = express_trans_fee;
            }

            public Object getEms_trans_fee() {
                return ems_trans_fee;
            }

            public void setEms_trans_fee(Object ems_trans_fee) {
                this.ems_trans_fee = ems_trans_fee;
            }

            /**
             * Three untyped fee fields. They are independent of goods_transfee, which is an int,
             * and of the TransportBean, and nothing here chooses between them.
             */
            private Object mail_trans_fee;
            private Object express_trans_fee;
            private Object ems_trans_fee;
            /**
             * Typed TransportBean child. It is separate from transport_id and from the
             * transport_list in GoodsStoreBean, and none of those is checked against the others.
             */
            private TransportBean transport;
            /**
             * evas, combin_goods and dynamics are wildcard lists. GoodsStoreBean has its own
             * dynamics list, which is a different field.
             */
            private List<?> evas;
            private List<?> combin_goods;
            private List<?> dynamics;
            private int description_evaluate;
            private Object gri;
            /**
             * Two flag and time pairs, each boolean with an Object companion. Every setter updates
             * only its own field, so a caller must set both to keep a pair consistent.
             */
            private boolean weixin_shop_recommend;
            private Object weixin_shop_recommendTime;
            private boolean weixin_shop_hot;
            private Object weixin_shop_hotTime;
            /**
             * currentPrice is a separate double from goods_current_price declared above. They have
             * different getters (getCurrentPrice and getGoods_current_price) and are never kept in
             * step.
             */
            private double currentPrice;
            private double tax_rate;
            /**
             * Untyped, unlike the String goodsUrl in DataBean. A caller must check its runtime
             * type before using it as text.
             */
            private Object goods_imageUrl;
            private double guest_price;
            private double vip_price;
            private double o2o_price;
            /**
             * show_price is a String while the neighbouring prices are doubles. Using it
             * numerically requires Double.parseDouble, which throws NumberFormatException on
             * non-numeric text and NullPointerException on null.
             */
            private String show_price;
            /**
             * An int despite the is prefix, like isRatio and isShareRatio below. Its accessors are
             * getIsActivityGoods and setIsActivityGoods, so the property name keeps the is prefix.
             */
            private int isActivityGoods;
            private int designated_status;
            /**
             * index_recommend is a real boolean read through isIndex_recommend. It is unrelated to
             * goods_recommend and store_recommend declared earlier.
             */
            private boolean index_recommend;
            private int isRatio;
            private int isShareRatio;
            /**
             * goods_details_h5 and goods_details are two separate Strings, so updating one leaves
             * the other as before. audit_desc on the next line is a third, unrelated String.
             */
            private String goods_details_h5;
            private String audit_desc;
            /**
             * supplier_id and gc_give_id are untyped. This supplier_id is independent of
             * DataBean.supplier_id.
             */
            private Object supplier_id;
            private Object gc_give_id;
            /**
             * Five wildcard lists whose element types are not declared. Each getter returns the
             * list itself, so removing items through it alters this bean.
             */
            private List<?> dg_ag_goods_list;
            private List<?> consults;
            private List<?> evaluates;
            private List<?> favs;
            private List<?> bgs;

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

            public Object getSeo_keywords() {
                return seo_keywords;
            }

            public void setSeo_keywords(Object seo_keywords) {
                this.seo_keywords = seo_keywords;
            }

            public Object getSeo_description() {
                return seo_description;
            }

            public void setSeo_description(Object seo_description) {
                this.seo_description = seo_description;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public Object getActivity_title() {
                return activity_title;
            }

            public void setActivity_title(Object activity_title) {
                this.activity_title = activity_title;
            }

            public Object getActivity_desc() {
                return activity_desc;
            }

            public void setActivity_desc(Object activity_desc) {
                this.activity_desc = activity_desc;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public Object getGoodsBrand() {
                return goodsBrand;
            }

            public void setGoodsBrand(Object goodsBrand) {
                this.goodsBrand = goodsBrand;
            }

            public String getInventory_type() {
                return inventory_type;
            }

            public void setInventory_type(String inventory_type) {
                this.inventory_type = inventory_type;
            }

            public String getGoods_serial() {
                return goods_serial;
            }

            public void setGoods_serial(String goods_serial) {
                this.goods_serial = goods_serial;
            }

            public Object getGoods_fee() {
                return goods_fee;
            }

            public void setGoods_fee(Object goods_fee) {
                this.goods_fee = goods_fee;
            }

            public String getGoods_details() {
                return goods_details;
            }

            public void setGoods_details(String goods_details) {
                this.goods_details = goods_details;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public double getStore_price() {
                return store_price;
            }

            public void setStore_price(double store_price) {
                this.store_price = store_price;
            }

            public int getGoods_inventory() {
                return goods_inventory;
            }

            public void setGoods_inventory(int goods_inventory) {
                this.goods_inventory = goods_inventory;
            }

            public int getGoods_salenum() {
                return goods_salenum;
            }

            public void setGoods_salenum(int goods_salenum) {
                this.goods_salenum = goods_salenum;
            }

            public double getGoods_weight() {
                return goods_weight;
            }

            public void setGoods_weight(double goods_weight) {
                this.goods_weight = goods_weight;
            }

            public double getGoods_volume() {
                return goods_volume;
            }

            public void setGoods_volume(double goods_volume) {
                this.goods_volume = goods_volume;
            }

            public boolean isStore_recommend() {
                return store_recommend;
            }

            public void setStore_recommend(boolean store_recommend) {
                this.store_recommend = store_recommend;
            }

            public Object getStore_recommend_time() {
                return store_recommend_time;
            }

            public void setStore_recommend_time(Object store_recommend_time) {
                this.store_recommend_time = store_recommend_time;
            }

            public boolean isGoods_recommend() {
                return goods_recommend;
            }

            public void setGoods_recommend(boolean goods_recommend) {
                this.goods_recommend = goods_recommend;
            }

            public int getGoods_click() {
                return goods_click;
            }

            public void setGoods_click(int goods_click) {
                this.goods_click = goods_click;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getGoods_collect() {
                return goods_collect;
            }

            public void setGoods_collect(int goods_collect) {
                this.goods_collect = goods_collect;
            }

            /**
             * Returns the store child directly. It is null until set, so reading getStore_name()
             * through it needs a null check first.
             */
            public GoodsStoreBean getGoods_store() {
                return goods_store;
            }

            public void setGoods_store(GoodsStoreBean goods_store) {
                this.goods_store = goods_store;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(int goods_status) {
                this.goods_status = goods_status;
            }

            public String getGoods_seller_time() {
                return goods_seller_time;
            }

            public void setGoods_seller_time(String goods_seller_time) {
                this.goods_seller_time = goods_seller_time;
            }

            public int getGoods_transfee() {
                return goods_transfee;
            }

            public void setGoods_transfee(int goods_transfee) {
                this.goods_transfee = goods_transfee;
            }

            public Object getTransport_id() {
                return transport_id;
            }

            public void setTransport_id(Object transport_id) {
                this.transport_id = transport_id;
            }

            public GcBean getGc() {
                return gc;
            }

            public void setGc(GcBean gc) {
                this.gc = gc;
            }

            public GoodsMainPhotoBean getGoods_main_photo() {
                return goods_main_photo;
            }

            public void setGoods_main_photo(GoodsMainPhotoBean goods_main_photo) {
                this.goods_main_photo = goods_main_photo;
            }

            public Object getGoods_brand() {
                return goods_brand;
            }

            public void setGoods_brand(Object goods_brand) {
                this.goods_brand = goods_brand;
            }

            public String getGoods_property() {
                return goods_property;
            }

            public void setGoods_property(String goods_property) {
                this.goods_property = goods_property;
            }

            public Object getGoods_inventory_detail() {
                return goods_inventory_detail;
            }

            public void setGoods_inventory_detail(Object goods_inventory_detail) {
                this.goods_inventory_detail = goods_inventory_detail;
            }

            public double getGoods_length() {
                return goods_length;
            }

            public void setGoods_length(double goods_length) {
                this.goods_length = goods_length;
            }

            public double getGoods_width() {
                return goods_width;
            }

            public void setGoods_width(double goods_width) {
                this.goods_width = goods_width;
            }

            public double getGoods_height() {
                return goods_height;
            }

            public void setGoods_height(double goods_height) {
                this.goods_height = goods_height;
            }

            public double getGoods_volume_weight() {
                return goods_volume_weight;
            }

            public void setGoods_volume_weight(double goods_volume_weight) {
                this.goods_volume_weight = goods_volume_weight;
            }

            public double getEast_postage() {
                return east_postage;
            }

            public void setEast_postage(double east_postage) {
                this.east_postage = east_postage;
            }

            public double getWest_postage() {
                return west_postage;
            }

            public void setWest_postage(double west_postage) {
                this.west_postage = west_postage;
            }

            public double getAbroad_postage() {
                return abroad_postage;
            }

            public void setAbroad_postage(double abroad_postage) {
                this.abroad_postage = abroad_postage;
            }

            public int getLines_witch() {
                return lines_witch;
            }

            public void setLines_witch(int lines_witch) {
                this.lines_witch = lines_witch;
            }

            public int getFavorite() {
                return favorite;
            }

            public void setFavorite(int favorite) {
                this.favorite = favorite;
            }

            public Object getActivity_price() {
                return activity_price;
            }

            public void setActivity_price(Object activity_price) {
                this.activity_price = activity_price;
            }

            public Object getGroup() {
                return group;
            }

            public void setGroup(Object group) {
                this.group = group;
            }

            public int getGroup_buy() {
                return group_buy;
            }

            public void setGroup_buy(int group_buy) {
                this.group_buy = group_buy;
            }

            public int getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(int activity_status) {
                this.activity_status = activity_status;
            }

            public double getGoods_current_price() {
                return goods_current_price;
            }

            public void setGoods_current_price(double goods_current_price) {
                this.goods_current_price = goods_current_price;
            }

            public int getBargain_status() {
                return bargain_status;
            }

            public void setBargain_status(int bargain_status) {
                this.bargain_status = bargain_status;
            }

            public int getDelivery_status() {
                return delivery_status;
            }

            public void setDelivery_status(int delivery_status) {
                this.delivery_status = delivery_status;
            }

            public int getCombin_status() {
                return combin_status;
            }

            public void setCombin_status(int combin_status) {
                this.combin_status = combin_status;
            }

            public Object getCombin_begin_time() {
                return combin_begin_time;
            }

            public void setCombin_begin_time(Object combin_begin_time) {
                this.combin_begin_time = combin_begin_time;
            }

            public Object getCombin_end_time() {
                return combin_end_time;
            }

            public void setCombin_end_time(Object combin_end_time) {
                this.combin_end_time = combin_end_time;
            }

            public Object getCombin_price() {
                return combin_price;
            }

            public void setCombin_price(Object combin_price) {
                this.combin_price = combin_price;
            }

            /**
             * Accessors for the goods_choice_type int. They store and return the value without any
             * range check.
             */
            public int getGoods_choice_type() {
                return goods_choice_type;
            }

            public void setGoods_choice_type(int goods_choice_type) {
                this.goods_choice_type = goods_choice_type;
            }


            /**
             * May return null. TransportBean holds flags and untyped info values rather than
             * computed fees, so no charge can be read from it directly.
             */
            public TransportBean getTransport() {
                return transport;
            }

            public void setTransport(TransportBean transport) {
                this.transport = transport;
            }

            public int getDescription_evaluate() {
                return description_evaluate;
            }

            public void setDescription_evaluate(int description_evaluate) {
                this.description_evaluate = description_evaluate;
            }

            public Object getGri() {
                return gri;
            }

            public void setGri(Object gri) {
                this.gri = gri;
            }

            public boolean isWeixin_shop_recommend() {
                return weixin_shop_recommend;
            }

            public void setWeixin_shop_recommend(boolean weixin_shop_recommend) {
                this.weixin_shop_recommend = weixin_shop_recommend;
            }

            public Object getWeixin_shop_recommendTime() {
                return weixin_shop_recommendTime;
            }

            public void setWeixin_shop_recommendTime(Object weixin_shop_recommendTime) {
                this.weixin_shop_recommendTime = weixin_shop_recommendTime;
            }

            public boolean isWeixin_shop_hot() {
                return weixin_shop_hot;
            }

            public void setWeixin_shop_hot(boolean weixin_shop_hot) {
                this.weixin_shop_hot = weixin_shop_hot;
            }

            public Object getWeixin_shop_hotTime() {
                return weixin_shop_hotTime;
            }

            public void setWeixin_shop_hotTime(Object weixin_shop_hotTime) {
                this.weixin_shop_hotTime = weixin_shop_hotTime;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(double currentPrice) {
                this.currentPrice = currentPrice;
            }

            public double getTax_rate() {
                return tax_rate;
            }

            public void setTax_rate(double tax_rate) {
                this.tax_rate = tax_rate;
            }

            public Object getGoods_imageUrl() {
                return goods_imageUrl;
            }

            public void setGoods_imageUrl(Object goods_imageUrl) {
                this.goods_imageUrl = goods_imageUrl;
            }

            public double getGuest_price() {
                return guest_price;
            }

            public void setGuest_price(double guest_price) {
                this.guest_price = guest_price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public double getO2o_price() {
                return o2o_price;
            }

            public void setO2o_price(double o2o_price) {
                this.o2o_price = o2o_price;
            }

            /**
             * Returns the text as stored. Formatting or parsing is left to the caller, unlike the
             * double getters around it.
             */
            public String getShow_price() {
                return show_price;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }

            public int getIsActivityGoods() {
                return isActivityGoods;
            }

            public void setIsActivityGoods(int isActivityGoods) {
                this.isActivityGoods = isActivityGoods;
            }

            public int getDesignated_status() {
                return designated_status;
            }

            public void setDesignated_status(int designated_status) {
                this.designated_status = designated_status;
            }

            public boolean isIndex_recommend() {
                return index_recommend;
            }

            public void setIndex_recommend(boolean index_recommend) {
                this.index_recommend = index_recommend;
            }

            public int getIsRatio() {
                return isRatio;
            }

            public void setIsRatio(int isRatio) {
                this.isRatio = isRatio;
            }

            public int getIsShareRatio() {
                return isShareRatio;
            }

            public void setIsShareRatio(int isShareRatio) {
                this.isShareRatio = isShareRatio;
            }

            public String getGoods_details_h5() {
                return goods_details_h5;
            }

            public void setGoods_details_h5(String goods_details_h5) {
                this.goods_details_h5 = goods_details_h5;
            }

            public String getAudit_desc() {
                return audit_desc;
            }

            public void setAudit_desc(String audit_desc) {
                this.audit_desc = audit_desc;
            }

            public Object getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(Object supplier_id) {
                this.supplier_id = supplier_id;
            }

            public Object getGc_give_id() {
                return gc_give_id;
            }

            public void setGc_give_id(Object gc_give_id) {
                this.gc_give_id = gc_give_id;
            }

            public List<?> getDg_ag_goods_list() {
                return dg_ag_goods_list;
            }

            public void setDg_ag_goods_list(List<?> dg_ag_goods_list) {
                this.dg_ag_goods_list = dg_ag_goods_list;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this bean's
             * contents. A null result means the list was never set, which is different from an
             * empty list.
             */
            public List<?> getGoods_photos() {
                return goods_photos;
            }

            public void setGoods_photos(List<?> goods_photos) {
                this.goods_photos = goods_photos;
            }

            public List<?> getGoods_ugcs() {
                return goods_ugcs;
            }

            public void setGoods_ugcs(List<?> goods_ugcs) {
                this.goods_ugcs = goods_ugcs;
            }

            public List<?> getGoods_specs() {
                return goods_specs;
            }

            public void setGoods_specs(List<?> goods_specs) {
                this.goods_specs = goods_specs;
            }

            public List<?> getGroup_goods_list() {
                return group_goods_list;
            }

            public void setGroup_goods_list(List<?> group_goods_list) {
                this.group_goods_list = group_goods_list;
            }

            public List<?> getAg_goods_list() {
                return ag_goods_list;
            }

            public void setAg_goods_list(List<?> ag_goods_list) {
                this.ag_goods_list = ag_goods_list;
            }

            public List<?> getBargainGoods_list() {
                return bargainGoods_list;
            }

            public void setBargainGoods_list(List<?> bargainGoods_list) {
                this.bargainGoods_list = bargainGoods_list;
            }

            public List<?> getEvas() {
                return evas;
            }

            public void setEvas(List<?> evas) {
                this.evas = evas;
            }

            public List<?> getCombin_goods() {
                return combin_goods;
            }

            public void setCombin_goods(List<?> combin_goods) {
                this.combin_goods = combin_goods;
            }

            public List<?> getDynamics() {
                return dynamics;
            }

            public void setDynamics(List<?> dynamics) {
                this.dynamics = dynamics;
            }

            public List<?> getConsults() {
                return consults;
            }

            public void setConsults(List<?> consults) {
                this.consults = consults;
            }

            public List<?> getEvaluates() {
                return evaluates;
            }

            public void setEvaluates(List<?> evaluates) {
                this.evaluates = evaluates;
            }

            public List<?> getFavs() {
                return favs;
            }

            public void setFavs(List<?> favs) {
                this.favs = favs;
            }

            public List<?> getBgs() {
                return bgs;
            }

            public void setBgs(List<?> bgs) {
                this.bgs = bgs;
            }

            /**
             * Static nested inside GoodsBean. Most fields are Object, with a smaller set of int
             * codes, boolean flags and wildcard lists. There is no logic, so every value is
             * whatever the setters last stored. Getters and setters appear in a different order
             * from the fields, so look accessors up by name.
             */
            public static class GoodsStoreBean {

                private int id;

                /**
                 * Declared as Object, unlike the String addTime in GoodsBean and DataBean. Copying
                 * the value between levels needs a cast or conversion.
                 */
                private Object addTime;
                private boolean deleteStatus;
                private Object area;
                /**
                 * Declared as Object, not a number type, so arithmetic on it needs an instanceof
                 * Number check and a conversion.
                 */
                private Object availableBalance;
                private Object business_code;
                private Object business_no;
                private Object business_term;
                /**
                 * card is an untyped Object, while card_approve is a separate boolean. Setting one
                 * does not change the other.
                 */
                private Object card;
                private boolean card_approve;
                private Object kf_telephone;
                private Object kf_qq;
                private Object kf_ww;
                private Object kf_365WebCall;
                private Object combin_begin_time;
                private Object combin_end_time;
                private Object company_name;
                private Object copartnerId;
                private Object copartnerUserId;
                private Object delivery_begin_time;
                private Object delivery_end_time;
                private int domain_modify_count;
                /**
                 * dynamics, favs and gcss share names with lists in GoodsBean and GcBean. They are
                 * separate fields, and each holds only what its own setter was given.
                 */
                private List<?> dynamics;
                private int favorite_count;
                private List<?> favs;
                private List<?> gcss;
                /**
                 * goodsNum is an int kept apart from goods_list and is not derived from it. To
                 * count the list a caller must use goods_list.size() after a null check.
                 */
                private int goodsNum;
                private Object goods_class;
                private List<?> goods_list;
                private Object grade;
                private Object h5_template;
                private List<?> logs;
                private int managed_self;
                private Object map_type;
                private List<?> navs;
                private List<?> ofs;
                private List<?> payments;
                /**
                 * Declared as Object here and also as Object in GcBean. The two fields are
                 * independent.
                 */
                private Object percentage_commission;
                private Object point;
                private boolean realstore_approve;
                /**
                 * registerType, managed_self and the other int codes in this class default to 0
                 * when unset. Their meanings are not defined in this code.
                 */
                private int registerType;
                /**
                 * Untyped here, while DataBean.sc is typed ScBean. A cast to ScBean would fail
                 * unless a ScBean was actually stored.
                 */
                private Object sc;
                private Object shipType;
                private List<?> slides;
                private Object sp;
                /**
                 * storeAddress, store_address and addressInfo are three separate Object fields
                 * with their own accessors. Writing one leaves the others unchanged.
                 */
                private Object storeAddress;
                /**
                 * storeCredit is Object, while store_credit further down is an int. The names
                 * differ only in case and underscore, but the fields share neither storage nor
                 * type.
                 */
                private Object storeCredit;
                /**
                 * storeType is an int and storeTypeName an untyped Object. Nothing derives the
                 * name from the number.
                 */
                private int storeType;
                private Object storeTypeName;
                private Object store_address;
                private Object store_banner;
                private Object store_credentials_endTime;
                private Object store_credentials_startTime;
                private int store_credit;
                private Object store_email;
                private Object store_info;
                private Object store_lat;
                private Object store_license;
                private Object store_lng;
                private Object store_logo;
                private Object store_msn;
                private Object store_name;
                private Object store_ower;
                private Object store_ower_card;
                private Object store_owner_birthday;
                private Object store_owner_email;
                private int store_owner_sex;
                private Object store_owner_tel1;
                private Object store_owner_tel2;
                private Object store_qq;
                private boolean store_recommend;
                private Object store_recommend_time;
                private Object store_second_domain;
                private Object store_seo_description;
                private Object store_seo_keywords;
                /**
                 * store_status and store_subject are int codes with no defined values here. They
                 * default to 0 when unset.
                 */
                private int store_status;
                private int store_subject;
                private Object store_telephone;
                private Object store_userId;
                private Object store_userName;
                private Object store_weixin_logo;
                private Object store_ww;
                private Object store_zip;
                private Object addressInfo;
                private int app_status;
                private Object tax_no;
                private Object template;
                /**
                 * Declared as List<?>, so its elements are not known to be TransportBean, even
                 * though GoodsBean holds a typed TransportBean. Casting each element needs a check
                 * first.
                 */
                private List<?> transport_list;
                private Object update_grade;
                private Object user;
                private Object validity;
                private Object violation_reseaon;
                private Object weixin_account;
                private Object weixin_appId;
                private Object weixin_appSecret;
                private Object weixin_begin_time;
                private Object weixin_end_time;
                private Object weixin_qr_img;
                private int weixin_status;
                private Object weixin_token;
                private Object weixin_welecome_content;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getAddTime() {
                    return addTime;
                }

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                /**
                 * Returns Object, so display code must convert it. String.valueOf on a null value
                 * yields the text "null" rather than throwing, whereas calling toString on it
                 * throws.
                 */
                public Object getStore_name() {
                    return store_name;
                }

                public void setStore_name(Object store_name) {
                    this.store_name = store_name;
                }

                public Object getStore_ower() {
                    return store_ower;
                }

                public void setStore_ower(Object store_ower) {
                    this.store_ower = store_ower;
                }

                public Object getStore_ower_card() {
                    return store_ower_card;
                }

                public void setStore_ower_card(Object store_ower_card) {
                    this.store_ower_card = store_ower_card;
                }

                public Object getStore_telephone() {
                    return store_telephone;
                }

                public void setStore_telephone(Object store_telephone) {
                    this.store_telephone = store_telephone;
                }

                public Object getStore_qq() {
                    return store_qq;
                }

                public void setStore_qq(Object store_qq) {
                    this.store_qq = store_qq;
                }

                public Object getStore_msn() {
                    return store_msn;
                }

                public void setStore_msn(Object store_msn) {
                    this.store_msn = store_msn;
                }

                public Object getStore_ww() {
                    return store_ww;
                }

                public void setStore_ww(Object store_ww) {
                    this.store_ww = store_ww;
                }

                public Object getStore_address() {
                    return store_address;
                }

                public void setStore_address(Object store_address) {
                    this.store_address = store_address;
                }

                public Object getAddressInfo() {
                    return addressInfo;
                }

                public void setAddressInfo(Object addressInfo) {
                    this.addressInfo = addressInfo;
                }

                public Object getStore_zip() {
                    return store_zip;
                }

                public void setStore_zip(Object store_zip) {
                    this.store_zip = store_zip;
                }

                public Object getStore_userId() {
                    return store_userId;
                }

                public void setStore_userId(Object store_userId) {
                    this.store_userId = store_userId;
                }

                public Object getStore_userName() {
                    return store_userName;
                }

                public void setStore_userName(Object store_userName) {
                    this.store_userName = store_userName;
                }

                public int getStore_status() {
                    return store_status;
                }

                public void setStore_status(int store_status) {
                    this.store_status = store_status;
                }

                public int getRegisterType() {
                    return registerType;
                }

                public void setRegisterType(int registerType) {
                    this.registerType = registerType;
                }

                public int getApp_status() {
                    return app_status;
                }

                public void setApp_status(int app_status) {
                    this.app_status = app_status;
                }

                public Object getTax_no() {
                    return tax_no;
                }

                public void setTax_no(Object tax_no) {
                    this.tax_no = tax_no;
                }

                public int getManaged_self() {
                    return managed_self;
                }

                public void setManaged_self(int managed_self) {
                    this.managed_self = managed_self;
                }

                public Object getGoods_class() {
                    return goods_class;
                }

                public void setGoods_class(Object goods_class) {
                    this.goods_class = goods_class;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public Object getPercentage_commission() {
                    return percentage_commission;
                }

                public void setPercentage_commission(Object percentage_commission) {
                    this.percentage_commission = percentage_commission;
                }

                public Object getShipType() {
                    return shipType;
                }

                public void setShipType(Object shipType) {
                    this.shipType = shipType;
                }

                public Object getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(Object company_name) {
                    this.company_name = company_name;
                }

                public int getStore_subject() {
                    return store_subject;
                }

                public void setStore_subject(int store_subject) {
                    this.store_subject = store_subject;
                }

                public Object getStore_email() {
                    return store_email;
                }

                public void setStore_email(Object store_email) {
                    this.store_email = store_email;
                }

                public Object getStore_owner_birthday() {
                    return store_owner_birthday;
                }

                public void setStore_owner_birthday(Object store_owner_birthday) {
                    this.store_owner_birthday = store_owner_birthday;
                }

                public Object getStore_owner_email() {
                    return store_owner_email;
                }

                public void setStore_owner_email(Object store_owner_email) {
                    this.store_owner_email = store_owner_email;
                }

                public Object getStore_owner_tel1() {
                    return store_owner_tel1;
                }

                public void setStore_owner_tel1(Object store_owner_tel1) {
                    this.store_owner_tel1 = store_owner_tel1;
                }

                public Object getStore_owner_tel2() {
                    return store_owner_tel2;
                }

                public void setStore_owner_tel2(Object store_owner_tel2) {
                    this.store_owner_tel2 = store_owner_tel2;
                }

                public Object getBusiness_code() {
                    return business_code;
                }

                public void setBusiness_code(Object business_code) {
                    this.business_code = business_code;
                }

                public int getStore_owner_sex() {
                    return store_owner_sex;
                }

                public void setStore_owner_sex(int store_owner_sex) {
                    this.store_owner_sex = store_owner_sex;
                }

                /**
                 * Distinct from getStore_credit further down: this one returns the Object field
                 * storeCredit, and that one returns the int store_credit.
                 */
                public Object getStoreCredit() {
                    return storeCredit;
                }

                public void setStoreCredit(Object storeCredit) {
                    this.storeCredit = storeCredit;
                }

                public Object getAvailableBalance() {
                    return availableBalance;
                }

                public void setAvailableBalance(Object availableBalance) {
                    this.availableBalance = availableBalance;
                }

                public Object getBusiness_no() {
                    return business_no;
                }

                public void setBusiness_no(Object business_no) {
                    this.business_no = business_no;
                }

                public int getStoreType() {
                    return storeType;
                }

                public void setStoreType(int storeType) {
                    this.storeType = storeType;
                }

                public Object getStoreTypeName() {
                    return storeTypeName;
                }

                public void setStoreTypeName(Object storeTypeName) {
                    this.storeTypeName = storeTypeName;
                }

                public Object getBusiness_term() {
                    return business_term;
                }

                public void setBusiness_term(Object business_term) {
                    this.business_term = business_term;
                }

                public Object getUser() {
                    return user;
                }

                public void setUser(Object user) {
                    this.user = user;
                }

                public Object getGrade() {
                    return grade;
                }

                public void setGrade(Object grade) {
                    this.grade = grade;
                }

                public Object getSc() {
                    return sc;
                }

                public void setSc(Object sc) {
                    this.sc = sc;
                }

                public Object getArea() {
                    return area;
                }

                public void setArea(Object area) {
                    this.area = area;
                }

                public boolean isStore_recommend() {
                    return store_recommend;
                }

                public void setStore_recommend(boolean store_recommend) {
                    this.store_recommend = store_recommend;
                }

                public Object getStore_recommend_time() {
                    return store_recommend_time;
                }

                public void setStore_recommend_time(Object store_recommend_time) {
                    this.store_recommend_time = store_recommend_time;
                }

                public Object getValidity() {
                    return validity;
                }

                public void setValidity(Object validity) {
                    this.validity = validity;
                }

                public boolean isCard_approve() {
                    return card_approve;
                }

                public void setCard_approve(boolean card_approve) {
                    this.card_approve = card_approve;
                }

                public Object getStore_logo() {
                    return store_logo;
                }

                public void setStore_logo(Object store_logo) {
                    this.store_logo = store_logo;
                }

                public Object getStore_banner() {
                    return store_banner;
                }

                public void setStore_banner(Object store_banner) {
                    this.store_banner = store_banner;
                }

                public Object getCard() {
                    return card;
                }

                public void setCard(Object card) {
                    this.card = card;
                }

                public boolean isRealstore_approve() {
                    return realstore_approve;
                }

                public void setRealstore_approve(boolean realstore_approve) {
                    this.realstore_approve = realstore_approve;
                }

                public Object getStore_license() {
                    return store_license;
                }

                public void setStore_license(Object store_license) {
                    this.store_license = store_license;
                }

                public int getStore_credit() {
                    return store_credit;
                }

                public void setStore_credit(int store_credit) {
                    this.store_credit = store_credit;
                }

                public Object getTemplate() {
                    return template;
                }

                public void setTemplate(Object template) {
                    this.template = template;
                }

                public Object getViolation_reseaon() {
                    return violation_reseaon;
                }

                public void setViolation_reseaon(Object violation_reseaon) {
                    this.violation_reseaon = violation_reseaon;
                }

                public Object getStore_seo_keywords() {
                    return store_seo_keywords;
                }

                public void setStore_seo_keywords(Object store_seo_keywords) {
                    this.store_seo_keywords = store_seo_keywords;
                }

                public Object getStore_seo_description() {
                    return store_seo_description;
                }

                public void setStore_seo_description(Object store_seo_description) {
                    this.store_seo_description = store_seo_description;
                }

                public Object getStore_info() {
                    return store_info;
                }

                public void setStore_info(Object store_info) {
                    this.store_info = store_info;
                }

                public Object getUpdate_grade() {
                    return update_grade;
                }

                public void setUpdate_grade(Object update_grade) {
                    this.update_grade = update_grade;
                }

                public Object getStore_second_domain() {
                    return store_second_domain;
                }

                public void setStore_second_domain(Object store_second_domain) {
                    this.store_second_domain = store_second_domain;
                }

                public int getDomain_modify_count() {
                    return domain_modify_count;
                }

                public void setDomain_modify_count(int domain_modify_count) {
                    this.domain_modify_count = domain_modify_count;
                }

                public int getFavorite_count() {
                    return favorite_count;
                }

                public void setFavorite_count(int favorite_count) {
                    this.favorite_count = favorite_count;
                }

                public Object getPoint() {
                    return point;
                }

                public void setPoint(Object point) {
                    this.point = point;
                }

                public Object getMap_type() {
                    return map_type;
                }

                public void setMap_type(Object map_type) {
                    this.map_type = map_type;
                }

                public Object getStore_lat() {
                    return store_lat;
                }

                public void setStore_lat(Object store_lat) {
                    this.store_lat = store_lat;
                }

                public Object getStore_lng() {
                    return store_lng;
                }

                public void setStore_lng(Object store_lng) {
                    this.store_lng = store_lng;
                }

                /**
                 * Distinct from getStore_address above. Each returns its own Object field, and
                 * neither falls back to the other when null.
                 */
                public Object getStoreAddress() {
                    return storeAddress;
                }

                public void setStoreAddress(Object storeAddress) {
                    this.storeAddress = storeAddress;
                }

                public Object getDelivery_begin_time() {
                    return delivery_begin_time;
                }

                public void setDelivery_begin_time(Object delivery_begin_time) {
                    this.delivery_begin_time = delivery_begin_time;
                }

                public Object getDelivery_end_time() {
                    return delivery_end_time;
                }

                public void setDelivery_end_time(Object delivery_end_time) {
                    this.delivery_end_time = delivery_end_time;
                }

                public Object getCombin_begin_time() {
                    return combin_begin_time;
                }

                public void setCombin_begin_time(Object combin_begin_time) {
                    this.combin_begin_time = combin_begin_time;
                }

                public Object getStore_credentials_startTime() {
                    return store_credentials_startTime;
                }

                public void setStore_credentials_startTime(Object store_credentials_startTime) {
                    this.store_credentials_startTime = store_credentials_startTime;
                }

                public Object getStore_credentials_endTime() {
                    return store_credentials_endTime;
                }

                public void setStore_credentials_endTime(Object store_credentials_endTime) {
                    this.store_credentials_endTime = store_credentials_endTime;
                }

                public Object getCombin_end_time() {
                    return combin_end_time;
                }

                public void setCombin_end_time(Object combin_end_time) {
                    this.combin_end_time = combin_end_time;
                }

                public Object getSp() {
                    return sp;
                }

                public void setSp(Object sp) {
                    this.sp = sp;
                }

                public int getWeixin_status() {
                    return weixin_status;
                }

                public void setWeixin_status(int weixin_status) {
                    this.weixin_status = weixin_status;
                }

                public Object getWeixin_begin_time() {
                    return weixin_begin_time;
                }

                public void setWeixin_begin_time(Object weixin_begin_time) {
                    this.weixin_begin_time = weixin_begin_time;
                }

                public Object getWeixin_end_time() {
                    return weixin_end_time;
                }

                public void setWeixin_end_time(Object weixin_end_time) {
                    this.weixin_end_time = weixin_end_time;
                }

                public Object getWeixin_qr_img() {
                    return weixin_qr_img;
                }

                public void setWeixin_qr_img(Object weixin_qr_img) {
                    this.weixin_qr_img = weixin_qr_img;
                }

                public Object getWeixin_account() {
                    return weixin_account;
                }

                public void setWeixin_account(Object weixin_account) {
                    this.weixin_account = weixin_account;
                }

                public Object getWeixin_token() {
                    return weixin_token;
                }

                public void setWeixin_token(Object weixin_token) {
                    this.weixin_token = weixin_token;
                }

                public Object getWeixin_appId() {
                    return weixin_appId;
                }

                public void setWeixin_appId(Object weixin_appId) {
                    this.weixin_appId = weixin_appId;
                }

                public Object getWeixin_appSecret() {
                    return weixin_appSecret;
                }

                public void setWeixin_appSecret(Object weixin_appSecret) {
                    this.weixin_appSecret = weixin_appSecret;
                }

                public Object getWeixin_welecome_content() {
                    return weixin_welecome_content;
                }

                public void setWeixin_welecome_content(Object weixin_welecome_content) {
                    this.weixin_welecome_content = weixin_welecome_content;
                }

                public Object getStore_weixin_logo() {
                    return store_weixin_logo;
                }

                public void setStore_weixin_logo(Object store_weixin_logo) {
                    this.store_weixin_logo = store_weixin_logo;
                }

                public Object getH5_template() {
                    return h5_template;
                }

                public void setH5_template(Object h5_template) {
                    this.h5_template = h5_template;
                }

                public Object getKf_qq() {
                    return kf_qq;
                }

                public void setKf_qq(Object kf_qq) {
                    this.kf_qq = kf_qq;
                }

                public Object getKf_ww() {
                    return kf_ww;
                }

                public void setKf_ww(Object kf_ww) {
                    this.kf_ww = kf_ww;
                }

                public Object getKf_365WebCall() {
                    return kf_365WebCall;
                }

                public void setKf_365WebCall(Object kf_365WebCall) {
                    this.kf_365WebCall = kf_365WebCall;
                }

                public Object getKf_telephone() {
                    return kf_telephone;
                }

                public void setKf_telephone(Object kf_telephone) {
                    this.kf_telephone = kf_telephone;
                }

                public Object getCopartnerId() {
                    return copartnerId;
                }

                public void setCopartnerId(Object copartnerId) {
                    this.copartnerId = copartnerId;
                }

                public Object getCopartnerUserId() {
                    return copartnerUserId;
                }

                public void setCopartnerUserId(Object copartnerUserId) {
                    this.copartnerUserId = copartnerUserId;
                }

                /**
                 * Returns the stored wildcard list itself. Iterating it is only possible as Object
                 * elements, and a null list throws on iteration.
                 */
                public List<?> getGoods_list() {
                    return goods_list;
                }

                public void setGoods_list(List<?> goods_list) {
                    this.goods_list = goods_list;
                }

                public List<?> getSlides() {
                    return slides;
                }

                public void setSlides(List<?> slides) {
                    this.slides = slides;
                }

                public List<?> getLogs() {
                    return logs;
                }

                public void setLogs(List<?> logs) {
                    this.logs = logs;
                }

                public List<?> getPayments() {
                    return payments;
                }

                public void setPayments(List<?> payments) {
                    this.payments = payments;
                }

                public List<?> getNavs() {
                    return navs;
                }

                public void setNavs(List<?> navs) {
                    this.navs = navs;
                }

                public List<?> getFavs() {
                    return favs;
                }

                public void setFavs(List<?> favs) {
                    this.favs = favs;
                }

                public List<?> getGcss() {
                    return gcss;
                }

                public void setGcss(List<?> gcss) {
                    this.gcss = gcss;
                }

                public List<?> getOfs() {
                    return ofs;
                }

                public void setOfs(List<?> ofs) {
                    this.ofs = ofs;
                }

                public List<?> getTransport_list() {
                    return transport_list;
                }

                public void setTransport_list(List<?> transport_list) {
                    this.transport_list = transport_list;
                }

                public List<?> getDynamics() {
                    return dynamics;
                }

                public void setDynamics(List<?> dynamics) {
                    this.dynamics = dynamics;
                }
            }

            /**
             * Static nested inside GoodsBean and reached through GoodsBean.getTransport(). It
             * pairs three boolean switches with untyped info values, a free_flag int with an
             * untyped threshold, and a postalRulesSwitch flag with untyped postalRulesId and
             * postalRules. No method picks a fee or checks that the pairs agree.
             */
            public static class TransportBean {

                private int id;
                private Object addTime;
                private boolean deleteStatus;
                /**
                 * trans_name is untyped, while trans_time and trans_type are ints. Their meanings
                 * are not defined in this code.
                 */
                private Object trans_name;
                private int trans_time;
                private int trans_type;
                /**
                 * store and supplier are untyped Objects, not GoodsStoreBean. A reference kept
                 * here is unrelated to GoodsBean.goods_store unless the caller sets both to the
                 * same object.
                 */
                private Object store;
                private Object supplier;
                /**
                 * Three flag and info pairs. Each setter updates only its own field, so a flag can
                 * be true while its info is null.
                 */
                private boolean trans_mail;
                private Object trans_mail_info;
                private boolean trans_express;
                private Object trans_express_info;
                private boolean trans_ems;
                private Object trans_ems_info;
                /**
                 * free_flag is an int and free_min_price an untyped Object. Comparing a price
                 * against the threshold needs a type check and conversion by the caller.
                 */
                private int free_flag;
                private Object free_min_price;
                /**
                 * postalRulesId, postalRulesSwitch and postalRules are set independently. Turning
                 * the switch on does not load or require the rules.
                 */
                private Object postalRulesId;
                private boolean postalRulesSwitch;
                private Object postalRules;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getAddTime() {
                    return addTime;
                }

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public Object getTrans_name() {
                    return trans_name;
                }

                public void setTrans_name(Object trans_name) {
                    this.trans_name = trans_name;
                }

                public int getTrans_time() {
                    return trans_time;
                }

                public void setTrans_time(int trans_time) {
                    this.trans_time = trans_time;
                }

                public int getTrans_type() {
                    return trans_type;
                }

                public void setTrans_type(int trans_type) {
                    this.trans_type = trans_type;
                }

                public Object getStore() {
                    return store;
                }

                public void setStore(Object store) {
                    this.store = store;
                }

                public Object getSupplier() {
                    return supplier;
                }

                public void setSupplier(Object supplier) {
                    this.supplier = supplier;
                }

                /**
                 * Boolean getters here use the is prefix, so the properties are trans_mail,
                 * trans_express and trans_ems. The Object info fields use get.
                 */
                public boolean isTrans_mail() {
                    return trans_mail;
                }

                public void setTrans_mail(boolean trans_mail) {
                    this.trans_mail = trans_mail;
                }

                public Object getTrans_mail_info() {
                    return trans_mail_info;
                }

                public void setTrans_mail_info(Object trans_mail_info) {
                    this.trans_mail_info = trans_mail_info;
                }

                public boolean isTrans_express() {
                    return trans_express;
                }

                public void setTrans_express(boolean trans_express) {
                    this.trans_express = trans_express;
                }

                public Object getTrans_express_info() {
                    return trans_express_info;
                }

                public void setTrans_express_info(Object trans_express_info) {
                    this.trans_express_info = trans_express_info;
                }

                public boolean isTrans_ems() {
                    return trans_ems;
                }

                public void setTrans_ems(boolean trans_ems) {
                    this.trans_ems = trans_ems;
                }

                public Object getTrans_ems_info() {
                    return trans_ems_info;
                }

                public void setTrans_ems_info(Object trans_ems_info) {
                    this.trans_ems_info = trans_ems_info;
                }

                public int getFree_flag() {
                    return free_flag;
                }

                public void setFree_flag(int free_flag) {
                    this.free_flag = free_flag;
                }

                public Object getFree_min_price() {
                    return free_min_price;
                }

                public void setFree_min_price(Object free_min_price) {
                    this.free_min_price = free_min_price;
                }

                public Object getPostalRulesId() {
                    return postalRulesId;
                }

                public void setPostalRulesId(Object postalRulesId) {
                    this.postalRulesId = postalRulesId;
                }

                public boolean isPostalRulesSwitch() {
                    return postalRulesSwitch;
                }

                public void setPostalRulesSwitch(boolean postalRulesSwitch) {
                    this.postalRulesSwitch = postalRulesSwitch;
                }

                public Object getPostalRules() {
                    return postalRules;
                }

                public void setPostalRules(Object postalRules) {
                    this.postalRules = postalRules;
                }
            }

            /**
             * Static nested inside GoodsBean and reached through getGc(). parent is Object and
             * childs is List<?>, so no typed tree is formed and walking it requires casts.
             * sequence and level are plain ints with no checks.
             */
            public static class GcBean {

                private int id;
                private Object addTime;
                private boolean deleteStatus;
                /**
                 * Untyped, so its value must be checked before use as text. getClassName is an
                 * ordinary accessor and is unrelated to Object.getClass().
                 */
                private Object className;
                /**
                 * Declared as Object rather than GcBean. Following it upward needs an instanceof
                 * GcBean check, and nothing stops a GcBean from being its own parent.
                 */
                private Object parent;
                /**
                 * sequence and level are ints that default to 0. No method keeps level consistent
                 * with the depth of parent links.
                 */
                private int sequence;
                private int level;
                private boolean display;
                private boolean recommend;
                private Object goodsType;
                private Object seo_keywords;
                private Object seo_description;
                /**
                 * icon_type is an int code, while icon_sys and icon_acc are untyped. Nothing links
                 * the code to which icon field is set.
                 */
                private int icon_type;
                private Object icon_sys;
                private Object icon_acc;
                private Object advPosEnc;
                private Object percentage_commission;
                /**
                 * Four wildcard lists. childs is not checked against parent, so the two directions
                 * can disagree.
                 */
                private List<?> childs;
                private List<?> goods_list;
                private List<?> gcss;
                private List<?> resultList;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getAddTime() {
                    return addTime;
                }

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public Object getClassName() {
                    return className;
                }

                public void setClassName(Object className) {
                    this.className = className;
                }

                public Object getParent() {
                    return parent;
                }

                public void setParent(Object parent) {
                    this.parent = parent;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                public boolean isRecommend() {
                    return recommend;
                }

                public void setRecommend(boolean recommend) {
                    this.recommend = recommend;
                }

                public Object getGoodsType() {
                    return goodsType;
                }

                public void setGoodsType(Object goodsType) {
                    this.goodsType = goodsType;
                }

                public Object getSeo_keywords() {
                    return seo_keywords;
                }

                public void setSeo_keywords(Object seo_keywords) {
                    this.seo_keywords = seo_keywords;
                }

                public Object getSeo_description() {
                    return seo_description;
                }

                public void setSeo_description(Object seo_description) {
                    this.seo_description = seo_description;
                }

                public int getIcon_type() {
                    return icon_type;
                }

                public void setIcon_type(int icon_type) {
                    this.icon_type = icon_type;
                }

                public Object getIcon_sys() {
                    return icon_sys;
                }

                public void setIcon_sys(Object icon_sys) {
                    this.icon_sys = icon_sys;
                }

                public Object getIcon_acc() {
                    return icon_acc;
                }

                public void setIcon_acc(Object icon_acc) {
                    this.icon_acc = icon_acc;
                }

                public Object getAdvPosEnc() {
                    return advPosEnc;
                }

                public void setAdvPosEnc(Object advPosEnc) {
                    this.advPosEnc = advPosEnc;
                }

                public Object getPercentage_commission() {
                    return percentage_commission;
                }

                public void setPercentage_commission(Object percentage_commission) {
                    this.percentage_commission = percentage_commission;
                }

                public List<?> getChilds() {
                    return childs;
                }

                public void setChilds(List<?> childs) {
                    this.childs = childs;
                }

                public List<?> getGoods_list() {
                    return goods_list;
                }

                public void setGoods_list(List<?> goods_list) {
                    this.goods_list = goods_list;
                }

                public List<?> getGcss() {
                    return gcss;
                }

                public void setGcss(List<?> gcss) {
                    this.gcss = gcss;
                }

                public List<?> getResultList() {
                    return resultList;
                }

                public void setResultList(List<?> resultList) {
                    this.resultList = resultList;
                }
            }

            /**
             * Static nested inside GoodsBean and reached through getGoods_main_photo(). It holds
             * an id, untyped name, path and ext, a double size, int width and height, and the
             * untyped references user, album, cover_album and config. No method checks that width
             * and height are positive or that path is set.
             */
            public static class GoodsMainPhotoBean {

                private int id;
                private Object addTime;
                private boolean deleteStatus;
                private Object name;
                private Object path;
                /**
                 * size is a double while width and height are ints. All three default to zero when
                 * unset.
                 */
                private double size;
                /**
                 * Int dimensions that default to 0, so an unset image reads as 0 by 0. width /
                 * height is integer division: 800 / 600 gives 1, and (double) width / height gives
                 * 1.333…. A height of 0 makes the int form throw ArithmeticException.
                 */
                private int width;
                private int height;
                private Object ext;
                private Object info;
                private Object user;
                private Object album;
                private Object cover_album;
                private Object config;
                /**
                 * goods_main_list and goods_list are wildcard lists. Neither is required to
                 * contain this object.
                 */
                private List<?> goods_main_list;
                private List<?> goods_list;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getAddTime() {
                    return addTime;
                }

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public Object getName() {
                    return name;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public Object getPath() {
                    return path;
                }

                public void setPath(Object path) {
                    this.path = path;
                }

                public double getSize() {
                    return size;
                }

                public void setSize(double size) {
                    this.size = size;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public Object getExt() {
                    return ext;
                }

                public void setExt(Object ext) {
                    this.ext = ext;
                }

                public Object getInfo() {
                    return info;
                }

                public void setInfo(Object info) {
                    this.info = info;
                }

                public Object getUser() {
                    return user;
                }

                public void setUser(Object user) {
                    this.user = user;
                }

                public Object getAlbum() {
                    return album;
                }

                public void setAlbum(Object album) {
                    this.album = album;
                }

                public Object getCover_album() {
                    return cover_album;
                }

                public void setCover_album(Object cover_album) {
                    this.cover_album = cover_album;
                }

                public Object getConfig() {
                    return config;
                }

                public void setConfig(Object config) {
                    this.config = config;
                }

                public List<?> getGoods_main_list() {
                    return goods_main_list;
                }

                public void setGoods_main_list(List<?> goods_main_list) {
                    this.goods_main_list = goods_main_list;
                }

                public List<?> getGoods_list() {
                    return goods_list;
                }

                public void setGoods_list(List<?> goods_list) {
                    this.goods_list = goods_list;
                }
            }
        }

        /**
         * Returns the list as stored. With an unknown element type, a loop such as for (Object o :
         * getGsps()) is the form that compiles without a cast, and a null list throws
         * NullPointerException on iteration.
         */
        public List<?> getGsps() {
            return gsps;
        }

        /**
         * Accepts any List, such as a List<String> or a List<Map<String, Object>>, because List<?>
         * matches every element type. The caller's list is kept, not copied.
         */
        public void setGsps(List<?> gsps) {
            this.gsps = gsps;
        }

        /**
         * Static nested inside DataBean and reached through DataBean.getSc(). It holds an id,
         * untyped store, user and total_price, int codes such as sc_status, receipt_time,
         * express_type and type, view indicators held as ints, and one wildcard list gcs. It has
         * no link back to the DataBean that holds it.
         */
        public static class ScBean {

            private int id;
            private Object addTime;
            private boolean deleteStatus;
            private Object store;
            /**
             * Declared as Object, unlike DataBean.price, which is a double. Summing it with other
             * prices needs an instanceof Number check and a conversion.
             */
            private Object total_price;
            private Object couponid;
            private Object user;
            private Object cart_session_id;
            /**
             * Int code that defaults to 0. Its values are not defined in this code.
             */
            private int sc_status;
            private Object delivery_time;
            /**
             * receipt_time is an int while delivery_time above is Object. The two are set and read
             * separately.
             */
            private int receipt_time;
            private int express_type;
            private Object shipment;
            private int type;
            private Object msg;
            /**
             * cuxSize is a plain int. isViewZoom and isViewEasyParcel are ints despite their
             * names, so their getters are getIsViewZoom and getIsViewEasyParcel rather than
             * boolean is getters.
             */
            private int cuxSize;
            private int isViewZoom;
            private int isViewEasyParcel;
            private Object storeWillCalls;
            /**
             * Untyped rather than boolean, so a truth test needs Boolean.TRUE.equals(useSwitch) or
             * an instanceof check. A plain cast to Boolean fails on any other type.
             */
            private Object useSwitch;
            /**
             * Wildcard list with elements only known as Object. It is independent of the lists
             * held by GoodsBean and GcBean.
             */
            private List<?> gcs;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getAddTime() {
                return addTime;
            }

            public void setAddTime(Object addTime) {
                this.addTime = addTime;
            }

            public boolean isDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(boolean deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public Object getStore() {
                return store;
            }

            public void setStore(Object store) {
                this.store = store;
            }

            public Object getTotal_price() {
                return total_price;
            }

            public void setTotal_price(Object total_price) {
                this.total_price = total_price;
            }

            public Object getCouponid() {
                return couponid;
            }

            public void setCouponid(Object couponid) {
                this.couponid = couponid;
            }

            public Object getUser() {
                return user;
            }

            public void setUser(Object user) {
                this.user = user;
            }

            public Object getCart_session_id() {
                return cart_session_id;
            }

            public void setCart_session_id(Object cart_session_id) {
                this.cart_session_id = cart_session_id;
            }

            public int getSc_status() {
                return sc_status;
            }

            public void setSc_status(int sc_status) {
                this.sc_status = sc_status;
            }

            public Object getDelivery_time() {
                return delivery_time;
            }

            public void setDelivery_time(Object delivery_time) {
                this.delivery_time = delivery_time;
            }

            public int getReceipt_time() {
                return receipt_time;
            }

            public void setReceipt_time(int receipt_time) {
                this.receipt_time = receipt_time;
            }

            public int getExpress_type() {
                return express_type;
            }

            public void setExpress_type(int express_type) {
                this.express_type = express_type;
            }

            public Object getShipment() {
                return shipment;
            }

            public void setShipment(Object shipment) {
                this.shipment = shipment;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getMsg() {
                return msg;
            }

            public void setMsg(Object msg) {
                this.msg = msg;
            }

            public int getCuxSize() {
                return cuxSize;
            }

            public void setCuxSize(int cuxSize) {
                this.cuxSize = cuxSize;
            }

            public int getIsViewZoom() {
                return isViewZoom;
            }

            public void setIsViewZoom(int isViewZoom) {
                this.isViewZoom = isViewZoom;
            }

            public int getIsViewEasyParcel() {
                return isViewEasyParcel;
            }

            public void setIsViewEasyParcel(int isViewEasyParcel) {
                this.isViewEasyParcel = isViewEasyParcel;
            }

            public Object getStoreWillCalls() {
                return storeWillCalls;
            }

            public void setStoreWillCalls(Object storeWillCalls) {
                this.storeWillCalls = storeWillCalls;
            }

            public Object getUseSwitch() {
                return useSwitch;
            }

            public void setUseSwitch(Object useSwitch) {
                this.useSwitch = useSwitch;
            }

            public List<?> getGcs() {
                return gcs;
            }

            public void setGcs(List<?> gcs) {
                this.gcs = gcs;
            }
        }
    }
}
