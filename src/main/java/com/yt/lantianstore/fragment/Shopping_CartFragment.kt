/*
 * Shows the user's shopping cart. It asks Shopping_CarPresenter for the cart, rebuilds
 * shopping_cartList as Shopping_CartBean rows (an ordinary group and an lyk group) and redraws
 * Shopping_CartAdapter, which shares that same list. The adapter reports taps through
 * clicklisnter. A CartBean tap asks the presenter for a new quantity, and the update callback then
 * changes the remembered cartBean's count locally. A CartListBean tap opens ConfirmOrderActivity
 * with that store's ticked items. The toolbar delete button gathers ticked entries, confirms in a
 * dialog and asks the presenter to delete them, then reloads. tag and cartBean carry the last
 * click over to the update callbacks.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.ConfirmOrderActivity
import com.yt.lantianstore.adapter.Shopping_CartAdapter
import com.yt.lantianstore.bean.CartBean
import com.yt.lantianstore.bean.CartListBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.Goods
import com.yt.lantianstore.bean.GoodsCartListBean
import com.yt.lantianstore.bean.Shopping_CartBean
import com.yt.lantianstore.bean.Shopping_CartGoods
import com.yt.lantianstore.bean.StoryDataBean
import com.yt.lantianstore.bean.UpdateCartGoodsNewBean
import com.yt.lantianstore.listener.CartClickListener
import com.yt.lantianstore.mvp.contract.Shopping_CarContract
import com.yt.lantianstore.mvp.presenter.Shopping_CarPresenter
import com.yt.lantianstore.util.MyDialog
import com.yt.lantianstore.util.SettingHelper

/**
 * 购物车
 */
class Shopping_CartFragment : Fragment(), Shopping_CarContract.View, CartClickListener<Any> {
    /**
     * 购物车列表
     */
    private var shopping_cartList: ArrayList<Shopping_CartBean> = arrayListOf()

    /**
     * Set in onAttach and used as the context for toasts, preferences, the adapter and the dialog;
     * onAttach runs before onCreateView, so it is already set when initView passes it to the
     * adapter.
     */
    private var activity: Activity? = null
    private var toolbar: Toolbar? = null
    private var shopping_cartPresenter: Shopping_CarPresenter? = null
    /**
     * Both are reread from shared preferences on every load; userid is also what quantity updates
     * send.
     */
    var token: String? = null
    var userid: String? = null

    //购物车适配器
    private var shopping_CartAdapter: Shopping_CartAdapter? = null
    //购物车列表
    private var recycleview: RecyclerView? = null

    //类型
    private var position: Int? = 0
    /**
     * Written by clicklisnter when the tapped entry is located. store_postion is 0 for the
     * ordinary group and 1 for lyk, and the last group that contains the entry wins.
     */
    var category: Boolean = false
    var store_postion: Int? = 0

    override fun add_cart(entityBean: EntityBean<GoodsCartListBean>) {
        TODO("not implemented")
    }

