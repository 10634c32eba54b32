/*
 * Shows the signed-in user's account details from two intent extras and lets the user edit them.
 * Each edit dialog reports its value through click(type, obj), which builds a request map around
 * the stored user_id and passes it, with the same type code, to the presenter's update_Info.
 * updateInfo, the contract callback, uses those codes to refresh one field: 0 nickname, 1 sex, 2
 * birthday, 3 area, 4 street address. The last UserBean received is returned to the caller with
 * result code 2 on back. Logging out posts an event, sets result 5 and clears the stored user_id.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.CityBean
import com.yt.lantianstore.bean.Memer_InfoBean
import com.yt.lantianstore.bean.UserBean
import com.yt.lantianstore.bean.UserInfo
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.UserManagerContract
import com.yt.lantianstore.mvp.presenter.UserManagerPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.view.AreaDialog
import com.yt.lantianstore.view.CustomDatePickerDialog
import com.yt.lantianstore.view.RealAddressDialog
import com.yt.lantianstore.view.SexDialog
import com.yt.lantianstore.view.UserNameDialog

/**
 * Acts as the presenter's view and as the DialogListener passed to every edit dialog, so one click
 * method receives every edited value.
 */
class UserManageActivity : BaseActivity(),View.OnClickListener,UserManagerContract.View,DialogListener {
    override fun getcity_(cityBean: CityBean) {
        TODO("not implemented")
    }


