/*
 * Goods detail contract: the Presenter loads a detail by goods_id and user_id and a list by
 * currentPage, max, goods_id and ebv. The View receives the matching beans.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsDetailPraiseBean
import com.yt.lantianstore.bean.StoreGoodsBean

class StoreGoodsContract {
    interface view: IBaseView {
        fun showError(msg: String, erroCode: Int)
        fun goodsdetail(entityBean: EntityBean<StoreGoodsBean>)
        fun list_Eval(goodsDetailPraiseBean: GoodsDetailPraiseBean)
    }
    interface Presenter {
       fun goodsdetail(goods_id: String, user_id: String)
       fun list_Eval( currentPage: Int,  max: Int, goods_id: String, ebv: String)
   }
}