    /**
     * Presenter callback for a quantity change that clicklisnter requested. The tag of the last
     * click chooses the direction, and the count string of the remembered cartBean is parsed,
     * moved by one and written back. For example, "3" becomes "2" after a minus and "4" after a
     * plus; the adapter is then redrawn to show it.
     */
    override fun update_cart_goods_new(updateCartGoodsNewBean: UpdateCartGoodsNewBean) {
        if (tag == 0) {
            //点击的是减号
            shopping_cartList[0].let {
                cartBean?.count = (cartBean?.count?.toInt()?.minus(1)).toString()
            }
            shopping_CartAdapter?.notifyDataSetChanged()

        } else if (tag == 1) {
            //点击的是加号
            cartBean?.let {
                cartBean?.count = (it.count?.toInt()?.plus(1)).toString()
            }
            shopping_CartAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Every store in the response becomes one row, and only the ordinary group is filled here. An
     * empty response empties the list.
     */
    override fun setshopping_cart_new(storyDataBean: StoryDataBean) {
        // Fresh lists are built on each response, so no row objects from an earlier load are kept.
        val cartListBeans = ArrayList<CartListBean>()
        val shopping_Cart = Shopping_CartBean()
        //每个店铺的商品
        storyDataBean.data.forEach { store ->
        val goodsCarts = ArrayList<CartBean>()
        store.gcs.forEach { element ->
            val goods = Goods()
            goods.setId(element.sku_id)
            goods.setGoods_name(element.goods.goods_name)
            goods.setTax_rate(element.goods.tax_rate)
            goods.setGoods_inventory(element.goods.goods_inventory)
            goods.setGoods_status(element.goods.goods_status)
            val goodsCart = CartBean()
            goodsCart.setId(element.id)
            goodsCart.setGoodsUrl(element.goodsUrl)
            goodsCart.setPrice(element.price.toString())
            goodsCart.setOrig_price(element.orig_price.toString())
            goodsCart.setSpec_info(element.spec_info)
            goodsCart.setCount(element.count.toString())
            goodsCart.setGoods(goods)
            // Every entry starts unticked, so ticks made before a reload, for example after a
            // delete, are cleared.
            goodsCart.setIsedit(false)
            goodsCarts.add(goodsCart)
        }
        val cartListBean = CartListBean()
        cartListBean.setId(store.id.toString())
        cartListBean.setStoreId(store.store.id.toString())
        cartListBean.setStoreStatus(store.store.store_status.toString())
        cartListBean.setStoreName(store.store.store_name)
        cartListBean.setTotalPrice("")
        cartListBean.setGoodsCount(store.store.grade.goodsCount.toString())
        cartListBean.setGoodsCarts(goodsCarts)
        cartListBean.setIsedit(false)
        cartListBean.setIsalledit(false)
        cartListBean.setIsstoreedit(false)
        cartListBeans.add(cartListBean)
        }
        shopping_Cart.ordinary = cartListBeans

        this.shopping_cartList.clear()
        // ordinary was just given a non-null list, so the else branch runs even with no stores;
        // nothing is added, and the redraw shows an empty list.
        if (shopping_Cart.lyk == null && shopping_Cart.ordinary == null) {
            recycleview?.visibility = View.GONE
        } else {
            recycleview?.visibility = View.VISIBLE
            // Each group gets its own row and is added only if it has stores. The ordinary group,
            // when present, is therefore at index 0, and a cart holding only lyk stores has lyk at
            // index 0.
            val shopping_Cart1 = Shopping_CartBean()
            shopping_Cart1.ordinary = shopping_Cart.ordinary
            if (shopping_Cart1.ordinary != null && shopping_Cart1.ordinary.size > 0) {
                shopping_cartList.add(shopping_Cart1)
            }
            val shopping_Cart2 = Shopping_CartBean()
            shopping_Cart2.lyk = shopping_Cart.lyk
            if (shopping_Cart2.lyk != null && shopping_Cart2.lyk.size > 0) {
                shopping_cartList.add(shopping_Cart2)
            }

            shopping_CartAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Only a successful status acts. The list is cleared and redrawn at once, then load asks the
     * presenter for the cart again, so the rows come back through the cart callbacks.
     */
    override fun del_cart(entityBean: EntityBean<Any>) {

        if (entityBean.isStatus) {
            this.shopping_cartList.clear()
            shopping_CartAdapter?.notifyDataSetChanged()
            Toast.makeText(activity, "删除商品成功", Toast.LENGTH_SHORT).show()

            load()
        }
    }


    /**
     * Every presenter error is shown as the empty-cart message, whatever msg and errorCode hold.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(activity, "购物车为空", Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar was found in initView during onCreateView, which runs before this, so
        // ImmersionBar can adjust it for the status bar.
        ImmersionBar.setTitleBar(this,toolbar)
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.shopping_cart_fragment, null, false)
        initView(inflate)
        return inflate
    }

    fun initView(view: View) {
        toolbar = view.findViewById(R.id.toolbar) as Toolbar?
        var title = view.findViewById(R.id.toolbar_title) as TextView
        title.text = "购物车"
        title.visibility = View.VISIBLE
        var toolbar_delright = view.findViewById(R.id.base_delright) as TextView
        toolbar_delright.setBackgroundResource(R.drawable.del)
        toolbar_delright.visibility = View.VISIBLE
        // Defaults to an empty string when no user id is stored.
        userid = SettingHelper.getSharedPreferences(this.activity, "user_id", "")
        recycleview = view.findViewById(R.id.shopping_cart_recycleview)
        var layoutManager = LinearLayoutManager(this.activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleview?.layoutManager = layoutManager
        // The presenter gets this fragment as its view, so its responses arrive in the override
        // methods above.
        shopping_cartPresenter = Shopping_CarPresenter()
        shopping_cartPresenter?.attachView(this)
        // The adapter is given shopping_cartList itself. For that reason every callback clears and
        // refills this same list in place and then notifies, rather than assigning a new list.
        shopping_CartAdapter = Shopping_CartAdapter(activity!!, this.shopping_cartList)
        shopping_CartAdapter?.setCartClickListener(this)
        recycleview?.adapter = shopping_CartAdapter
        //删除选中的商品 弹窗是否删除商品
        toolbar_delright.setOnClickListener {
            // Collects the cart entry ids of every ticked (isIsedit) item across both groups of
            // all rows. For example, two ticked items in ordinary and one in lyk give three ids.
            val cartIds = mutableListOf<String>()
            for (shoppingCartBean in shopping_cartList) {
                shoppingCartBean.apply {
                    if (ordinary != null && ordinary.size > 0) {
                        for (ordinary in ordinary) {
                            if (ordinary.goodsCarts.size > 0) {
                                for (goodsCartsBean in ordinary.goodsCarts) {
                                    if (goodsCartsBean.isIsedit) {
                                        cartIds.add(goodsCartsBean.id)
                                    }
                                }
                            }
                        }

                    }
                    if (lyk!=null&&lyk.size>0){
                        for (ordinary in lyk) {
                            if (ordinary.goodsCarts.size>0){
                                for (goodsCartsBean in ordinary.goodsCarts) {
                                    if (goodsCartsBean.isIsedit) {
                                        cartIds.add(goodsCartsBean.id)
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // The confirm dialog opens only when at least one item is ticked; otherwise the user
            // is asked to select goods first.
            if (cartIds.size > 0) {
                showDialogByInt(cartIds.toTypedArray())
            } else {
                Toast.makeText(activity, "请先选择商品", Toast.LENGTH_SHORT).show()
            }
        }
        // The first cart request is made once the list, adapter and presenter are wired.
        load()


    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Credentials are read again on each call, so a login that changed since the view was created
     * is used. They are joined with '#', for example userid "7" and token "abc" give "7#abc".
     */
    fun load() {
        userid = SettingHelper.getSharedPreferences(this.activity, "user_id", "")
        token = SettingHelper.getSharedPreferences(this.activity, "token_new", "")
        shopping_cartPresenter?.shopping_cartlist_new("$userid#${token!!}","1")
    }

    //列表点击事件  包括减号 加号
    private var tag = 0//点击事件减或加

    //点击按钮传递的bean 对应的仓库，角标位置
    private var cartBean: CartBean? = null
    override fun clicklisnter(tag: Int, t: Any?, position: Int) {
        this.tag = tag
        if (t is CartBean) {
            cartBean = t
            //遍历仓库和仓库内的列表
            for (shoppingCartBean in shopping_cartList) {
                if (shoppingCartBean.lyk!=null&&shoppingCartBean.lyk.size>0){
                    shoppingCartBean.lyk.let {
                        if (it.size > 0) {
                            it.forEach { goodsBean ->
                                if (goodsBean.goodsCarts.contains(t)) {
                                    store_postion = 1
                                    for (index in goodsBean.goodsCarts.indices) {
                                        if (goodsBean.goodsCarts[index].id.equals(t.id)) {
                                            category = true
                                            this.position = index
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (shoppingCartBean.ordinary!=null&&shoppingCartBean.ordinary.size>0){
                    shoppingCartBean.ordinary.let {
                        if (it.size > 0) {
                            it.forEach { ordinary ->
                                if (ordinary.goodsCarts.contains(t)) {
                                    store_postion = 0
                                    for (index in ordinary.goodsCarts.indices) {
                                        if (ordinary.goodsCarts[index].id.equals(t.id)) {
                                            category = true
                                            this.position = index
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            Log.d("position", position.toString())
            when (tag) {
                0 -> {
                    //减少数量
                    if (t.count.toInt() > 1) {
                        shopping_cartPresenter?.update_cart_goods_new(userid!!, t.id, (t.count.toInt() - 1).toString())

                    }

                }
                // Plus always requests the current count plus one.
                1 -> shopping_cartPresenter?.update_cart_goods_new(userid!!, t.id, (t.count.toInt() + 1).toString())

            }
        } else if (t is CartListBean) {
            val intent = Intent(activity, ConfirmOrderActivity::class.java)
            var skuids1 = ""
            var cartIds = ""
            var storeIds = ""
            var count = 0

            // Ticked entries are joined with trailing commas. For example, two ticked items with
            // sku ids 5 and 9, cart ids 11 and 12, store 3 and counts 2 and 1 give goods_id
            // "5,9,", cart_id "11,12,", store_id "3,3," and count "3".
            t.goodsCarts.forEach {
                if (it.isIsedit) {
                    skuids1 += "${it.goods.id},"
                    cartIds += "${it.id},"
                    storeIds += "${t.storeId},"
                    count += it.count.toInt()
                }
            }
            Log.i("goodsid——", skuids1)
            // Stays empty for a store in the ordinary group and becomes "lyk" when the tapped
            // store is in an lyk group at index 0 or 1.
            var category = ""
            if (shopping_cartList != null && shopping_cartList.size > 0) {
                if (shopping_cartList[0].ordinary != null && shopping_cartList[0].ordinary.contains(t)) {
                } else if (shopping_cartList[0].lyk != null && shopping_cartList[0].lyk.contains(t)) {
                    category = "lyk"
                }
                if (shopping_cartList.size > 1) {
                    if (shopping_cartList[1].lyk.contains(t)) {
                        category = "lyk"
                    }
                }
            }
            intent.putExtra("goods_id", skuids1)
            intent.putExtra("cart_id", cartIds)
            intent.putExtra("store_id", storeIds)
            intent.putExtra("count", count.toString())
            intent.putExtra("order", "shop")
            intent.putExtra("category", category)
            // Started from the host activity with request code 1, so the result is delivered to
            // the activity and not to this fragment.
            activity?.startActivityForResult(intent, 1)
        }
    }

    /**
     * Callback for the older cart response: it splits the bean into the same ordinary and lyk rows
     * as setshopping_cart_new, and hides the list when both groups are empty.
     */
    override fun setshopping_cart(categorylist: Shopping_CartBean) {

        this.shopping_cartList.clear()
        if (categorylist.lyk.size == 0 && categorylist.ordinary.size == 0) {
            recycleview?.visibility = View.GONE

        } else {
            recycleview?.visibility = View.VISIBLE
            val shopping_Cart = Shopping_CartBean()
            shopping_Cart.ordinary = categorylist.ordinary
            if (shopping_Cart.ordinary != null && shopping_Cart.ordinary.size > 0) {
                shopping_cartList.add(shopping_Cart)
            }
            val shopping_Cart2 = Shopping_CartBean()
            shopping_Cart2.lyk = categorylist.lyk
            if (shopping_Cart2.lyk != null && shopping_Cart2.lyk.size > 0) {
                shopping_cartList.add(shopping_Cart2)
            }

            shopping_CartAdapter?.notifyDataSetChanged()
        }

    }

    /* 移除商品弹出框 */
    fun showDialogByInt(skuid: Array<String>) {
        val dialog =
            layoutInflater.inflate(R.layout.dialog_remove_good, null)

        val myDialog = MyDialog(activity, 0, 0, dialog, R.style.DialogTheme)
        myDialog.setCancelable(true)
        myDialog.show()

        val text_cancel = dialog!!.findViewById(R.id.text_cancel) as TextView?
        val text_determine = dialog.findViewById(R.id.text_determine) as TextView?
        text_cancel!!.setOnClickListener {
            myDialog.dismiss()
        }
        text_determine!!.setOnClickListener {
            shopping_cartPresenter?.del_cart(skuid)
            myDialog.dismiss()
        }
    }

    /**
     * Same count adjustment as update_cart_goods_new, for the older update response type.
     */
    override fun update_cart_goods(shopping_CartGoods: Shopping_CartGoods) {
        if (tag == 0) {
            //点击的是减号
            shopping_cartList[0].let {
                cartBean?.count = (cartBean?.count?.toInt()?.minus(1)).toString()
            }
            shopping_CartAdapter?.notifyDataSetChanged()

        } else if (tag == 1) {
            //点击的是加号
            cartBean?.let {
                cartBean?.count = (it.count?.toInt()?.plus(1)).toString()
            }
            shopping_CartAdapter?.notifyDataSetChanged()
        }
    }

}
