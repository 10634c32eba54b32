/*
 * Holds one paged result as a tree of plain mutable objects. The outer bean carries paging
 * counters, a session string, a status flag and a list of DataDTO records. Each DataDTO has slots
 * for a StoreDTO, a UserDTO and a list of GcsDTO entries, and each GcsDTO has slots for a GoodsDTO
 * and a ScDTO. Every setter stores its argument as given and every getter returns the stored value
 * or reference, so nothing is computed, validated or kept in step between fields. No call order is
 * required, but until a setter runs, object and list fields read as null and numeric or boolean
 * fields read as 0 or false.
 */
package com.yt.lantianstore.bean;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one. A fresh instance reads
 * pageSize, pages and rowCount as 0, status as false, and sessionId and data as null. Neither
 * equals, hashCode nor toString is overridden, so two instances holding identical values are
 * unequal under equals and count as distinct elements in a HashSet unless they are the same
 * object.
 */
public class StoryDataBean {

    /**
     * The three page counters are independent ints and no method links them. A caller that changes
     * one must update the others itself, because nothing here recomputes them.
     */
    private int pageSize;
    private int pages;
    /**
     * Whole-result count held as an int, so totals above 2,147,483,647 cannot be represented.
     * Values are stored without clamping, and a negative number is kept as given.
     */
    private int rowCount;
    /**
     * Kept exactly as passed, with no trimming or format check. A bean whose setter never ran
     * returns null here, so a comparison has to guard against null before calling a method on the
     * result.
     */
    private String sessionId;
    /**
     * Primitive boolean, so a bean whose status was never set and one explicitly set to false
     * cannot be told apart. The getter is named isStatus, which under the JavaBeans convention
     * exposes the property as status.
     */
    private boolean status;
    /**
     * Page records in the caller's own order. The class neither sorts nor deduplicates them, so
     * the same DataDTO instance added twice appears twice, and null elements remain wherever the
     * chosen List implementation allows them.
     */
    private List<DataDTO> data;

    /**
     * Returns the stored value untouched. A result of 0 means either an explicit zero or a setter
     * that was never called, since an int field has no separate unset state.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * No lower bound is enforced: 0 or a negative size is stored unchanged. Code that divides
     * rowCount by this value, for example 45 / 0 in int arithmetic, throws ArithmeticException, so
     * it must test for 0 first.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Not recomputed from the other counters. With rowCount 45 and pageSize 10, a ceiling division
     * gives (45 + 10 - 1) / 10 = 5, yet setPages(3) leaves pages at 3, and nothing in this class
     * compares the two.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Overwrites the previous count outright. Calling it does not touch pages or pageSize, so
     * after setRowCount(0) the page counters keep whatever they held before.
     */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Replaces the previous value outright. Passing null clears it, and repeated calls keep only
     * the last argument.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Hands back the same list object that was stored, so removing an element through the returned
     * reference removes it from this bean as well. It returns null until setData has been given a
     * non-null list.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Keeps the argument itself rather than a copy, so a list the caller goes on modifying stays
     * linked to this bean. Null is accepted and makes getData return null again.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One page record. Its int and boolean fields mirror those of ScDTO one for one, but it also
     * holds addTime, a StoreDTO, a UserDTO and a list typed as GcsDTO, where ScDTO keeps its list
     * as List<?>. As a static nested class it is created with new StoryDataBean.DataDTO() and
     * holds no hidden reference to an enclosing bean.
     */
    public static class DataDTO {

        /**
         * The only long in this record, so it can hold values past the int range. For example,
         * 3,000,000,000 fits here, but the same value cast down to int wraps to -1,294,967,296.
         */
        private long addTime;
        private int cuxSize;
        private boolean deleteStatus;
        /**
         * Underscored field names carry into the accessors (getExpress_type, setExpress_type), so
         * JavaBeans introspection reports the property as express_type, matching the field.
         * Renaming only the field or only the accessor breaks that match.
         */
        private int express_type;
        private int id;
        /**
         * Declared as int despite the is-prefix, so any integer is stored, not just 0 or 1. The
         * accessors are getIsViewEasyParcel and setIsViewEasyParcel, which give a JavaBeans
         * property named isViewEasyParcel. By contrast, the boolean deleteStatus, with its
         * is-getter, yields the property deleteStatus.
         */
        private int isViewEasyParcel;
        private int isViewZoom;
        /**
         * An int, unlike addTime above, so it cannot hold values beyond 2,147,483,647. The two
         * fields are set independently and nothing compares them.
         */
        private int receipt_time;
        private int sc_status;
        /**
         * Null until setStore runs. A chain such as getData().get(0).getStore().getArea() needs a
         * null check at every hop, because no constructor or setter here creates nested objects.
         */
        private StoreDTO store;
        private int type;
        /**
         * Holds whatever UserDTO reference is passed. If several records are given the same
         * UserDTO instance, a change made through one record's getUser is seen through all of
         * them.
         */
        private UserDTO user;
        /**
         * Typed as List<GcsDTO>, so elements can be read without a cast, unlike the List<?> fields
         * deeper in the tree. An empty list and null are different states, and only the empty list
         * can be iterated without a NullPointerException.
         */
        private List<GcsDTO> gcs;

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public int getCuxSize() {
            return cuxSize;
        }

        public void setCuxSize(int cuxSize) {
            this.cuxSize = cuxSize;
        }

