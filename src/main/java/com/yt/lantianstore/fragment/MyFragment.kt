/*
 * Drives the account screen: it reads the stored user id and token, sends requests through three
 * presenters, and redraws the header, order counters and card panel as their callbacks arrive.
 * Every request names the session as the user id, a '#' and the token. Card state is resolved in
 * two steps. The green-card check runs first, and only when it finds no card does the fragment ask
 * homeinfobyuserid, whose branches choose the main-card, sub-card or no-card layout. Member info,
 * order counts and user info feed each other in a chain, and most rows share one click handler
 * that opens a screen or starts a card request.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.squareup.picasso.Picasso
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.AddCardActivity
import com.yt.lantianstore.activity.AppCardListActivity
import com.yt.lantianstore.activity.CardListActivity
import com.yt.lantianstore.activity.ComplaintWebActivity
import com.yt.lantianstore.activity.DiscountActivity
import com.yt.lantianstore.activity.GrainActivity
import com.yt.lantianstore.activity.MygraincardActivity
import com.yt.lantianstore.activity.OrderActivity
import com.yt.lantianstore.activity.OrderListActivity
import com.yt.lantianstore.activity.StoreGoodsActivity
import com.yt.lantianstore.activity.greencard.AddGreenCardByMV
import com.yt.lantianstore.activity.greencard.ApplyPeopleActivity
import com.yt.lantianstore.activity.greencard.GreenCardConsumeListActivity
import com.yt.lantianstore.activity.greencard.GreenCardListActivity
import com.yt.lantianstore.activity.greencard.GreenCardUserListActivity
import com.yt.lantianstore.activity.greencard.InviteListActivity
import com.yt.lantianstore.bean.AllUserBean
import com.yt.lantianstore.bean.AppBindBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.HomeByUser
import com.yt.lantianstore.bean.Memer_InfoBean
import com.yt.lantianstore.bean.OrderCountBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.UserBean
import com.yt.lantianstore.bean.UserInfo
import com.yt.lantianstore.bean.UserInfoNew
import com.yt.lantianstore.bean.UserLykBean
import com.yt.lantianstore.bean.greencard.AddGreenCardBean
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean
import com.yt.lantianstore.bean.greencard.FindMasterCardBean
import com.yt.lantianstore.bean.greencard.GcConsumeListBean
import com.yt.lantianstore.bean.greencard.GcUserListBean
import com.yt.lantianstore.bean.greencard.InvitationApplyBean
import com.yt.lantianstore.bean.greencard.UnbundCardBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.GreenCardContract
import com.yt.lantianstore.mvp.contract.MyConstract
import com.yt.lantianstore.mvp.contract.QryAppContract
import com.yt.lantianstore.mvp.presenter.GreenCardPresenter
import com.yt.lantianstore.mvp.presenter.MyPresenter
import com.yt.lantianstore.mvp.presenter.QryAppPresenter
import com.yt.lantianstore.util.CircleImageTransformer
import com.yt.lantianstore.util.MyDialog
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.ClearcardDialog
import com.yt.lantianstore.view.UnbindDialog

/**
 * Serves as the view for MyPresenter, QryAppPresenter and GreenCardPresenter at once, and as the
 * click listener for every view registered with setOnClickListener(this) in initView. Callbacks
 * from all three presenters write into the same card-panel views, so whichever callback runs last
 * decides what the panel shows.
 */
