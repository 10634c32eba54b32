/*
 * Declares the HTTP contract that Retrofit turns into a working client: each method carrying @POST
 * becomes one POST request to a path resolved against the base URL of the Retrofit instance. Each
 * returns an RxJava 2 Observable whose item is the response body, read into the declared bean type
 * by the registered converter. Most buyer-side calls send their arguments as URL query parameters
 * even though the verb is POST. A few calls use form fields or multipart parts, and the factory_
 * methods post a JSON RequestBody built by the caller. Several paths are declared more than once
 * with different parameters or result types, so the same endpoint can be read into different bean
 * shapes depending on which method a caller uses. With Retrofit's RxJava adapter, no request is
 * sent until the returned Observable is subscribed.
 */
package com.yt.lantianstore.api

import com.yt.lantianstore.bean.AllUserBean
import com.yt.lantianstore.bean.AppBindBean
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.CardColumnBean
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.Category
import com.yt.lantianstore.bean.CategoryTypeBean
import com.yt.lantianstore.bean.CityBean
import com.yt.lantianstore.bean.CommetDataBean
import com.yt.lantianstore.activity.web.Config
import com.yt.lantianstore.bean.ConfirmBean
import com.yt.lantianstore.bean.CouponBean
import com.yt.lantianstore.bean.CouponInfoBean
import com.yt.lantianstore.bean.DetailBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.DiscountBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.FollowInfoBean
import com.yt.lantianstore.bean.GoodsBean
import com.yt.lantianstore.bean.GoodsCartListBean
import com.yt.lantianstore.bean.GoodsDetailPraiseBean
import com.yt.lantianstore.bean.GoodsInfoBean
import com.yt.lantianstore.bean.GoodsListBean
import com.yt.lantianstore.bean.GrainCardListBean
import com.yt.lantianstore.bean.HomeAdListBean
import com.yt.lantianstore.bean.HomeByUser
import com.yt.lantianstore.bean.HomeFloor
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.Memer_InfoBean
import com.yt.lantianstore.bean.MessageDataBean
import com.yt.lantianstore.bean.NoDataBean
import com.yt.lantianstore.bean.OrderCountBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.OrderPayBean
import com.yt.lantianstore.bean.OrderSuccessBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.ParentCityBean
import com.yt.lantianstore.bean.QueryVersionBean
import com.yt.lantianstore.bean.RegisterBeanNew
import com.yt.lantianstore.bean.RetrieveBean
import com.yt.lantianstore.bean.Return_InfoDateBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.bean.Shopping_CartBean
import com.yt.lantianstore.bean.Shopping_CartGoods
import com.yt.lantianstore.bean.StoreGoodsBean
import com.yt.lantianstore.bean.StoreGoodsTypeBean
import com.yt.lantianstore.bean.StoreInfoBean
import com.yt.lantianstore.bean.StoregoodsList
import com.yt.lantianstore.bean.StoryDataBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.bean.Title_ListBean
import com.yt.lantianstore.bean.UpdateCartGoodsNewBean
import com.yt.lantianstore.bean.UploadBean
import com.yt.lantianstore.bean.UserBean
import com.yt.lantianstore.bean.UserInfo
import com.yt.lantianstore.bean.UserInfoNew
import com.yt.lantianstore.bean.UserLykBean
import com.yt.lantianstore.bean.Week_benefitListBean
import com.yt.lantianstore.bean.factoryBean.AddAdressBean
import com.yt.lantianstore.bean.factoryBean.AddChapterBean
import com.yt.lantianstore.bean.factoryBean.ChapterListBean
import com.yt.lantianstore.bean.factoryBean.ClassListBean
import com.yt.lantianstore.bean.factoryBean.ContractListBean
import com.yt.lantianstore.bean.factoryBean.ContractSignBean
import com.yt.lantianstore.bean.factoryBean.FactoryAddMerInfoBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodDetailBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodsBan
import com.yt.lantianstore.bean.factoryBean.FactoryIMGBean
import com.yt.lantianstore.bean.factoryBean.FactoryInformationBean
import com.yt.lantianstore.bean.factoryBean.FactoryRegBean
import com.yt.lantianstore.bean.factoryBean.FindAdressBean
import com.yt.lantianstore.bean.factoryBean.LoginSuccessBean
import com.yt.lantianstore.bean.factoryBean.MerInfoByIdBean
import com.yt.lantianstore.bean.factoryBean.VerificationCodeBean
import com.yt.lantianstore.bean.greencard.AddGreenCardBean
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean
import com.yt.lantianstore.bean.greencard.FindMasterCardBean
import com.yt.lantianstore.bean.greencard.GcConsumeListBean
import com.yt.lantianstore.bean.greencard.GcUserListBean
import com.yt.lantianstore.bean.greencard.InvitationApplyBean
import com.yt.lantianstore.bean.greencard.UnbundCardBean
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean

