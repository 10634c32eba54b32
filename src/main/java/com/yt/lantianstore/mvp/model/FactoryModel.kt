/*
 * Sends the app's factory-side requests (login, registration, captcha, password changes, merchant
 * and picture records, addresses, goods, contracts and seals) through RetrofitManager2.service and
 * hands back the resulting Observables. Most methods copy their String arguments into a HashMap,
 * turn it into JSON with the shared Gson instance, wrap that JSON in a RequestBody typed
 * application/json with UTF-8, and pass the body to the service method of the same name. dataList,
 * factory_classlist and factory_findMerAddress skip the JSON step and pass their arguments
 * directly or none at all. Every returned stream is composed with SchedulerUtils.ioToMain(). The
 * Gson instance is the only state the methods share, so the calls do not depend on each other or
 * need a set order.
 */
package com.yt.lantianstore.mvp.model

import com.google.gson.Gson
import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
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
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.net.RetrofitManager2
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class FactoryModel {
    /**
     * Built by `by lazy` on the first call that serializes a map, then reused by every later call
     * on this instance. Kotlin's default lazy mode is synchronized, so callers on several threads
     * still get a single Gson.
     */
    private val gson by lazy { Gson() }

    /**
     * Unlike the other methods, this builds no JSON body. The two Ints and two Strings go to the
     * service call unchanged, so any encoding of them is left to the service declaration.
     */
    fun dataList(type: Int, begin:Int,max:Int,orderBy:String,orderType:String): Observable<HomeTenDataListBean> = RetrofitManager2.service.dataList(type,begin,max,orderBy,orderType)
            .compose(SchedulerUtils.ioToMain())

    /**
     * For phone "138" and password "abc" the body is {"phone":"138","password":"abc"}. Because the
     * map is a HashMap, the key order in the JSON is not fixed, which JSON objects allow anyway.
     */
    fun factory_login(phone: String, password: String): Observable<LoginSuccessBean> {
        val map =  HashMap<String,String>()
        map["phone"] = phone
        map["password"] = password
        // Every parameter is a non-null Kotlin String, so Gson never sees a null here. An empty
        // argument is still sent as a key with the value "".
        val json = gson.toJson(map)
        // The media type literal parses to a valid type, so MediaType.parse returns non-null. Its
        // charset parameter makes OkHttp encode the JSON string as UTF-8.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_login(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The same body shape as login with one more key, captcha. With three arguments the body
     * always holds exactly three keys.
     */
    fun factory_reg(phone: String, password: String,captcha: String): Observable<FactoryRegBean> {
        val map =  HashMap<String,String>()
        map["phone"] = phone
        map["password"] = password
        map["captcha"] = captcha
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_reg(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * All four values are sent as JSON strings, including templateId, even when they hold digits.
     * For example "1" is sent quoted, not as the number 1.
     */
    fun factory_sendcaptcha(mobile: String, scene: String,receiverType: String,templateId:String): Observable<VerificationCodeBean> {
        val map =  HashMap<String,String>()
        map["mobile"] = mobile
        map["scene"] = scene
        map["receiverType"] = receiverType
        map["templateId"] = templateId
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_sendcaptcha(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * This returns the same VerificationCodeBean type as the captcha, delete, goods,
     * authentication and password calls. Callers have to know from the call they made which
     * operation a result belongs to.
     */
    fun factory_forgotPwd(code: String, id: String,newPwd: String,phone: String): Observable<VerificationCodeBean> {
        val map =  HashMap<String,String>()
        map["code"] = code
        map["id"] = id
        map["newPwd"] = newPwd
        map["phone"] = phone
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_forgotPwd(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Takes no arguments and sends no body. The request is the service call alone, composed onto
     * the same schedulers as the rest.
     */
    fun factory_classlist(): Observable<ClassListBean> {
        return RetrofitManager2.service.factory_classlist()
                .compose(SchedulerUtils.ioToMain())
    }

    fun factory_addMerInfo(
            agent_id: String,
            agent_mobile: String,
            agent_name: String,
            bank_id: String,
            bank_name: String,
            businessOperation: String,
            classId: String,
            className: String,
            credit_no: String,
            id: String,
            legal_id: String,
            legal_mobile: String,
            legal_name: String,
            subbranch_name: String,
            isLegal: String,
            merId: String,
            merName: String,
            trademarkType: String,
            email: String,
            address: String
    ): Observable<FactoryAddMerInfoBean> {
        // Each of the 20 parameters goes into the map under a key spelled exactly like the
        // parameter, snake_case and camelCase alike. The order of the puts differs from the
        // parameter list, which has no effect because the map is a HashMap.
        val map =  HashMap<String,String>()
        map["agent_id"] = agent_id
        map["agent_mobile"] = agent_mobile
        map["agent_name"] = agent_name
        map["bank_id"] = bank_id
        map["bank_name"] = bank_name
        map["className"] = className
        map["credit_no"] = credit_no
        map["legal_id"] = legal_id
        map["legal_mobile"] = legal_mobile
        map["legal_name"] = legal_name
        map["subbranch_name"] = subbranch_name
        map["businessOperation"] = businessOperation
        map["classId"] = classId
        map["id"] = id
        map["isLegal"] = isLegal
        map["merId"] = merId
        map["merName"] = merName
        map["trademarkType"] = trademarkType
        map["email"] = email
        map["address"] = address
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_addMerInfo(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The single id is the whole body, for example {"id":"42"}.
     */
    fun factory_deleteimg(id: String): Observable<VerificationCodeBean>{
        val map =  HashMap<String,String>()
        map["id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_deleteimg(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Although it returns FactoryInformationBean, this call sends logo, id, pwd and phone in one
     * JSON object. That puts the password in the body of this request as well as in login.
     */
    fun factory_getMer(id: String,logo: String,phone: String,pwd:String): Observable<FactoryInformationBean>{
        val map =  HashMap<String,String>()
        map["logo"] = logo
        map["id"] = id
        map["pwd"] = pwd
        map["phone"] = phone
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_getMer(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends three keys. picType is a String, so the service receives it quoted.
     */
    fun factory_getMerPic(id: String,merId: String,picType: String): Observable<FactoryIMGBean>{
        val map =  HashMap<String,String>()
        map["id"] = id
        map["merId"] = merId
        map["picType"] = picType
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_getMerPic(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The four arguments map one to one onto the keys merName, mobile, address and merId.
     */
    fun factory_addModify(merName: String,mobile: String,address: String,merId: String):Observable<AddAdressBean>{
        val map =  HashMap<String,String>()
        map["merName"] = merName
        map["mobile"] = mobile
        map["address"] = address
        map["merId"] = merId
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_addModify(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * merId is passed straight to the service method instead of inside a JSON body.
     */
    fun factory_findMerAddress(merId: String):Observable<FindAdressBean>{
        return RetrofitManager2.service.factory_findMerAddress(merId)
                .compose(SchedulerUtils.ioToMain())
    }

    fun factory_goodsadd(
            classId: String,
            goodsBrief: String,
            goodsDescription: String,
            goodsName: String,
            goodsNum: String,
            goodsSn: String,
            id: String,
            mainPicId: String,
            merGoodsPicIds: String,
            merId: String
    ):Observable<VerificationCodeBean> {
        // Ten parameters become a map of ten keys. goodsNum is stored twice with the same
        // argument, and the second put just replaces the first.
        val map =  HashMap<String,String>()
        map["classId"] = classId
        map["goodsBrief"] = goodsBrief
        map["goodsDescription"] = goodsDescription
        map["goodsName"] = goodsName
        map["goodsNum"] = goodsNum
        map["goodsSn"] = goodsSn
        map["id"] = id
        map["goodsNum"] = goodsNum
        map["mainPicId"] = mainPicId
        map["merGoodsPicIds"] = merGoodsPicIds
        map["merId"] = merId
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_goodsadd(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * pageNum and pageSize arrive as Strings and are serialized as JSON strings. For page 1 with
     * 20 items the body holds "pageNum":"1" and "pageSize":"20".
     */
    fun factory_goodsquery(merId: String,pageNum: String,pageSize: String):Observable<FactoryGoodsBan> {
        val map =  HashMap<String,String>()
        map["merId"] = merId
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_goodsquery(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    fun factory_goodsdetails(id: String):Observable<FactoryGoodDetailBean> {
        val map =  HashMap<String,String>()
        map["id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_goodsdetails(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Same body as factory_goodsputdown. Only the service method called differs.
     */
    fun factory_goodsshelves(id: String):Observable<VerificationCodeBean> {
        val map =  HashMap<String,String>()
        map["id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_goodsshelves(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * This mirrors factory_goodsshelves exactly, with the same single id key, applied to the goods
     * putdown endpoint.
     */
    fun factory_goodsputdown(id: String):Observable<VerificationCodeBean> {
        val map =  HashMap<String,String>()
        map["id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_goodsputdown(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    fun factory_contractList(id: String,pageNum: String,pageSize: String):Observable<ContractListBean> {
        val map =  HashMap<String,String>()
        // The parameter is named id, but it is sent under the key merId.
        map["merId"] = id
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_contractList(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    fun factory_ChapterList(id: String):Observable<ChapterListBean>{
        val map =  HashMap<String,String>()
        // This is the only method that writes the merchant id under the snake_case key mer_id. The
        // other merchant calls use merId.
        map["mer_id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_ChapterList(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    fun factory_sealUp(id: String,pic_id: String,picUrl: String,customer_id: String,seal_name: String):Observable<AddChapterBean>{
        val map =  HashMap<String,String>()
        // The id parameter becomes merId, while pic_id, picUrl, customer_id and seal_name keep
        // their parameter names as keys.
        map["merId"] = id
        map["pic_id"] = pic_id
        map["picUrl"] = picUrl
        map["customer_id"] = customer_id
        map["seal_name"] = seal_name
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitManager2.service.factory_sealUp(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }
    /**
     * The body holds only the id, for example {"id":"7"}, and the result is read as
     * MerInfoByIdBean.
     */
    fun factory_getMerByID(id: String):Observable<MerInfoByIdBean>{
        val map =  HashMap<String,String>()
        map["id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json)
        return RetrofitManager2.service.factory_getMerByID(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Both this and factory_contractdetail send {"id":...} and return ContractSignBean. They
     * differ only in which service method receives the body.
     */
    fun factory_contractsign(id: String):Observable<ContractSignBean>{
        val map =  HashMap<String,String>()
        map["id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json)
        return RetrofitManager2.service.factory_contractsign(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The id here is sent under the key id, unlike factory_contractList, which sends its id as
     * merId.
     */
    fun factory_contractdetail(id: String):Observable<ContractSignBean>{
        val map =  HashMap<String,String>()
        map["id"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json)
        return RetrofitManager2.service.factory_contractdetail(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    fun factory_findauthentication(id: String):Observable<VerificationCodeBean>{
        val map =  HashMap<String,String>()
        // As in factory_contractList and factory_sealUp, the id argument is sent under the key
        // merId.
        map["merId"] = id
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json)
        return RetrofitManager2.service.factory_findauthentication(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends the id with both the current pwd and the newPwd. By contrast, factory_forgotPwd sends
     * a code and a phone instead of the current password.
     */
    fun factory_updatePwd(id: String,  newPwd: String, pwd: String):Observable<VerificationCodeBean>{
        val map =  HashMap<String,String>()
        map["id"] = id
        map["newPwd"] = newPwd
        map["pwd"] = pwd
        val json = gson.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json)
        return RetrofitManager2.service.factory_updatePwd(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }

}
