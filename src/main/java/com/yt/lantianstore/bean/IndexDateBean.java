/*
 * Models a paged server response as a tree of Serializable classes: IndexDateBean holds the status
 * flag, message, session and paging counts plus a list of DataBean; each DataBean holds a named
 * list of ChildsBean groups; each ChildsBean holds a list of GfListGoodsBean goods. Every nested
 * class is static and Serializable, so the whole tree can go through Java serialization as one
 * object, provided the Object-typed fields hold serializable values at runtime. Accessors only
 * store and return; no paging arithmetic or price parsing happens here.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
 * class's shape; adding or renaming a field changes it, and bytes written before the change no
 * longer deserialize.
 */
public class IndexDateBean implements Serializable {

    /**
     * Defaults to false, so a bean created but never filled reads the same as a response whose
     * status was false.
     */
    private boolean status;
    /**
     * Typed Object, like token and wxdata, so whatever value is placed here is kept untyped;
     * readers must check with instanceof and cast, and for serialization the value must itself be
     * Serializable or null.
     */
    private Object statusStr;
    private String message;
    private String typ;
    private String sessionId;
    /**
     * pages, rowCount and pageSize are stored independently and no method derives one from the
     * others, so with rowCount 45 and pageSize 10, pages reads 5 only if the setter was given 5.
     */
    private int pages;
    private int rowCount;
    private int pageSize;
    private Object token;
    private Object wxdata;
    /**
     * Null until setData is called; the getter returns the stored list itself, so callers adding
     * to it change this bean.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Object getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(Object statusStr) {
        this.statusStr = statusStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public Object getWxdata() {
        return wxdata;
    }

    public void setWxdata(Object wxdata) {
        this.wxdata = wxdata;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an IndexDateBean instance; it must be Serializable
     * because the outer data list holds it and is written along with the outer object.
     */
    public static class DataBean implements Serializable{

        private int id;
        private String gf_name;
        /**
         * Each entry is one ChildsBean group; null until set.
         */
        private List<ChildsBean> childs;

        public String getGf_name() {
            return gf_name;
        }

        public void setGf_name(String gf_name) {
            this.gf_name = gf_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        /**
         * Covers the same ground as HomeChild (id, name, goods list) plus adv_pos_enc and
         * template_type, but as a separate Serializable type, so neither can be assigned to the
         * other.
         */
        public static class ChildsBean implements Serializable{

            private String adv_pos_enc;
            private String gf_name;
            private int template_type;
            private int id;
            private List<GfListGoodsBean> gf_list_goods;

            public String getAdv_pos_enc() {
                return adv_pos_enc;
            }

            public void setAdv_pos_enc(String adv_pos_enc) {
                this.adv_pos_enc = adv_pos_enc;
            }

            public String getGf_name() {
                return gf_name;
            }

            public void setGf_name(String gf_name) {
                this.gf_name = gf_name;
            }

            public int getTemplate_type() {
                return template_type;
            }

            public void setTemplate_type(int template_type) {
                this.template_type = template_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<GfListGoodsBean> getGf_list_goods() {
                return gf_list_goods;
            }

            public void setGf_list_goods(List<GfListGoodsBean> gf_list_goods) {
                this.gf_list_goods = gf_list_goods;
            }

            /**
             * Innermost goods entry; prices stay strings, so comparing them needs parsing first:
             * as strings "12.50" sorts before "9.90" because '1' precedes '9', but as numbers 9.90
             * is the smaller.
             */
            public static class GfListGoodsBean implements Serializable{

                private int goodsId;
                private Object imgName;
                private String imgPath;
                private String goodsName;
                private String storePrice;
                private String goodsPrice;
                /**
                 * Spelled recomend as the field stands; its accessor uses the boolean form
                 * isRecomend.
                 */
                private boolean recomend;
                /**
                 * An int defaulting to 0, so an unset inventory looks the same as zero stock.
                 */
                private int goods_inventory;
                /**
                 * activity_price, activity_title and activity_tag are Object, while activity_type
                 * and activity_status are ints that default to 0, so a caller cannot tell an unset
                 * int from a sent 0.
                 */
                private Object activity_price;
                private Object activity_title;
                private int activity_type;
                private Object activity_tag;
                /**
                 * A third string price alongside storePrice and goodsPrice; nothing here chooses
                 * among them.
                 */
                private String currentPrice;
                private int activity_status;

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public Object getImgName() {
                    return imgName;
                }

                public void setImgName(Object imgName) {
                    this.imgName = imgName;
                }

                public String getImgPath() {
                    return imgPath;
                }

                public void setImgPath(String imgPath) {
                    this.imgPath = imgPath;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getStorePrice() {
                    return storePrice;
                }

                public void setStorePrice(String storePrice) {
                    this.storePrice = storePrice;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public boolean isRecomend() {
                    return recomend;
                }

                public void setRecomend(boolean recomend) {
                    this.recomend = recomend;
                }

                public int getGoods_inventory() {
                    return goods_inventory;
                }

                public void setGoods_inventory(int goods_inventory) {
                    this.goods_inventory = goods_inventory;
                }

                public Object getActivity_price() {
                    return activity_price;
                }

                public void setActivity_price(Object activity_price) {
                    this.activity_price = activity_price;
                }

                public Object getActivity_title() {
                    return activity_title;
                }

                public void setActivity_title(Object activity_title) {
                    this.activity_title = activity_title;
                }

                public int getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(int activity_type) {
                    this.activity_type = activity_type;
                }

                public Object getActivity_tag() {
                    return activity_tag;
                }

                public void setActivity_tag(Object activity_tag) {
                    this.activity_tag = activity_tag;
                }

                public String getCurrentPrice() {
                    return currentPrice;
                }

                public void setCurrentPrice(String currentPrice) {
                    this.currentPrice = currentPrice;
                }

                public int getActivity_status() {
                    return activity_status;
                }

                public void setActivity_status(int activity_status) {
                    this.activity_status = activity_status;
                }
            }
        }
    }
}