import io.reactivex.Observable

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    fun getLogo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<String>>
    /**
     * Sends only the path with no parameters, and reads the whole body straight into IndexDateBean
     * rather than into an EntityBean wrapper.
     */
    @POST("index_floor")
    fun index_mall_ycw(): Observable<IndexDateBean>


    @POST("getPwSalt")
    fun getPwSalt(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<String>>

    /**
     * The value passed as deviceId is sent under the query key QRCode.
     */
    @POST("queryQRCode")
    fun queryQRCode(@Query("QRCode") deviceId: String): Observable<String>

    fun product(@Query("goods_id") goods_id: String)

    /**
     * Config is imported from the web activity package rather than the bean package, so editing
     * that class changes how this response is parsed.
     */
    @POST("getConfig")
    fun getConfig(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Config>>

    /**
     * Posts to query_register. This is a different path from registernew, which posts to register
     * and is read as RegisterBeanNew.
     */
    @POST("query_register")
    fun register(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<String>>

    /**
     * String is a final type, so Kotlin emits no wildcard for Map<String, String> and the
     * annotation is not needed. forgetcheck_phone uses the same path but fixes the keys to mobile
     * and code, while this form lets the caller choose them.
     */
    @POST("reset_check_phone_pwd")
    fun reset_check_phone_pwd(@QueryMap params: Map<String, String>): Observable<EntityBean<Any>>


    /**
     * Posts to reset_check_phone_new. Its name and arguments match forgetcheck_phone, which posts
     * to reset_check_phone_pwd instead.
     */
    @POST("reset_check_phone_new")
    fun check_phone(@Query("mobile") mobile: String, @Query("code") code: String): Observable<EntityBean<Any>>


    @POST("reset_check_phone_pwd")
    fun forgetcheck_phone(@Query("mobile") mobile: String, @Query("code") code: String): Observable<EntityBean<Any>>

    /**
     * The path has no leading slash, so Retrofit appends it to the path of the base URL instead of
     * replacing it. A base URL ending in /api/ therefore yields /api/app/version.
     */
    @POST("app/version")
    fun queryversion(): Observable<QueryVersionBean>

    @POST("index_mall")
    fun getFirstHomeData(@Query("id") id: String, @Query("user_id") user_id: String): Observable<EntityBean<HomeFloor>>

    /**
     * buyer/getAreas is declared three times. This form passes caller-chosen keys and reads a
     * CityBean, getareaby2 sends no parameters, and getparentarea reads a list of ParentCityBean.
     */
    @POST("buyer/getAreas")
    fun getarea(@QueryMap params: Map<String, String>): Observable<CityBean>

    /**
     * Sends no query at all, so any filtering the server applies comes from its own defaults.
     */
    @POST("buyer/getAreas")
    fun getareaby2(): Observable<CityBean>

    @POST("mall_category")
    fun category(): Observable<EntityBean<Category>>

    @FormUrlEncoded
    @POST("reset_password")
    fun resetpwd(@Field("newPassword") newPassword: String, @Query("bak_reset_type") bak_reset_type: String, @Query("user_id") user_id: String): Observable<EntityBean<Any>>

    /**
     * Posts to delFavoriteInfo and reads a NoDataBean. cancelfavorite posts to a different path,
     * cancelFavoriteInfo, and also sends follow_type.
     */
    @POST("buyer/delFavoriteInfo")
    fun delfavoriteInfo(@Query("type_id") type_id: String, @Query("user_id") user_id: String): Observable<NoDataBean>

    @POST("index_weekly_benefits")
    fun week_benefits(@Query("template_type") template_type: String, @Query("mark") mark: String): Observable<EntityBean<Week_benefitListBean>>

    @POST("buyer/member_info")
    fun member_info(@Query("user_id") user_id: String): Observable<EntityBean<Memer_InfoBean>>

    @POST("buyer/getAreas")
    fun getparentarea(@QueryMap params: Map<String, String>): Observable<EntitysBean<ParentCityBean>>

    /**
     * The Kotlin argument user_id is sent under the key userId. Key spelling differs between
     * endpoints (user_id, userId), so only the annotation shows what a given path expects.
     */
    @POST("buyer/getGrainCard")
    fun getgraincard(@Query("userId") user_id: String, @Query("currentPage") currentPage: String): Observable<EntityBean<GrainCardListBean>>

    /**
     * All four values are Strings, so the caller formats page numbers and sizes itself. For
     * example, currentPage "1" and size "10" become currentPage=1&size=10.
     */
    @POST("coupon/getMyCoupon")
    fun getmycoupon(@Query("type") type: String, @Query("user_id") user_id: String, @Query("currentPage") currentPage: String, @Query("size") size: String): Observable<EntitysBean<DiscountBean>>

    @POST("buyer/follow_info")
    fun follow_info(@Query("user_id") user_id: String, @Query("follow_type") follow_type: String, @Query("size") size: String): Observable<EntitysBean<FollowInfoBean>>

    @POST("buyer/advertListByCode")
    fun getadHomeData(@Query("code") code: String): Observable<EntitysBean<HomeAdListBean>>

    /**
     * user_login_code and login take the same map shape and read the same UserInfoNew result; they
     * differ only in path.
     */
    @POST("user_login_code")
    fun user_login_code(@QueryMap params: Map<String, String>): Observable<EntityBean<UserInfoNew>>

    @POST("user_login")
    fun login(@QueryMap params: Map<String, String>): Observable<EntityBean<UserInfoNew>>

    @Multipart
    @POST("upload")
    fun upload_img(@Part file: MultipartBody.Part, @Query("uploadType") uploadType: String): Observable<EntitysBean<Any>>

    /**
     * Uses the same upload path as upload_img but sends no uploadType, and reads the items as
     * UploadBean.
     */
    @Multipart
    @POST("upload")
    fun upload(@Part file: MultipartBody.Part): Observable<EntitysBean<UploadBean>>

    @POST("get_h5token")
    fun getH5_token(@QueryMap params: Map<String, String>): Observable<EntityBean<String>>

    /**
     * Uses the same path as savePmentPwd. This form fixes the keys to user_id and pay_pwd, while
     * savePmentPwd takes a caller-built map.
     */
    @POST("buyer/save_paypwd")
    fun save_paypwd(@Query("user_id") user_id: String, @Query("pay_pwd") pay_pwd: String): Observable<EntityBean<Any>>

    /**
     * Uses the same path as checkPhone. Here the keys are fixed to phone_num, code and useType.
     */
    @POST("buyer/validation_phone")
    fun checkcode(@Query("phone_num") phone_num: String, @Query("code") code: String, @Query("useType") useType: String): Observable<EntityBean<Any>>

    /**
     * Retrofit appends query parameters in declaration order, giving
     * ?class_id=..&currentPage=..&spec_id=..&user_id=..&store_id=..
     */
    @POST("seller/queryGoodsBySpec")
    fun queryGoodsBySpec(@Query("class_id") class_id: String, @Query("currentPage") currentPage: String, @Query("spec_id") spec_id: String, @Query("user_id") user_id: String, @Query("store_id") store_id: String): Observable<EntityBean<StoregoodsList>>

    @POST("store_class/store_info")
    fun store_info(@Query("id") id: String, @Query("user_id") user_id: String): Observable<EntityBean<StoreInfoBean>>

    @POST("store_class/store_classify")
    fun store_classify(@Query("store_id") store_id: String): Observable<EntitysBean<StoreGoodsTypeBean>>

    @POST("blue_title_list")
    fun blue_title_list(): Observable<EntityBean<Title_ListBean>>

    /**
     * The path is sent exactly as written. Retrofit does not check paths against the server, so a
     * path that differs from the server's only shows up as an error response.
     */
    @POST("buyer/svaeFavoriteInfo")
    fun svaeFavoriteInfo(@Query("type_id") type_id: String, @Query("user_id") user_id: String, @Query("follow_type") follow_type: String): Observable<EntityBean<Any>>

    @POST("buyer/cancelFavoriteInfo")
    fun cancelfavorite(@Query("type_id") type_id: String, @Query("user_id") user_id: String, @Query("follow_type") follow_type: String): Observable<EntityBean<Any>>


    /**
     * goods/category_details is read as DetailBean here from a caller-built map, while goodsdetail
     * reads the same path as StoreGoodsBean using fixed keys.
     */
    @POST("goods/category_details")
    fun getdetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<DetailBean>>

    @POST("goods/category_details")
    fun goodsdetail(@Query("goods_id") goods_id: String, @Query("user_id") user_id: String): Observable<EntityBean<StoreGoodsBean>>

    /**
     * The Int arguments are written with toString, so page 2 with max 10 becomes
     * currentPage=2&max=10.
     */
    @POST("evaluate/list_EvaluateByGoods")
    fun list_eval(@Query("goods_id") goods_id: String, @Query("currentPage") currentPage: Int, @Query("max") max: Int, @Query("ebv") ebv: String): Observable<EntityBean<GoodsDetailPraiseBean>>

    /**
     * All seven keys are always sent because none of the arguments can be null in Kotlin. begin
     * and max arrive as caller-formatted Strings.
     */
    @POST("goods/listGoodsByParams")
    fun listGoodsByParams(@Query("user_id") user_id: String, @Query("begin") begin: String, @Query("gc_id") gc_id: String, @Query("max") max: String, @Query("orderBy") orderBy: String, @Query("sginType") sginType: String, @Query("gbids") gbids: String): Observable<EntitysBean<GoodsInfoBean>>

    @POST("goods/toGoosByName")
    fun toGoodsByName(@Query("goodsName") goodsName: String): Observable<EntitysBean<GoodsBean>>

    /**
     * orderPay is declared twice. This form reads an OrderPayBean, while orderPay below leaves the
     * payload as Any.
     */
    @POST("orderPay")
    fun paymentorderPay(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<OrderPayBean>>

    /**
     * Posts to integrationPay but reads the same OrderPayBean shape as paymentorderPay, so one
     * handler can serve both results.
     */
    @POST("integrationPay")
    fun pointToPay(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<OrderPayBean>>

    @POST("orderPay")
    fun orderPay(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Any>>

    @POST("userAuApp")
    fun AuApp(@Query("user_id") user_id: String, @Query("au_user_id") au_user_id: String, @Query("au_status") au_status: String): Observable<EntityBean<Any>>


    @POST("buyer/pay_pwd")
    fun validatepaypwd(@Query("user_id") user_id: String, @Query("pay_pwd") pay_pwd: String): Observable<EntityBean<Any>>

    /**
     * getUserInfo is declared twice with the same key. The two forms differ only in whether the
     * body is read as UserInfo or as UserInfoNew.
     */
    @POST("getUserInfo")
    fun getUserInfo(@Query("user_id") user_id: String): Observable<EntityBean<UserInfo>>
    @POST("getUserInfo")
    fun getUserInfoNew(@Query("user_id") user_id: String): Observable<EntityBean<UserInfoNew>>

    /**
     * goods/cart_list with cart_type, read as EntityBean<Shopping_CartBean>. shopping_cart_new
     * omits cart_type and reads the raw StoryDataBean.
     */
    @POST("goods/cart_list")
    fun cart_list(@Query("user_id") user_id: String, @Query("cart_type") cart_type: String): Observable<EntityBean<Shopping_CartBean>>

    @POST("goods/cart_list")
    fun shopping_cart_new(@Query("user_id") user_id: String): Observable<StoryDataBean>

    /**
     * update_cart_goods is declared twice with identical keys. This form reads
     * EntityBean<Shopping_CartGoods>, the next one reads UpdateCartGoodsNewBean.
     */
    @POST("goods/update_cart_goods")
    fun update_cart_goods(@Query("user_id") user_id: String, @Query("goods_cart_id") goods_cart_id: String, @Query("abs") abs: String): Observable<EntityBean<Shopping_CartGoods>>

    @POST("goods/update_cart_goods")
    fun update_cart_goods_new(@Query("user_id") user_id: String, @Query("goods_cart_id") goods_cart_id: String, @Query("abs") abs: String): Observable<UpdateCartGoodsNewBean>

    @POST("buyer/cart_address")
    fun cart_address(@Query("user_id") user_id: String): Observable<EntitysBean<Cart_addressBean>>

    /**
     * Eight keys, all non-null, so every one appears in the URL on each call.
     */
    @POST("buyer/cart_address_save")
    fun cart_address_save(@Query("user_id") user_id: String, @Query("area_id") area_id: String, @Query("trueName") trueName: String, @Query("area_info") area_info: String, @Query("mobile") mobile: String, @Query("zip") zip: String, @Query("defaultAddress") defaultAddress: String, @Query("id") id: String): Observable<EntityBean<Any>>

    @POST("buyer/cart_address_del")
    fun delete_address(@Query("user_id") user_id: String, @Query("id") id: String): Observable<EntityBean<Any>>

    @POST("buyer/address_default")
    fun address_default(@Query("user_id") user_id: String, @Query("id") id: String, @Query("defaultAddress") defaultAddress: String): Observable<EntityBean<Any>>

    @POST("buyer/bind_telePhone")
    fun bindphone(@Query("telePhone") telePhone: String, @Query("user_id") user_id: String, @Query("code") code: String?): Observable<EntityBean<Any>>

    /**
     * Has the same keys as cart_address_save except that order_id takes the place of user_id.
     */
    @POST("buyer/cart_address_edit")
    fun cart_edit(@Query("order_id") order_id: String, @Query("area_id") area_id: String,  @Query("trueName") trueName: String,
                  @Query("area_info") area_info: String,  @Query("mobile") mobile: String,
                  @Query("zip") zip: String,
                  @Query("defaultAddress") defaultAddress: String,
                  @Query("id") id: String): Observable<EntityBean<Any>>

    @POST("order_cancel")
    fun cancel_order(@Query("id") id: String, @Query("user_id") user_id: String, @Query("state_info") state_info: String): Observable<EntityBean<Any>>

    /**
     * imgUpload is sent as img_upload and before_goods_id as Before_goods_id. Query keys are
     * case-sensitive strings, so their capitals must stay as written.
     */
    @POST("order_exchange_apply")
    fun exchange_apply(@Query("exchangeReason") exchangeReason: String,
                      @Query("exchangeExplan") exchangeExplan: String,
                      @Query("user_id") user_id: String,
                      @Query("of_id") of_id: String,
                      @Query("img_upload") imgUpload: String,
                      @Query("Before_goods_id") before_goods_id: String,
                      @Query("now_goods_id") now_goods_id: String,
                      @Query("exchange_type") exchange_type: String): Observable<EntityBean<Any>>

    /**
     * imgJson travels URL-encoded in the query string, so a long JSON list lengthens the URL
     * rather than the body. The result is read as Order_Exchange_ApplyBean without a wrapper.
     */
    @POST("buyer/order_exchange_apply.htm")
    fun order_exchange_apply(@Query("applicationReasons") applicationReasons: String,
                             @Query("applicationContent") applicationContent: String,
                             @Query("serviceCount") serviceCount: String,
                             @Query("goodsCartId") goodsCartId: String,
                             @Query("storeId") storeId: String,
                             @Query("orderFormId") orderFormId: String,
                             @Query("imgJson") imgJson: String): Observable<Order_Exchange_ApplyBean>

    /**
     * Key spellings matter here: this call sends shareGoodsuserCode, while confirmorder sends
     * shareGoodsUserCode.
     */
    @POST("goods/add_cart")
    fun add_cart(@Query("user_id") user_id: String, @Query("goods_id") goods_id: String,
                 @Query("count") count: String, @Query("shareGoodsuserCode") shareGoodsuserCode: String, @Query("sku_id") sku_id: String): Observable<EntityBean<GoodsCartListBean>>

    /**
     * Logs in by mobile and code and reads the same UserInfoNew result as login.
     */
    @POST("queryLogin")
    fun msg_login(@Query("mobile") mobile: String, @Query("code") code: String): Observable<EntityBean<UserInfoNew>>

    @POST("Confirm_receipt")
    fun confirm_receipt(@Query("orderId") orderId: String, @Query("user_id") user_id: String): Observable<EntityBean<Any>>

    @POST("goods/remove_goods_cart")
    fun delete_car(@Query("id") array: Array<String>): Observable<EntityBean<Any>>

    /**
     * buyer/order is declared twice. This form is paged by order_status and currentPage and reads
     * a List inside EntityBean, while order reads EntitysBean by order_ac_type.
     */
    @POST("buyer/order")
    fun orderlist(@Query("user_id") user_id: String, @Query("order_status") order_status: String, @Query("currentPage") currentPage: String): Observable<EntityBean<List<OrderListBean>>>

    @POST("buyer/order")
    fun order(@Query("order_ac_type") order_ac_type: String, @Query("user_id") user_id: String): Observable<EntitysBean<OrderListBean>>

    /**
     * Eleven query keys, sent in the order declared. coId and actype are also sent again later to
     * goodscart.
     */
    @POST("buyer/buy_now")
    fun confirmorder(@Query("goods_id") goods_id: String, @Query("user_id") user_id: String, @Query("sku_id") sku_id: String, @Query("addr_id") addr_id: String,
                     @Query("goodscart_id") goodscart_id: String, @Query("invoiceAddr") invoiceAddr: String, @Query("store_id") store_id: String, @Query("count") count: String, @Query("actype") actype: String, @Query("shareGoodsUserCode") shareGoodsUserCode: String, @Query("coId") coId: String): Observable<EntityBean<ConfirmBean>>

    @Multipart
    @POST("buyer/goods_cart3")
    fun goodscart(@Query("store_id") store_id: String, @Query("addr_id") addr_id: String, @Query("goods_id") goods_id: String,
                  @Query("goodsCartId") goodsCartId: String, @Query("user_id") user_id: String, @Query("invoiceAddr") invoiceAddr: String,
                  @Query("shippingTime") shippingTime: String, @Query("shipping") shipping: String, @Query("message") message: String,
                  @Query("shipPrice") shipPrice: String, @Query("from") from: String, @Part("map2json") map2json: RequestBody,
                  @Query("invoice") invoice: String, @Query("taxPayerNum") taxPayerNum: String, @Query("invoiceType") invoiceType: String,
                  @Query("actype") actype: String, @Query("coId") coId: String, @Query("isUseIntegral") isUseIntegral: String,
                  @Query("useIntegral") useIntegral: String, @Query("logisticsArr") logisticsArr: String,
                  @Query("logisticsMode") logisticsMode: String, @Query("flag") flag: String): Observable<EntityBean<OrderSuccessBean>>

    /**
     * get_express_company reads a list of Express_CompanyBean, while query_express_company takes a
     * user_id and reads an unwrapped ExpressCompanyBean.
     */
    @POST("get_express_company")
    fun get_express_company(): Observable<EntitysBean<Express_CompanyBean>>

    @POST("query_express_company")
    fun query_express_company(@Query("user_id") user_id: String): Observable<ExpressCompanyBean>

    @POST("express/getExpressInfo")
    fun logistics(@Query("orderId") orderId: String): Observable<EntityBean<LogisticsListBean>>

    /**
     * The first key is spelled evluateInfo, and the server receives it exactly like that.
     */
    @POST("evaluate/evaluate_save")
    fun evaluate_save(@Query("evluateInfo") evluateInfo: String
                      , @Query("buyVal") buyVal: String
                      , @Query("desEval") desEval: String
                      , @Query("serviceEval") serviceEval: String
                      , @Query("shipEval") shipEval: String
                      , @Query("of_id") of_id: String
                      , @Query("user_id") user_id: String
                      , @Query("img") img: String
    ): Observable<EntityBean<Any>>

    /**
     * Reads CommetDataBean, the same type the one-argument applyList returns.
     */
    @POST("evaluate/watch_evaluate")
    fun watch_evaluate(@Query("of_id") of_id: String): Observable<CommetDataBean>

    @POST("systemSession/msg_list")
    fun messageData(@Query("user_id") user_id: String): Observable<MessageDataBean>

    @POST("register")
    fun registernew(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<RegisterBeanNew>

    @POST("buyer/findPassword")
    fun retrieve(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<RetrieveBean>>

    @POST("getMsgCode")
    fun getMsgCode(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<String>>

    @FormUrlEncoded
    @POST("update_password")
    fun updatepassword(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Any>>
    /**
     * Same path, encoding and result type as updatepassword, so a request built for either one is
     * the same.
     */
    @FormUrlEncoded
    @POST("update_password")
    fun updatepasswordnew(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Any>>

    /**
     * Sends a caller-built map as query parameters to update_payPwdByPassword.
     */
    @POST("buyer/update_payPwdByPassword")
    fun updatePaymentOldPwd(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Any>>
    @POST("buyer/save_paypwd")
    fun savePmentPwd(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Any>>

    /**
     * Map<String, String> needs no wildcard suppression. The updated profile comes back as
     * UserBean.
     */
    @POST("buyer/update_info")
    fun updateinfo(@QueryMap params: Map<String, String>): Observable<EntityBean<UserBean>>


    /**
     * Looks up category data by gc_id and reads CategoryTypeBean.
     */
    @POST("goods/searchInfoByGc")
    fun searchInfoByGc(@Query("gc_id") gc_id: String): Observable<EntityBean<CategoryTypeBean>>

    @POST("goods/searchGoodsByParams")
    fun searchGoodsByParams(@Query("goods_name") goodsName: String, @Query("begin") begin: String): Observable<EntityBean<GoodsListBean>>

    @POST("goods/searchDiscovery")
    fun searchDiscovery(): Observable<EntityBean<String>>

    /**
     * The Kotlin argument names differ from the keys sent: content goes as return_info,
     * reasons_refund as return_reasons and img as img_upload.
     */
    @POST("buyer/order_return_save")
    fun order_return_save(@Query("of_id") of_id: String, @Query("return_info") content: String, @Query("user_id") user_id: String, @Query("return_reasons") reasons_refund: String, @Query("img_upload") img: String, @Query("goods_id") goods_id: String): Observable<EntityBean<Any>>

    /**
     * return_type is the fourth key, and it selects which return record the server describes.
     */
    @POST("buyer/goodsReturn_info")
    fun goods_returninfo(@Query("user_id") user_id: String, @Query("of_id") of_id: String, @Query("goods_id") goods_id: String, @Query("return_type") return_type: String): Observable<EntityBean<Return_InfoDateBean>>

    /**
     * now_goods_id is sent under the key goods_id here, while exchange_apply sends the same
     * argument as now_goods_id.
     */
    @POST("buyer_exchange_update")
    fun exchange_update(@Query("exchangeReason") exchangeReason: String,
                       @Query("exchangeExplan") exchangeExplan: String,
                       @Query("user_id") user_id: String,
                       @Query("of_id") of_id: String,
                       @Query("img_upload") img_Upload: String,
                       @Query("Before_goods_id") before_goods_id: String,
                       @Query("goods_id") now_goods_id: String,
                       @Query("exchange_type") exchange_type: String): Observable<EntityBean<Any>>
    /**
     * exchange_info is sent as exchange_explan and return_phone as exchange_phone. logistics_save
     * sends similar data under the return_ keys instead.
     */
    @POST("buyer_exchange_shipCode")
    fun exchange_shipcode(@Query("user_id") user_id: String
                          , @Query("of_id") of_id: String,
                          @Query("goods_id") goods_id: String,
                          @Query("shipCode") shipCode: String,
                          @Query("ecId") ecId: String,
                          @Query("exchange_explan") exchange_info: String,
                          @Query("img_ship") img_ship: String,
                          @Query("exchange_phone") return_phone: String,
                          @Query("exchange_identy") exchange_identy: String): Observable<EntityBean<Any>>

    /**
     * This is the return-side counterpart of exchange_shipcode. exchange_info goes as
     * return_explan and return_phone as return_phone.
     */
    @POST("buyer/buyer_return_shipCode")
    fun logistics_save(@Query("user_id") user_id: String, @Query("of_id") of_id: String, @Query("goods_id") goods_id: String, @Query("shipCode") shipCode: String, @Query("ecId") ecId: String, @Query("return_explan") exchange_info: String, @Query("img_ship") img_ship: String, @Query("return_phone") return_phone: String): Observable<EntityBean<Any>>

    /**
     * Three talk-history calls read the same Talk_hisBean. Only talkreturn_his also sends user_id.
     */
    @POST("buyer/watch_talkHis")
    fun watch_talkhis(@Query("of_id") of_id: String, @Query("goods_id") goods_id: String): Observable<EntityBean<Talk_hisBean>>

    @POST("watch_talkExchange_His")
    fun talkexchangehis(@Query("of_id") of_id: String, @Query("goods_id") goods_id: String): Observable<EntityBean<Talk_hisBean>>

    @POST("buyer/watch_talkReturn_His")
    fun talkreturn_his(@Query("user_id") user_id: String, @Query("of_id") of_id: String, @Query("goods_id") goods_id: String): Observable<EntityBean<Talk_hisBean>>
    /**
     * Paged by currentPage and read like orderlist, as a List of OrderListBean inside EntityBean.
     */
    @POST("buyer/buyer_refund")
    fun buyer_refund(@Query("user_id") user_id: String,@Query("currentPage")currentPage:String): Observable<EntityBean<List<OrderListBean>>>

    /**
     * Reads the body straight into Buyer_Refund_Gc_InfoBean with no EntityBean wrapper.
     */
    @POST("buyer/buyer_refund_gc_info")
    fun buyer_refund_gc_info(@Query("of_id")of_id: String,@Query("goods_id")goods_id: String): Observable<Buyer_Refund_Gc_InfoBean>

    /**
     * The argument named of_id is sent under the key of_log_id.
     */
    @POST("buyer/buyer_cancel_refund_log")
    fun buyer_cancel_refund_log(@Query("of_log_id") of_id: String, @Query("user_id") user_id: String): Observable<EntityBean<Any>>

    /**
     * Uses the same argument-to-key mapping as order_return_save, sent to the update path.
     */
    @POST("buyer/buyer_return_update")
    fun buyer_return_update(@Query("of_id")of_id: String,
                            @Query("return_info") content: String,
                            @Query("user_id") user_id: String,
                            @Query("return_reasons") reasons_refund: String,
                            @Query("img_upload") img: String,
                            @Query("goods_id") goods_id: String): Observable<EntityBean<Any>>

    /**
     * Takes the same three keys as refun_info. This form leaves the payload as Any, while
     * refun_info reads Return_InfoDateBean.
     */
    @POST("buyer/watch_refundLog")
    fun watch_refundLog(@Query("of_id") of_id: String, @Query("goods_id") goods_id: String, @Query("refund_type") refund_type: String): Observable<EntityBean<Any>>
    @POST("buyer/refundLog_info")
    fun refun_info(@Query("of_id") of_id: String, @Query("goods_id") goods_id: String, @Query("refund_type") refund_type: String): Observable<EntityBean<Return_InfoDateBean>>
    
    @POST("buyer/return_revoke")
    fun return_revoke(@Query("user_id") user_id: String, @Query("of_id") of_id: String, @Query("goods_id") goods_id: String): Observable<EntityBean<Any>>

    /**
     * Seven keys. The caller must serialize imgArray and costPrice to text before the call.
     */
    @POST("buyer/return_application_submission")
    fun reject_apply_save(@Query("applicationContent") applicationContent: String, @Query("serviceCount") serviceCount: String, @Query("goodsCartId") goodsCartId: String,
                          @Query("imgArray") imgArray: String, @Query("applicationReasons") applicationReasons: String, @Query("costPrice") costPrice: String
                          , @Query("user_id")  user_id:String): Observable<EntityBean<Any>>

    /**
     * Shares buyer/buyer_refund_save with refund_save, but sends only of_id, user_id and content,
     * so the other keys are absent from the request.
     */
    @POST("buyer/buyer_refund_save")
    fun refuned(@Query("of_id") id: String,@Query("user_id") user_id: String,@Query("content") content: String): Observable<EntityBean<Any>>

    /**
     * The path includes the .htm suffix and is sent with it. buyerRefundTime is passed as a String
     * in whatever format the caller builds.
     */
    @POST("buyer/reject_ship_save.htm")
    fun reject_ship_save(@Query("buyerRefundExpressSn") buyerRefundExpressSn: String, @Query("buyerRefundTime") buyerRefundTime: String, @Query("ecId") ecId: String,
                         @Query("ecName") ecName: String, @Query("afId") afId: String, @Query("buyerRefundAddress") buyerRefundAddress: String): Observable<EntityBean<Any>>

    /**
     * Sends a single afId key.
     */
    @POST("discharge_petition")
    fun discharge_petition(@Query("afId") afId:String):Observable<EntityBean<Any>>

    /**
     * The key afId matches the one used by reject_ship_save and discharge_petition.
     */
    @POST("return_order_information")
    fun return_order_information(@Query("user_id") user_id: String, @Query("afId") afId: String, @Query("buyerRefundExpressSn") buyerRefundExpressSn: String, @Query("ecId") ecId: String,
                                 @Query("companyName") companyName: String, @Query("buyerContactNumber") buyerContactNumber: String,
                                 @Query("buyerLogMessage") buyerLogMessage: String,@Query("buyerRefundAddress") buyerRefundAddress: String): Observable<EntityBean<Any>>

    /**
     * This is the full form of the shared refund path, with eight keys including refund and
     * refund_type.
     */
    @POST("buyer/buyer_refund_save")
    fun refund_save(@Query("refund")refund:String,@Query("of_id")of_id: String,@Query("content") content: String,
                    @Query("user_id") user_id: String,@Query("reasons_refund")reasons_refund:String,@Query("img_upload")img: String,
                    @Query("goods_id")goods_id:String,@Query("refund_type")refund_type:String): Observable<EntityBean<Any>>

    /**
     * Sends content and reasons_refund under their own names, unlike buyer_return_update, which
     * renames them.
     */
    @POST("buyer/buyer_refund_update")
    fun refund_update(@Query("of_id")of_id: String,
                            @Query("content") content: String,
                            @Query("user_id") user_id: String,
                            @Query("reasons_refund") reasons_refund: String,
                            @Query("img_upload") img: String,
                            @Query("goods_id") goods_id: String): Observable<EntityBean<Any>>

    @POST("buyer/buyer_revoke_save")
    fun revoke_save(@Query("of_id")of_id: String,@Query("user_id")user_id:String,@Query("goods_id")goods_id: String): Observable<EntityBean<Any>>

    /**
     * The Int arguments are written in decimal, for example begin=0&max=20. The body is read
     * directly as HomeTenDataListBean.
     */
    @POST("recommend/list")
    fun dataList(@Query("type")type:Int,@Query("begin")begin:Int,@Query("max")max:Int,@Query("orderBy")orderBy:String,@Query("orderType")orderType:String): Observable<HomeTenDataListBean>

    @POST("qryHomeInfoByUsrId")
    fun homeinfobyuserid(@Query("user_id")user_id:String): Observable<EntityBean<HomeByUser>>

    /**
     * Reads a list of AllUserBean for one user_id.
     */
    @POST("qryAllUserByUsrId")
    fun qryAllUserByUsrId(@Query("user_id")user_id:String): Observable<EntitysBean<AllUserBean>>

    /**
     * Links a card sn to au_user_id. bindlist and bindbyanuserid list and remove such links.
     */
    @POST("appBindMasterCard")
    fun bindmastercard(@Query("sn")sn:String,@Query("au_user_id")au_user_id: String): Observable<EntityBean<Any>>
    @POST("qryAppBindList")
    fun bindlist(@Query("user_id")user_id: String): Observable<EntitysBean<AppBindBean>>

    @POST("unbindByAuUserIdParentId")
    fun bindbyanuserid(@Query("au_user_id")au_user_id: String): Observable<EntityBean<Any>>

    /**
     * user_id and userId are two separate keys on the wire; the client never merges them. number
     * is passed through as a String.
     */
    @POST("admin/refuseInvitation")
    fun refuseInvitation(@Query("user_id")user_id: String,
                         @Query("mainCardId") mainCardId: String,
                         @Query("userId") userId: String,@Query("number")number:String): Observable<AddGreenCardBean>

    /**
     * Takes the same four keys as refuseInvitation and reads the same AddGreenCardBean type.
     */
    @POST("admin/primarySecondaryAccept")
    fun primarySecondaryAccept(@Query("user_id")user_id: String,
                               @Query("mainCardId")mainCardId:String,
                               @Query("userId")userId:String,@Query("number")number: String): Observable<AddGreenCardBean>

    /**
     * goods_id is sent as goodsId. The exchange variant reads a list of LogisticsListBean, while
     * returnexpressInfo reads a single one.
     */
    @POST("express/getExchangeExpressInfo")
    fun exchangeexpressInfo(@Query("orderId")orderId: String,@Query("goodsId")goods_id: String): Observable<EntitysBean<LogisticsListBean>>

    @POST("express/getReturnExpressInfo")
    fun returnexpressInfo(@Query("orderId")orderId: String,@Query("goodsId")goods_id: String): Observable<EntityBean<LogisticsListBean>>

    @POST("buyer_cancel_exchange")
    fun cancel_exchange(@Query("user_id")user_id: String, @Query("of_id")of_id: String, @Query("goods_id")goods_id: String): Observable<EntityBean<Any>>
    /**
     * Reads a list of ExchangeBean for one order and goods pair.
     */
    @POST("goodsExchange_info")
    fun goodsExchange_info(@Query("of_id")of_id: String,@Query("goods_id")goods_id: String): Observable<EntitysBean<ExchangeBean>>

    /**
     * addMasterCard and addSubCard send identical keys and result types, and differ only in path.
     */
    @POST("admin/addMasterCard")
    fun addMasterCard(@Query("user_id") user_id: String,
                      @Query("userId") userId: String,
                      @Query("phone") phone: String): Observable<AddGreenCardBean>

    @POST("admin/addSubCard")
    fun addSubCard(@Query("user_id") user_id: String,
                   @Query("userId") userId: String,
                   @Query("phone") phone: String): Observable<AddGreenCardBean>

    /**
     * The argument mainCardId is sent under the key grainCard.
     */
    @POST("admin/invitationApply")
    fun invitationApply(@Query("user_id") user_id: String,
                        @Query("grainCard") mainCardId: String): Observable<InvitationApplyBean>

    /**
     * This is a Kotlin overload: Retrofit handles each method on its own, so both applyList forms
     * hit admin/applyList but read different types, CommetDataBean here and ApplyPeopleBean in the
     * two-argument form.
     */
    @POST("admin/applyList")
    fun applyList(@Query("user_id") user_id: String): Observable<CommetDataBean>

    @POST("admin/applyList")
    fun applyList(@Query("user_id") user_id: String,
                  @Query("mainCardId") mainCardId: String): Observable<ApplyPeopleBean>

    /**
     * Finds the green card data for a mainCardId and reads GcUserListBean.
     */
    @POST("admin/findGreenCard")
    fun findGreenCard(@Query("user_id") user_id: String,
                      @Query("mainCardId") mainCardId: String): Observable<GcUserListBean>

    @POST("admin/findMasterCard")
    fun findMasterCard(@Query("user_id") user_id: String,
                       @Query("mainCardId") mainCardId: String): Observable<FindMasterCardBean>

    /**
     * Sends both user_id and userId and reads AddGreenCardBean like the add calls.
     */
    @POST("admin/isHaveCard")
    fun isHaveCard(@Query("user_id") user_id: String,
                   @Query("userId") userId: String): Observable<AddGreenCardBean>

    /**
     * Identifies the pair by mainCardId and secondaryCardId, plus number, and reads
     * ApplyPeopleBean.
     */
    @POST("admin/getByRefuse")
    fun getByRefuse(@Query("user_id") user_id: String,
                    @Query("mainCardId") mainCardId: String,
                    @Query("secondaryCardId") secondaryCardId: String,
                    @Query("number") number: String): Observable<ApplyPeopleBean>

    /**
     * Takes the same card-pair keys as getByRefuse without number, and reads UnbundCardBean.
     */
    @POST("admin/unbundCard")
    fun unbundCard(@Query("user_id") user_id: String,
                   @Query("mainCardId") mainCardId: String,
                   @Query("secondaryCardId") secondaryCardId: String): Observable<UnbundCardBean>


    /**
     * Lists consumption details by userId and reads GcConsumeListBean.
     */
    @POST("admin/mainConsumptionDetail")
    fun mainConsumptionDetail(@Query("user_id") user_id: String,
                              @Query("userId") userId: String): Observable<GcConsumeListBean>

    /**
     * Same keys as isHaveCard, posted to addGreenCart.
     */
    @POST("admin/addGreenCart")
    fun addGreenCart(@Query("user_id") user_id: String,
                     @Query("userId") userId: String): Observable<AddGreenCardBean>


    fun getMessageStatus()

    /**
     * The map goes out as query parameters, and the payload is left as Any, so callers receive
     * whatever untyped structure the converter builds.
     */
    @POST("orders_price")//订单价格
    fun getNewPrice(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Any>>


    /**
     * Takes no arguments and reads a list of CardColumnBean.
     */
    @POST("grainCardColumn")
    fun grainCardColumn():Observable<EntitysBean<CardColumnBean>>


    /**
     * The keys here are camelCase (userId, storeId), unlike the user_id key used by most buyer
     * calls.
     */
    @POST("coupon/getCouponByStoreId")
    fun getCouponByStoreId(@Query("userId") user_id: String,
                      @Query("storeId") store_id: String): Observable<EntitysBean<CouponBean>>

    /**
     * useV is a third key on top of getCouponByStoreId's two, and the result type is
     * CouponInfoBean instead.
     */
    @POST("coupon/getCouponByUserId")
    fun getCouponByUserId(@Query("userId") user_id: String,
                      @Query("storeId") store_id: String,
                           @Query("useV") useV:String): Observable<EntitysBean<CouponInfoBean>>

    /**
     * Sends userId and couponId and reads a plain EntityBean<Any>.
     */
    @POST("coupon/reciveStoreCoupon")
    fun reciveStoreCoupon(@Query("userId") user_id: String,
                           @Query("couponId") couponId: String): Observable<EntityBean<Any>>


    /**
     * Sends orderId, goodsCartId and user_id, and reads ServiceNumberBean.
     */
    @POST("query_service_number")
    fun query_service_number(@Query("orderId")orderId: String,
                             @Query("goodsCartId")goodsCartId: String,
                             @Query("user_id")user_id: String): Observable<@JvmSuppressWildcards EntityBean<ServiceNumberBean>>

    /**
     * The key is id, not orderId, unlike query_service_number.
     */
    @POST("order_view")
    fun order_view(@Query("id")id: String,
                             @Query("storeId")storeId: String,
                             @Query("user_id")user_id: String): Observable<@JvmSuppressWildcards EntityBean<OrderDetailBean>>

   /**
    * The argument order_id is sent under the key id.
    */
   @POST("order_delete")
    fun order_del(@Query("id")order_id: String,
                             @Query("user_id")user_id: String): Observable<@JvmSuppressWildcards EntityBean<Any>>

    /**
     * Looks up by sn together with user_id and reads UserLykBean.
     */
    @POST("qryLykBySn")
    fun qryLykBySn(@Query("sn")sn: String,
                             @Query("user_id")user_id: String): Observable<@JvmSuppressWildcards EntityBean<UserLykBean>>
    /**
     * Reads OrderCountBean directly, with no EntityBean wrapper.
     */
    @POST("buyer/findOrderCountByRedis")
    fun findOrderCount(@Query("user_id") user_id: String):Observable<@JvmSuppressWildcards OrderCountBean>
    @JvmSuppressWildcards
    @POST("buyer/validation_phone")
    fun checkPhone(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<EntityBean<Any>>

    /**
     * Takes the same three keys as query_service_number and reads DetailsPageBean.
     */
    @POST("return_details_page")
    fun return_details_page(@Query("orderId")orderId: String,
                             @Query("goodsCartId")goodsCartId: String,
                             @Query("user_id")user_id: String): Observable<@JvmSuppressWildcards EntityBean<DetailsPageBean>>



    //contract - list
    @Headers("Content-Type:application/json")
    @POST("contract/list")
    fun factory_contractList(@Body body: RequestBody): Observable<@JvmSuppressWildcards ContractListBean>

    @Headers("Content-Type:application/json")
    @POST("contract/sign")
    fun factory_contractsign(@Body body: RequestBody): Observable<@JvmSuppressWildcards ContractSignBean>

    /**
     * Reads the same ContractSignBean type as factory_contractsign, so one parser handles both
     * sign and detail responses.
     */
    @Headers("Content-Type:application/json")
    @POST("contract/detail")
    fun factory_contractdetail(@Body body: RequestBody): Observable<@JvmSuppressWildcards ContractSignBean>

    /**
     * Posts to seal/queryList and reads ChapterListBean.
     */
    @Headers("Content-Type:application/json")
    @POST("seal/queryList")
    fun factory_ChapterList(@Body body: RequestBody): Observable<@JvmSuppressWildcards ChapterListBean>

    /**
     * Posts to seal/sealUp and reads AddChapterBean.
     */
    @Headers("Content-Type:application/json")
    @POST("seal/sealUp")
    fun factory_sealUp(@Body body: RequestBody): Observable<@JvmSuppressWildcards AddChapterBean>


    /**
     * Posts the address JSON to merAddress/addModify and reads AddAdressBean.
     */
    @Headers("Content-Type:application/json")
    @POST("merAddress/addModify")
    fun factory_addModify(@Body body: RequestBody): Observable<@JvmSuppressWildcards AddAdressBean>

    /**
     * Unlike the factory_ calls around it, sends merId as a query parameter with no JSON body and
     * no Content-Type header.
     */
    @POST("merAddress/findMerAddress")
    fun factory_findMerAddress(@Query("merId")merId: String): Observable<@JvmSuppressWildcards FindAdressBean>

    /**
     * Sends a JSON body and reads FactoryIMGBean.
     */
    @Headers("Content-Type:application/json")
    @POST("getMerPic")
    fun factory_getMerPic(@Body body: RequestBody): Observable<@JvmSuppressWildcards FactoryIMGBean>

    /**
     * getMer is declared twice. Both forms take a JSON body, and they differ only in reading
     * MerInfoByIdBean or FactoryInformationBean.
     */
    @Headers("Content-Type:application/json")
    @POST("getMer")
    fun factory_getMerByID(@Body body: RequestBody): Observable<@JvmSuppressWildcards MerInfoByIdBean>//根据id查询商户信息

    /**
     * The same getMer path read as FactoryInformationBean.
     */
    @Headers("Content-Type:application/json")
    @POST("getMer")
    fun factory_getMer(@Body body: RequestBody): Observable<@JvmSuppressWildcards FactoryInformationBean>

    /**
     * VerificationCodeBean serves as the shared result type for this call and for several factory_
     * actions below, such as forgotPwd, updatePwd, sendcaptcha and the goods status calls.
     */
    @Headers("Content-Type:application/json")
    @POST("find-authentication")
    fun factory_findauthentication(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>

    /**
     * Registration reads FactoryRegBean. Compare factory_addMerInfo, which reads
     * FactoryAddMerInfoBean.
     */
    @Headers("Content-Type:application/json")
    @POST("reg")
    fun factory_reg(@Body body: RequestBody): Observable<@JvmSuppressWildcards FactoryRegBean>
    /**
     * Posts to forgotPwd and reads VerificationCodeBean.
     */
    @Headers("Content-Type:application/json")
    @POST("forgotPwd")
    fun factory_forgotPwd(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>

    /**
     * Posts to updatePwd and reads VerificationCodeBean.
     */
    @Headers("Content-Type:application/json")
    @POST("updatePwd")
    fun factory_updatePwd(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>

    /**
     * Posts to sendcaptcha and reads VerificationCodeBean.
     */
    @Headers("Content-Type:application/json")
    @POST("sendcaptcha")
    fun factory_sendcaptcha(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>

    /**
     * Sends no body and no Content-Type header; only the path is posted.
     */
    @POST("classlist")
    fun factory_classlist(): Observable<@JvmSuppressWildcards ClassListBean>

    /**
     * Posts to addMerInfo and reads FactoryAddMerInfoBean.
     */
    @Headers("Content-Type:application/json")
    @POST("addMerInfo")
    fun factory_addMerInfo(@Body body: RequestBody): Observable<@JvmSuppressWildcards FactoryAddMerInfoBean>

    /**
     * Posts to login and reads LoginSuccessBean. The path has no leading slash, so it resolves
     * under the base URL's path like the others.
     */
    @Headers("Content-Type:application/json")
    @POST("login")
    fun factory_login(@Body body: RequestBody): Observable<@JvmSuppressWildcards LoginSuccessBean>

    /**
     * Posts to goods/query and reads FactoryGoodsBan.
     */
    @Headers("Content-Type:application/json")
    @POST("goods/query")
    fun factory_goodsquery(@Body body: RequestBody): Observable<@JvmSuppressWildcards FactoryGoodsBan>

    /**
     * Posts to goods/add and reads VerificationCodeBean.
     */
    @Headers("Content-Type:application/json")
    @POST("goods/add")
    fun factory_goodsadd(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>

    /**
     * Posts to goods/details and reads FactoryGoodDetailBean.
     */
    @Headers("Content-Type:application/json")
    @POST("goods/details")
    fun factory_goodsdetails(@Body body: RequestBody): Observable<@JvmSuppressWildcards FactoryGoodDetailBean>

    /**
     * goods/shelves and goods/putdown share a result type, so only the path tells the two actions
     * apart.
     */
    @Headers("Content-Type:application/json")
    @POST("goods/shelves")
    fun factory_goodsshelves(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>

    /**
     * Posts to goods/putdown with the same result type as goods/shelves.
     */
    @Headers("Content-Type:application/json")
    @POST("goods/putdown")
    fun factory_goodsputdown(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>

    /**
     * Posts to mer/delete and reads VerificationCodeBean.
     */
    @Headers("Content-Type:application/json")
    @POST("mer/delete")
    fun factory_deleteimg(@Body body: RequestBody): Observable<@JvmSuppressWildcards VerificationCodeBean>
}
