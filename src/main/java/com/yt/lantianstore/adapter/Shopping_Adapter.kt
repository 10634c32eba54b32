/*
 * Binds each store in the shopping cart to a row that shows the store name, a nested list of its
 * goods, two store-level check images and a total. On every bind, creategoods sets up click
 * handlers that keep three things in step: each good's isIsedit flag, the store bean's isIsedit
 * and isIsalledit flags, and the total text, which is count × price summed over the selected
 * goods. Toggling either store check rewrites every good's flag through checkgoods. A toggle
 * inside the nested Shopping_GoodsAdapter comes back through its ClickListener, which recomputes
 * the store flags from the goods. The settle button hands the store to the CartClickListener only
 * when at least one good is selected.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.StoreActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CartListBean
import com.yt.lantianstore.listener.CartClickListener
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Rows are built from mDatas and mContext, which the base adapter holds; the adapter passes itself
 * to each holder as its ItemClickListener.
 */
class Shopping_Adapter(context: Activity, list: List<CartListBean>) : BaseRecyclerAdapter<CartListBean>(context, list), ItemClickListener {


    /**
     * This listener is also handed to every goods adapter at bind time, so it must be set before
     * rows bind; rows already bound keep the value they got.
     */
    private var cartClickListener: CartClickListener<Any>? = null

    fun setCartClickListener(cartClickListener: CartClickListener<Any>?) {
        this.cartClickListener = cartClickListener
    }

    override fun onItemClick(view: View?, position: Int) {
        TODO("not implemented")
    }

    override fun onItemLongClick(view: View?, position: Int) {
        TODO("not implemented")
    }

