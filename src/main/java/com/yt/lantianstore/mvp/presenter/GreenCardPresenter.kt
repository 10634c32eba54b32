/*
 * Sends green-card requests to a lazily built GreenCardModel on a background thread and hands each
 * result or error back to the view. Every method follows the same path: the model call is
 * subscribed on the RxJava io scheduler, observed on the Android main thread, and its success
 * value goes to a view callback, mostly one of the same name. Failures pass through
 * ExceptionHandle to showError. All methods share the one model instance, and each Disposable is
 * handed to addSubscription from the base class.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.GreenCardContract
import com.yt.lantianstore.mvp.model.GreenCardModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GreenCardPresenter : BasePresenter<GreenCardContract.View>(), GreenCardContract.Presenter {

    /**
     * Built on the first request from any method, then reused by all of them; Kotlin's default
     * lazy is synchronized, so only one instance is created.
     */
    private val greenCardModel: GreenCardModel by lazy {
        GreenCardModel()
    }

    /**添加绿卡会员*/
    override fun addGreenCart(user_id: String, userId: String) {
        // subscribeOn moves the model call to an io thread, and observeOn brings both callbacks
        // back to the main thread, where the view can be touched.
        val disposable = greenCardModel.addGreenCart(user_id, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // The safe call means that if mRootView is null when the reply arrives, the result
                // is dropped and nothing is shown.
                mRootView?.addGreenCart(it)
            }) {
                // Kotlin evaluates arguments left to right, so errorCode is read only after
                // handleException has run on this error.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        // The subscription is registered with the base class rather than left unreferenced, so it
        // is tracked together with this presenter's other requests.
        addSubscription(disposable)
    }

    /**
     * Same pipeline as addGreenCart, but the phone string is also passed through to the model
     * unchanged.
     */
    override fun addMasterCard(user_id: String, userId: String, phone: String) {

        val disposable = greenCardModel.addMasterCard(user_id, userId, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.addMasterCard(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)

    }

    /**
     * Takes the same three arguments as addMasterCard and differs only in the model call and the
     * view callback.
     */
    override fun addSubCard(user_id: String, userId: String, phone: String) {
        val disposable = greenCardModel.addSubCard(user_id, userId, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({

                mRootView?.addSubCard(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    /**
     * The reply is passed straight to the view's isHaveCard, and any checking of it is left to the
     * view.
     */
    override fun isHaveCard(user_id: String, userId: String) {
        val disposable = greenCardModel.isHaveCard(user_id, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.isHaveCard(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    /**
     * Works with the main card id rather than a second user id, unlike the add methods above.
     */
    override fun invitationApply(user_id: String, mainCardId: String) {
        val disposable = greenCardModel.invitationApply(user_id, mainCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.invitationApply(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    override fun refuseInvitation(
        user_id: String,
        mainCardId: String,
        userId: String,
        number: String
    ) {
        val disposable = greenCardModel.refuseInvitation(user_id, mainCardId, userId, number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The refusal result goes to refuse_agree, the same callback that
                // primarySecondaryAccept uses. The view cannot tell from the callback alone which
                // of the two requests answered.
                mRootView?.refuse_agree(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    override fun primarySecondaryAccept(
        user_id: String,
        mainCardId: String,
        userId: String,
        number: String
    ) {
        val disposable = greenCardModel.primarySecondaryAccept(user_id, mainCardId, userId, number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This callback is shared with refuseInvitation, so anything that must differ
                // between accept and refuse has to be tracked by the view.
                mRootView?.refuse_agree(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    override fun findGreenCard(user_id: String, mainCardId: String) {
        val disposable = greenCardModel.findGreenCard(user_id, mainCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.findGreenCard(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    /**
     * Unbinding needs three ids: the caller, the main card and the secondary card to remove.
     */
    override fun unbundCard(user_id: String, mainCardId: String, secondaryCardId: String) {
        val disposable = greenCardModel.unbundCard(user_id, mainCardId, secondaryCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.unbundCard(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    override fun applyList(user_id: String, mainCardId: String) {
        val disposable = greenCardModel.applyList(user_id, mainCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.applyList(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    /**
     * The four ids are passed on in the order user_id, mainCardId, secondaryCardId, number.
     * Reordering them here would silently send wrong values, since they are all strings.
     */
    override fun getByRefuse(user_id: String, mainCardId: String,secondaryCardId: String ,number: String) {
        val disposable = greenCardModel.getByRefuse(user_id, mainCardId,secondaryCardId,number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.getByRefuse(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    override fun findMasterCard(user_id: String, mainCardId: String) {
        val disposable = greenCardModel.findMasterCard(user_id, mainCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.findMasterCard(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    /**
     * Takes user_id and userId like the add methods, not a main card id, and ends in the same
     * error path as every other request.
     */
    override fun mainConsumptionDetail(user_id: String, userId: String) {
        val disposable = greenCardModel.mainConsumptionDetail(user_id, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mRootView?.mainConsumptionDetail(it)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }
}
