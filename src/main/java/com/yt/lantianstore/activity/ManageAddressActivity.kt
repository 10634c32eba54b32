/*
 * Lets the user create or edit a shipping address, then submits it through Cart_AddressPresenter.
 * If the intent carries a serialized "cart_addressbean", initView fills the form from it and keeps
 * the bean so the save sends its id. Otherwise the form starts empty and the save sends an empty
 * id. The Save button runs a chain of checks; the first one that fails shows a toast, and if all
 * pass, cart_address_save is called. The form state lives in area_id, defaultaddress and the
 * displayed region text, which the AreaDialog callbacks and the default toggle update. When the
 * presenter calls back cart_address_save, the activity sets result code 20 and closes.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.listener.AreaIdListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.Cart_AddressContract
import com.yt.lantianstore.mvp.presenter.Cart_AddressPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.ValidateUtil
import com.yt.lantianstore.view.AreaDialog

class ManageAddressActivity : BaseActivity(), Cart_AddressContract.View, View.OnClickListener,
    AreaIdListener, DialogListener {

    /**
     * The presenter is created on first access, which is the attachView call at the end of
     * initView, so every later save uses that same attached instance.
     */
    private val mpresenter: Cart_AddressPresenter by lazy {
        Cart_AddressPresenter()
    }

    private var edit_person: EditText? = null
    private var edit_phone: EditText? = null
    private var text_address: TextView? = null
    private var edit_detailaddress: EditText? = null
    private var edit_code: EditText? = null
    private var img_check: ImageView? = null
    /**
     * Holds 0 or 1. The img_check toggle flips it, and the save sends it as the string "0" or "1".
     */
    private var defaultaddress: Int = 0
    /**
     * The region id sent on save. It comes from the bean's area id in edit mode, or from the area
     * dialog's String callback.
     */
    private var area_id: String? = null
    /**
     * Not null only when the activity was opened with the "cart_addressbean" extra. It decides
     * whether the save passes this bean's id or an empty string.
     */
    private var cart_addressBean: Cart_addressBean? = null

    override fun delete_address(entrybean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(layoutId())
        initView()
    }


    override fun initView() {
        // Sets up the title bar with ImmersionBar. keyboardEnable(true) lets the layout adjust
        // when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(R.id.title_bar).keyboardEnable(true).init()
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "编辑地址"
        title.visibility = View.VISIBLE
        val back = findViewById<TextView>(R.id.text_left)
        back.setBackgroundResource(R.drawable.icon_back)
        back.visibility = View.VISIBLE
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val save = findViewById<TextView>(R.id.base_btnright)
        save.text = "保存"
        save.visibility = View.VISIBLE
        save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val person = edit_person?.text.toString()
                val phone = edit_phone?.text.toString()
                val address = edit_detailaddress?.text.toString()
                val code = edit_code?.text.toString()
                val area = text_address?.text.toString()
                // The checks run in a fixed order: consignee, phone, region, detail address, then
                // zip code. The first failure shows its toast and nothing is saved.
                if (!TextUtils.isEmpty(person)) {
                    if (!TextUtils.isEmpty(phone)) {
                        // The phone must be exactly 11 characters, so "13800000000" passes and a
                        // 10-character number is rejected. Only the length is checked here.
                        if (phone.length == 11) {
                            // The region is checked by the text shown in text_address, not by
                            // area_id.
                            if (!TextUtils.isEmpty(area)) {
                                if (!TextUtils.isEmpty(address)) {
                                    // The range is inclusive: a 4-character address is rejected,
                                    // while 5 and 50 are accepted.
                                    if (address.length in 5..50) {
                                        // The zip code is optional. When it is empty, ValidateUtil
                                        // is skipped and the save sends the empty code.
                                        if (TextUtils.isEmpty(code)) {
                                            // In edit mode the bean's id is sent as a string as
                                            // the last argument; for a new entry that argument is
                                            // "".
                                            if (cart_addressBean != null) {
                                                mpresenter.cart_address_save(
                                                    SettingHelper.getSharedPreferences(
                                                        this@ManageAddressActivity,
                                                        "user_id", ""
                                                    )!!,
                                                    area_id!!, person, address, phone, code,
                                                    defaultaddress.toString(),
                                                    cart_addressBean?.id.toString()
                                                )
                                            } else {
                                                mpresenter.cart_address_save(
                                                    SettingHelper.getSharedPreferences(
                                                        this@ManageAddressActivity,
                                                        "user_id", ""
                                                    )!!,
                                                    area_id!!, person, address, phone, code,
                                                    defaultaddress.toString(), ""
                                                )
                                            }
                                        } else {
                                            // A zip code that is not empty must pass
                                            // ValidateUtil.isValidzip before it is saved.
                                            // Otherwise a format toast is shown.
                                            if (ValidateUtil.isValidzip(code)) {
                                                if (cart_addressBean != null) {
                                                    mpresenter.cart_address_save(
                                                        SettingHelper.getSharedPreferences(
                                                            this@ManageAddressActivity,
                                                            "user_id", ""
                                                        )!!,
                                                        area_id!!, person, address, phone, code,
                                                        defaultaddress.toString(),
                                                        cart_addressBean?.id.toString()
                                                    )
                                                } else {
                                                    mpresenter.cart_address_save(
                                                        SettingHelper.getSharedPreferences(
                                                            this@ManageAddressActivity,
                                                            "user_id", ""
                                                        )!!,
                                                        area_id!!, person, address, phone, code,
                                                        defaultaddress.toString(), ""
                                                    )
                                                }
                                            } else {
                                                Toast.makeText(
                                                    this@ManageAddressActivity,
                                                    "邮政编码格式不正确",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    } else {
                                        Toast.makeText(
                                            this@ManageAddressActivity,
                                            "位数不正确",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        this@ManageAddressActivity,
                                        "详细地址长度需5到50字之间",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    this@ManageAddressActivity,
                                    "请填写所在地区",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@ManageAddressActivity,
                                "手机号码位数不正确",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(this@ManageAddressActivity, "请输入手机号码", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(this@ManageAddressActivity, "请输入收货人", Toast.LENGTH_SHORT).show()
                }

            }
        })
        // These fields are assigned after the Save listener is registered. That works because the
        // listener only reads them on a click, which happens after initView returns.
        edit_person = findViewById<EditText>(R.id.manageaddress_consignee)
        edit_phone = findViewById<EditText>(R.id.manageaddress_phone)
        text_address = findViewById<TextView>(R.id.manage_address)
        edit_detailaddress = findViewById<EditText>(R.id.manageaddress_get)
        edit_code = findViewById<EditText>(R.id.zipcode)
        img_check = findViewById<ImageView>(R.id.img_check)

        // Edit mode: the extra is present, so the form is filled from the serialized bean.
        if (intent.getSerializableExtra("cart_addressbean") != null) {
            cart_addressBean = intent.getSerializableExtra("cart_addressbean") as Cart_addressBean
            edit_person?.setText(cart_addressBean?.trueName)
            edit_phone?.setText(cart_addressBean?.mobile)
            // area_id is filled here so that saving without reopening the area dialog keeps the
            // existing region id.
            area_id = cart_addressBean?.area?.id?.toString()
            // area_info holds the region parts, the detail address and the zip code, comma separated
            if (cart_addressBean?.area_info!!.contains(",")) {
                // The region text joins parts 0 to 2 with no separator. For example, "A,B,C,D,E"
                // shows "ABC", and "A,B" shows "AB". Index 1 always exists because a comma was
                // found, and index 2 falls back to "".
                text_address?.setText(
                    cart_addressBean!!.area_info!!.split(",").get(0) + cart_addressBean!!.area_info!!.split(
                        ","
                    ).get(1) + cart_addressBean!!.area_info!!.split(
                        ","
                    ).getOrElse(2) { "" }
                )
                // Part 3 is the detail address and part 4 is the zip code. Each is blank when
                // area_info has fewer parts, so "A,B,C,D,E" fills "D" and "E".
                edit_detailaddress?.setText(cart_addressBean!!.area_info!!.split(",").getOrElse(3) { "" })
                edit_code?.setText(cart_addressBean!!.area_info!!.split(",").getOrElse(4) { "" })
            }
            // Only 0 and 1 are handled. Any other value, or null, leaves defaultaddress at 0 and
            // sets no icon on img_check.
            when (cart_addressBean?.defaultAddress) {
                0 -> {
                    defaultaddress = 0
                    img_check?.setBackgroundResource(R.drawable.changebtn)
                }
                1 -> {
                    img_check?.setBackgroundResource(R.drawable.changebtnchecked)
                    defaultaddress = 1
                }
            }
        } else {
            // A new address starts as not default: the flag stays 0 and the unchecked icon is
            // shown.
            img_check?.setBackgroundResource(R.drawable.changebtn)
        }
        // Both views send their clicks to onClick below, which tells them apart by view id.
        text_address?.setOnClickListener(this)
        img_check?.setOnClickListener(this)
        //添加View
        mpresenter.attachView(this)
    }

    override fun initData() {

    }

    override fun address_cart(list: List<Cart_addressBean>) {
        TODO("not implemented")
    }

    override fun address_default(entrybean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        // Shows only the message text in a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * The presenter calls this with the save response. Result code 20 tells the calling screen
     * that an address was saved, and then this screen closes.
     */
    override fun cart_address_save(entrybean: EntityBean<Any>) {
        setResult(20)
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_manageaddress
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_check -> {
                // Flips the default flag between 1 and 0 and switches the icon to match, so the
                // flag and the icon stay in step.
                if (defaultaddress == 1) {
                    defaultaddress = 0

                    img_check?.setBackgroundResource(R.drawable.changebtn)
                } else {
                    img_check?.setBackgroundResource(R.drawable.changebtnchecked)
                    defaultaddress = 1
                }
            }
            R.id.manage_address -> {
                // The activity is passed to AreaDialog both as a constructor argument and through
                // setidListener. One callback delivers the region id and the other delivers the
                // display text.
                val areaDialog = AreaDialog(this@ManageAddressActivity, this)
                areaDialog.setidListener(this)
                areaDialog.show()
            }
        }
    }

    /**
     * This overload takes a String value and stores it as the region id for the next save. The
     * type argument is not used.
     */
    override fun click(type: Int, value: String?) {
        area_id = value
    }

    override fun click(type: Int, value: Any?) {
        // This overload takes a value of any type, casts it to String and shows it as the region
        // label. That label is what the region check in the save reads.
        text_address?.setText(value as String)
    }
}