    /**
     * Only Shopping_Holder rows are filled; any other holder type is left as it is.
     */
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is Shopping_Holder) {
            val cartListBean = mDatas[position]
            creategoods(holder, cartListBean)
        }
    }

    /**
     * This runs on every bind, so each time it builds a new layout manager and goods adapter and
     * replaces the row's click handlers, dropping those set for the bean that last used this
     * holder.
     */
    fun creategoods(shoppingCart_Holder: Shopping_Holder, cartListBean: CartListBean) {
        shoppingCart_Holder.shopping_cartstore.setOnClickListener {
            var intent = Intent(mContext, StoreActivity::class.java)
            intent.putExtra("id", cartListBean.storeId)
            mContext.startActivity(intent)
        }
        shoppingCart_Holder.store_name.text = cartListBean.storeName
        shoppingCart_Holder.balance.setOnClickListener {

            // Counts the selected goods; with none, the listener is not called and a short toast
            // is shown instead.
            var count = 0
            cartListBean.goodsCarts.forEach {

                if (it.isIsedit) {
                    count++
                }
            }

            if (count > 0) { //商品的数量，选中的商品
                // Passes 2, the store bean and 0 to the cart listener; the null-safe call does
                // nothing when no listener was set.
                cartClickListener?.clicklisnter(2, cartListBean, 0)
            } else {
                Toast.makeText(mContext, "请选择商品", Toast.LENGTH_SHORT).show()
            }

        }
        //判断店铺是否选中
        if (cartListBean.isIsedit) {

            shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radios_green)

        } else {

            shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radio)

        }

        if (cartListBean.isIsalledit) {
            shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radios_green)
        } else {
            shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radio)
        }




        val context = mContext

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        shoppingCart_Holder.goods_recycle.layoutManager = manager
        val shopping_goodsAdapter = Shopping_GoodsAdapter(mContext, cartListBean.goodsCarts)

        // The goods list calls this after a good is toggled. It recomputes both store checks, marks
        // and flags, and the total from the goods' flags.
        shopping_goodsAdapter.setClickListener(object : ClickListener {
            override fun clicklisnter(position: Int, type: Int) {
                // Example: goods (count 3, price 1.5, selected) and (count 2, price 4, not
                // selected) give count1 1 and allmoney 4.5, so with two goods both store flags
                // become false.
                var count1 = 0
                var allmoney = 0.0
                cartListBean.goodsCarts.forEach {

                    if (it.isIsedit) {
                        count1 += 1
                        allmoney += it.count.toDouble() * it.price.toDouble()
                        val df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
                        allmoney = df.format(allmoney).toDouble()
                    }

                }

                // An empty goodsCarts also matches here, since 0 equals a size of 0, and marks the
                // store selected.
                if (count1 == cartListBean.goodsCarts.size) { //所有商品都被选中

                    cartListBean.isIsalledit = true
                    cartListBean.isIsedit = true
                    shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radios_green)
                    shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radios_green)
                } else {
                    cartListBean.isIsalledit = false
                    cartListBean.isIsedit = false
                    shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radio)
                    shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radio)
                }
                // This shows the Double itself, so 4.5 prints as 4.5, not as the two-place 4.50
                // that the bind and toggle paths write.
                shoppingCart_Holder.allmoney.text = mContext.resources.getString(R.string.dollar) + "" + allmoney

            }

        })

        shoppingCart_Holder.goods_recycle.adapter = shopping_goodsAdapter
        shopping_goodsAdapter.setCartClickListener(cartClickListener)


        shoppingCart_Holder.img_check.setOnClickListener { //当前店铺总体是否被选中

            // This handler decides on isIsalledit, while the store_check handler tests isIsedit.
            val IsalledIt = cartListBean.isIsalledit


            if (IsalledIt) {

                cartListBean.isIsalledit = false

                shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radio)

                cartListBean.isIsedit = false //当前店铺是否被选中

                shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radio)


                shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radio)

                // checkgoods clears each good and redraws the goods list; the total is then set
                // directly rather than summed.
                checkgoods(false, cartListBean, shopping_goodsAdapter)

                shoppingCart_Holder.allmoney.text = mContext.resources.getString(R.string.dollar) + "" + "0.0"

            } else {

                cartListBean.isIsalledit = true

                shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radios_green)

                cartListBean.isIsedit = true //当前店铺是否被选中

                shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radios_green)

                shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radios_green)

                checkgoods(true, cartListBean, shopping_goodsAdapter)

                // This is summed after checkgoods has selected every good, so it adds count ×
                // price over all goods; for example 3 × 1.5 plus 2 × 4 gives 12.5, formatted to
                // two places as 12.50.
                var allmoney = 0.0

                cartListBean.goodsCarts.forEach {

                    if (it.isIsedit) {
                        allmoney += it.count.toDouble() * it.price.toDouble()
                    }
                }

                val doubles = DecimalFormat("#0.00").format(allmoney)

                shoppingCart_Holder.allmoney.text = mContext.resources.getString(R.string.dollar) + "" + doubles
            }

        }

        // Same as img_check: isIsedit and isIsalledit flip together, then every good follows.
        shoppingCart_Holder.store_check.setOnClickListener(View.OnClickListener {

            val isIsedit = cartListBean.isIsedit

            if (isIsedit) { //当前店铺是否被选中

                cartListBean.isIsedit = false
                cartListBean.isIsalledit = false

                shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radio)
                shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radio)
                checkgoods(false, cartListBean, shopping_goodsAdapter)
                shoppingCart_Holder.allmoney.text = mContext.resources.getString(R.string.dollar) + "" +
                        "0.0"

            } else {

                cartListBean.isIsedit = true //当前店铺是否被选中
                cartListBean.isIsalledit = true

                shoppingCart_Holder.store_check.setBackgroundResource(R.drawable.check_radios_green)

                checkgoods(true, cartListBean, shopping_goodsAdapter)

                shoppingCart_Holder.img_check.setBackgroundResource(R.drawable.check_radios_green)

                var allmoney = 0.0

                cartListBean.goodsCarts.forEach {

                    if (it.isIsedit) {

                        allmoney += it.count.toDouble() * it.price.toDouble()
                    }
                }

                val doubles = DecimalFormat("#0.00").format(allmoney)


                shoppingCart_Holder.allmoney.text = mContext.resources.getString(R.string.dollar) + "" + doubles

            }

        })


        // The initial total comes from the goods' current flags, so a rebound row shows the sum of
        // goods selected earlier; with none selected it shows 0.00.
        var allmoney = 0.0

        cartListBean.goodsCarts.forEach {

            if (it.isIsedit) {

                allmoney += it.count.toDouble() * it.price.toDouble()

            }

        }
        val doubles = DecimalFormat("#0.00").format(allmoney)
        shoppingCart_Holder.allmoney.text = mContext.resources.getString(R.string.dollar) + "" + doubles

    }

    /**
     * Sets every good in the store to the same flag and calls notifyDataSetChanged so the goods
     * rows redraw; it leaves the store flags and the total to the caller.
     */
    fun checkgoods(checkgoods: Boolean,cartListBean: CartListBean,shopping_goodsAdapter: Shopping_GoodsAdapter){
        if (checkgoods){
           cartListBean.goodsCarts.forEach {
               it.setIsedit(true)
           }
        }else{
            cartListBean.goodsCarts.forEach {
                it.setIsedit(false)
            }
        }
        shopping_goodsAdapter.notifyDataSetChanged()
    }

    /**
     * Inflates item_shopping without a parent and wraps it in a Shopping_Holder that binds its
     * views.
     */
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // 获取item的布局
        val holderItem = mInflater.inflate(R.layout.item_shopping, null, false)
        // 获取自定义的监听接口
        return Shopping_Holder(holderItem, this)

    }


    private var clickListener: ClickListener? = null
    override fun setClickListener(clickListener: ClickListener?) {

        this.clickListener = clickListener
    }

}