class MyFragment : Fragment(), MyConstract.View, View.OnClickListener, QryAppContract.View, GreenCardContract.View {
    /**
     * Presenter callback that, instead of showing a message, opens the clearing warning. Only the
     * confirm event (type 0) closes the dialog and opens AddCardActivity; this listener ignores
     * every other event type.
     */
    override fun nodata(msg: String, errorCode: Int) {
        // Declared before it is built so that the listener lambda can refer to the dialog it
        // belongs to and dismiss it.
        var clearcardDialog: ClearcardDialog? = null
        clearcardDialog = ClearcardDialog(activity!!, DialogListener { type, value ->
            when (type) {
                0 -> {
                    clearcardDialog?.dismiss()
                    var intent = Intent(this@MyFragment.activity, AddCardActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        clearcardDialog?.show()
        // The text warns that binding a new card clears all current accumulated spending and the
        // current discount, and asks whether to continue.
        clearcardDialog!!.setContent("您申请绑定新的粮油卡后，当前所有消费累计将清空，不再享受当前优惠折扣，是否继续?")

    }

    /**
     * Host captured in onAttach. It shadows the Fragment's own activity property, so every plain
     * 'activity' or 'this.activity' below reads this field, and it is null until attach has run.
     */
    private var activity: Activity? = null
    private var imgHead: ImageView? = null
    private var textname: TextView? = null
    private var usermanage: LinearLayout? = null
    private var allorder: LinearLayout? = null
    private var paylayoutwait: LinearLayout? = null
    private var receivewaittext: TextView? = null
    private var paywaittext: TextView? = null
    private var receivelayout: LinearLayout? = null
    private var alreadreceivelayout: LinearLayout? = null
    private var cancelayout: LinearLayout? = null
    private var drawpacklayout: LinearLayout? = null
    private var receivetext: TextView? = null
    private var canceltext: TextView? = null
    private var drawpacktext: TextView? = null
    private var couponlayout: RelativeLayout? = null
    private var consumptionlayout: RelativeLayout? = null
    private var attachgoodslayout: RelativeLayout? = null
    private var attachstorelayout: RelativeLayout? = null
    private var complaintlayout: RelativeLayout? = null
    private var onlinelayout: RelativeLayout? = null
    /**
     * Written by orderCount and read by getuserInfo, which orderCount runs again once the counts
     * arrive.
     */
    private var orderCountBean: OrderCountBean? = null
    private var goods_count: TextView? = null
    private var store_count: TextView? = null
    /**
     * Last value passed to getuserInfo. qryAllUserByUsrId compares its mobile, and setuserbean
     * edits it in place.
     */
    private var userInfo: UserInfo? = null
    /**
     * Written by the memberInfo callback. The usermanage click does nothing while it is null, and
     * getuserInfo reads the goods and store counts from it.
     */
    private var memberInfo: Memer_InfoBean? = null
    private var userInfoNew: UserInfoNew? = null
    /**
     * Replaced as a whole by order(), which clears it first so that repeated callbacks never pile
     * up entries.
     */
    private var orderList: ArrayList<OrderListBean> = java.util.ArrayList()
    private var text_buildcard: TextView? = null
    private var layout_nolvk: LinearLayout? = null
    private var layout_haslvk: LinearLayout? = null
    private var text_cardnum: TextView? = null
    private var text_money: TextView? = null
    private var text_snap: TextView? = null
    private var text_lvkbindcard: TextView? = null
    private var text_cardcopy: ImageView? = null
    private var text_bindcard: TextView? = null
    private var text_addcard: TextView? = null
    /**
     * Five line-and-circle pairs form the discount progress track. They light in order from 'nine'
     * toward 'five' as the discount deepens, so a discount of 7 lights nine, eight and seven and
     * greys the rest.
     */
    private var view_linenine: View? = null
    private var view_circlenine: View? = null
    private var view_lineeight: View? = null
    private var view_circleeight: View? = null
    private var view_lineseven: View? = null
    private var view_circleseven: View? = null
    private var view_linesex: View? = null
    private var view_circlesex: View? = null
    private var view_linefive: View? = null
    private var view_circlefive: View? = null
    /**
     * view_card and rela_card (the cardapplylayout row) are shown only in main-card layouts and
     * hidden in every other state.
     */
    private var view_card: View? = null
    private var rela_card: RelativeLayout? = null
    private var text_cardcount: TextView? = null
    private var lookallmenu: TextView? = null
    /**
     * userid and token_new are reloaded from SharedPreferences in initView, getmemeberinfo and
     * onResume. The preference default is an empty string, and many calls below assert userid
     * non-null with !!.
     */
    private var userid: String? = null
    private var token_new: String? = null
    private var text_lvkmoney: TextView? = null
    private var myPresenter: MyPresenter? = null
    /**
     * Built on first use; initView attaches this fragment to it before any query is sent.
     */
    private val qryAppPresenter: QryAppPresenter by lazy { QryAppPresenter() }
    /**
     * Result of homeinfobyuserid. Its parent_id is the card number that is shown and copied, and
     * its user_id is sent when an unbind is confirmed in qryLykBySn.
     */
    private var homeByUser: HomeByUser? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Resets the card panel to the no-card state. It sets the amount to zero, shows the
     * no-consumption hint, makes the build-card button open GrainActivity with isvisible=visible,
     * and turns all five progress segments grey.
     */
    override fun showErrors(msg: String, errorCode: Int) {
        text_addcard?.visibility = View.VISIBLE
        layout_nolvk?.visibility = View.VISIBLE
        view_card?.visibility = View.GONE
        rela_card?.visibility = View.GONE
        text_lvkbindcard?.visibility = View.GONE
        layout_haslvk?.visibility = View.GONE
        text_money?.text = "0"
        text_snap?.visibility = View.VISIBLE
        text_snap?.text = "当前无粮油商品消费"
        text_buildcard?.visibility = View.VISIBLE
        // setOnClickListener replaces any earlier build_card listener. The isvisible extra carries
        // the same value as in the no-card branch of homeinfobyuserid.
        text_buildcard?.setOnClickListener {
            var intent = Intent(this.activity, GrainActivity::class.java)
            intent.putExtra("isvisible", "visible")
            startActivity(intent)
        }
        // Greying all five pairs ensures that no discount stays lit from an earlier state.
        view_linenine?.setBackgroundResource(R.color.lightgray)
        view_circlenine?.setBackgroundResource(R.drawable.round_gray)
        view_lineeight?.setBackgroundResource(R.color.lightgray)
        view_circleeight?.setBackgroundResource(R.drawable.round_gray)
        view_lineseven?.setBackgroundResource(R.color.lightgray)
        view_circleseven?.setBackgroundResource(R.drawable.round_gray)
        view_linesex?.setBackgroundResource(R.color.lightgray)
        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
        view_linefive?.setBackgroundResource(R.color.lightgray)
        view_circlefive?.setBackgroundResource(R.drawable.round_gray)
    }

    /**
     * Answer to the unbind lookup started from the sub-card branch of homeinfobyuserid. On success
     * it shows UnbindDialog with the holder's name. Confirming (type 0) sends bindbyanuserid for
     * the user id held in homeByUser, and that callback then reloads member and card state. A
     * false status shows nothing.
     */
    override fun qryLykBySn(entityBean: EntityBean<UserLykBean>) {
        if (entityBean.isStatus) {
            val data = entityBean.data
            var unbindDialog: UnbindDialog? = null
            unbindDialog = UnbindDialog(activity as Context, DialogListener { type, value ->
                when (type) {
                    0 -> {
                        unbindDialog?.dismiss()
                        qryAppPresenter.bindbyanuserid(homeByUser?.user_id.toString())
                    }
                }
            })
            unbindDialog?.show()
            // The name is set after show(). data?.trueName passes null when the response carries
            // no data.
            unbindDialog?.setcontent(data?.trueName)

        }


    }

    override fun bindmastercard(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun AuApp(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun bindlist(entityBean: EntitysBean<AppBindBean>) {
        TODO("not implemented")
    }

    /**
     * Fallback card lookup, requested only from isHaveCard when no green card exists. user_level 0
     * with a non-empty parent_id gives the main-card layout, user_level 1 with a parent_id gives
     * the sub-card layout, and anything else, including a null payload, gives the no-card layout.
     * A false status leaves the panel unchanged.
     */
    override fun homeinfobyuserid(entityBean: EntityBean<HomeByUser>) {

        if (entityBean.isStatus) {
            homeByUser = entityBean.data
            if ((homeByUser != null) && (homeByUser?.user_level == 0) && !TextUtils.isEmpty(homeByUser?.parent_id)) {
                view_card?.visibility = View.VISIBLE
                rela_card?.visibility = View.VISIBLE
                layout_nolvk?.visibility = View.GONE
                layout_haslvk?.visibility = View.VISIBLE

                // parent_id is displayed as the card number, and the copy icon puts that same
                // value on the system clipboard.
                text_cardnum?.text = "粮油卡:" + homeByUser?.parent_id
                // This listener replaces any earlier one, so running this branch again only
                // rebinds the handler and never stacks a second one.
                text_cardcopy?.setOnClickListener {
                    var cmb = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.text = homeByUser?.parent_id
                    Toast.makeText(activity, "复制成功!", Toast.LENGTH_LONG).show()
                }
                text_bindcard?.text = "查看副卡"
                text_bindcard?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_blue, 0)
                text_money?.text = homeByUser?.total_fee.toString()
                text_snap?.visibility = View.VISIBLE
                text_buildcard?.visibility = View.GONE
                text_bindcard?.visibility = View.VISIBLE
                // In the main-card layout, bind_card links to CardListActivity. This lambda
                // replaces the setOnClickListener(this) from initView, so taps on bind_card no
                // longer reach the bind_card case in onClick.
                text_bindcard?.setOnClickListener {
                    var intent = Intent(activity, CardListActivity::class.java)
                    startActivity(intent)
                }
                // au_count?.toString() is null when au_count is missing, so the text is set to
                // null.
                text_cardcount?.text = homeByUser?.au_count?.toString()
                // This overrides the cardapplylayout registration, so from now on the row opens
                // AppCardListActivity instead of reaching the ApplyPeopleActivity case in onClick.
                rela_card?.setOnClickListener { startActivity(Intent(activity, AppCardListActivity::class.java)) }
                text_lvkbindcard?.visibility = View.VISIBLE
                // In the main-card layout, rebinding first asks for every user on the card, and
                // qryAllUserByUsrId then chooses which warning to show.
                text_lvkbindcard?.setOnClickListener {
                    qryAppPresenter.qryAllUserByUsrId(userid!!)
                }
                // Turns level_id into the discount tenth that is shown. Level 6 means no discount
                // (10). Any other level gives 10 minus the level, so level 1 gives 9, level 5
                // gives 5 and level 0 gives 10.
                var num =
                        if (homeByUser?.level_id == 6) 10 else 10 - homeByUser?.level_id!!
                text_snap?.text = "当前享受" + num + "折优惠"
                // The number of lit segments equals 10 minus num, so num 10 lights none and num 5
                // lights all five. A num outside 5 to 10 matches no branch and leaves the segment
                // colours unchanged.
                when (num) {
                    10 -> {
                        view_linenine?.setBackgroundResource(R.color.lightgray)
                        view_circlenine?.setBackgroundResource(R.drawable.round_gray)
                        view_lineeight?.setBackgroundResource(R.color.lightgray)
                        view_circleeight?.setBackgroundResource(R.drawable.round_gray)
                        view_lineseven?.setBackgroundResource(R.color.lightgray)
                        view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                        view_linesex?.setBackgroundResource(R.color.lightgray)
                        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    9 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.lightgray)
                        view_circleeight?.setBackgroundResource(R.drawable.round_gray)
                        view_lineseven?.setBackgroundResource(R.color.lightgray)
                        view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                        view_linesex?.setBackgroundResource(R.color.lightgray)
                        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    8 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.lightgray)
                        view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                        view_linesex?.setBackgroundResource(R.color.lightgray)
                        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    7 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.login_blue)
                        view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                        view_linesex?.setBackgroundResource(R.color.lightgray)
                        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    6 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.login_blue)
                        view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                        view_linesex?.setBackgroundResource(R.color.login_blue)
                        view_circlesex?.setBackgroundResource(R.drawable.round_blue)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    5 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.login_blue)
                        view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                        view_linesex?.setBackgroundResource(R.color.login_blue)
                        view_circlesex?.setBackgroundResource(R.drawable.round_blue)
                        view_linefive?.setBackgroundResource(R.color.login_blue)
                        view_circlefive?.setBackgroundResource(R.drawable.round_blue)


                    }
                }

            } else if ((homeByUser != null) && (homeByUser?.user_level == 1) && !TextUtils.isEmpty(homeByUser?.parent_id)) {
                // Sub-card layout: the card row and its divider are hidden, and bind_card becomes
                // an unbind action in place of a link.
                layout_nolvk?.visibility = View.GONE
                view_card?.visibility = View.GONE
                rela_card?.visibility = View.GONE

                layout_haslvk?.visibility = View.VISIBLE

                text_cardnum?.text = "粮油卡:" + homeByUser?.parent_id
                text_cardcopy?.setOnClickListener {
                    var cmb = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.text = homeByUser?.parent_id
                    Toast.makeText(activity, "复制成功!", Toast.LENGTH_LONG).show()
                }
                // The label now offers unbinding. Only the listener set a few lines down decides
                // what a tap does.
                text_bindcard?.text = "解除绑定"
                text_money?.text = homeByUser?.total_fee.toString()
                text_snap?.visibility = View.VISIBLE
                text_buildcard?.visibility = View.GONE
                text_bindcard?.visibility = View.VISIBLE
                // Unbinding starts with a lookup by card number and user id, and the confirmation
                // appears in qryLykBySn. Both values are asserted non-null with !!.
                text_bindcard?.setOnClickListener {
                    qryAppPresenter.qryLykBySn(homeByUser?.parent_id!!, userid!!)
                }
                text_lvkbindcard?.visibility = View.VISIBLE
                // In this layout, rebinding goes straight to AddCardActivity without the
                // user-count check that the main-card branch runs.
                text_lvkbindcard?.setOnClickListener {
                    var intent = Intent(this.activity, AddCardActivity::class.java)
                    startActivity(intent)
                }
                var num =
                        if (homeByUser?.level_id == 6) 10 else 10 - homeByUser?.level_id!!
                text_snap?.text = "当前享受" + num + "折优惠"
                // This block has no case for 10, so when level_id is 0 or 6 the segments keep
                // whatever colours they had before.
                when (num) {
                    9 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.lightgray)
                        view_circleeight?.setBackgroundResource(R.drawable.round_gray)
                        view_lineseven?.setBackgroundResource(R.color.lightgray)
                        view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                        view_linesex?.setBackgroundResource(R.color.lightgray)
                        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    8 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.lightgray)
                        view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                        view_linesex?.setBackgroundResource(R.color.lightgray)
                        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    7 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.login_blue)
                        view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                        view_linesex?.setBackgroundResource(R.color.lightgray)
                        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    6 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.login_blue)
                        view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                        view_linesex?.setBackgroundResource(R.color.login_blue)
                        view_circlesex?.setBackgroundResource(R.drawable.round_blue)
                        view_linefive?.setBackgroundResource(R.color.lightgray)
                        view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                    }
                    5 -> {
                        view_linenine?.setBackgroundResource(R.color.login_blue)
                        view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                        view_lineeight?.setBackgroundResource(R.color.login_blue)
                        view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                        view_lineseven?.setBackgroundResource(R.color.login_blue)
                        view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                        view_linesex?.setBackgroundResource(R.color.login_blue)
                        view_circlesex?.setBackgroundResource(R.drawable.round_blue)
                        view_linefive?.setBackgroundResource(R.color.login_blue)
                        view_circlefive?.setBackgroundResource(R.drawable.round_blue)


                    }
                }
            } else {
                // No-card layout. Both entry points stay visible: text_addcard opens
                // AddCardActivity and build_card opens GrainActivity.
                text_addcard?.visibility = View.VISIBLE
                layout_nolvk?.visibility = View.VISIBLE
                layout_haslvk?.visibility = View.GONE
                rela_card?.visibility = View.GONE
                text_money?.text = "0"
                text_lvkbindcard?.visibility = View.GONE
                text_snap?.visibility = View.VISIBLE
                text_snap?.text = "当前无粮油商品消费"
                text_buildcard?.visibility = View.VISIBLE
                text_addcard?.setOnClickListener {
                    var intent = Intent(this.activity, AddCardActivity::class.java)
                    startActivity(intent)
                }
                text_buildcard?.setOnClickListener {
                    var intent = Intent(this.activity, GrainActivity::class.java)
                    intent.putExtra("isvisible", "visible")
                    startActivity(intent)
                }
                view_linenine?.setBackgroundResource(R.color.lightgray)
                view_circlenine?.setBackgroundResource(R.drawable.round_gray)
                view_lineeight?.setBackgroundResource(R.color.lightgray)
                view_circleeight?.setBackgroundResource(R.drawable.round_gray)
                view_lineseven?.setBackgroundResource(R.color.lightgray)
                view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                view_linesex?.setBackgroundResource(R.color.lightgray)
                view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                view_linefive?.setBackgroundResource(R.color.lightgray)
                view_circlefive?.setBackgroundResource(R.drawable.round_gray)

            }
        }
    }

    /**
     * Set when the user leaves for AddGreenCardByMV without owning a card, so that onResume offers
     * showDialogb on return. isHaveCard and addGreenCart clear it once a card exists.
     */
    private var ischeck: Boolean = false

    /**
     * Main card id taken from isHaveCard. The bind_card case and showDialogc assert it with !!,
     * which throws if no positive isHaveCard result has arrived yet.
     */
    private var myCardId: String? = null
    private var greenCardPresenter: GreenCardPresenter? = null
    private var text_addgreencard: TextView? = null
    private var receivelayout_invitation_list: RelativeLayout? = null
    /**
     * Starts false, changes only in isHaveCard and addGreenCart, and is never set to null. onClick
     * reads it with !!.
     */
    private var ishavecard: Boolean? = false
    private var text_seeSubcard: TextView? = null
    private var text_cardmsg: TextView? = null
    private var text_addcardbymain: TextView? = null
    /**
     * The consumption row and its divider are shown only when isHaveCard finds a card. Tapping the
     * row opens GreenCardConsumeListActivity.
     */
    private var consumption_view: View? = null
    private var RelativeLayout_consumption: RelativeLayout? = null
    private fun showDialog() {
        val view: View = layoutInflater.inflate(R.layout.dialog_bulidgreencard, null)

        val mMyDialog = MyDialog(activity, 0, 0, view, R.style.DialogTheme)
        mMyDialog.setCancelable(true);
        mMyDialog.show()
        val dialogCancel = view.findViewById<TextView>(R.id.text_cancel)
        var dialogsure = view.findViewById<TextView>(R.id.text_determine)
        dialogCancel.setOnClickListener { mMyDialog.dismiss() }
        dialogsure.setOnClickListener {
            var intent = Intent(activity, GreenCardListActivity::class.java)
            intent.putExtra("isvisible", "visible")
            startActivity(intent)
        }
    }

    /**
     * Reacts to a rebind request from the main-card layout based on how many users share the card.
     * With no users, or exactly one whose mobile matches the signed-in user, it warns that
     * spending will be cleared, and confirming opens AddCardActivity. With more than one user it
     * shows a notice, with no onward step, that sub-card users must be unbound first. A single
     * user with a different mobile gets no dialog.
     */
    override fun qryAllUserByUsrId(entityBean: EntitysBean<AllUserBean>) {
        if (entityBean.isStatus) {
            var data = entityBean.data
            var clearcardDialog: ClearcardDialog? = null
            if ((data != null) && (data!!.size > 0)) {
                if (data.size == 1) {
                    val allUserBean = data[0]
                    // The comparison uses userInfo, which is set only once getuserInfo has run.
                    if (allUserBean.mobile?.equals(userInfo?.mobile)!!) {
                        clearcardDialog = ClearcardDialog(activity!!, DialogListener { type, value ->
                            when (type) {
                                0 -> {
                                    clearcardDialog?.dismiss()
                                    var intent = Intent(this@MyFragment.activity, AddCardActivity::class.java)
                                    startActivity(intent)
                                }
                            }
                        })
                        clearcardDialog?.show()
                        clearcardDialog!!.setContent("您申请绑定新的粮油卡后，当前所有消费累计将清空，不再享受当前优惠折扣，是否继续?")
                    }
                } else {
                    // With several users, confirm (type 0) only dismisses the dialog. No screen is
                    // opened.
                    clearcardDialog = ClearcardDialog(activity!!, DialogListener { type, value ->
                        when (type) {
                            0 -> clearcardDialog?.dismiss()
                        }
                    })
                    clearcardDialog?.show()
                    clearcardDialog!!.setContent("您当前已有粮油卡，如需绑定新的粮油卡，您需先解除与当前粮油卡副卡所有用户的绑定关系，才能申请加入新的粮油卡")
                    // Called after setContent, on the dialog already shown.
                    clearcardDialog?.setcancelvisible()
                }
            } else {
                clearcardDialog = ClearcardDialog(activity!!, DialogListener { type, value ->
                    when (type) {
                        0 -> {
                            clearcardDialog?.dismiss()
                            var intent = Intent(this@MyFragment.activity, AddCardActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
                clearcardDialog?.show()
                clearcardDialog!!.setContent("您申请绑定新的粮油卡后，当前所有消费累计将清空，不再享受当前优惠折扣，是否继续?")
            }

        }

    }

    /**
     * Uses the Activity overload of onAttach to store the host in the private field that the rest
     * of the class reads.
     */
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    /**
     * Runs after an unbind confirmed in qryLykBySn and ignores the response status. It reloads
     * member info, which leads on to order counts, and re-checks the card, which redraws the
     * panel.
     */
    override fun bindbyanuserid(entityBean: EntityBean<Any>) {
        getmemeberinfo()
        greenCardPresenter?.isHaveCard(userid + "#" + token_new, userid!!)
    }

    /**
     * Re-reads the session from preferences before asking for member info, so the request carries
     * the latest stored token. The answer arrives in memberInfo.
     */
    fun getmemeberinfo() {
        userid = SettingHelper.getSharedPreferences(activity, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(activity, "token_new", "")
        myPresenter?.member_Info(userid + "#" + token_new)
    }


    /**
     * Inflates with a null parent, so the container supplies no layout params for the layout's
     * root. All wiring and the first requests happen in initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.my_fragment, null, false)
        initView(view)
        return view
    }


    /**
     * Single dispatcher for every view registered with this in initView. A view whose listener a
     * lambda later replaced, such as bind_card or cardapplylayout, no longer reaches this handler.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.my_fragmenthead -> {
                // Builds the account page address from the token and user id. The userId parameter
                // uses the same user-id#token form that the presenters get. The string is passed
                // to UiHelper.loginOut.
                var myadinfo = "http://203.0.113.10:8080/phoneh5_zh/myAccount.html?logins=3&appToken=" + token_new + "&userId=" + userid + "#" + token_new
                UiHelper.loginOut(activity, myadinfo)
            }
            R.id.RelativeLayout_consumption -> {
                var intent = Intent(activity, GreenCardConsumeListActivity::class.java)
                startActivity(intent)
            }
            R.id.text_addcardbymain -> {
                // With a card, this goes straight to AddGreenCardByMV. Without one, showDialogb
                // first offers to create a card.
                if (ishavecard!!) {
                    var intent = Intent(activity, AddGreenCardByMV::class.java)
                    startActivity(intent)
                } else {
                    showDialogb()
                }
            }
            R.id.bind_card -> {

                // Unbinding from a green card: this looks up the master card for myCardId, and the
                // findMasterCard callback shows the confirmation.
                greenCardPresenter?.findMasterCard(userid + "#" + token_new, myCardId!!)
            }
            // Both paths open AddGreenCardByMV and differ only in ischeck. Setting it when no card
            // exists makes onResume offer card creation after the user comes back.
            R.id.text_addcard -> {
                if (ishavecard!!) {
                    ischeck = false
                    var intent = Intent(activity, AddGreenCardByMV::class.java)
                    startActivity(intent)
                } else {
                    ischeck = true
                    var intent = Intent(activity, AddGreenCardByMV::class.java)
                    startActivity(intent)

                }
            }
            R.id.text_seeSubcard -> {
                var intent = Intent(activity, GreenCardUserListActivity::class.java)
                startActivity(intent)
            }
            R.id.receivelayout_invitation_list -> {
                var intent = Intent(activity, InviteListActivity::class.java)
                startActivity(intent)
            }
            R.id.text_addgreencard -> {
                // The result of card creation arrives in addGreenCart.
                greenCardPresenter?.addGreenCart(userid + "#" + token_new, userid!!)
            }
            R.id.lookallmenu -> {
                var intent = Intent(activity, OrderActivity::class.java)
                startActivity(intent)
            }
            // Each order row opens OrderListActivity with a title and an order_status filter: 10
            // awaiting payment, 30 awaiting receipt, 40 received, 0 cancelled and -1 refund.
            R.id.paywaitlayout -> {
                var intent = Intent(activity, OrderListActivity::class.java)
                intent.putExtra("title", "待付款")
                intent.putExtra("order_status", "10")
                startActivity(intent)
            }
            R.id.receivelayout -> {
                var intent = Intent(activity, OrderListActivity::class.java)
                intent.putExtra("title", "待收货")
                intent.putExtra("order_status", "30")
                startActivity(intent)
            }
            R.id.alreadreceivelayout -> {
                var intent = Intent(activity, OrderListActivity::class.java)
                intent.putExtra("title", "已收货")
                intent.putExtra("order_status", "40")
                startActivity(intent)
            }
            R.id.cancelayout -> {
                var intent = Intent(activity, OrderListActivity::class.java)
                intent.putExtra("title", "已取消")
                intent.putExtra("order_status", "0")
                startActivity(intent)
            }
            R.id.drawpacklayout -> {
                var intent = Intent(activity, OrderListActivity::class.java)
                intent.putExtra("title", "退款")
                intent.putExtra("order_status", "-1")
                startActivity(intent)
            }
            R.id.couponlayout -> {
                var intent = Intent(activity, DiscountActivity::class.java)
                startActivity(intent)
            }

            R.id.consumptionlayout -> {
                var intent = Intent(activity, MygraincardActivity::class.java)
                startActivity(intent)
            }

            // The two rows both open StoreGoodsActivity and differ only in the position extra, 0
            // here and 1 in the next case.
            R.id.attachgoodslayout -> {
                var intent = Intent(activity, StoreGoodsActivity::class.java)
                intent.putExtra("position", 0)
                startActivity(intent)
            }
            R.id.attachstorelayout -> {
                var intent = Intent(activity, StoreGoodsActivity::class.java)
                intent.putExtra("position", 1)
                startActivity(intent)
            }
            R.id.complaintlayout -> {
                var intent = Intent(activity, ComplaintWebActivity::class.java)
                // The url extra carries a page address built from the token and the user id, in
                // the same user-id#token form.
                intent.putExtra("url", "http://203.0.113.10:8080/phoneh5_zh/complaintManage.html?appToken=" + token_new + "&userId=" + userid + "#" + token_new)
                startActivity(intent)
            }
            R.id.onlinelayout -> {
                var intent = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城"
                // The chat address is passed to UiHelper.start with 0 as its third argument.
                UiHelper.start(activity, intent, 0)
            }
            R.id.usermanage -> {
                // Does nothing until memberInfo has arrived. The row also stays disabled until a
                // user-info callback enables it.
                memberInfo?.let { UiHelper.showUserManger(activity, userInfo, it) }
            }
            R.id.cardapplylayout -> {
                startActivity(Intent(activity, ApplyPeopleActivity::class.java))
            }
        }
    }

    /**
     * Congratulation dialog shown after a card is created. The content text is replaced only when
     * the layout has a dialog_content view, and the close icon only dismisses the dialog.
     */
    private fun showDialoga() {
        val view: View = layoutInflater.inflate(R.layout.dialog_maincardaddcard, null)
        val mMyDialog = MyDialog(activity, 0, 0, view, R.style.DialogTheme)
        mMyDialog.setCancelable(true);
        mMyDialog.show()
        val dialogCancel = view.findViewById<ImageView>(R.id.img_close)
        var textcontent = view.findViewById<TextView>(R.id.dialog_content)
        if (textcontent != null) {
            textcontent.setText("恭喜您成为我们的粮油卡会员，快去购买商品享受更高折扣吧！")
        }
        dialogCancel.setOnClickListener { mMyDialog.dismiss() }

    }

    /**
     * Offers to create a card. Confirm sends addGreenCart for the current user and then closes the
     * dialog. The close icon only dismisses it.
     */
    private fun showDialogb() {
        val view: View = layoutInflater.inflate(R.layout.dialog_ishavecard, null)
        val mMyDialog = MyDialog(activity, 0, 0, view, R.style.DialogTheme)
        mMyDialog.setCancelable(true);
        mMyDialog.show()
        val dialogCancel = view.findViewById<ImageView>(R.id.img_close)
        var dialogsure = view.findViewById<TextView>(R.id.text_determine)
        dialogCancel.setOnClickListener { mMyDialog.dismiss() }
        dialogsure.setOnClickListener {
            greenCardPresenter?.addGreenCart(userid + "#" + token_new, userid!!)
            mMyDialog.dismiss()
        }
    }

    /**
     * Confirmation before unbinding that names the other party. Confirm first closes the dialog,
     * then sends unbundCard with the main card id from findMasterCard and this user's myCardId.
     */
    private fun showDialogc(name: String, mainCardId: String) {
        val view: View = layoutInflater.inflate(R.layout.dialog_bulidgreencard, null)
        val mMyDialog = MyDialog(activity, 0, 0, view, R.style.DialogTheme)

        mMyDialog.setCancelable(true);
        mMyDialog.show()
        val dialogCancel = view.findViewById<TextView>(R.id.text_cancel)
        var textcontent = view.findViewById<TextView>(R.id.dialog_content)
        if (textcontent != null) {
            textcontent.setText("您将解除与用户" + name + "的粮油卡关系,解除后该用户消费金额将不在本卡累计，且对应消费金额将会被扣!")
        }
        var dialogsure = view.findViewById<TextView>(R.id.text_determine)
        dialogCancel.setOnClickListener { mMyDialog.dismiss() }

        dialogsure.setOnClickListener {
            mMyDialog.dismiss()
            greenCardPresenter?.unbundCard(userid + "#" + token_new, mainCardId, myCardId!!)

        }


    }


    override fun invitationApply(invitationApplyBean: InvitationApplyBean) {
        TODO("Not yet implemented")
    }


    override fun refuse_agree(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }


    override fun findGreenCard(gcUserListBean: GcUserListBean) {
        TODO("Not yet implemented")
    }


    /**
     * Shows the server message whatever the outcome, then re-checks the card so the panel matches
     * the new binding.
     */
    override fun unbundCard(unbundCardBean: UnbundCardBean) {
        Toast.makeText(activity, unbundCardBean.message, Toast.LENGTH_LONG).show()
        greenCardPresenter?.isHaveCard(userid + "#" + token_new, userid!!)
    }

    override fun applyList(applyPeopleBean: ApplyPeopleBean) {
        TODO("Not yet implemented")
    }

    override fun getByRefuse(applyPeopleBean: ApplyPeopleBean) {
        TODO("Not yet implemented")
    }

    /**
     * Opens the unbind confirmation only when the response carries data. A null payload does
     * nothing.
     */
    override fun findMasterCard(findMasterCardBean: FindMasterCardBean) {
        val data = findMasterCardBean.data
        if (data != null) {
            val username: String = data.username
            val mainCardId: String = data.mainCardId
            showDialogc(username, mainCardId)

        }


    }

    override fun mainConsumptionDetail(gcConsumeListBean: GcConsumeListBean) {
        TODO("Not yet implemented")
    }

    /**
     * Shared error path. It toasts the message. When the message contains 'token', it clears the
     * stored user id and token and opens login with code 4, so the next onResume treats the user
     * as signed out.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        if ((msg).contains("token")) {
            SettingHelper.setEditor(activity, "user_id", "")
            SettingHelper.setEditor(activity, "token_new", "")
            UiHelper.showlogin(activity, 4)
        }
    }


    /**
     * On failure only the message is toasted. On success it marks the card as owned and clears
     * ischeck so onResume stops offering creation. It then swaps the add button for the new card
     * number, shows the invitation list and opens the congratulation dialog.
     */
    override fun addGreenCart(addGreenCardBean: AddGreenCardBean) {
        if (!addGreenCardBean.isStatus) {
            Toast.makeText(activity, addGreenCardBean.message, Toast.LENGTH_LONG).show()
        } else {
            ischeck = false
            ishavecard = true
            text_addgreencard?.visibility = View.GONE
            text_cardmsg?.visibility = View.VISIBLE
            text_cardmsg?.text = "卡号：" + addGreenCardBean.data.mainCardId
            receivelayout_invitation_list?.visibility = View.VISIBLE
            showDialoga()
        }
    }


    override fun addMasterCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }


    override fun addSubCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }


    /**
     * Main entry point for card state. When typ is true, it stores mainCardId, mobile and
     * ISmainCard in preferences, shows spending and discount, lights the track from rebate, and
     * picks a layout by capacity. When typ is false, it resets to the no-card layout and asks
     * homeinfobyuserid.
     */
    override fun isHaveCard(addgreencardbean: AddGreenCardBean) {
        if (addgreencardbean.typ) {
            ishavecard = true
            ischeck = false
            myCardId = addgreencardbean.data.mainCardId
            SettingHelper.setEditor(activity, "mainCardId", addgreencardbean.data.mainCardId)
            SettingHelper.setEditor(activity, "mobile", addgreencardbean.data.phone)
            // A rebate of 0 only makes the hint visible and keeps its earlier text.
            if (addgreencardbean.data.rebate == 0) {
                text_snap?.visibility = View.VISIBLE
            } else {
                text_snap?.visibility = View.VISIBLE
                text_snap?.text = "当前享受" + addgreencardbean.data.rebate + "折优惠"
            }
            // consumeAmount goes straight into the amount field, which is the same lvk_money view
            // that text_lvkmoney points to.
            text_money?.text = addgreencardbean.data.consumeAmount.toString()

            RelativeLayout_consumption?.visibility = View.VISIBLE
            consumption_view?.visibility = View.VISIBLE

            // rebate is used directly as the discount tenth, unlike homeinfobyuserid, which
            // derives it from level_id. Rebate 8 lights nine and eight. Values other than 0 and 5
            // to 9 leave the segments unchanged.
            when (addgreencardbean.data.rebate) {
                9 -> {
                    view_linenine?.setBackgroundResource(R.color.login_blue)
                    view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                    view_lineeight?.setBackgroundResource(R.color.lightgray)
                    view_circleeight?.setBackgroundResource(R.drawable.round_gray)
                    view_lineseven?.setBackgroundResource(R.color.lightgray)
                    view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                    view_linesex?.setBackgroundResource(R.color.lightgray)
                    view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                    view_linefive?.setBackgroundResource(R.color.lightgray)
                    view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                }
                8 -> {
                    view_linenine?.setBackgroundResource(R.color.login_blue)
                    view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                    view_lineeight?.setBackgroundResource(R.color.login_blue)
                    view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                    view_lineseven?.setBackgroundResource(R.color.lightgray)
                    view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                    view_linesex?.setBackgroundResource(R.color.lightgray)
                    view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                    view_linefive?.setBackgroundResource(R.color.lightgray)
                    view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                }
                7 -> {
                    view_linenine?.setBackgroundResource(R.color.login_blue)
                    view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                    view_lineeight?.setBackgroundResource(R.color.login_blue)
                    view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                    view_lineseven?.setBackgroundResource(R.color.login_blue)
                    view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                    view_linesex?.setBackgroundResource(R.color.lightgray)
                    view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                    view_linefive?.setBackgroundResource(R.color.lightgray)
                    view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                }
                6 -> {
                    view_linenine?.setBackgroundResource(R.color.login_blue)
                    view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                    view_lineeight?.setBackgroundResource(R.color.login_blue)
                    view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                    view_lineseven?.setBackgroundResource(R.color.login_blue)
                    view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                    view_linesex?.setBackgroundResource(R.color.login_blue)
                    view_circlesex?.setBackgroundResource(R.drawable.round_blue)
                    view_linefive?.setBackgroundResource(R.color.lightgray)
                    view_circlefive?.setBackgroundResource(R.drawable.round_gray)

                }
                5 -> {
                    view_linenine?.setBackgroundResource(R.color.login_blue)
                    view_circlenine?.setBackgroundResource(R.drawable.round_blue)
                    view_lineeight?.setBackgroundResource(R.color.login_blue)
                    view_circleeight?.setBackgroundResource(R.drawable.round_blue)
                    view_lineseven?.setBackgroundResource(R.color.login_blue)
                    view_circleseven?.setBackgroundResource(R.drawable.round_blue)
                    view_linesex?.setBackgroundResource(R.color.login_blue)
                    view_circlesex?.setBackgroundResource(R.drawable.round_blue)
                    view_linefive?.setBackgroundResource(R.color.login_blue)
                    view_circlefive?.setBackgroundResource(R.drawable.round_blue)


                }
                0 -> {
                    view_linenine?.setBackgroundResource(R.color.lightgray)
                    view_circlenine?.setBackgroundResource(R.drawable.round_gray)
                    view_lineeight?.setBackgroundResource(R.color.lightgray)
                    view_circleeight?.setBackgroundResource(R.drawable.round_gray)
                    view_lineseven?.setBackgroundResource(R.color.lightgray)
                    view_circleseven?.setBackgroundResource(R.drawable.round_gray)
                    view_linesex?.setBackgroundResource(R.color.lightgray)
                    view_circlesex?.setBackgroundResource(R.drawable.round_gray)
                    view_linefive?.setBackgroundResource(R.color.lightgray)
                    view_circlefive?.setBackgroundResource(R.drawable.round_gray)
                }
            }

            // Capacity 0 is a plain user, 1 a main card and 2 a sub-card, and each is also stored
            // as text under ISmainCard. Any other capacity skips the switch and leaves the
            // visibility from the previous state.
            when (addgreencardbean.data.capacity) {
                0 -> {
                    SettingHelper.setEditor(activity, "ISmainCard", "0")
                    //普通用户
                    layout_nolvk?.visibility = View.VISIBLE
                    layout_haslvk?.visibility = View.GONE
                    text_addgreencard?.visibility = View.GONE
                    text_cardmsg?.visibility = View.VISIBLE
                    text_addcardbymain?.visibility = View.GONE
                    text_cardmsg?.text = "卡号：" + addgreencardbean.data.mainCardId
                    rela_card?.visibility = View.GONE
                    view_card?.visibility = View.GONE
                    receivelayout_invitation_list?.visibility = View.VISIBLE
                }
                // Main card: bind_card is hidden, the sub-card list and add-by-main actions are
                // shown, and the card row is made visible.
                1 -> {
                    SettingHelper.setEditor(activity, "ISmainCard", "1")
                    //主卡
                    layout_nolvk?.visibility = View.GONE
                    layout_haslvk?.visibility = View.VISIBLE
                    text_seeSubcard?.visibility = View.VISIBLE
                    text_bindcard?.visibility = View.GONE
                    text_addcardbymain?.visibility = View.VISIBLE
                    text_cardnum?.text = "粮油卡:" + addgreencardbean.data.mainCardId
                    rela_card?.visibility = View.VISIBLE
                    view_card?.visibility = View.VISIBLE
                    receivelayout_invitation_list?.visibility = View.GONE
                }
                // Sub-card: bind_card is shown. While onClick still handles it, it leads through
                // findMasterCard to the unbind confirmation.
                2 -> {
                    SettingHelper.setEditor(activity, "ISmainCard", "2")
                    //副卡
                    layout_nolvk?.visibility = View.GONE
                    layout_haslvk?.visibility = View.VISIBLE
                    text_seeSubcard?.visibility = View.GONE
                    text_bindcard?.visibility = View.VISIBLE

                    text_addcardbymain?.visibility = View.GONE
                    text_cardnum?.text = "粮油卡:" + addgreencardbean.data.mainCardId
                    rela_card?.visibility = View.GONE
                    view_card?.visibility = View.GONE
                    receivelayout_invitation_list?.visibility = View.GONE
                }
            }
        } else {
            // No green card: the consumption row, card row and invitation list are hidden, and
            // ishavecard is cleared.
            RelativeLayout_consumption?.visibility = View.GONE
            consumption_view?.visibility = View.GONE
            rela_card?.visibility = View.GONE
            view_card?.visibility = View.GONE
            receivelayout_invitation_list?.visibility = View.GONE
            //没有绿卡
            ishavecard = false
            // The fallback request is sent before the no-card reset below. That reset and the
            // homeinfobyuserid callback write the same views, so whichever runs last decides the
            // panel.
            qryAppPresenter.homeinfobyuserid(userid!!)
            layout_nolvk?.visibility = View.VISIBLE
            layout_haslvk?.visibility = View.GONE
            text_addgreencard?.visibility = View.VISIBLE
            text_cardmsg?.visibility = View.GONE
            text_money?.text = "0"
            text_snap?.visibility = View.VISIBLE
            text_snap?.text = "当前无粮油商品消费"
            view_linenine?.setBackgroundResource(R.color.lightgray)
            view_circlenine?.setBackgroundResource(R.drawable.round_gray)
            view_lineeight?.setBackgroundResource(R.color.lightgray)
            view_circleeight?.setBackgroundResource(R.drawable.round_gray)
            view_lineseven?.setBackgroundResource(R.color.lightgray)
            view_circleseven?.setBackgroundResource(R.drawable.round_gray)
            view_linesex?.setBackgroundResource(R.color.lightgray)
            view_circlesex?.setBackgroundResource(R.drawable.round_gray)
            view_linefive?.setBackgroundResource(R.color.lightgray)
            view_circlefive?.setBackgroundResource(R.drawable.round_gray)
        }
    }

    /**
     * Wires the whole screen. It reads the session, binds every view, registers this fragment as
     * the click listener, attaches all three presenters and greys the track. Only then does it
     * request user info and card state, because presenters must be attached before those requests.
     */
    fun initView(view: View) {

        userid = SettingHelper.getSharedPreferences(activity, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(activity, "token_new", "")
        Log.d("userid", userid)
        imgHead = view.findViewById(R.id.my_fragmenthead)
        imgHead?.setOnClickListener(this)
        textname = view.findViewById(R.id.my_fragmentusername)
        usermanage = view.findViewById(R.id.usermanage)
        allorder = view.findViewById(R.id.my_fragment_allorder)
        paylayoutwait = view.findViewById(R.id.paywaitlayout)
        receivelayout = view.findViewById(R.id.receivelayout)
        alreadreceivelayout = view.findViewById(R.id.alreadreceivelayout)
        cancelayout = view.findViewById(R.id.cancelayout)
        drawpacklayout = view.findViewById(R.id.drawpacklayout)
        couponlayout = view.findViewById(R.id.couponlayout)
        consumptionlayout = view.findViewById(R.id.consumptionlayout)
        attachgoodslayout = view.findViewById(R.id.attachgoodslayout)
        attachstorelayout = view.findViewById(R.id.attachstorelayout)
        complaintlayout = view.findViewById(R.id.complaintlayout)
        onlinelayout = view.findViewById(R.id.onlinelayout)

        paywaittext = view.findViewById(R.id.paywaittext)
        receivewaittext = view.findViewById(R.id.receivewaittext)
        receivetext = view.findViewById(R.id.receivetext)
        canceltext = view.findViewById(R.id.canceltext)
        drawpacktext = view.findViewById(R.id.drawpacktext)
        goods_count = view.findViewById(R.id.goods_count)
        text_buildcard = view.findViewById(R.id.build_card)
        store_count = view.findViewById(R.id.store_count)
        layout_nolvk = view.findViewById(R.id.lvk_nocard)
        layout_haslvk = view.findViewById(R.id.has_lvklayout)
        text_cardnum = view.findViewById(R.id.card_number)
        text_cardcopy = view.findViewById(R.id.card_copy)
        text_bindcard = view.findViewById(R.id.bind_card)
        // bind_card goes through onClick until homeinfobyuserid replaces its listener.
        text_bindcard?.setOnClickListener(this)
        text_addcardbymain = view.findViewById(R.id.text_addcardbymain)
        text_addcardbymain?.setOnClickListener(this)

        text_money = view.findViewById(R.id.lvk_money)
        text_snap = view.findViewById(R.id.lvk_snap)
        text_addcard = view.findViewById(R.id.text_addcard)
        text_addcard?.setOnClickListener(this)
        text_addgreencard = view.findViewById(R.id.text_addgreencard)
        text_cardmsg = view.findViewById(R.id.text_cardmsg)
        text_addgreencard?.setOnClickListener(this)
        // The green-card presenter is attached here, before the isHaveCard request at the end of
        // this method.
        greenCardPresenter = GreenCardPresenter()
        greenCardPresenter?.attachView(this)
        receivelayout_invitation_list = view.findViewById(R.id.receivelayout_invitation_list)
        receivelayout_invitation_list?.setOnClickListener(this)
        text_seeSubcard = view.findViewById(R.id.text_seeSubcard)
        text_seeSubcard?.setOnClickListener(this)
        consumption_view = view.findViewById(R.id.consumption_view)
        RelativeLayout_consumption = view.findViewById(R.id.RelativeLayout_consumption)
        RelativeLayout_consumption?.setOnClickListener(this)
        // The id text_bindcard maps to text_lvkbindcard, while bind_card maps to text_bindcard.
        // text_lvkmoney and text_money both hold the lvk_money view.
        text_lvkbindcard = view.findViewById(R.id.text_bindcard)
        text_lvkmoney = view.findViewById(R.id.lvk_money)
        view_linenine = view.findViewById(R.id.view_linenine)
        view_circlenine = view.findViewById(R.id.view_circlenine)
        view_lineeight = view.findViewById(R.id.view_lineeight)
        view_circleeight = view.findViewById(R.id.view_circleeight)
        view_lineseven = view.findViewById(R.id.view_lineseven)
        view_circleseven = view.findViewById(R.id.view_circleseven)
        view_linesex = view.findViewById(R.id.view_linesex)
        view_circlesex = view.findViewById(R.id.view_circlesex)
        view_linefive = view.findViewById(R.id.view_linefive)
        view_circlefive = view.findViewById(R.id.view_circlefive)
        view_card = view.findViewById(R.id.card_view)
        // The cardapplylayout row is registered with onClick below, which stays in effect until
        // homeinfobyuserid sets its own listener.
        rela_card = view.findViewById(R.id.cardapplylayout)
        text_cardcount = view.findViewById(R.id.card_count)
        myPresenter = MyPresenter()
        myPresenter?.attachView(this)
        qryAppPresenter.attachView(this)
        lookallmenu = view.findViewById(R.id.lookallmenu)
        lookallmenu?.setOnClickListener(this)
        paylayoutwait?.setOnClickListener(this)
        receivelayout?.setOnClickListener(this)
        alreadreceivelayout?.setOnClickListener(this)
        cancelayout?.setOnClickListener(this)
        drawpacklayout?.setOnClickListener(this)
        couponlayout?.setOnClickListener(this)
        consumptionlayout?.setOnClickListener(this)
        attachgoodslayout?.setOnClickListener(this)
        attachstorelayout?.setOnClickListener(this)
        complaintlayout?.setOnClickListener(this)
        onlinelayout?.setOnClickListener(this)
        usermanage?.setOnClickListener(this)
        rela_card?.setOnClickListener(this)
        // Stays disabled until getuserInfo or getuserInfoNew enables it, so the user-management
        // tap cannot run before user data exists.
        usermanage?.isEnabled = false
        view_linenine?.setBackgroundResource(R.color.lightgray)
        view_circlenine?.setBackgroundResource(R.drawable.round_gray)
        view_lineeight?.setBackgroundResource(R.color.lightgray)
        view_circleeight?.setBackgroundResource(R.drawable.round_gray)
        view_lineseven?.setBackgroundResource(R.color.lightgray)
        view_circleseven?.setBackgroundResource(R.drawable.round_gray)
        view_linesex?.setBackgroundResource(R.color.lightgray)
        view_circlesex?.setBackgroundResource(R.drawable.round_gray)
        view_linefive?.setBackgroundResource(R.color.lightgray)
        view_circlefive?.setBackgroundResource(R.drawable.round_gray)
        // Both requests carry user-id#token, and their answers arrive in getuserInfo and
        // isHaveCard.
        myPresenter?.getuserinfo(userid + "#" + token_new)
        greenCardPresenter?.isHaveCard(userid + "#" + token_new, userid!!)


    }

    /**
     * Shows the best available name, preferring truename, then username, then mobile. If all three
     * are empty, the earlier text stays. When a url is given it loads the avatar as a circle,
     * using getActivity() directly rather than the shadowing field.
     */
    override fun getuserInfoNew(userInfo: UserInfoNew) {
        Log.i("userInfo", userInfo.toString())
        userInfoNew = userInfo
        if (!TextUtils.isEmpty(userInfo.truename)) {
            textname?.text = userInfo.truename

        } else if (!TextUtils.isEmpty(userInfo.username)) {
            textname?.text = userInfo.username

        } else if (!TextUtils.isEmpty(userInfo.mobile)) {
            textname?.text = userInfo.mobile

        }
        if (!TextUtils.isEmpty(userInfo.url)) {
            imgHead?.let {

                Picasso.with(getActivity()).load(userInfo.url).transform(CircleImageTransformer()).into(it)
            }
        }
        usermanage?.isEnabled = true
    }

    /**
     * Caches the user and refreshes the order counters, the name and the goods and store counts
     * from the cached orderCountBean and memberInfo. Until those arrive, the counters are set to
     * null. orderCount calls this method again once the counts exist.
     */
    override fun getuserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        paywaittext?.text = orderCountBean?.orderSubmitNum?.toString()
        receivewaittext?.text = orderCountBean?.orderShippingNum?.toString()
        Log.d("dddddddddddd", orderCountBean?.orderReceiveNum.toString())
        receivetext?.text = orderCountBean?.orderReceiveNum?.toString()
        canceltext?.text = orderCountBean?.orderCancelNum?.toString()
        drawpacktext?.text = orderCountBean?.orderRefundNum?.toString()
        if (!TextUtils.isEmpty(userInfo.truename)) {
            textname?.text = userInfo.truename

        } else if (!TextUtils.isEmpty(userInfo.username)) {
            textname?.text = userInfo.username

        } else if (!TextUtils.isEmpty(userInfo.mobile)) {
            textname?.text = userInfo.mobile

        }
        goods_count?.text = memberInfo?.goodsCount?.toString()
        store_count?.text = memberInfo?.storeCount?.toString()
        usermanage?.isEnabled = true
        usermanage?.isEnabled = true

    }

    /**
     * Keeps the latest order list in orderList, dropping the previous entries.
     */
    override fun order(orderList: List<OrderListBean>) {
        this.orderList.clear()
        this.orderList.addAll(orderList)
    }

    /**
     * Second link in the chain getmemeberinfo, memberInfo, findorderCount, orderCount,
     * getuserInfo. The member info is stored before the count request so that getuserInfo can read
     * it later.
     */
    override fun memberInfo(memberInfo: Memer_InfoBean) {
        this.memberInfo = memberInfo
        myPresenter?.findorderCount(userid!!)
    }

    /**
     * Re-runs getuserInfo only when user info is already cached. Otherwise the counts wait for the
     * next getuserInfo call.
     */
    override fun orderCount(orderCountBean: OrderCountBean) {
        this.orderCountBean = orderCountBean
        userInfo?.let { getuserInfo(it) }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Copies edited profile fields into the cached userInfo and memberInfo without updating any
     * view. When a cache is null, the matching assignments do nothing.
     */
    fun setuserbean(userBean: UserBean) {
        userInfo?.truename = userBean.trueName
        userInfo?.sex = userBean.sex
        userInfo?.birthday = userBean.birthday
        memberInfo?.user?.areaInfo = userBean.areaInfo
        memberInfo?.user?.addreddInfo = userBean.addreddInfo
    }

    /**
     * Refreshes everything each time the screen resumes. With no stored user id, it clears the
     * header and posts getShowHome on the event bus. Otherwise it re-requests user info, profile,
     * the member-info chain and card state, and offers card creation again while ischeck is still
     * set.
     */
    override fun onResume() {
        super.onResume()
        userid = SettingHelper.getSharedPreferences(activity, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(activity, "token_new", "")
        // isNullOrBlank also covers the empty-string default that the preference read returns when
        // no user is stored.
        if (userid.isNullOrBlank()) {
            textname?.text = ""
            imgHead?.setImageResource(R.drawable.head_icon)
            EventBusManager.post("getShowHome", "getShowHome")
        } else {
            userid = SettingHelper.getSharedPreferences(activity, "user_id", "")
            token_new = SettingHelper.getSharedPreferences(activity, "token_new", "")
            Log.d("userid", userid)
            myPresenter?.getuserinfo(userid + "#" + token_new)
            myPresenter?.getuserInfoNew(userid + "#" + token_new)
            getmemeberinfo()
            greenCardPresenter?.isHaveCard(userid + "#" + token_new, userid!!)
            if (ischeck) {
                showDialogb()
            }
        }

    }
}
