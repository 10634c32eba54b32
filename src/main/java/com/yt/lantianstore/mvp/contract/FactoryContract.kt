/*
 * Declares the vendor-side screen contract: a Presenter of request methods that return nothing,
 * and a View extending IBaseView whose callbacks each take one response bean or an error message
 * and code. Every parameter is a String except dataList's type, begin and max. Most callbacks
 * share a name with a request. Five requests have no same-named callback: findauthentication,
 * goodsputdown, goodsshelves, goodsadd and updatePwd. factory_currency has no same-named request.
 * Because nearly every argument is a plain String, arguments in the wrong position still compile,
 * so call sites must follow the declared order.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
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

/**
 * Holds no state or members of its own; it only groups the nested interfaces, referenced as
 * FactoryContract.View and FactoryContract.Presenter.
 */
class FactoryContract {
    //厂商注册和登录等等
    interface View : IBaseView {
        /**
         * factory_sendcaptcha, factory_deleteimg, factory_currency and factory_forgotPwd all
         * receive VerificationCodeBean, so an implementation tells these replies apart by which
         * method is called, not by the bean type.
         */
        fun factory_sendcaptcha(verificationCodeBean: VerificationCodeBean)
        fun factory_reg(factoryRegBean: FactoryRegBean)
        fun factory_getMer(factoryInformationBean: FactoryInformationBean)
        fun factory_sealUp(addChapterBean: AddChapterBean)
        fun factory_login(loginsuccessbean: LoginSuccessBean)
        fun factory_contractsign(contractSignBean: ContractSignBean)
        fun factory_ChapterList(chapterListBean: ChapterListBean)
        fun factory_deleteimg(verificationCodeBean: VerificationCodeBean)
        fun factory_currency(verificationCodeBean: VerificationCodeBean)
        fun factory_getMerByID(merInfoByIdBean: MerInfoByIdBean)
        fun factory_forgotPwd(verificationCodeBean: VerificationCodeBean)
        fun factory_goodsquery(factoryGoodsBan: FactoryGoodsBan)
        fun factory_goodsdetails(factoryGoodDetailBean: FactoryGoodDetailBean)
        fun factory_getMerPic(factoryIMGBean: FactoryIMGBean)
        fun factory_classlist(classListBean: ClassListBean)
        fun factory_findMerAddress(findAdressBean: FindAdressBean)
        /**
         * Receives the same ContractSignBean type as factory_contractsign.
         */
        fun factory_contractdetail(contractSignBean: ContractSignBean)
        fun factory_contractList(contractListBean: ContractListBean)
        fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean);
        fun factory_addModify(addAdressBean: AddAdressBean);
        fun showError(msg: String, errorCode: Int)
        /**
         * Same signature as HomeTenContract.View.dataList, so one HomeTenDataListBean handler fits
         * both contracts.
         */
        fun dataList(homeTenDataListBean: HomeTenDataListBean)
    }

    interface Presenter {
        /**
         * Order is mobile, scene, receiverType, templateId; all four are String, so a swapped pair
         * compiles unnoticed.
         */
        fun factory_sendcaptcha(
            mobile: String,
            scene: String,
            receiverType: String, templateId: String
        )

        fun factory_reg(phone: String, password: String, captcha: String)
        fun factory_getMer(id: String, logo: String, phone: String, pwd: String)
        fun factory_sealUp(id: String, pic_id: String, picUrl: String, customer_id: String,seal_name:String)
        fun factory_contractsign(id: String)
        fun factory_ChapterList(id: String)
        fun factory_deleteimg(id: String)
        fun factory_login(phone: String, password: String)
        fun factory_getMerByID(id: String)
        fun factory_findauthentication(id: String)
        fun factory_forgotPwd(code: String, id: String, newPwd: String, phone: String)
        /**
         * Paging values go in as Strings here and in factory_contractList, unlike dataList, which
         * takes Int begin and max.
         */
        fun factory_goodsquery(merId: String, pageNum: String, pageSize: String)
        fun factory_goodsdetails(id: String)
        fun factory_goodsputdown(id: String)
        fun factory_goodsshelves(id: String)
        fun dataList(type: Int, begin: Int, max: Int, orderBy: String, orderType: String)
        /**
         * The ten Strings are in alphabetical order of their names; named arguments at call sites
         * keep a reordering from silently shifting values.
         */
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
        )

        fun factory_classlist()
        fun factory_findMerAddress(merId: String)
        fun factory_getMerPic(id: String, merId: String, picType: String)
        fun factory_contractdetail(id: String)
        fun factory_contractList(id: String, pageNum: String, pageSize: String)
        /**
         * Twenty Strings, alphabetical through subbranch_name, after which isLegal, merId,
         * merName, trademarkType, email and address break that order; isLegal is a String rather
         * than a Boolean, so callers pass its text form.
         */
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
            isLegal:String,
            merId: String,
            merName: String,
            trademarkType: String,
            email: String,
            address: String
        );
        fun factory_addModify(
            merName:String,
            mobile:String,
            address:String,
            merId:String
        )
        /**
         * Order is id, then newPwd before the current pwd; both are Strings, so swapping them
         * still compiles.
         */
        fun factory_updatePwd(id:String,newPwd:String,pwd:String);
    }
}