    /**
     * Supplies the area and street-address lines, read from its user object.
     */
    private var memberinfo: Memer_InfoBean? = null
    /**
     * Supplies name, phone, nickname, sex and birthday, and is forwarded unchanged to the phone
     * and safety screens.
     */
    private var userInfo: UserInfo? = null
    override fun layoutId(): Int {
        return R.layout.layout_usermanage

    }
    private var username: TextView? =null
    private var userphone: TextView? =null
    private var usernickname: TextView? =null
    private var usersex: TextView? =null
    private var userbirth: TextView? =null
    private var useraddress: TextView? =null
    private var relaaddress: TextView? =null
    private var usermanageaddress: RelativeLayout? =null
    private var usersafe: RelativeLayout? =null
    private var btn: Button? =null
    /**
     * Dialogs are kept in fields only so click can dismiss the one that produced a value.
     */
    private var sexDialog:SexDialog? = null
    private var customDatePickerDialog:CustomDatePickerDialog? = null
    private var realAddressDialog:RealAddressDialog? = null
    private var useraddresslayout: RelativeLayout? = null
    private var realaddress_layout: RelativeLayout? = null
    /**
     * Holds only the latest reply passed to updateInfo; it stays null if nothing was edited, so
     * onBackPressed then puts a null "userbean" extra.
     */
    private var userBean:UserBean? = null
    /**
     * initView runs after setContentView because its findViewById lookups need the inflated
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initData() {

    }

    private var userNameDialog:UserNameDialog? = null

    override fun initView() {
        //设置标题
        ImmersionBar.with(this).titleBar(R.id.user_setting_title)
            .keyboardEnable(true)
            .init()
        val title_center =
            findViewById<TextView>(R.id.toolbar_title)
        title_center.text = "账户管理"
        val title_left =
            findViewById<TextView>(R.id.text_left)
        title_left.setBackgroundResource(R.drawable.icon_back)
        title_center.visibility = View.VISIBLE
        title_left.visibility = View.VISIBLE
        title_left.setOnClickListener { onBackPressed() }

        // The extra keys must match the ones the launching screen puts.
        userInfo = intent.getSerializableExtra("userinfo") as UserInfo?
        memberinfo = intent.getSerializableExtra("memer_infoBean") as Memer_InfoBean

        username = findViewById(R.id.usermanage_username)
        userphone = findViewById(R.id.usermanage_phone)
        usernickname = findViewById(R.id.usermanage_nickname)
        usersex = findViewById(R.id.usermanage_sex)
        userbirth = findViewById(R.id.usermanage_birth)
        useraddresslayout = findViewById(R.id.usermanage_addresslayout)
        useraddress = findViewById(R.id.usermanage_address)
        relaaddress = findViewById(R.id.usermanage_realaddress)
        usermanageaddress = findViewById(R.id.usermanage_addressmanage)
        usersafe = findViewById(R.id.usermanage_usersafe)
        btn = findViewById(R.id.usermanage_outlogin)
        realaddress_layout = findViewById(R.id.realaddress_layout)

        userphone?.setOnClickListener(this)
        usernickname?.setOnClickListener(this)
        usersex?.setOnClickListener(this)
        userbirth?.setOnClickListener(this)
        useraddresslayout?.setOnClickListener(this)
        relaaddress?.setOnClickListener(this)
        realaddress_layout?.setOnClickListener(this)
        usermanageaddress?.setOnClickListener(this)
        usersafe?.setOnClickListener(this)
        btn?.setOnClickListener(this)

        // Nickname falls back to an empty string when truename is null.
        username?.text = userInfo?.username
        userphone?.text = userInfo?.mobile
        usernickname?.text = userInfo?.truename?.toString() ?: ""
        // Sex codes map to labels: 1 male, 0 female, -1 kept private; any other value leaves the
        // layout's default text.
        when(userInfo?.sex){
            1->{
                usersex?.text = "男"
            }
            0->{
                usersex?.text = "女"
            }
            -1->{
                usersex?.text = "保密"
            }
        }
        // Birthday is shown only when its string contains a space, taking the part before it:
        // "1990-05-01 00:00:00" gives "1990-05-01"; otherwise the field keeps its layout text.
        if (userInfo?.birthday!=null)
        if (userInfo?.birthday.toString().contains(" ")) {
            userbirth?.text = userInfo?.birthday?.toString()?.split(" ")!![0]
        }
        val iArr = memberinfo?.user?.areaInfo
        val s = memberinfo?.user?.areaInfo
        // The string comparison also treats a value whose toString is "null" as absent, so the
        // field shows empty instead of the word null.
        if (iArr!=null && !s.toString().equals("null"))
        useraddress?.text = iArr.toString() else useraddress?.text = ""
        val iArr2 = memberinfo?.user?.addreddInfo
        val s2 = memberinfo?.user?.addreddInfo
        if (iArr2 != null && !s2.toString().equals("null")) relaaddress?.text = s2.toString()
        else relaaddress?.text = ""
        // The presenter exists only from here on; before this, the safe calls in click would skip
        // the update.
        userMangerPresenter = UserManagerPresenter()
        userMangerPresenter?.attachView(this)
    }
    private var userMangerPresenter:UserManagerPresenter? = null
    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            // Phone change and account safety are both started with request code 1 and the same
            // "userinfo" extra.
            R.id.usermanage_phone->{
                val intent = Intent(this,PhoneChangeActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("userinfo",userInfo)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
            R.id.usermanage_nickname->{
                userNameDialog = UserNameDialog(this,this,userInfo?.truename)
                userNameDialog?.show()
            }
            R.id.usermanage_sex->{
                // The current sex code is passed so the dialog can start from it.
                sexDialog = SexDialog(this,this, userInfo?.sex!!)
                sexDialog?.show()
            }
            R.id.usermanage_birth->{
                customDatePickerDialog = CustomDatePickerDialog(this,0,0,0,this)
                customDatePickerDialog?.show()
            }
            R.id.usermanage_addresslayout->{
                // This dialog is not kept in a field, so click has nothing to dismiss for type 3.
                AreaDialog(this,this).show()
            }
            R.id.realaddress_layout->{
                realAddressDialog = RealAddressDialog(this,this)
                realAddressDialog?.show()
            }
            R.id.usermanage_addressmanage->{
                startActivity(Intent(this,GoodsAddressActivity::class.java))
            }
            R.id.usermanage_usersafe->{
                val intent = Intent(this,AccountSafeActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("userinfo",userInfo)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
            // Posts the logout event and sets result 5 before clearing user_id and finishing, so
            // the caller sees the logout result.
            R.id.usermanage_outlogin->{
                EventBusManager.post("logout")
                setResult(5)
                SettingHelper.setEditor(this,"user_id","")
                finish()
            }
        }
    }

    override fun showLoading() {
    }

    /**
     * Shows the server message first, then keeps the bean for onBackPressed and updates only the
     * field named by type; other type values just store the bean.
     */
    override fun updateInfo(userBean: UserBean, message: String, type: Int) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show()
        this.userBean = userBean
        when(type){
            0->{
                usernickname?.text = userBean.trueName
            }
            1->{
                when(userBean.sex){
                    1->{
                        usersex?.text = "男"
                    }
                    0->{
                        usersex?.text = "女"
                    }
                    -1->{
                        usersex?.text = "保密"
                    }
                }
            }
            2->{
                // Keeps the date part before the first space, as initView does for the initial
                // birthday.
                userbirth?.text = userBean.birthday?.toString()?.split(" ")!![0]
            }
            3->{
                useraddress?.text = userBean.areaInfo?.toString()
            }
            4->{
                relaaddress?.text = userBean.addreddInfo?.toString()
            }
        }
    }

    override fun dismissLoading() {

    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
    }

    /**
     * Returns result code 2 with the latest UserBean, so the caller can refresh without reloading;
     * the finish here replaces the default back handling.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("userbean",userBean)
        intent.putExtras(bundle)
        setResult(2,intent)
        finish()
    }

    /**
     * Each call builds a fresh map holding user_id from preferences (empty string if unset) plus
     * one field keyed by type; obj goes through toString, so a null obj is sent as "null".
     */
    override fun click(type: Int, obj: Any?) {
        val hashMap = HashMap<String, String>()
        hashMap["user_id"] = SettingHelper.getSharedPreferences(this,"user_id","")
        when(type){
            0->{
                // The dialog that produced the value is closed before the request is sent.
                if (userNameDialog!=null && userNameDialog!=null){
                    userNameDialog?.dismiss()
                }
                hashMap["trueName"] = obj.toString()
                userMangerPresenter?.update_Info(hashMap,type)
            }
            1->{
                if (sexDialog!=null && sexDialog!=null){
                    sexDialog?.dismiss()
                }
                hashMap["sex"] = obj.toString()
                userMangerPresenter?.update_Info(hashMap,type)
            }
            2->{
                if (customDatePickerDialog!=null && customDatePickerDialog!=null){
                    customDatePickerDialog?.dismiss()
                }
                hashMap["birthday"] = obj.toString()
                userMangerPresenter?.update_Info(hashMap,type)
            }
            3->{
                // Only the field key differs from the other cases; no dialog reference is held for
                // the area picker.
                hashMap["areaInfo"] = obj.toString()
                userMangerPresenter?.update_Info(hashMap,type)
            }
            4->{
                if (realAddressDialog!=null && realAddressDialog!=null){
                    realAddressDialog?.dismiss()
                }
                // The request key is "addressInfo", while updateInfo reads the reply from
                // addreddInfo.
                hashMap["addressInfo"] = obj.toString()
                userMangerPresenter?.update_Info(hashMap,type)
            }
        }

    }
}
