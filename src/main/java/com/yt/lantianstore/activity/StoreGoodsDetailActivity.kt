/*
 * Shows one product's detail page and drives its cart, buy, follow, shop and support actions.
 * Setup runs in a fixed order: initView reads the goods id from the launching intent, builds the
 * user id and attaches the presenters, and initData then requests the goods detail. A successful
 * detail response stores the goods bean and requests the first page of evaluations. That response
 * fills a three-row list in the order header, evaluations, web detail, and the tab bar scrolls to
 * rows 0, 1 and 2. The cart and buy buttons record a mode in type and open a quantity dialog,
 * whose callback click() reads that mode to add to the cart or to fetch details before confirming
 * an order.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.StoreGoodsDetailAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.activity.web.Config
import com.yt.lantianstore.bean.DetailBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsCartListBean
import com.yt.lantianstore.bean.GoodsDetailPraiseBean
import com.yt.lantianstore.bean.HeaderGoodsDetail
import com.yt.lantianstore.bean.OrderPayBean
import com.yt.lantianstore.bean.Shopping_CartBean
import com.yt.lantianstore.bean.Shopping_CartGoods
import com.yt.lantianstore.bean.StoreGoodsBean
import com.yt.lantianstore.bean.StoreInfoBean
import com.yt.lantianstore.bean.StoryDataBean
import com.yt.lantianstore.bean.UpdateCartGoodsNewBean
import com.yt.lantianstore.bean.WebGoodsDetail
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.factory.TypeFactoryForList
import com.yt.lantianstore.factory.Visibable
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.LogoConstract
import com.yt.lantianstore.mvp.contract.Shopping_CarContract
import com.yt.lantianstore.mvp.contract.StoreContract
import com.yt.lantianstore.mvp.contract.StoreGoodsContract
import com.yt.lantianstore.mvp.presenter.LogoPresenter
import com.yt.lantianstore.mvp.presenter.Shopping_CarPresenter
import com.yt.lantianstore.mvp.presenter.StoreGoodsPresenter
import com.yt.lantianstore.mvp.presenter.StorePresenter
import com.yt.lantianstore.util.DensityUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.GoodsDetail_Dialog
import java.util.Arrays

class StoreGoodsDetailActivity : BaseActivity(), StoreGoodsContract.view, DialogListener, Shopping_CarContract.View, LogoConstract.View, StoreContract.View, ClickListener {
    override fun update_cart_goods_new(updateCartGoodsNewBean: UpdateCartGoodsNewBean) {
        TODO("not implemented")
    }

    override fun setshopping_cart_new(storyDataBean: StoryDataBean) {
        TODO("not implemented")
    }

    override fun pointPay(orderPayModel: OrderPayBean) {
    }

    override fun payMent(orderPayModel: EntityBean<Any>) {
    }

    override fun paymentorder(orderPayModel: EntityBean<OrderPayBean>) {
    }

    override fun getNewPrice(entityBean: EntityBean<Any>) {
    }

    /**
     * Maps the evaluation tab tag to a grade filter: 0 gives "", 1 gives "1", 2 gives "0" and 3
     * gives "-1", and any other tag also keeps "". The tag is stored in clickint so that list_Eval
     * can hand it back to the adapter when it rebuilds the rows. The request uses the same 0 and
     * 20 arguments as the first load in goodsdetail, and position is not used.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        clickint = tag
        var evalGrade = ""
        when (tag) {
            0 -> {
                evalGrade = ""
            }
            1 -> {
                evalGrade = "1"
            }
            2 -> {
                evalGrade = "0"
            }
            3 -> {
                evalGrade = "-1"
            }
        }
        storeGoodsPresenter.list_Eval(0, 20, goods_id!!, evalGrade)
    }

    /**
     * Set only by a successful goodsdetail response and null before that, so the dialog, follow
     * and shop handlers read it through safe calls.
     */
    private var storeGoodsBean: StoreGoodsBean? = null
    private var goods_id: String? = null
    private var view_goods: View? = null
    private var view_praise: View? = null
    private var view_des: View? = null
    private var img_back: ImageView? = null
    private var text_goods: TextView? = null
    private var text_praise: TextView? = null
    private var text_des: TextView? = null
    private var text_entershop: TextView? = null
    private var text_linkperson: TextView? = null
    private var text_trolley: TextView? = null
    private var text_buy: TextView? = null
    private var recycleview: RecyclerView? = null
    /**
     * Holds "id#token" after initView, for example "42#abc". The cart, buy, follow and shop
     * listeners overwrite it with the bare stored id, and click() sends whichever value is
     * current.
     */
    private var user_id: String? = null
    private var img: String? = null
    private var price: String? = null
    private var goods_count: String? = null
    /**
     * Written by the cart (0) or buy (1) listener just before the dialog opens, and read by
     * click() when a quantity comes back.
     */
    private var type: Int = 0//0表示加入购物车，1表示立即购买
    private var totaldy = 0//滑动总距离
    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false
    /**
     * This is the same list instance that the lazy adapter is built on, so list_Eval refills it in
     * place instead of replacing it.
     */
    private var elements: MutableList<Visibable>? = ArrayList<Visibable>()
    private var item1 = 0
    private var item2 = 0
    private var item3 = 0
    private var count: String? = null
    /**
     * Selected evaluation tab. It starts at 0 and is passed to the adapter each time the rows are
     * rebuilt.
     */
    private var clickint: Int? = 0
    private val storeGoodsPresenter: StoreGoodsPresenter by lazy { StoreGoodsPresenter() }
    private val shopping_CarPresenter: Shopping_CarPresenter by lazy { Shopping_CarPresenter() }
    private val logoPresenter: LogoPresenter by lazy { LogoPresenter() }
    private val storePresenter: StorePresenter by lazy { StorePresenter() }
    /**
     * Created on first access in list_Eval, and bound to the current elements list from then on.
     */
    private val storeGoodsDetailAdapter: StoreGoodsDetailAdapter by lazy {
        var factory = TypeFactoryForList()
        StoreGoodsDetailAdapter(this, elements!!, factory)
    }
    private var token_new: String? = null
    var token: String? = null
    override fun add_cart(entityBean: EntityBean<GoodsCartListBean>) {
        // On a false status the server message is shown. On success the "shopping" refresh event is posted.
        if (entityBean.isStatus) {
            Toast.makeText(this, "加入购物车成功", Toast.LENGTH_SHORT).show()
            EventBusManager.post("shopping", "refresh")
        } else {
            Toast.makeText(this, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun del_cart(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun layoutId(): Int {
        return R.layout.activity_storegoodsdetail
    }


    /**
     * Calls setContentView itself with layoutId(). initView must run first because initData uses
     * goods_id and user_id, which initView sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    /**
     * user_id is never null here because initView builds it by concatenation, giving "#" when
     * nothing is stored. goods_id!! throws if the intent carried no "goods_id" extra.
     */
    override fun initData() {
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        storeGoodsPresenter.goodsdetail(goods_id!!, user_id!!)

    }

    override fun initView() {
        img_back = findViewById(R.id.goodsdetail_img_left)
        text_goods = findViewById(R.id.goodsdetail_goods)
        text_des = findViewById(R.id.goodsdetail_detail)
        text_praise = findViewById(R.id.goodsdetail_praise)
        view_goods = findViewById(R.id.goodsdetail_goodsview)
        view_praise = findViewById(R.id.goodsdetail_praiseview)
        view_des = findViewById(R.id.goodsdetail_detailview)
        text_entershop = findViewById(R.id.goodsdetail_entershp)
        text_linkperson = findViewById(R.id.goodsdetail_linkperson)
        text_trolley = findViewById(R.id.goodsdetail_trolley)
        text_buy = findViewById(R.id.goodsdetail_buy)
        recycleview = findViewById(R.id._recycycleview)
        // 创建默认的线性LayoutManager
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleview?.layoutManager = layoutManager

        // All four presenters are attached before initData issues the first request, so their
        // responses can reach this view.
        shopping_CarPresenter.attachView(this)
        storeGoodsPresenter.attachView(this)
        logoPresenter.attachView(this)
        storePresenter.attachView(this)
        goods_active = findViewById(R.id.goodsdetail_active)
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        // If the stored id and token are both empty, the result is "#", which is not empty. The
        // later listeners instead re-read the bare id to decide whether the user is logged in.
        user_id = user_id + "#" + token_new

        goods_id = intent.getStringExtra("goods_id")
        img = intent.getStringExtra("img")
        price = intent.getStringExtra("price")
        // Each tab first clears all three highlights through reset(), then marks itself. It
        // scrolls to its row with a -7dp offset, so the row's top sits 7dp above the list's top
        // edge. Row indexes 0, 1 and 2 follow the order in which list_Eval adds header,
        // evaluations and web detail.
        text_goods?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reset()
                text_goods?.setTextColor(resources.getColor(R.color.blue))
                view_goods?.visibility = View.VISIBLE
                val n: Int = -DensityUtil.dip2px(this@StoreGoodsDetailActivity, 7f)

                //重新布局从指定"position"开始
                layoutManager.scrollToPositionWithOffset(0, n)
            }
        })
        text_praise?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reset()
                text_praise?.setTextColor(resources.getColor(R.color.blue))
                view_praise?.visibility = View.VISIBLE
                val n: Int = -DensityUtil.dip2px(this@StoreGoodsDetailActivity, 7f)

                //重新布局从指定"position"开始
                layoutManager.scrollToPositionWithOffset(1, n)
            }
        })
        img_back?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        text_des?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reset()
                text_des?.setTextColor(resources.getColor(R.color.blue))
                view_des?.visibility = View.VISIBLE
                val n: Int = -DensityUtil.dip2px(this@StoreGoodsDetailActivity, 7f)

                //重新布局从指定"position"开始
                layoutManager.scrollToPositionWithOffset(2, n)
            }
        })
        // Opens the quantity dialog only when a user id is stored; otherwise the login screen is
        // shown with the same type value (0 here, 1 for buy).
        text_trolley?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = 0
                user_id = SettingHelper.getSharedPreferences(this@StoreGoodsDetailActivity, "user_id", "")
                if (!TextUtils.isEmpty(user_id)) {
                    showdialog()
                } else {
                    UiHelper.showlogin(this@StoreGoodsDetailActivity, type)
                }
            }
        })
        text_buy?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = 1
                user_id = SettingHelper.getSharedPreferences(this@StoreGoodsDetailActivity, "user_id", "")
                if (!TextUtils.isEmpty(user_id)) {
                    showdialog()
                } else {
                    UiHelper.showlogin(this@StoreGoodsDetailActivity, type)
                }

            }
        })
        /**
         * 关注
         */
        goods_active?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                user_id = SettingHelper.getSharedPreferences(this@StoreGoodsDetailActivity, "user_id", "")
                if (!TextUtils.isEmpty(user_id)) {
                    token =
                        SettingHelper.getSharedPreferences(this@StoreGoodsDetailActivity, "token_new", "")
                    storePresenter.savecancelfocus(
                        user_id + "#" + token!!,
                        storeGoodsBean?.goods?.favorite.toString(),
                        storeGoodsBean?.goods?.id.toString(),
                        1
                    )
                } else {
                    UiHelper.showlogin(this@StoreGoodsDetailActivity, 2)
                }

            }
        })
        /**
         * 进店逛逛
         */
        text_entershop?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                user_id = SettingHelper.getSharedPreferences(this@StoreGoodsDetailActivity, "user_id", "")
                if (!TextUtils.isEmpty(user_id)) {
                    val intent = Intent(this@StoreGoodsDetailActivity, StoreActivity::class.java)
                    intent.putExtra("id", storeGoodsBean?.goods?.goods_store?.id.toString())
                    startActivity(intent)
                } else {
                    UiHelper.showlogin(this@StoreGoodsDetailActivity, 2)
                }
            }
        })
        /**
         * 联系客服
         */
        text_linkperson?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UiHelper.loginOut(
                    this@StoreGoodsDetailActivity,
                    "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=Shop&otherParams=[object%20Object]"
                )
            }
        })
        // Adds each vertical scroll delta to totaldy, so it holds the net distance scrolled since
        // the listener was added.
        recycleview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totaldy += dy
            }
        })
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Passes this activity as the dialog's listener, so the chosen quantity comes back through
     * click(). When the intent image is exactly "", the first goods photo is used, which needs the
     * photo list to be non-empty. A null image is left as it is.
     */
    fun showdialog() {
        //先实例化Dialog
        val dialog = GoodsDetail_Dialog(this, this)

        var params: android.view.WindowManager.LayoutParams? = null
        if (img == "") {
            img = storeGoodsBean?.photos?.get(0)
        }
        dialog.setgoods(img, storeGoodsBean?.goods?.show_price, storeGoodsBean?.goods?.goods_inventory.toString())
        dialog.show()
        // Window gravity, padding and width are changed after show(), which makes the sheet sit
        // full-width at the bottom.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        params = dialog.window?.getAttributes()
        params?.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.setAttributes(params)
    }

    /**
     * Returns all three tabs to black text with hidden underlines, so only the tab set next is
     * highlighted.
     */
    fun reset() {
        text_goods?.setTextColor(resources.getColor(R.color.black))
        view_goods?.visibility = View.INVISIBLE
        text_praise?.setTextColor(resources.getColor(R.color.black))
        view_praise?.visibility = View.INVISIBLE
        text_des?.setTextColor(resources.getColor(R.color.black))
        view_des?.visibility = View.INVISIBLE
    }

    override fun store_info(storeInfoBean: StoreInfoBean) {
        TODO("not implemented")
    }

    override fun update_cart_goods(shopping_CartGoods: Shopping_CartGoods) {
        TODO("not implemented")
    }

    override fun setshopping_cart(categorylist: Shopping_CartBean) {
        TODO("not implemented")
    }

    /**
     * 关注或取消关注成功，切换收藏状态
     */
    override fun savecancelfocus(entity: EntityBean<Any>) {
        // Flips the local flag only when the response status is true. Only following shows a toast,
        // and both directions post the same refresh event.
        if (!entity.isStatus) {
            Toast.makeText(this@StoreGoodsDetailActivity, entity.message, Toast.LENGTH_SHORT).show()
            return
        }
        // A favorite value of 1 is read as followed and switches to 0 with the empty star. Any
        // other value, including a null bean, takes the follow branch and sets 1 with the red
        // heart.
        if (storeGoodsBean?.goods?.favorite == 1) {
            storeGoodsBean?.goods?.favorite = 0
            EventBusManager.post("change_shopping", "refresh")
            goods_active?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resources.getDrawable(R.drawable.nostar), null, null
            )
        } else {
            Toast.makeText(this@StoreGoodsDetailActivity, "关注成功", Toast.LENGTH_SHORT).show()
            storeGoodsBean?.goods?.favorite = 1
            EventBusManager.post("change_shopping", "refresh")
            goods_active?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resources.getDrawable(R.drawable.red_heart), null, null
            )
        }
    }

    private var goods_active: TextView? = null

    override fun getLogo(logo: String) {
        TODO("not implemented")
    }

    override fun getConfig(config: Config) {
        TODO("not implemented")
    }

    override fun getPwSalt(pwSalt: EntityBean<String>, password: String) {
        TODO("not implemented")
    }

    /***
     * 商品详情
     */
    override fun getdetail(detailBean: DetailBean) {
        var sp5555 = ""
        if (detailBean.parentId == detailBean.grainCardGcId) {
            sp5555 = "lyk"
        }
        val intent = Intent(this@StoreGoodsDetailActivity, ConfirmOrderActivity::class.java)
        intent.putExtra("order", "order")
        intent.putExtra("goods_id", goods_id)
        intent.putExtra("count", goods_count)
        intent.putExtra("category", sp5555)
        startActivity(intent)

    }

    /**
     * 加入购物车(按数量加入或者直接购买)
     */
    override fun click(type: Int, `object`: Any?) {
        // The cast throws if the dialog returns anything but a String. The type parameter is
        // ignored, and the branch uses the field set by the button that opened the dialog.
        goods_count = `object` as String

        if (this.type == 0) {
            // The last argument is the goods id followed by a comma, for example "88" becomes
            // "88,".
            shopping_CarPresenter.add_cart(
                user_id!!, goods_id!!,
                goods_count!!, "", goods_id!! + ","
            )
        } else {
            /**
             * 点击了立即购买先查询商品详情
             */
            val sp_id =
                SettingHelper.getSharedPreferences(this, "user_id", "")
            logoPresenter.getdetail(goods_id!!, sp_id)
        }
    }

    /**
     * 获取评价
     */
    override fun list_Eval(goodsDetailPraiseBean: GoodsDetailPraiseBean) {

        val header1 = HeaderGoodsDetail(
            storeGoodsBean?.goods?.goods_name,
            storeGoodsBean?.goods?.show_price,
            storeGoodsBean?.photos,
            storeGoodsBean?.goods?.id!!
        )
        val web2 = WebGoodsDetail()
        web2.goods_details = storeGoodsBean?.goods?.goods_details

        val element = Arrays.asList<Visibable>(
            header1,
            goodsDetailPraiseBean, web2
        )
        elements?.clear()
        elements?.addAll(element)

        storeGoodsDetailAdapter.setClickListener(this)
        storeGoodsDetailAdapter.setListener(object : StoreGoodsDetailAdapter.OnItemHeightListener {
            // Heights of 0 are ignored. Type 0 records the header height. Type 2 adds its height
            // minus the screen width to that header height: header 1200, detail 3000 and width
            // 1080 give 1200 + 1920 = 3120. Any other type copies item2.
            override fun setOnitemHeightListener(height: Int, type: Int) {
                if (height != 0) {
                    if (type == 0) {
                        item1 = height
                    } else if (type == 2) {
                        item2 = item1 + (height - DensityUtil.getScreenWidth(this@StoreGoodsDetailActivity))
                    } else {
                        item3 = item2
                    }

                }
            }

        })

        storeGoodsDetailAdapter.clickint(clickint!!)
        recycleview?.adapter = storeGoodsDetailAdapter
    }


    /**
     * The heart or star icon follows favorite == 1. After that, the unfiltered first page of
     * evaluations is requested, which leads to list_Eval building the list. On failure, only the
     * server message is shown.
     */
    override fun goodsdetail(entityBean: EntityBean<StoreGoodsBean>) {
        if (entityBean.isStatus) {
            storeGoodsBean = entityBean.data
            if (storeGoodsBean?.goods?.favorite == 1) {
                goods_active?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.red_heart), null, null
                )
            } else {
                goods_active?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.nostar), null, null
                )
            }
            count = storeGoodsBean?.goods?.goods_store?.grade?.goodsCount.toString()
            storeGoodsPresenter.list_Eval(0, 20, goods_id!!, "")
        } else {
            Toast.makeText(this@StoreGoodsDetailActivity, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every presenter error is shown as a short toast of its message, and the error code is not
     * used.
     */
    override fun showError(msg: String, erroCode: Int) {
        Toast.makeText(this@StoreGoodsDetailActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }
}
