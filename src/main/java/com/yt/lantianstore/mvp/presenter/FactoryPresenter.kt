/*
 * Connects the factory-side screens to FactoryModel. Each public method takes the screen's input
 * and asks the model for an Observable. The request runs on an RxJava IO thread, and the outcome
 * comes back on the Android main thread. A success value goes to the view callback with the
 * matching name, except for five calls that all report through factory_currency; any error is
 * turned into a message and a code by ExceptionHandle and sent to showError. Every subscription is
 * handed to addSubscription, and every view call goes through mRootView?, so a result that arrives
 * while no view is set is dropped.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.FactoryContract
import com.yt.lantianstore.mvp.model.FactoryModel
import com.yt.lantianstore.net.exception.ExceptionHandle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each method is a thin pass-through that does no validation or transformation of its arguments,
 * so empty or malformed strings reach the model unchanged.
 */
class FactoryPresenter:BasePresenter<FactoryContract.View>(),FactoryContract.Presenter {
    /**
     * Built on first use by any request method rather than at construction, then reused by all of
     * them; Kotlin's default lazy is synchronized, so concurrent first calls still create one
     * instance.
     */
    private val factoryModel: FactoryModel by lazy {
        FactoryModel()
    }

    /**
     * Unlike the other list queries, paging here uses Int begin and max values rather than string
     * page numbers; all five values pass straight through to the model.
     */
    override fun dataList(type: Int, begin: Int, max: Int, orderBy: String, orderType: String) {
        // subscribeOn moves the model's work onto the IO scheduler, and observeOn switches
        // emissions back to the main thread so the view callbacks may touch the UI; without them
        // the request would run on the subscribing thread. Each call starts a new, independent
        // subscription, so two calls issue two requests whose results may arrive in either order.
        addSubscription(factoryModel.dataList(type, begin, max, orderBy, orderType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // With the safe call, if mRootView is null when the result arrives, the value is
                // discarded without error.
                mRootView?.dataList(it)
            }, {
                // Kotlin evaluates arguments left to right, so ExceptionHandle.errorCode is read
                // only after handleException has processed this throwable; reversing the arguments
                // would change which code is read if handleException updates it.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Sends the phone and password exactly as given; the result goes to the view's factory_login,
     * and failures use the same showError path as every other method here.
     */
    override fun factory_login(phone: String, password: String) {
        addSubscription(factoryModel.factory_login(phone, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_login(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Registration passes the captcha untouched, and nothing here checks that factory_sendcaptcha
     * was called first, so the order of the two calls is left to the caller.
     */
    override fun factory_reg(phone: String, password: String, captcha: String) {
        addSubscription(factoryModel.factory_reg(phone, password, captcha)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_reg(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * All four strings, including scene, receiverType and templateId, are forwarded verbatim; this
     * presenter adds no throttling, so repeated taps send repeated requests.
     */
    override fun factory_sendcaptcha(
        mobile: String,
        scene: String,
        receiverType: String,
        templateId: String
    ) {
        addSubscription(factoryModel.factory_sendcaptcha(mobile, scene, receiverType, templateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_sendcaptcha(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * The argument order is code, id, newPwd, phone, and the model receives them in that same
     * order; because all are Strings, a swap would still compile.
     */
    override fun factory_forgotPwd(
        code: String,
        id: String,
        newPwd: String,
        phone: String
    ) {
        addSubscription(factoryModel.factory_forgotPwd(code, id, newPwd, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_forgotPwd(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Takes no input; the class list result is forwarded unchanged to factory_classlist on the
     * view.
     */
    override fun factory_classlist() {
        addSubscription(factoryModel.factory_classlist()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_classlist(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Twenty String parameters, forwarded by position. Since every one is a String, the compiler
     * cannot catch a misordered argument, so any edit to this signature must be matched exactly in
     * the model call below and in FactoryContract.
     */
    override fun factory_addMerInfo(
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
    ) {
        // The argument list matches the parameter order one to one, with trademarkType, email and
        // address last; errors go through showError the same way as in the shorter methods.
        addSubscription(
            factoryModel.factory_addMerInfo(
                agent_id,
                agent_mobile,
                agent_name,
                bank_id,
                bank_name,
                businessOperation,
                classId,
                className,
                credit_no,
                id,
                legal_id,
                legal_mobile,
                legal_name,
                subbranch_name,
                isLegal,
                merId,
                merName,
                trademarkType, email, address
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.factory_addMerInfo(it)
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        )
    }

    /**
     * Removes the image identified by id through the model; its result has its own view callback,
     * factory_deleteimg, rather than the shared factory_currency.
     */
    override fun factory_deleteimg(id: String) {
        addSubscription(factoryModel.factory_deleteimg(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_deleteimg(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Forwards id, logo, phone and pwd to the model in that order; whatever the model's Observable
     * emits is passed to factory_getMer as is.
     */
    override fun factory_getMer(id: String, logo: String, phone: String, pwd: String) {
        addSubscription(factoryModel.factory_getMer(id, logo, phone, pwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_getMer(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * picType is not examined here; it goes to the model with id and merId unchanged.
     */
    override fun factory_getMerPic(id: String, merId: String, picType: String) {
        addSubscription(factoryModel.factory_getMerPic(id, merId, picType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_getMerPic(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * The parameter order merName, mobile, address, merId is also the order the model receives.
     */
    override fun factory_addModify(merName: String, mobile: String, address: String, merId: String) {
        addSubscription(factoryModel.factory_addModify(merName, mobile, address, merId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_addModify(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Looks up by merId only; with one subscription per call, each request's answer reaches
     * factory_findMerAddress separately.
     */
    override fun factory_findMerAddress(merId: String) {
        addSubscription(factoryModel.factory_findMerAddress(merId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_findMerAddress(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Ten String fields, forwarded in declaration order; mainPicId and merGoodsPicIds each travel
     * as a single string, so any joining of several ids must be done by the caller.
     */
    override fun factory_goodsadd(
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
    ) {
        // Success is reported through factory_currency rather than a goodsadd callback, the same
        // callback used by goodsshelves, goodsputdown, findauthentication and updatePwd.
        addSubscription(factoryModel.factory_goodsadd(classId, goodsBrief, goodsDescription, goodsName, goodsNum, goodsSn, id, mainPicId, merGoodsPicIds, merId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_currency(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Paging values are Strings here, unlike the Int begin and max in dataList, so any numeric
     * checks happen outside this class.
     */
    override fun factory_goodsquery(merId: String, pageNum: String, pageSize: String) {
        addSubscription(factoryModel.factory_goodsquery(merId, pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_goodsquery(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Fetches one goods record by id and passes it to factory_goodsdetails.
     */
    override fun factory_goodsdetails(id: String) {
        addSubscription(factoryModel.factory_goodsdetails(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_goodsdetails(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Putting goods on the shelf and taking them down differ only in the model method called; both
     * report to factory_currency, so a view that issues both cannot tell from the callback alone
     * which one completed.
     */
    override fun factory_goodsshelves(id: String) {
        addSubscription(factoryModel.factory_goodsshelves(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_currency(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Mirrors factory_goodsshelves but calls factory_goodsputdown on the model; it uses the same
     * threading and error path.
     */
    override fun factory_goodsputdown(id: String) {
        addSubscription(factoryModel.factory_goodsputdown(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.factory_currency(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Contract list paging uses an id with string pageNum and pageSize; results go to
     * factory_contractList.
     */
    override fun factory_contractList(id: String, pageNum: String, pageSize: String) {
        addSubscription(
            factoryModel.factory_contractList(id, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                mRootView?.factory_contractList(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Takes an id and returns the chapter list to factory_ChapterList.
     */
    override fun factory_ChapterList(id: String) {
        addSubscription(
            factoryModel.factory_ChapterList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                mRootView?.factory_ChapterList(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }))
    }

    /**
     * Five strings, including both pic_id and picUrl, are forwarded in declaration order to the
     * model; none is checked for emptiness before the request.
     */
    override fun factory_sealUp(id: String, pic_id: String, picUrl: String, customer_id: String, seal_name: String) {
        addSubscription(
            factoryModel.factory_sealUp(id, pic_id, picUrl, customer_id, seal_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.factory_sealUp(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }

    /**
     * Single-id lookup with the same threading and error path as the rest; the result goes to
     * factory_getMerByID.
     */
    override fun factory_getMerByID(id: String) {
        addSubscription(
            factoryModel.factory_getMerByID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.factory_getMerByID(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }

    /**
     * Starts the sign request for the given id; its result reaches factory_contractsign.
     */
    override fun factory_contractsign(id: String) {
        addSubscription(
            factoryModel.factory_contractsign(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.factory_contractsign(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }

    override fun factory_contractdetail(id: String) {
        addSubscription(
            factoryModel.factory_contractdetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.factory_contractdetail(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }

    /**
     * This query's result goes to factory_currency, the same callback as the goods updates and
     * factory_updatePwd, not to a callback of its own.
     */
    override fun factory_findauthentication(id: String) {
        addSubscription(
            factoryModel.factory_findauthentication(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.factory_currency(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }

    /**
     * The parameters are id, newPwd, pwd, and the model receives them in that order; both
     * passwords are Strings, so swapping them would compile and send the wrong values. The result
     * goes to factory_currency.
     */
    override fun factory_updatePwd(id: String, newPwd: String, pwd: String) {
        addSubscription(
            factoryModel.factory_updatePwd(id, newPwd, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.factory_currency(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }
}
