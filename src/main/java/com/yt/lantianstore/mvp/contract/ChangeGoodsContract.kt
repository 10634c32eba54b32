/*
 * Defines the presenter/view pair for product exchanges: applying, cancelling and updating,
 * checking the history with support, submitting return shipment details, tracking deliveries and
 * listing courier companies. The Presenter has ten methods, but the View has only six result
 * callbacks plus showError. exchange_apply, cancel_exchange, exchange_update and exchange_shipcode
 * have no View callback of their own name.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.Talk_hisBean

class ChangeGoodsContract {
    interface View : IBaseView {
        /**
         * Receives an EntitysBean wrapper, while returnexpressInfo receives an EntityBean of the
         * same LogisticsListBean.
         */
        fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>)
        fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>)
        fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>)
        fun exchange_info(entitysBean: EntitysBean<ExchangeBean>)
        /**
         * Carries no typed payload (Any); it is the View side of Presenter.logistics_save.
         */
        fun logistics_save(entitysBean: EntityBean<Any>)
        /**
         * Pairs with Presenter.expresscompany(), whose name differs.
         */
        fun express_company(entitysBean: EntitysBean<Express_CompanyBean>)
        fun showError(msg: String, errorCode: Int)//错误回调
    }

    /**
     * exchange_apply and exchange_update take identical parameter lists, and so do
     * exchange_shipcode and logistics_save.
     */
    interface Presenter {
        //申请换货
        fun exchange_apply(exchangeReason: String, exchangeExplan: String, user_id: String, of_id: String, imgUpload: String, before_goods_id: String, now_goods_id: String, exchange_type: String)

        //取消申请换货
        fun cancel_exchange(userid: String, of_id: String, goods_id: String)

        //修改换货申请
        fun exchange_update(exchangeReason: String, exchangeExplan: String, user_id: String, of_id: String, imgUpload: String, before_goods_id: String, now_goods_id: String, exchange_type: String)

        //与客服协商记录
        fun talkexchangehis(of_id: String, goods_id: String)

        //申请换货详细信息
        fun exchange_info(of_id: String, goods_id: String)

        //提交换货物流单号
        fun exchange_shipcode(user_id: String, of_id: String, goods_id: String, shipCode: String, ecId: String, exchange_info: String, img_ship: String, return_phone: String)

        //是否发货至仓库
        fun logistics_save(userid: String, of_id: String, goods_id: String, shipCode: String, ecId: String, exchange_info: String, img_ship: String, return_phone: String)

        //店主已发货换货第一次物流信息
        fun exchangeexpressInfo(of_id: String, goods_id: String)

        //店主已发货换货第二次物流轨迹
        fun returnexpressInfo(of_id: String, goods_id: String)

        //快递公司
        fun expresscompany()

    }
}