        public boolean isDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(boolean deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public int getExpress_type() {
            return express_type;
        }

        public void setExpress_type(int express_type) {
            this.express_type = express_type;
        }

        /**
         * Record id as an int. GcsDTO uses a String id while ScDTO uses an int, so matching ids
         * across levels needs an explicit conversion, for example String.valueOf(7) before
         * comparing with a String id of "7".
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsViewEasyParcel() {
            return isViewEasyParcel;
        }

        public void setIsViewEasyParcel(int isViewEasyParcel) {
            this.isViewEasyParcel = isViewEasyParcel;
        }

        public int getIsViewZoom() {
            return isViewZoom;
        }

        public void setIsViewZoom(int isViewZoom) {
            this.isViewZoom = isViewZoom;
        }

        public int getReceipt_time() {
            return receipt_time;
        }

        public void setReceipt_time(int receipt_time) {
            this.receipt_time = receipt_time;
        }

        public int getSc_status() {
            return sc_status;
        }

        public void setSc_status(int sc_status) {
            this.sc_status = sc_status;
        }

        public StoreDTO getStore() {
            return store;
        }

        public void setStore(StoreDTO store) {
            this.store = store;
        }

        /**
         * A plain int with no enumeration behind it. Any integer is accepted, and this class
         * attaches no meaning to any particular value.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public UserDTO getUser() {
            return user;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        /**
         * Returns the stored list itself. Nothing in these classes is synchronized, so a reader on
         * one thread and a setGcs call on another give no ordering guarantee about which reference
         * the reader sees.
         */
        public List<GcsDTO> getGcs() {
            return gcs;
        }

        public void setGcs(List<GcsDTO> gcs) {
            this.gcs = gcs;
        }

        /**
         * Store record with seventy-four fields: scalars, strings, six nested objects of their own
         * types and ten lists declared List<?>. GoodsStoreDTO under GoodsDTO holds a subset of the
         * same ints and booleans plus the same ten lists. It has none of the strings, doubles,
         * longs or nested objects, and as a separate class it cannot stand in for a StoreDTO.
         */
        public static class StoreDTO {

            private long addTime;
            private int app_status;
            private AreaDTO area;
            /**
             * A double, so arithmetic on it is binary floating point: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, and repeated additions drift accordingly. The setter stores any
             * double, including negatives and NaN.
             */
            private double availableBalance;
            private String business_code;
            private String business_no;
            private String business_term;
            /**
             * card_approve and realstore_approve are booleans while app_status and store_status
             * are ints. Each is set on its own and none is derived from another, so any
             * combination can be stored.
             */
            private boolean card_approve;
            private String company_name;
            private boolean deleteStatus;
            private int domain_modify_count;
            /**
             * favorite_count and goodsNum are plain ints. Nothing increments them or checks them
             * against the favs or goods_list lists below, so goodsNum 12 alongside an empty
             * goods_list is kept as is.
             */
            private int favorite_count;
            private int goodsNum;
            private GoodsClassDTO goods_class;
            private GradeDTO grade;
            private int h5_template;
            private int id;
            /**
             * The kf_ strings are independent of one another, and each reads null until its own
             * setter runs. Nothing here checks their content or format.
             */
            private String kf_365WebCall;
            private String kf_qq;
            private String kf_telephone;
            private String kf_ww;
            private int managed_self;
            private String map_type;
            /**
             * No range check: 5 and 0.05 are both stored as given, and this class fixes no scale.
             * Code that multiplies an amount by this rate must agree with whatever filled the
             * field on which scale is in use.
             */
            private double percentage_commission;
            private boolean realstore_approve;
            private int registerType;
            private int shipType;
            private int storeType;
            private String store_address;
            private int store_credit;
            private String store_email;
            private String store_info;
            private StoreLogoDTO store_logo;
            private String store_msn;
            private String store_name;
            private String store_ower;
            private String store_ower_card;
            /**
             * A long like addTime and validity, while store_credit and the status fields are ints.
             * Mixing them in arithmetic promotes the int to long, so validity minus store_credit
             * yields a long.
             */
            private long store_owner_birthday;
            private String store_owner_email;
            private int store_owner_sex;
            private String store_owner_tel1;
            private String store_owner_tel2;
            private String store_qq;
            private boolean store_recommend;
            private String store_second_domain;
            private String store_seo_description;
            private String store_seo_keywords;
            private int store_status;
            private int store_subject;
            private String store_telephone;
            private String store_ww;
            private String store_zip;
            private String tax_no;
            private String template;
            /**
             * UpdateGradeDTO declares the same nine fields with the same types as GradeDTO, but
             * the two are separate classes. A GradeDTO therefore cannot be passed to
             * setUpdate_grade; copying one into the other takes nine getter-and-setter pairs.
             */
            private UpdateGradeDTO update_grade;
            private long validity;
            private String violation_reseaon;
            private String weixin_account;
            private String weixin_appId;
            private String weixin_appSecret;
            private WeixinQrImgDTO weixin_qr_img;
            private int weixin_status;
            private String weixin_token;
            private String weixin_welecome_content;
            /**
             * Declared List<?>, so reading an element gives Object, and through this static type
             * nothing but null can be added. A caller needing typed elements must cast each one,
             * since the element type is fixed nowhere in this class.
             */
            private List<?> dynamics;
            private List<?> favs;
            private List<?> gcss;
            private List<?> goods_list;
            private List<?> logs;
            private List<?> navs;
            private List<?> ofs;
            private List<?> payments;
            private List<?> slides;
            private List<?> transport_list;

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public int getApp_status() {
                return app_status;
            }

            public void setApp_status(int app_status) {
                this.app_status = app_status;
            }

            /**
             * Returns the AreaDTO reference that was set, or null. The area's own childs list is
             * untyped, so walking an area hierarchy from here needs a cast at each level.
             */
            public AreaDTO getArea() {
                return area;
            }

            public void setArea(AreaDTO area) {
                this.area = area;
            }

            /**
             * Reads back the stored double exactly. No rounding to a fixed number of decimals
             * happens on the way in or out.
             */
            public double getAvailableBalance() {
                return availableBalance;
            }

            public void setAvailableBalance(double availableBalance) {
                this.availableBalance = availableBalance;
            }

            public String getBusiness_code() {
                return business_code;
            }

            public void setBusiness_code(String business_code) {
                this.business_code = business_code;
            }

            public String getBusiness_no() {
                return business_no;
            }

            public void setBusiness_no(String business_no) {
                this.business_no = business_no;
            }

            public String getBusiness_term() {
                return business_term;
            }

            public void setBusiness_term(String business_term) {
                this.business_term = business_term;
            }

            public boolean isCard_approve() {
                return card_approve;
            }

            public void setCard_approve(boolean card_approve) {
                this.card_approve = card_approve;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public boolean isDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(boolean deleteStatus) {
                this.deleteStatus = deleteStatus;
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

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public GoodsClassDTO getGoods_class() {
                return goods_class;
            }

            public void setGoods_class(GoodsClassDTO goods_class) {
                this.goods_class = goods_class;
            }

            /**
             * Returns the grade reference, which is unrelated to getUpdate_grade. Setting one
             * leaves the other untouched, so both can be null, both can be set, or they can hold
             * different values.
             */
            public GradeDTO getGrade() {
                return grade;
            }

            public void setGrade(GradeDTO grade) {
                this.grade = grade;
            }

            public int getH5_template() {
                return h5_template;
            }

            public void setH5_template(int h5_template) {
                this.h5_template = h5_template;
            }

            /**
             * An int, as is GoodsStoreDTO.id. Neither class refers to the other, so matching a
             * goods entry's store to this record means comparing these two ints.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getKf_365WebCall() {
                return kf_365WebCall;
            }

            public void setKf_365WebCall(String kf_365WebCall) {
                this.kf_365WebCall = kf_365WebCall;
            }

            public String getKf_qq() {
                return kf_qq;
            }

            public void setKf_qq(String kf_qq) {
                this.kf_qq = kf_qq;
            }

            public String getKf_telephone() {
                return kf_telephone;
            }

            public void setKf_telephone(String kf_telephone) {
                this.kf_telephone = kf_telephone;
            }

            public String getKf_ww() {
                return kf_ww;
            }

            public void setKf_ww(String kf_ww) {
                this.kf_ww = kf_ww;
            }

            public int getManaged_self() {
                return managed_self;
            }

            public void setManaged_self(int managed_self) {
                this.managed_self = managed_self;
            }

            /**
             * map_type is a String while registerType, shipType and storeType are ints. String
             * values have to be compared with equals, since == compares references.
             */
            public String getMap_type() {
                return map_type;
            }

            public void setMap_type(String map_type) {
                this.map_type = map_type;
            }

            public double getPercentage_commission() {
                return percentage_commission;
            }

            public void setPercentage_commission(double percentage_commission) {
                this.percentage_commission = percentage_commission;
            }

            public boolean isRealstore_approve() {
                return realstore_approve;
            }

            public void setRealstore_approve(boolean realstore_approve) {
                this.realstore_approve = realstore_approve;
            }

            public int getRegisterType() {
                return registerType;
            }

            public void setRegisterType(int registerType) {
                this.registerType = registerType;
            }

            public int getShipType() {
                return shipType;
            }

            public void setShipType(int shipType) {
                this.shipType = shipType;
            }

            public int getStoreType() {
                return storeType;
            }

            public void setStoreType(int storeType) {
                this.storeType = storeType;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public int getStore_credit() {
                return store_credit;
            }

            public void setStore_credit(int store_credit) {
                this.store_credit = store_credit;
            }

            public String getStore_email() {
                return store_email;
            }

            public void setStore_email(String store_email) {
                this.store_email = store_email;
            }

            public String getStore_info() {
                return store_info;
            }

            public void setStore_info(String store_info) {
                this.store_info = store_info;
            }

            /**
             * StoreLogoDTO, WeixinQrImgDTO and GoodsMainPhotoDTO share one field layout but are
             * three classes. A value from getStore_logo cannot be handed to setWeixin_qr_img
             * without copying it field by field.
             */
            public StoreLogoDTO getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(StoreLogoDTO store_logo) {
                this.store_logo = store_logo;
            }

            public String getStore_msn() {
                return store_msn;
            }

            public void setStore_msn(String store_msn) {
                this.store_msn = store_msn;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_ower() {
                return store_ower;
            }

            public void setStore_ower(String store_ower) {
                this.store_ower = store_ower;
            }

            public String getStore_ower_card() {
                return store_ower_card;
            }

            public void setStore_ower_card(String store_ower_card) {
                this.store_ower_card = store_ower_card;
            }

            /**
             * Returns the raw long exactly as stored. This class applies no conversion of any kind
             * on the way in or out.
             */
            public long getStore_owner_birthday() {
                return store_owner_birthday;
            }

            public void setStore_owner_birthday(long store_owner_birthday) {
                this.store_owner_birthday = store_owner_birthday;
            }

            public String getStore_owner_email() {
                return store_owner_email;
            }

            public void setStore_owner_email(String store_owner_email) {
                this.store_owner_email = store_owner_email;
            }

            public int getStore_owner_sex() {
                return store_owner_sex;
            }

            public void setStore_owner_sex(int store_owner_sex) {
                this.store_owner_sex = store_owner_sex;
            }

            public String getStore_owner_tel1() {
                return store_owner_tel1;
            }

            public void setStore_owner_tel1(String store_owner_tel1) {
                this.store_owner_tel1 = store_owner_tel1;
            }

            public String getStore_owner_tel2() {
                return store_owner_tel2;
            }

            public void setStore_owner_tel2(String store_owner_tel2) {
                this.store_owner_tel2 = store_owner_tel2;
            }

            public String getStore_qq() {
                return store_qq;
            }

            public void setStore_qq(String store_qq) {
                this.store_qq = store_qq;
            }

            public boolean isStore_recommend() {
                return store_recommend;
            }

            public void setStore_recommend(boolean store_recommend) {
                this.store_recommend = store_recommend;
            }

            public String getStore_second_domain() {
                return store_second_domain;
            }

            public void setStore_second_domain(String store_second_domain) {
                this.store_second_domain = store_second_domain;
            }

            public String getStore_seo_description() {
                return store_seo_description;
            }

            public void setStore_seo_description(String store_seo_description) {
                this.store_seo_description = store_seo_description;
            }

            public String getStore_seo_keywords() {
                return store_seo_keywords;
            }

            public void setStore_seo_keywords(String store_seo_keywords) {
                this.store_seo_keywords = store_seo_keywords;
            }

            public int getStore_status() {
                return store_status;
            }

            public void setStore_status(int store_status) {
                this.store_status = store_status;
            }

            public int getStore_subject() {
                return store_subject;
            }

            public void setStore_subject(int store_subject) {
                this.store_subject = store_subject;
            }

            public String getStore_telephone() {
                return store_telephone;
            }

            public void setStore_telephone(String store_telephone) {
                this.store_telephone = store_telephone;
            }

            public String getStore_ww() {
                return store_ww;
            }

            public void setStore_ww(String store_ww) {
                this.store_ww = store_ww;
            }

            public String getStore_zip() {
                return store_zip;
            }

            public void setStore_zip(String store_zip) {
                this.store_zip = store_zip;
            }

            public String getTax_no() {
                return tax_no;
            }

            public void setTax_no(String tax_no) {
                this.tax_no = tax_no;
            }

            public String getTemplate() {
                return template;
            }

            public void setTemplate(String template) {
                this.template = template;
            }

            public UpdateGradeDTO getUpdate_grade() {
                return update_grade;
            }

            public void setUpdate_grade(UpdateGradeDTO update_grade) {
                this.update_grade = update_grade;
            }

            /**
             * Treated like the other longs: the stored number comes back unchanged, and a fresh
             * StoreDTO reads 0L.
             */
            public long getValidity() {
                return validity;
            }

            public void setValidity(long validity) {
                this.validity = validity;
            }

            public String getViolation_reseaon() {
                return violation_reseaon;
            }

            public void setViolation_reseaon(String violation_reseaon) {
                this.violation_reseaon = violation_reseaon;
            }

            public String getWeixin_account() {
                return weixin_account;
            }

            public void setWeixin_account(String weixin_account) {
                this.weixin_account = weixin_account;
            }

            public String getWeixin_appId() {
                return weixin_appId;
            }

            public void setWeixin_appId(String weixin_appId) {
                this.weixin_appId = weixin_appId;
            }

            public String getWeixin_appSecret() {
                return weixin_appSecret;
            }

            public void setWeixin_appSecret(String weixin_appSecret) {
                this.weixin_appSecret = weixin_appSecret;
            }

            public WeixinQrImgDTO getWeixin_qr_img() {
                return weixin_qr_img;
            }

            public void setWeixin_qr_img(WeixinQrImgDTO weixin_qr_img) {
                this.weixin_qr_img = weixin_qr_img;
            }

            public int getWeixin_status() {
                return weixin_status;
            }

            public void setWeixin_status(int weixin_status) {
                this.weixin_status = weixin_status;
            }

            public String getWeixin_token() {
                return weixin_token;
            }

            public void setWeixin_token(String weixin_token) {
                this.weixin_token = weixin_token;
            }

            public String getWeixin_welecome_content() {
                return weixin_welecome_content;
            }

            public void setWeixin_welecome_content(String weixin_welecome_content) {
                this.weixin_welecome_content = weixin_welecome_content;
            }

            /**
             * Returns the stored reference, and an unset list reads null rather than empty. A
             * for-each over the result throws NullPointerException until setDynamics has supplied
             * a list.
             */
            public List<?> getDynamics() {
                return dynamics;
            }

            public void setDynamics(List<?> dynamics) {
                this.dynamics = dynamics;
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

            public List<?> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<?> goods_list) {
                this.goods_list = goods_list;
            }

            public List<?> getLogs() {
                return logs;
            }

            public void setLogs(List<?> logs) {
                this.logs = logs;
            }

            public List<?> getNavs() {
                return navs;
            }

            public void setNavs(List<?> navs) {
                this.navs = navs;
            }

            public List<?> getOfs() {
                return ofs;
            }

            public void setOfs(List<?> ofs) {
                this.ofs = ofs;
            }

            public List<?> getPayments() {
                return payments;
            }

            public void setPayments(List<?> payments) {
                this.payments = payments;
            }

            public List<?> getSlides() {
                return slides;
            }

            public void setSlides(List<?> slides) {
                this.slides = slides;
            }

            public List<?> getTransport_list() {
                return transport_list;
            }

            public void setTransport_list(List<?> transport_list) {
                this.transport_list = transport_list;
            }

            /**
             * Flat record of ints and booleans plus childs as List<?>. Because childs is untyped,
             * any nested areas stored there come back as Object and must be cast by the caller.
             * The class makes no check on what childs holds.
             */
            public static class AreaDTO {

                private boolean common;
                private int country;
                private boolean deleteStatus;
                private int id;
                private int isfreeduty;
                /**
                 * level and sequence are ints with no range check. The class keeps no ordering of
                 * its own, so sorting areas by sequence is up to the caller.
                 */
                private int level;
                private int regional_id;
                private int sequence;
                private List<?> childs;

                public boolean isCommon() {
                    return common;
                }

                public void setCommon(boolean common) {
                    this.common = common;
                }

                public int getCountry() {
                    return country;
                }

                public void setCountry(int country) {
                    this.country = country;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIsfreeduty() {
                    return isfreeduty;
                }

                public void setIsfreeduty(int isfreeduty) {
                    this.isfreeduty = isfreeduty;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getRegional_id() {
                    return regional_id;
                }

                public void setRegional_id(int regional_id) {
                    this.regional_id = regional_id;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public List<?> getChilds() {
                    return childs;
                }

                public void setChilds(List<?> childs) {
                    this.childs = childs;
                }
            }

            /**
             * Has the same eleven fields with the same types as GcDTO under GoodsDTO, yet is a
             * separate class. Values must be copied field by field to move between the two.
             */
            public static class GoodsClassDTO {

                private boolean deleteStatus;
                private boolean display;
                private int icon_type;
                private int id;
                private int level;
                private boolean recommend;
                private int sequence;
                /**
                 * Four independent untyped lists (childs, gcss, goods_list, resultList). Each can
                 * be null on its own and changes only through its own setter.
                 */
                private List<?> childs;
                private List<?> gcss;
                private List<?> goods_list;
                private List<?> resultList;

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                public int getIcon_type() {
                    return icon_type;
                }

                public void setIcon_type(int icon_type) {
                    this.icon_type = icon_type;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public boolean isRecommend() {
                    return recommend;
                }

                public void setRecommend(boolean recommend) {
                    this.recommend = recommend;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public List<?> getChilds() {
                    return childs;
                }

                public void setChilds(List<?> childs) {
                    this.childs = childs;
                }

                public List<?> getGcss() {
                    return gcss;
                }

                public void setGcss(List<?> gcss) {
                    this.gcss = gcss;
                }

                public List<?> getGoods_list() {
                    return goods_list;
                }

                public void setGoods_list(List<?> goods_list) {
                    this.goods_list = goods_list;
                }

                public List<?> getResultList() {
                    return resultList;
                }

                public void setResultList(List<?> resultList) {
                    this.resultList = resultList;
                }
            }

            /**
             * Nine int and boolean fields. Here audit is a boolean, whereas GoodsBrandDTO.audit is
             * an int, so code reading both cannot share one accessor type.
             */
            public static class GradeDTO {

                /**
                 * The accessor pair getAcount_num and setAcount_num keeps this exact spelling,
                 * which gives a JavaBeans property named acount_num.
                 */
                private int acount_num;
                private boolean audit;
                private boolean deleteStatus;
                private int goodsCount;
                private int gradeLevel;
                private int id;
                private int sequence;
                /**
                 * A plain int with no unit attached by this class. Values are stored unchecked,
                 * including zero and negatives.
                 */
                private int spaceSize;
                private boolean sysGrade;

                public int getAcount_num() {
                    return acount_num;
                }

                public void setAcount_num(int acount_num) {
                    this.acount_num = acount_num;
                }

                public boolean isAudit() {
                    return audit;
                }

                public void setAudit(boolean audit) {
                    this.audit = audit;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

                public void setGoodsCount(int goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public int getGradeLevel() {
                    return gradeLevel;
                }

                public void setGradeLevel(int gradeLevel) {
                    this.gradeLevel = gradeLevel;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public int getSpaceSize() {
                    return spaceSize;
                }

                public void setSpaceSize(int spaceSize) {
                    this.spaceSize = spaceSize;
                }

                public boolean isSysGrade() {
                    return sysGrade;
                }

                public void setSysGrade(boolean sysGrade) {
                    this.sysGrade = sysGrade;
                }
            }

            /**
             * Holds height, width and size as ints plus two untyped lists. A product such as width
             * * height computed in int wraps once it passes 2,147,483,647; for example, 50,000 ×
             * 50,000 gives 2,500,000,000, so the multiplication has to be widened to long first.
             */
            public static class StoreLogoDTO {

                private boolean deleteStatus;
                private int height;
                private int id;
                /**
                 * An int, so the largest value it can hold is 2,147,483,647; anything larger
                 * cannot be stored here without loss.
                 */
                private int size;
                private int width;
                private List<?> goods_list;
                private List<?> goods_main_list;

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSize() {
                    return size;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public List<?> getGoods_list() {
                    return goods_list;
                }

                public void setGoods_list(List<?> goods_list) {
                    this.goods_list = goods_list;
                }

                public List<?> getGoods_main_list() {
                    return goods_main_list;
                }

                public void setGoods_main_list(List<?> goods_main_list) {
                    this.goods_main_list = goods_main_list;
                }
            }

            /**
             * Same layout as GradeDTO and a separate type, reached only through StoreDTO's
             * update_grade field.
             */
            public static class UpdateGradeDTO {

                private int acount_num;
                private boolean audit;
                private boolean deleteStatus;
                private int goodsCount;
                private int gradeLevel;
                private int id;
                private int sequence;
                private int spaceSize;
                private boolean sysGrade;

                public int getAcount_num() {
                    return acount_num;
                }

                public void setAcount_num(int acount_num) {
                    this.acount_num = acount_num;
                }

                public boolean isAudit() {
                    return audit;
                }

                public void setAudit(boolean audit) {
                    this.audit = audit;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

                public void setGoodsCount(int goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public int getGradeLevel() {
                    return gradeLevel;
                }

                public void setGradeLevel(int gradeLevel) {
                    this.gradeLevel = gradeLevel;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public int getSpaceSize() {
                    return spaceSize;
                }

                public void setSpaceSize(int spaceSize) {
                    this.spaceSize = spaceSize;
                }

                public boolean isSysGrade() {
                    return sysGrade;
                }

                public void setSysGrade(boolean sysGrade) {
                    this.sysGrade = sysGrade;
                }
            }

            /**
             * Same layout as StoreLogoDTO and GoodsMainPhotoDTO. An instance is reached only
             * through StoreDTO's weixin_qr_img field.
             */
            public static class WeixinQrImgDTO {

                private boolean deleteStatus;
                private int height;
                private int id;
                private int size;
                private int width;
                private List<?> goods_list;
                private List<?> goods_main_list;

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSize() {
                    return size;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public List<?> getGoods_list() {
                    return goods_list;
                }

                public void setGoods_list(List<?> goods_list) {
                    this.goods_list = goods_list;
                }

                public List<?> getGoods_main_list() {
                    return goods_main_list;
                }

                public void setGoods_main_list(List<?> goods_main_list) {
                    this.goods_main_list = goods_main_list;
                }
            }
        }

        /**
         * User record of flags and counters plus twenty-seven lists declared List<?>. The class
         * implements no interface and contains no logic, so accountNonExpired, accountNonLocked,
         * credentialsNonExpired and enabled are just stored booleans. All four read false on a
         * fresh instance, and nothing here combines them into one answer.
         */
        public static class UserDTO {

            private boolean accountNonExpired;
            private boolean accountNonLocked;
            /**
             * authoritiesString and the authorities list are kept apart. Setting authorities to a
             * two-element list leaves authoritiesString null, and setting the string leaves the
             * list unchanged.
             */
            private String authoritiesString;
            private boolean credentialsNonExpired;
            private boolean deleteStatus;
            private boolean enabled;
            private int gold;
            /**
             * Separate from idByString: setId(42) does not set idByString to "42", so the two can
             * disagree.
             */
            private int id;
            private String idByString;
            /**
             * integral and integralTotal are independent ints. Storing integral 30 with
             * integralTotal 20 is accepted, since no method compares them.
             */
            private int integral;
            private int integralTotal;
            /**
             * No increment method exists, so a caller that adds to this count must read, add and
             * set. Those three calls are not atomic when several threads share the object.
             */
            private int loginCount;
            private int report;
            /**
             * An int here, while StoryDataBean.status is a boolean. The two share a name but not a
             * type, so values cannot move between them without conversion.
             */
            private int status;
            private int third_party_user;
            private int userType;
            private int user_credit;
            private int years;
            /**
             * Every list in this record is untyped and independently nullable. Nothing keeps
             * counts such as loginCount or integral in step with the size of any of these lists.
             */
            private List<?> accs;
            private List<?> addrs;
            private List<?> admin_predepositlogs;
            private List<?> albums;
            private List<?> authorities;
            private List<?> brands;
            private List<?> childs;
            private List<?> favs;
            private List<?> files;
            private List<?> from_msgs;
            private List<?> gold_record;
            private List<?> gold_record_admin;
            private List<?> integral_admin_logs;
            private List<?> integral_logs;
            private List<?> ofls;
            private List<?> ofs;
            private List<?> posits;
            private List<?> rls;
            private List<?> roles;
            private List<?> seller_consults;
            private List<?> seller_evaluate;
            private List<?> syslogs;
            private List<?> to_msgs;
            private List<?> ugcs;
            private List<?> user_consults;
            private List<?> user_evaluate;
            private List<?> user_predepositlogs;

            /**
             * Boolean getter with the is-prefix, giving the JavaBeans property accountNonExpired.
             * It reports only what setAccountNonExpired last stored, or false if that setter never
             * ran.
             */
            public boolean isAccountNonExpired() {
                return accountNonExpired;
            }

            public void setAccountNonExpired(boolean accountNonExpired) {
                this.accountNonExpired = accountNonExpired;
            }

            public boolean isAccountNonLocked() {
                return accountNonLocked;
            }

            public void setAccountNonLocked(boolean accountNonLocked) {
                this.accountNonLocked = accountNonLocked;
            }

            public String getAuthoritiesString() {
                return authoritiesString;
            }

            public void setAuthoritiesString(String authoritiesString) {
                this.authoritiesString = authoritiesString;
            }

            public boolean isCredentialsNonExpired() {
                return credentialsNonExpired;
            }

            public void setCredentialsNonExpired(boolean credentialsNonExpired) {
                this.credentialsNonExpired = credentialsNonExpired;
            }

            public boolean isDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(boolean deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdByString() {
                return idByString;
            }

            public void setIdByString(String idByString) {
                this.idByString = idByString;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getIntegralTotal() {
                return integralTotal;
            }

            public void setIntegralTotal(int integralTotal) {
                this.integralTotal = integralTotal;
            }

            public int getLoginCount() {
                return loginCount;
            }

            public void setLoginCount(int loginCount) {
                this.loginCount = loginCount;
            }

            public int getReport() {
                return report;
            }

            public void setReport(int report) {
                this.report = report;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getThird_party_user() {
                return third_party_user;
            }

            public void setThird_party_user(int third_party_user) {
                this.third_party_user = third_party_user;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getUser_credit() {
                return user_credit;
            }

            public void setUser_credit(int user_credit) {
                this.user_credit = user_credit;
            }

            public int getYears() {
                return years;
            }

            public void setYears(int years) {
                this.years = years;
            }

            public List<?> getAccs() {
                return accs;
            }

            public void setAccs(List<?> accs) {
                this.accs = accs;
            }

            public List<?> getAddrs() {
                return addrs;
            }

            public void setAddrs(List<?> addrs) {
                this.addrs = addrs;
            }

            public List<?> getAdmin_predepositlogs() {
                return admin_predepositlogs;
            }

            public void setAdmin_predepositlogs(List<?> admin_predepositlogs) {
                this.admin_predepositlogs = admin_predepositlogs;
            }

            public List<?> getAlbums() {
                return albums;
            }

            public void setAlbums(List<?> albums) {
                this.albums = albums;
            }

            public List<?> getAuthorities() {
                return authorities;
            }

            public void setAuthorities(List<?> authorities) {
                this.authorities = authorities;
            }

            public List<?> getBrands() {
                return brands;
            }

            public void setBrands(List<?> brands) {
                this.brands = brands;
            }

            public List<?> getChilds() {
                return childs;
            }

            public void setChilds(List<?> childs) {
                this.childs = childs;
            }

            public List<?> getFavs() {
                return favs;
            }

            public void setFavs(List<?> favs) {
                this.favs = favs;
            }

            public List<?> getFiles() {
                return files;
            }

            public void setFiles(List<?> files) {
                this.files = files;
            }

            public List<?> getFrom_msgs() {
                return from_msgs;
            }

            public void setFrom_msgs(List<?> from_msgs) {
                this.from_msgs = from_msgs;
            }

            public List<?> getGold_record() {
                return gold_record;
            }

            public void setGold_record(List<?> gold_record) {
                this.gold_record = gold_record;
            }

            public List<?> getGold_record_admin() {
                return gold_record_admin;
            }

            public void setGold_record_admin(List<?> gold_record_admin) {
                this.gold_record_admin = gold_record_admin;
            }

            public List<?> getIntegral_admin_logs() {
                return integral_admin_logs;
            }

            public void setIntegral_admin_logs(List<?> integral_admin_logs) {
                this.integral_admin_logs = integral_admin_logs;
            }

            public List<?> getIntegral_logs() {
                return integral_logs;
            }

            public void setIntegral_logs(List<?> integral_logs) {
                this.integral_logs = integral_logs;
            }

            public List<?> getOfls() {
                return ofls;
            }

            public void setOfls(List<?> ofls) {
                this.ofls = ofls;
            }

            public List<?> getOfs() {
                return ofs;
            }

            public void setOfs(List<?> ofs) {
                this.ofs = ofs;
            }

            public List<?> getPosits() {
                return posits;
            }

            public void setPosits(List<?> posits) {
                this.posits = posits;
            }

            public List<?> getRls() {
                return rls;
            }

            public void setRls(List<?> rls) {
                this.rls = rls;
            }

            public List<?> getRoles() {
                return roles;
            }

            public void setRoles(List<?> roles) {
                this.roles = roles;
            }

            public List<?> getSeller_consults() {
                return seller_consults;
            }

            public void setSeller_consults(List<?> seller_consults) {
                this.seller_consults = seller_consults;
            }

            public List<?> getSeller_evaluate() {
                return seller_evaluate;
            }

            public void setSeller_evaluate(List<?> seller_evaluate) {
                this.seller_evaluate = seller_evaluate;
            }

            public List<?> getSyslogs() {
                return syslogs;
            }

            public void setSyslogs(List<?> syslogs) {
                this.syslogs = syslogs;
            }

            public List<?> getTo_msgs() {
                return to_msgs;
            }

            public void setTo_msgs(List<?> to_msgs) {
                this.to_msgs = to_msgs;
            }

            public List<?> getUgcs() {
                return ugcs;
            }

            public void setUgcs(List<?> ugcs) {
                this.ugcs = ugcs;
            }

            public List<?> getUser_consults() {
                return user_consults;
            }

            public void setUser_consults(List<?> user_consults) {
                this.user_consults = user_consults;
            }

            public List<?> getUser_evaluate() {
                return user_evaluate;
            }

            public void setUser_evaluate(List<?> user_evaluate) {
                this.user_evaluate = user_evaluate;
            }

            public List<?> getUser_predepositlogs() {
                return user_predepositlogs;
            }

            public void setUser_predepositlogs(List<?> user_predepositlogs) {
                this.user_predepositlogs = user_predepositlogs;
            }
        }

        /**
         * Entry held in DataDTO.gcs. Its id and sku fields are Strings while user_id is an int,
         * and most amounts are doubles. None is derived from another: setting price 10.0 and count
         * 3 computes no total, and setting a discount or coupon field does not reduce price.
         */
        public static class GcsDTO {

            private long addTime;
            /**
             * adjust_price, orig_price and price are three separate doubles, and no relation among
             * them is enforced. Values of 100.0, -5.0 and 97.0 are stored together unchanged.
             */
            private double adjust_price;
            private int cartStyle;
            /**
             * Primitive int, so 0 and negative counts are stored without complaint. A fresh entry
             * reads 0 here.
             */
            private int count;
            private boolean deleteStatus;
            private double disCountPrice;
            private double fullCutPrice;
            /**
             * One GoodsDTO per entry, null until set. GoodsDTO has its own goods_weight and
             * goods_volume_weight fields, separate from the same-named fields here, and nothing
             * copies values between them.
             */
            private GoodsDTO goods;
            private double goodsShareRate;
            private double goodsShareRebate;
            private String goodsUrl;
            private double goods_volume_weight;
            private double goods_weight;
            /**
             * A String, unlike the int ids elsewhere in the tree. Comparing it with an int id
             * needs Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException
             * on non-digit text.
             */
            private String id;
            private double integralTotalPrice;
            private int isNoTax;
            private double mallCouponAmount;
            private double orig_price;
            /**
             * Multiplying by count in double keeps binary rounding: 0.1 * 3 evaluates to
             * 0.30000000000000004. Exact equality tests on such products can fail even when the
             * decimal amounts match.
             */
            private double price;
            private double redBagAmount;
            /**
             * refundCount and refunddingCount are independent ints, and no relation to count is
             * checked. Values of 2 and 3 against a count of 4 are stored unchanged.
             */
            private int refundCount;
            private double refundPrice;
            private int refunddingCount;
            /**
             * ScDTO repeats DataDTO's int and boolean fields, so an entry can carry its own set of
             * those values. Nothing here keeps them equal to the enclosing record's, and the
             * setter stores the reference it receives.
             */
            private ScDTO sc;
            private int shippingType;
            private String sku_code;
            private String sku_id;
            /**
             * Held as one String with no parsing. Any structure inside it is for the caller to
             * interpret.
             */
            private String spec_info;
            private double storeCouponAmount;
            /**
             * sub_commission_rate and sub_commission_t are separate doubles, and neither is
             * computed from price or the other. Each reads 0.0 until set.
             */
            private double sub_commission_rate;
            private double sub_commission_t;
            /**
             * A double here but a String in GoodsDTO, so moving the rate between the two levels
             * needs Double.parseDouble or String.valueOf.
             */
            private double tax_rate;
            private double taxes;
            /**
             * An int with no link to a UserDTO object. Pairing an entry with DataDTO.user means
             * comparing this value to that UserDTO's getId().
             */
            private int user_id;
            /**
             * Untyped list; its elements come back as Object and need a cast by the caller.
             */
            private List<?> gsps;

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public double getAdjust_price() {
                return adjust_price;
            }

            public void setAdjust_price(double adjust_price) {
                this.adjust_price = adjust_price;
            }

            public int getCartStyle() {
                return cartStyle;
            }

            public void setCartStyle(int cartStyle) {
                this.cartStyle = cartStyle;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(boolean deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public double getDisCountPrice() {
                return disCountPrice;
            }

            public void setDisCountPrice(double disCountPrice) {
                this.disCountPrice = disCountPrice;
            }

            public double getFullCutPrice() {
                return fullCutPrice;
            }

            public void setFullCutPrice(double fullCutPrice) {
                this.fullCutPrice = fullCutPrice;
            }

            public GoodsDTO getGoods() {
                return goods;
            }

            public void setGoods(GoodsDTO goods) {
                this.goods = goods;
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

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public void setGoodsUrl(String goodsUrl) {
                this.goodsUrl = goodsUrl;
            }

            public double getGoods_volume_weight() {
                return goods_volume_weight;
            }

            public void setGoods_volume_weight(double goods_volume_weight) {
                this.goods_volume_weight = goods_volume_weight;
            }

            public double getGoods_weight() {
                return goods_weight;
            }

            public void setGoods_weight(double goods_weight) {
                this.goods_weight = goods_weight;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getIntegralTotalPrice() {
                return integralTotalPrice;
            }

            public void setIntegralTotalPrice(double integralTotalPrice) {
                this.integralTotalPrice = integralTotalPrice;
            }

            public int getIsNoTax() {
                return isNoTax;
            }

            public void setIsNoTax(int isNoTax) {
                this.isNoTax = isNoTax;
            }

            public double getMallCouponAmount() {
                return mallCouponAmount;
            }

            public void setMallCouponAmount(double mallCouponAmount) {
                this.mallCouponAmount = mallCouponAmount;
            }

            public double getOrig_price() {
                return orig_price;
            }

            public void setOrig_price(double orig_price) {
                this.orig_price = orig_price;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getRedBagAmount() {
                return redBagAmount;
            }

            public void setRedBagAmount(double redBagAmount) {
                this.redBagAmount = redBagAmount;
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

            public int getRefunddingCount() {
                return refunddingCount;
            }

            public void setRefunddingCount(int refunddingCount) {
                this.refunddingCount = refunddingCount;
            }

            public ScDTO getSc() {
                return sc;
            }

            public void setSc(ScDTO sc) {
                this.sc = sc;
            }

            public int getShippingType() {
                return shippingType;
            }

            public void setShippingType(int shippingType) {
                this.shippingType = shippingType;
            }

            public String getSku_code() {
                return sku_code;
            }

            public void setSku_code(String sku_code) {
                this.sku_code = sku_code;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getSpec_info() {
                return spec_info;
            }

            public void setSpec_info(String spec_info) {
                this.spec_info = spec_info;
            }

            public double getStoreCouponAmount() {
                return storeCouponAmount;
            }

            public void setStoreCouponAmount(double storeCouponAmount) {
                this.storeCouponAmount = storeCouponAmount;
            }

            public double getSub_commission_rate() {
                return sub_commission_rate;
            }

            public void setSub_commission_rate(double sub_commission_rate) {
                this.sub_commission_rate = sub_commission_rate;
            }

            public double getSub_commission_t() {
                return sub_commission_t;
            }

            public void setSub_commission_t(double sub_commission_t) {
                this.sub_commission_t = sub_commission_t;
            }

            public double getTax_rate() {
                return tax_rate;
            }

            public void setTax_rate(double tax_rate) {
                this.tax_rate = tax_rate;
            }

            public double getTaxes() {
                return taxes;
            }

            public void setTaxes(double taxes) {
                this.taxes = taxes;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public List<?> getGsps() {
                return gsps;
            }

            public void setGsps(List<?> gsps) {
                this.gsps = gsps;
            }

            /**
             * The largest leaf record: many price doubles, status ints and strings, five nested
             * objects (GcDTO, GoodsBrandDTO, GoodsMainPhotoDTO, GoodsStoreDTO, TransportDTO) and
             * fourteen untyped lists. As with the other types here, each field is set on its own
             * and nothing is derived.
             */
            public static class GoodsDTO {

                private double abroad_postage;
                private int activity_status;
                private int activity_type;
                private long addTime;
                private String audit_desc;
                private int bargain_status;
                private int combin_status;
                /**
                 * currentPrice and goods_current_price are separate doubles. Setting one leaves
                 * the other untouched, so both can be read and may differ.
                 */
                private double currentPrice;
                private boolean deleteStatus;
                private int delivery_status;
                private int description_evaluate;
                private int designated_status;
                /**
                 * east_postage, west_postage and abroad_postage are independent doubles. No method
                 * picks among them or adds them to a price.
                 */
                private double east_postage;
                private int favorite;
                /**
                 * Null until setGc runs. GcDTO has the same layout as StoreDTO's GoodsClassDTO but
                 * is a distinct type.
                 */
                private GcDTO gc;
                private GoodsBrandDTO goods_brand;
                private int goods_choice_type;
                private int goods_click;
                private int goods_collect;
                private double goods_current_price;
                private String goods_details;
                private String goods_details_h5;
                /**
                 * goods_height, goods_length and goods_width are doubles, while the image records
                 * use int sizes. A volume computed as length × width × height here stays in double
                 * with its usual rounding.
                 */
                private double goods_height;
                /**
                 * Held as a String even though other counts are ints. Integer.parseInt("12") gives
                 * 12 but throws NumberFormatException on non-digit text and on null.
                 */
                private String goods_inventory;
                private String goods_inventory_detail;
                private double goods_length;
                private GoodsMainPhotoDTO goods_main_photo;
                private String goods_name;
                /**
                 * goods_price, store_price, guest_price, vip_price and o2o_price are independent
                 * doubles. Which one applies to a buyer is not decided anywhere in this class.
                 */
                private double goods_price;
                private int goods_salenum;
                private String goods_property;
                private String goods_serial;
                /**
                 * A String status, while bargain_status, combin_status and the other statuses are
                 * ints. String values must be compared with equals.
                 */
                private String goods_status;
                /**
                 * A GoodsStoreDTO, not a StoreDTO, so it exposes only that subset of store fields.
                 * A StoreDTO cannot be passed to this setter.
                 */
                private GoodsStoreDTO goods_store;
                private int goods_transfee;
                private double goods_volume_weight;
                private double goods_weight;
                private double goods_width;
                private int group_buy;
                private double guest_price;
                private int id;
                private String inventory_type;
                private int isActivityGoods;
                private int isRatio;
                private int isShareRatio;
                /**
                 * The accessor spelling getLines_witch keeps the field name, giving the JavaBeans
                 * property lines_witch.
                 */
                private int lines_witch;
                private double o2o_price;
                /**
                 * A String alongside numeric price fields. It is stored independently, so it can
                 * disagree with goods_current_price or any other price.
                 */
                private String show_price;
                private int sort;
                private double store_price;
                /**
                 * A String here but a double in GcsDTO. Double.parseDouble("0.13") gives 0.13,
                 * throws NumberFormatException on non-numeric text and throws NullPointerException
                 * on null.
                 */
                private String tax_rate;
                /**
                 * Null until set. TransportDTO carries only flags and ints, so no postage amount
                 * comes from it.
                 */
                private TransportDTO transport;
                private double vip_price;
                private double west_postage;
                /**
                 * Five independent recommend and hot flags. Any mix of true and false can be
                 * stored, and all read false on a fresh instance.
                 */
                private boolean goods_recommend;
                private boolean index_recommend;
                private boolean store_recommend;
                private boolean weixin_shop_hot;
                private boolean weixin_shop_recommend;
                /**
                 * Fourteen untyped lists follow, each independently nullable. Nothing keeps their
                 * sizes in step with counters such as goods_salenum or goods_collect.
                 */
                private List<?> ag_goods_list;
                private List<?> bargainGoods_list;
                private List<?> bgs;
                private List<?> combin_goods;
                private List<?> consults;
                private List<?> dg_ag_goods_list;
                private List<?> dynamics;
                private List<?> evaluates;
                private List<?> evas;
                private List<?> favs;
                private List<?> goods_photos;
                private List<?> goods_specs;
                private List<?> goods_ugcs;
                private List<?> group_goods_list;

                public double getAbroad_postage() {
                    return abroad_postage;
                }

                public void setAbroad_postage(double abroad_postage) {
                    this.abroad_postage = abroad_postage;
                }

                public int getActivity_status() {
                    return activity_status;
                }

                public void setActivity_status(int activity_status) {
                    this.activity_status = activity_status;
                }

                public int getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(int activity_type) {
                    this.activity_type = activity_type;
                }

                public long getAddTime() {
                    return addTime;
                }

                public void setAddTime(long addTime) {
                    this.addTime = addTime;
                }

                public String getAudit_desc() {
                    return audit_desc;
                }

                public void setAudit_desc(String audit_desc) {
                    this.audit_desc = audit_desc;
                }

                public int getBargain_status() {
                    return bargain_status;
                }

                public void setBargain_status(int bargain_status) {
                    this.bargain_status = bargain_status;
                }

                public int getCombin_status() {
                    return combin_status;
                }

                public void setCombin_status(int combin_status) {
                    this.combin_status = combin_status;
                }

                public double getCurrentPrice() {
                    return currentPrice;
                }

                public void setCurrentPrice(double currentPrice) {
                    this.currentPrice = currentPrice;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public int getDelivery_status() {
                    return delivery_status;
                }

                public void setDelivery_status(int delivery_status) {
                    this.delivery_status = delivery_status;
                }

                public int getDescription_evaluate() {
                    return description_evaluate;
                }

                public void setDescription_evaluate(int description_evaluate) {
                    this.description_evaluate = description_evaluate;
                }

                public int getDesignated_status() {
                    return designated_status;
                }

                public void setDesignated_status(int designated_status) {
                    this.designated_status = designated_status;
                }

                public double getEast_postage() {
                    return east_postage;
                }

                public void setEast_postage(double east_postage) {
                    this.east_postage = east_postage;
                }

                public int getFavorite() {
                    return favorite;
                }

                public void setFavorite(int favorite) {
                    this.favorite = favorite;
                }

                public GcDTO getGc() {
                    return gc;
                }

                public void setGc(GcDTO gc) {
                    this.gc = gc;
                }

                public GoodsBrandDTO getGoods_brand() {
                    return goods_brand;
                }

                public void setGoods_brand(GoodsBrandDTO goods_brand) {
                    this.goods_brand = goods_brand;
                }

                public int getGoods_choice_type() {
                    return goods_choice_type;
                }

                public void setGoods_choice_type(int goods_choice_type) {
                    this.goods_choice_type = goods_choice_type;
                }

                public int getGoods_click() {
                    return goods_click;
                }

                public void setGoods_click(int goods_click) {
                    this.goods_click = goods_click;
                }

                public int getGoods_collect() {
                    return goods_collect;
                }

                public void setGoods_collect(int goods_collect) {
                    this.goods_collect = goods_collect;
                }

                public double getGoods_current_price() {
                    return goods_current_price;
                }

                public void setGoods_current_price(double goods_current_price) {
                    this.goods_current_price = goods_current_price;
                }

                public String getGoods_details() {
                    return goods_details;
                }

                public void setGoods_details(String goods_details) {
                    this.goods_details = goods_details;
                }

                public String getGoods_details_h5() {
                    return goods_details_h5;
                }

                public void setGoods_details_h5(String goods_details_h5) {
                    this.goods_details_h5 = goods_details_h5;
                }

                public double getGoods_height() {
                    return goods_height;
                }

                public void setGoods_height(double goods_height) {
                    this.goods_height = goods_height;
                }

                public String getGoods_inventory() {
                    return goods_inventory;
                }

                public void setGoods_inventory(String goods_inventory) {
                    this.goods_inventory = goods_inventory;
                }

                public String getGoods_inventory_detail() {
                    return goods_inventory_detail;
                }

                public void setGoods_inventory_detail(String goods_inventory_detail) {
                    this.goods_inventory_detail = goods_inventory_detail;
                }

                public double getGoods_length() {
                    return goods_length;
                }

                public void setGoods_length(double goods_length) {
                    this.goods_length = goods_length;
                }

                public GoodsMainPhotoDTO getGoods_main_photo() {
                    return goods_main_photo;
                }

                public void setGoods_main_photo(GoodsMainPhotoDTO goods_main_photo) {
                    this.goods_main_photo = goods_main_photo;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public double getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(double goods_price) {
                    this.goods_price = goods_price;
                }

                public int getGoods_salenum() {
                    return goods_salenum;
                }

                public void setGoods_salenum(int goods_salenum) {
                    this.goods_salenum = goods_salenum;
                }

                public String getGoods_property() {
                    return goods_property;
                }

                public void setGoods_property(String goods_property) {
                    this.goods_property = goods_property;
                }

                public String getGoods_serial() {
                    return goods_serial;
                }

                public void setGoods_serial(String goods_serial) {
                    this.goods_serial = goods_serial;
                }

                public String getGoods_status() {
                    return goods_status;
                }

                public void setGoods_status(String goods_status) {
                    this.goods_status = goods_status;
                }

                public GoodsStoreDTO getGoods_store() {
                    return goods_store;
                }

                public void setGoods_store(GoodsStoreDTO goods_store) {
                    this.goods_store = goods_store;
                }

                public int getGoods_transfee() {
                    return goods_transfee;
                }

                public void setGoods_transfee(int goods_transfee) {
                    this.goods_transfee = goods_transfee;
                }

                public double getGoods_volume_weight() {
                    return goods_volume_weight;
                }

                public void setGoods_volume_weight(double goods_volume_weight) {
                    this.goods_volume_weight = goods_volume_weight;
                }

                public double getGoods_weight() {
                    return goods_weight;
                }

                public void setGoods_weight(double goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public double getGoods_width() {
                    return goods_width;
                }

                public void setGoods_width(double goods_width) {
                    this.goods_width = goods_width;
                }

                public int getGroup_buy() {
                    return group_buy;
                }

                public void setGroup_buy(int group_buy) {
                    this.group_buy = group_buy;
                }

                public double getGuest_price() {
                    return guest_price;
                }

                public void setGuest_price(double guest_price) {
                    this.guest_price = guest_price;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getInventory_type() {
                    return inventory_type;
                }

                public void setInventory_type(String inventory_type) {
                    this.inventory_type = inventory_type;
                }

                public int getIsActivityGoods() {
                    return isActivityGoods;
                }

                public void setIsActivityGoods(int isActivityGoods) {
                    this.isActivityGoods = isActivityGoods;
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

                public int getLines_witch() {
                    return lines_witch;
                }

                public void setLines_witch(int lines_witch) {
                    this.lines_witch = lines_witch;
                }

                public double getO2o_price() {
                    return o2o_price;
                }

                public void setO2o_price(double o2o_price) {
                    this.o2o_price = o2o_price;
                }

                public String getShow_price() {
                    return show_price;
                }

                public void setShow_price(String show_price) {
                    this.show_price = show_price;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public double getStore_price() {
                    return store_price;
                }

                public void setStore_price(double store_price) {
                    this.store_price = store_price;
                }

                public String getTax_rate() {
                    return tax_rate;
                }

                public void setTax_rate(String tax_rate) {
                    this.tax_rate = tax_rate;
                }

                public TransportDTO getTransport() {
                    return transport;
                }

                public void setTransport(TransportDTO transport) {
                    this.transport = transport;
                }

                public double getVip_price() {
                    return vip_price;
                }

                public void setVip_price(double vip_price) {
                    this.vip_price = vip_price;
                }

                public double getWest_postage() {
                    return west_postage;
                }

                public void setWest_postage(double west_postage) {
                    this.west_postage = west_postage;
                }

                public boolean isGoods_recommend() {
                    return goods_recommend;
                }

                public void setGoods_recommend(boolean goods_recommend) {
                    this.goods_recommend = goods_recommend;
                }

                public boolean isIndex_recommend() {
                    return index_recommend;
                }

                public void setIndex_recommend(boolean index_recommend) {
                    this.index_recommend = index_recommend;
                }

                public boolean isStore_recommend() {
                    return store_recommend;
                }

                public void setStore_recommend(boolean store_recommend) {
                    this.store_recommend = store_recommend;
                }

                public boolean isWeixin_shop_hot() {
                    return weixin_shop_hot;
                }

                public void setWeixin_shop_hot(boolean weixin_shop_hot) {
                    this.weixin_shop_hot = weixin_shop_hot;
                }

                public boolean isWeixin_shop_recommend() {
                    return weixin_shop_recommend;
                }

                public void setWeixin_shop_recommend(boolean weixin_shop_recommend) {
                    this.weixin_shop_recommend = weixin_shop_recommend;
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

                public List<?> getBgs() {
                    return bgs;
                }

                public void setBgs(List<?> bgs) {
                    this.bgs = bgs;
                }

                public List<?> getCombin_goods() {
                    return combin_goods;
                }

                public void setCombin_goods(List<?> combin_goods) {
                    this.combin_goods = combin_goods;
                }

                public List<?> getConsults() {
                    return consults;
                }

                public void setConsults(List<?> consults) {
                    this.consults = consults;
                }

                public List<?> getDg_ag_goods_list() {
                    return dg_ag_goods_list;
                }

                public void setDg_ag_goods_list(List<?> dg_ag_goods_list) {
                    this.dg_ag_goods_list = dg_ag_goods_list;
                }

                public List<?> getDynamics() {
                    return dynamics;
                }

                public void setDynamics(List<?> dynamics) {
                    this.dynamics = dynamics;
                }

                public List<?> getEvaluates() {
                    return evaluates;
                }

                public void setEvaluates(List<?> evaluates) {
                    this.evaluates = evaluates;
                }

                public List<?> getEvas() {
                    return evas;
                }

                public void setEvas(List<?> evas) {
                    this.evas = evas;
                }

                public List<?> getFavs() {
                    return favs;
                }

                public void setFavs(List<?> favs) {
                    this.favs = favs;
                }

                public List<?> getGoods_photos() {
                    return goods_photos;
                }

                public void setGoods_photos(List<?> goods_photos) {
                    this.goods_photos = goods_photos;
                }

                public List<?> getGoods_specs() {
                    return goods_specs;
                }

                public void setGoods_specs(List<?> goods_specs) {
                    this.goods_specs = goods_specs;
                }

                public List<?> getGoods_ugcs() {
                    return goods_ugcs;
                }

                public void setGoods_ugcs(List<?> goods_ugcs) {
                    this.goods_ugcs = goods_ugcs;
                }

                public List<?> getGroup_goods_list() {
                    return group_goods_list;
                }

                public void setGroup_goods_list(List<?> group_goods_list) {
                    this.group_goods_list = group_goods_list;
                }

                /**
                 * Same eleven fields as GoodsClassDTO, reached only through GoodsDTO.gc. It is a
                 * distinct class, so values have to be copied field by field between the two.
                 */
                public static class GcDTO {

                    private boolean deleteStatus;
                    private boolean display;
                    private int icon_type;
                    private int id;
                    private int level;
                    private boolean recommend;
                    private int sequence;
                    private List<?> childs;
                    private List<?> gcss;
                    private List<?> goods_list;
                    private List<?> resultList;

                    public boolean isDeleteStatus() {
                        return deleteStatus;
                    }

                    public void setDeleteStatus(boolean deleteStatus) {
                        this.deleteStatus = deleteStatus;
                    }

                    public boolean isDisplay() {
                        return display;
                    }

                    public void setDisplay(boolean display) {
                        this.display = display;
                    }

                    public int getIcon_type() {
                        return icon_type;
                    }

                    public void setIcon_type(int icon_type) {
                        this.icon_type = icon_type;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public boolean isRecommend() {
                        return recommend;
                    }

                    public void setRecommend(boolean recommend) {
                        this.recommend = recommend;
                    }

                    public int getSequence() {
                        return sequence;
                    }

                    public void setSequence(int sequence) {
                        this.sequence = sequence;
                    }

                    public List<?> getChilds() {
                        return childs;
                    }

                    public void setChilds(List<?> childs) {
                        this.childs = childs;
                    }

                    public List<?> getGcss() {
                        return gcss;
                    }

                    public void setGcss(List<?> gcss) {
                        this.gcss = gcss;
                    }

                    public List<?> getGoods_list() {
                        return goods_list;
                    }

                    public void setGoods_list(List<?> goods_list) {
                        this.goods_list = goods_list;
                    }

                    public List<?> getResultList() {
                        return resultList;
                    }

                    public void setResultList(List<?> resultList) {
                        this.resultList = resultList;
                    }
                }

                /**
                 * Mostly flags and ints, plus two untyped lists. Here audit is an int, so it can
                 * hold more than two states, unlike GradeDTO's boolean audit.
                 */
                public static class GoodsBrandDTO {

                    private int audit;
                    private boolean deleteStatus;
                    private int id;
                    private boolean recommend;
                    private int sequence;
                    private int userStatus;
                    private boolean weixin_shop_recommend;
                    private List<?> goods_list;
                    /**
                     * Untyped list; callers must cast each element they read.
                     */
                    private List<?> types;

                    public int getAudit() {
                        return audit;
                    }

                    public void setAudit(int audit) {
                        this.audit = audit;
                    }

                    public boolean isDeleteStatus() {
                        return deleteStatus;
                    }

                    public void setDeleteStatus(boolean deleteStatus) {
                        this.deleteStatus = deleteStatus;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public boolean isRecommend() {
                        return recommend;
                    }

                    public void setRecommend(boolean recommend) {
                        this.recommend = recommend;
                    }

                    public int getSequence() {
                        return sequence;
                    }

                    public void setSequence(int sequence) {
                        this.sequence = sequence;
                    }

                    public int getUserStatus() {
                        return userStatus;
                    }

                    public void setUserStatus(int userStatus) {
                        this.userStatus = userStatus;
                    }

                    public boolean isWeixin_shop_recommend() {
                        return weixin_shop_recommend;
                    }

                    public void setWeixin_shop_recommend(boolean weixin_shop_recommend) {
                        this.weixin_shop_recommend = weixin_shop_recommend;
                    }

                    public List<?> getGoods_list() {
                        return goods_list;
                    }

                    public void setGoods_list(List<?> goods_list) {
                        this.goods_list = goods_list;
                    }

                    public List<?> getTypes() {
                        return types;
                    }

                    public void setTypes(List<?> types) {
                        this.types = types;
                    }
                }

                /**
                 * Same layout as StoreLogoDTO and WeixinQrImgDTO, so the int-overflow caution on
                 * width times height applies here too.
                 */
                public static class GoodsMainPhotoDTO {

                    private boolean deleteStatus;
                    private int height;
                    private int id;
                    private int size;
                    private int width;
                    private List<?> goods_list;
                    private List<?> goods_main_list;

                    public boolean isDeleteStatus() {
                        return deleteStatus;
                    }

                    public void setDeleteStatus(boolean deleteStatus) {
                        this.deleteStatus = deleteStatus;
                    }

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getSize() {
                        return size;
                    }

                    public void setSize(int size) {
                        this.size = size;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public List<?> getGoods_list() {
                        return goods_list;
                    }

                    public void setGoods_list(List<?> goods_list) {
                        this.goods_list = goods_list;
                    }

                    public List<?> getGoods_main_list() {
                        return goods_main_list;
                    }

                    public void setGoods_main_list(List<?> goods_main_list) {
                        this.goods_main_list = goods_main_list;
                    }
                }

                /**
                 * Store subset embedded in GoodsDTO: seventeen ints and booleans plus the same ten
                 * untyped lists as StoreDTO. It has no strings or nested objects, so reading a
                 * store name from here is not possible.
                 */
                public static class GoodsStoreDTO {

                    private int app_status;
                    private boolean card_approve;
                    private boolean deleteStatus;
                    private int domain_modify_count;
                    private int favorite_count;
                    private int goodsNum;
                    private int id;
                    private int managed_self;
                    private boolean realstore_approve;
                    private int registerType;
                    private int storeType;
                    private int store_credit;
                    private int store_owner_sex;
                    private boolean store_recommend;
                    private int store_status;
                    private int store_subject;
                    /**
                     * Mirrors StoreDTO.weixin_status, but the two objects are separate and nothing
                     * keeps their values equal.
                     */
                    private int weixin_status;
                    private List<?> dynamics;
                    private List<?> favs;
                    private List<?> gcss;
                    private List<?> goods_list;
                    private List<?> logs;
                    private List<?> navs;
                    private List<?> ofs;
                    private List<?> payments;
                    private List<?> slides;
                    private List<?> transport_list;

                    public int getApp_status() {
                        return app_status;
                    }

                    public void setApp_status(int app_status) {
                        this.app_status = app_status;
                    }

                    public boolean isCard_approve() {
                        return card_approve;
                    }

                    public void setCard_approve(boolean card_approve) {
                        this.card_approve = card_approve;
                    }

                    public boolean isDeleteStatus() {
                        return deleteStatus;
                    }

                    public void setDeleteStatus(boolean deleteStatus) {
                        this.deleteStatus = deleteStatus;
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

                    public int getGoodsNum() {
                        return goodsNum;
                    }

                    public void setGoodsNum(int goodsNum) {
                        this.goodsNum = goodsNum;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getManaged_self() {
                        return managed_self;
                    }

                    public void setManaged_self(int managed_self) {
                        this.managed_self = managed_self;
                    }

                    public boolean isRealstore_approve() {
                        return realstore_approve;
                    }

                    public void setRealstore_approve(boolean realstore_approve) {
                        this.realstore_approve = realstore_approve;
                    }

                    public int getRegisterType() {
                        return registerType;
                    }

                    public void setRegisterType(int registerType) {
                        this.registerType = registerType;
                    }

                    public int getStoreType() {
                        return storeType;
                    }

                    public void setStoreType(int storeType) {
                        this.storeType = storeType;
                    }

                    public int getStore_credit() {
                        return store_credit;
                    }

                    public void setStore_credit(int store_credit) {
                        this.store_credit = store_credit;
                    }

                    public int getStore_owner_sex() {
                        return store_owner_sex;
                    }

                    public void setStore_owner_sex(int store_owner_sex) {
                        this.store_owner_sex = store_owner_sex;
                    }

                    public boolean isStore_recommend() {
                        return store_recommend;
                    }

                    public void setStore_recommend(boolean store_recommend) {
                        this.store_recommend = store_recommend;
                    }

                    public int getStore_status() {
                        return store_status;
                    }

                    public void setStore_status(int store_status) {
                        this.store_status = store_status;
                    }

                    public int getStore_subject() {
                        return store_subject;
                    }

                    public void setStore_subject(int store_subject) {
                        this.store_subject = store_subject;
                    }

                    public int getWeixin_status() {
                        return weixin_status;
                    }

                    public void setWeixin_status(int weixin_status) {
                        this.weixin_status = weixin_status;
                    }

                    public List<?> getDynamics() {
                        return dynamics;
                    }

                    public void setDynamics(List<?> dynamics) {
                        this.dynamics = dynamics;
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

                    public List<?> getGoods_list() {
                        return goods_list;
                    }

                    public void setGoods_list(List<?> goods_list) {
                        this.goods_list = goods_list;
                    }

                    public List<?> getLogs() {
                        return logs;
                    }

                    public void setLogs(List<?> logs) {
                        this.logs = logs;
                    }

                    public List<?> getNavs() {
                        return navs;
                    }

                    public void setNavs(List<?> navs) {
                        this.navs = navs;
                    }

                    public List<?> getOfs() {
                        return ofs;
                    }

                    public void setOfs(List<?> ofs) {
                        this.ofs = ofs;
                    }

                    public List<?> getPayments() {
                        return payments;
                    }

                    public void setPayments(List<?> payments) {
                        this.payments = payments;
                    }

                    public List<?> getSlides() {
                        return slides;
                    }

                    public void setSlides(List<?> slides) {
                        this.slides = slides;
                    }

                    public List<?> getTransport_list() {
                        return transport_list;
                    }

                    public void setTransport_list(List<?> transport_list) {
                        this.transport_list = transport_list;
                    }
                }

                /**
                 * Flags and ints only. trans_ems, trans_express and trans_mail are independent
                 * booleans, so all three can be true, or all false, at once.
                 */
                public static class TransportDTO {

                    private boolean deleteStatus;
                    /**
                     * An int, not a boolean, so any integer is stored. The class gives no meaning
                     * to particular values.
                     */
                    private int free_flag;
                    private int id;
                    private boolean postalRulesSwitch;
                    private boolean trans_ems;
                    private boolean trans_express;
                    private boolean trans_mail;
                    /**
                     * trans_time and trans_type are plain ints with no range check. Both read 0 on
                     * a fresh instance.
                     */
                    private int trans_time;
                    private int trans_type;

                    public boolean isDeleteStatus() {
                        return deleteStatus;
                    }

                    public void setDeleteStatus(boolean deleteStatus) {
                        this.deleteStatus = deleteStatus;
                    }

                    public int getFree_flag() {
                        return free_flag;
                    }

                    public void setFree_flag(int free_flag) {
                        this.free_flag = free_flag;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public boolean isPostalRulesSwitch() {
                        return postalRulesSwitch;
                    }

                    public void setPostalRulesSwitch(boolean postalRulesSwitch) {
                        this.postalRulesSwitch = postalRulesSwitch;
                    }

                    public boolean isTrans_ems() {
                        return trans_ems;
                    }

                    public void setTrans_ems(boolean trans_ems) {
                        this.trans_ems = trans_ems;
                    }

                    public boolean isTrans_express() {
                        return trans_express;
                    }

                    public void setTrans_express(boolean trans_express) {
                        this.trans_express = trans_express;
                    }

                    public boolean isTrans_mail() {
                        return trans_mail;
                    }

                    public void setTrans_mail(boolean trans_mail) {
                        this.trans_mail = trans_mail;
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
                }
            }

            /**
             * Holds the same int and boolean fields as DataDTO, minus addTime, store and user. Its
             * gcs list is untyped, so elements read from it need a cast, unlike DataDTO's typed
             * list.
             */
            public static class ScDTO {

                private int cuxSize;
                private boolean deleteStatus;
                private int express_type;
                private int id;
                private int isViewEasyParcel;
                private int isViewZoom;
                private int receipt_time;
                private int sc_status;
                private int type;
                /**
                 * Declared List<?>, so even if GcsDTO objects are stored here, they come back as
                 * Object and must be cast to StoryDataBean.DataDTO.GcsDTO by the caller.
                 */
                private List<?> gcs;

                public int getCuxSize() {
                    return cuxSize;
                }

                public void setCuxSize(int cuxSize) {
                    this.cuxSize = cuxSize;
                }

                public boolean isDeleteStatus() {
                    return deleteStatus;
                }

                public void setDeleteStatus(boolean deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public int getExpress_type() {
                    return express_type;
                }

                public void setExpress_type(int express_type) {
                    this.express_type = express_type;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIsViewEasyParcel() {
                    return isViewEasyParcel;
                }

                public void setIsViewEasyParcel(int isViewEasyParcel) {
                    this.isViewEasyParcel = isViewEasyParcel;
                }

                public int getIsViewZoom() {
                    return isViewZoom;
                }

                public void setIsViewZoom(int isViewZoom) {
                    this.isViewZoom = isViewZoom;
                }

                public int getReceipt_time() {
                    return receipt_time;
                }

                public void setReceipt_time(int receipt_time) {
                    this.receipt_time = receipt_time;
                }

                public int getSc_status() {
                    return sc_status;
                }

                public void setSc_status(int sc_status) {
                    this.sc_status = sc_status;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Returns the stored reference, or null if setGcs never ran.
                 */
                public List<?> getGcs() {
                    return gcs;
                }

                /**
                 * Stores the given list as is. It does not copy or check the list's elements, and
                 * null is accepted.
                 */
                public void setGcs(List<?> gcs) {
                    this.gcs = gcs;
                }
            }
        }
    }
}
