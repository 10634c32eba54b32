/*
 * Declares the shopping cart contract, covering listing, adding, deleting and changing quantities
 * of cart goods. Listing and quantity updates each come in an older and a _new variant. Each pair
 * takes the same String parameters but returns a different result bean: Shopping_CartBean versus
 * StoryDataBean, and Shopping_CartGoods versus UpdateCartGoodsNewBean.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsCartListBean
import com.yt.lantianstore.bean.Shopping_CartBean
import com.yt.lantianstore.bean.Shopping_CartGoods
import com.yt.lantianstore.bean.StoryDataBean
import com.yt.lantianstore.bean.UpdateCartGoodsNewBean

class Shopping_CarContract {
    interface View : IBaseView {
        fun showError(msg: String, erroCode: Int)
        fun setshopping_cart(categorylist: Shopping_CartBean)
        fun setshopping_cart_new(storyDataBean: StoryDataBean)
        fun add_cart(entityBean: EntityBean<GoodsCartListBean>)

        fun del_cart(entityBean: EntityBean<Any>)
        fun update_cart_goods(shopping_CartGoods: Shopping_CartGoods)
         fun update_cart_goods_new(shopping_CartGoods: UpdateCartGoodsNewBean)
    }

    interface Presenter {
        fun shopping_cartlist(user_id: String, cart_type: String)
        fun shopping_cartlist_new(user_id: String, cart_type: String)
        fun add_cart(userid: String, goods_id: String, count: String, shareGoodsUserCode: String, sku_id: String)
        /**
         * Takes a whole Array<String> in one call and answers with an untyped EntityBean<Any>.
         */
        fun del_cart(array: Array<String>)
        fun update_cart_goods(userid: String, goods_cart_id: String, abs: String)
        //购物车修改数量 新接口
        fun update_cart_goods_new( userid: String, goods_cart_id: String, abs: String)
    }

}
