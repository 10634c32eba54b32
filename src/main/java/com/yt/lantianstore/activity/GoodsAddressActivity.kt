/*
 * Lists the user's saved addresses, which come from Cart_AddressPresenter, and lets each row be
 * made default, edited or deleted. When an "order" extra is passed, choosing a row sends that
 * address back to the caller. Row taps arrive in clicklisnter, which saves the tag and position in
 * fields. The presenter callbacks address_default and delete_address later read those fields, so
 * they always act on the last tapped row. A delete first shows an OkDialog, and its confirmation
 * comes back through click. A reload happens when ManageAddressActivity returns result code 20.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.GoodsAddressAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.Cart_AddressContract
import com.yt.lantianstore.mvp.presenter.Cart_AddressPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.view.OkDialog

/**
 * 商品地址
 */
class GoodsAddressActivity : BaseActivity(), Cart_AddressContract.View, ClickListener,
    DialogListener {
    private var recycleview: RecyclerView? = null
    /**
     * The adapter holds this same list object, so updates change its contents in place and then
     * notify the adapter.
     */
    private var list: ArrayList<Cart_addressBean> = ArrayList()
    private val madapter by lazy {
        GoodsAddressAdapter(this, list)
    }
    private val mpresenter by lazy {
        Cart_AddressPresenter()
    }
    private var addressadd_text: TextView? = null
    /**
     * Holds the action and row of the most recent tap, for use when the presenter's reply arrives.
     */
    private var tag: Int = 0
    /**
     * A non-null value means the screen was opened to pick an address for an order.
     */
    var order: String? = null
    private var position: Int = 0
    /**
     * Holds the default flag sent in the last request, which address_default then applies to the
     * local list.
     */
    var defaultaddress: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        val titleBar = ImmersionBar.with(this@GoodsAddressActivity).titleBar(
            2131297531
        )
        titleBar
            .keyboardEnable(true)
            .init()
        initView()
        initData()
    }

    override fun initData() {
        // Requests the address list for the user id stored under "user_id". The reply fills the
        // list through address_cart.
        mpresenter.address_cart(SettingHelper.getSharedPreferences(this, "user_id", ""))
    }

    override fun initView() {
        var top_tv = findViewById<View>(R.id.toolbar_title) as TextView
        top_tv.text = "选择地址"
        top_tv.visibility = View.VISIBLE

        var goodsaddress_back = findViewById<TextView>(R.id.text_left)
        goodsaddress_back.setBackgroundResource(R.drawable.icon_back)
        goodsaddress_back.visibility = View.VISIBLE
        goodsaddress_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Reads the "order" extra, which decides between picking mode and plain management mode.
        order = intent.getStringExtra("order")
        recycleview = findViewById<View>(R.id.goodsaddressrecycleview) as RecyclerView?
        var linearlayoutmanager = LinearLayoutManager(this)
        linearlayoutmanager.orientation = LinearLayoutManager.VERTICAL
        recycleview?.layoutManager = linearlayoutmanager
        madapter.setClickListener(this)
        recycleview?.adapter = madapter
        addressadd_text = findViewById<TextView>(R.id.goodsaddress_add)
        addressadd_text?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var intent = Intent(this@GoodsAddressActivity, ManageAddressActivity::class.java)
                // Request code 1 is not checked on return. onActivityResult looks only at the
                // result code.
                startActivityForResult(intent, 1)
            }
        })
        // The presenter is attached here, and onCreate calls initData only after initView, so the
        // view is attached before the first request.
        mpresenter.attachView(this)
    }

    override fun address_cart(list: List<Cart_addressBean>) {
        // Clears and refills the list instead of replacing it, so the adapter keeps seeing the
        // same list.
        this.list.clear()
        this.list.addAll(list)
        madapter.notifyDataSetChanged()
    }

    override fun cart_address_save(entrybean: EntityBean<Any>) {

    }

    override fun clicklisnter(tag: Int, position: Int) {
        this.tag = tag
        this.position = position
        // Toggle: a row already marked default (1) is sent as 0, any other row as 1. Picking for an
        // order always sends 1, so the tapped address is handed back.
        if (tag == 0) {
            if (list[position].defaultAddress == 1 && order == null) {
                defaultaddress = 0
            } else {
                defaultaddress = 1
            }
            mpresenter.address_default(
                SettingHelper.getSharedPreferences(this, "user_id", ""),
                list[position].id.toString(), defaultaddress.toString()
            )
        } else if (tag == 1) {
            // Edit mode: the tapped address is passed as a Serializable under "cart_addressbean".
            var intent = Intent(this, ManageAddressActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("cart_addressbean", list[position])
            intent.putExtras(bundle)
            startActivityForResult(intent, 1)
        } else if (tag == 2) {
            // Delete only starts after the user confirms in this dialog, which calls click with
            // type 1.
            var okDialog = OkDialog(this, this)
            okDialog.show()
        }
    }

    override fun address_default(entrybean: EntityBean<Any>) {
        // Replies are acted on only when the last tap was a default toggle (tag 0).
        if (tag == 0) {
            // Clears every flag before setting the tapped row, so at most one row shows as default
            // locally. For example, flags [1,0,0] with row 0 tapped outside order mode send 0 and
            // end as [0,0,0].
            for (i in 0 until list.size) {
                list[i].defaultAddress = 0
            }
            list[position].defaultAddress = defaultaddress
            // In picking mode the flag sent is always 1. The tapped address is returned with
            // result code 2, both as "address_id" and as a serialized "address", and the screen
            // closes.
            if (order != null) {
                if (defaultaddress == 1) {
                    var intent = Intent()
                    intent.putExtra("address_id", list[position].id.toString())
                    var bundle = Bundle()
                    bundle.putSerializable("address", list[position])
                    intent.putExtras(bundle)
                    setResult(2, intent)
                    finish()
                }
            }
            madapter.notifyDataSetChanged()
        }
    }

    /**
     * On success, removes the row at the position stored by the last item click.
     */
    override fun delete_address(entrybean: EntityBean<Any>) {
        if (entrybean.isStatus) {
            if (list != null) {
                list!!.removeAt(position)
            }
            madapter.notifyItemRemoved(position)
        }
    }

    override fun layoutId(): Int = R.layout.activity_goodsaddress

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 20 from the edit or add screen triggers a reload. Other codes leave the
        // list as it is.
        if (resultCode == 20) {
            initData()
        }
    }

    /**
     * Deletes the address at the position saved by the last tap, not one carried in `object`.
     */
    override fun click(type: Int, `object`: Any?) {
        //删除
        if (type == 1) {
            mpresenter.delete_address(
                SettingHelper.getSharedPreferences(this, "user_id", ""),
                list[position].id.toString()
            )
        }

    }

}
