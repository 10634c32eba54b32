/*
 * Green card data layer for main and secondary cards: adding cards, answering invitations, listing
 * members and applicants, unbinding, and reading consumption details. Every method forwards its
 * strings to a RetrofitManager.service call and composes the result with SchedulerUtils.ioToMain()
 * before returning it, unlike ConfirmOrderModel, DiscountModel, FollowInfoModel and
 * GrainCardModel. Callers therefore get an Observable whose transformer is already attached.
 * user_id and userId are distinct parameters, passed in the positions shown.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.greencard.AddGreenCardBean
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean
import com.yt.lantianstore.bean.greencard.FindMasterCardBean
import com.yt.lantianstore.bean.greencard.GcConsumeListBean
import com.yt.lantianstore.bean.greencard.GcUserListBean
import com.yt.lantianstore.bean.greencard.InvitationApplyBean
import com.yt.lantianstore.bean.greencard.UnbundCardBean
import com.yt.lantianstore.net.RetrofitManager
import io.reactivex.Observable

class GreenCardModel {
    /**
     * AddGreenCardBean is shared by addGreenCart, addMasterCard, addSubCard, refuseInvitation,
     * primarySecondaryAccept and isHaveCard, so a change to that bean affects all six flows.
     */
    fun addGreenCart(user_id: String, userId: String): Observable<AddGreenCardBean> {
        return RetrofitManager.service.addGreenCart(user_id, userId).compose(SchedulerUtils.ioToMain())
    }


    /**
     * Master and sub card additions take the same three strings in the same order; only the
     * service endpoint differs.
     */
    fun addMasterCard(user_id: String, userId: String, phone: String): Observable<AddGreenCardBean> {
        return RetrofitManager.service.addMasterCard(user_id, userId, phone)
            .compose(SchedulerUtils.ioToMain())
    }

    fun addSubCard(user_id: String, userId: String, phone: String): Observable<AddGreenCardBean> {
        return RetrofitManager.service.addSubCard(user_id, userId, phone)
            .compose(SchedulerUtils.ioToMain())
    }

    fun invitationApply(user_id: String, mainCardId: String): Observable<InvitationApplyBean> {
        return RetrofitManager.service.invitationApply(user_id, mainCardId)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * refuseInvitation and primarySecondaryAccept have identical signatures, so swapping them at a
     * call site would still compile; keep the user_id, mainCardId, userId, number order when
     * calling either.
     */
    fun refuseInvitation(
        user_id: String,
        mainCardId: String,
        userId: String,
        number: String
    ): Observable<AddGreenCardBean> {
        return RetrofitManager.service
            .refuseInvitation(user_id, mainCardId, userId, number)
            .compose(SchedulerUtils.ioToMain())
    }


    fun primarySecondaryAccept(
        user_id: String,
        mainCardId: String,
        userId: String,
        number: String
    ): Observable<AddGreenCardBean> {
        return RetrofitManager.service
            .primarySecondaryAccept(user_id, mainCardId, userId, number)
            .compose(SchedulerUtils.ioToMain())
    }

    fun findGreenCard(user_id: String, mainCardId: String): Observable<GcUserListBean> {
        return RetrofitManager.service.findGreenCard(user_id, mainCardId)
            .compose(SchedulerUtils.ioToMain())
    }


    /**
     * The link to remove is identified by both the main card id and the secondary card id.
     */
    fun unbundCard(
        user_id: String,
        mainCardId: String,
        secondaryCardId: String
    ): Observable<UnbundCardBean> {
        return RetrofitManager.service.unbundCard(user_id, mainCardId, secondaryCardId)
            .compose(SchedulerUtils.ioToMain())
    }


    fun applyList(user_id: String, mainCardId: String): Observable<ApplyPeopleBean> {
        return RetrofitManager.service.applyList(user_id, mainCardId)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike refuseInvitation, this takes secondaryCardId rather than userId and answers with the
     * applicant list type.
     */
    fun getByRefuse(
        user_id: String,
        mainCardId: String,
        secondaryCardId: String,
        number: String
    ): Observable<ApplyPeopleBean> {
        return RetrofitManager.service
            .getByRefuse(user_id, mainCardId, secondaryCardId, number)
            .compose(SchedulerUtils.ioToMain())
    }


    fun findMasterCard(user_id: String, mainCardId: String): Observable<FindMasterCardBean> {
        return RetrofitManager.service.findMasterCard(user_id, mainCardId)
            .compose(SchedulerUtils.ioToMain())
    }


    /**
     * Consumption details are keyed by user_id and userId, not by a card id.
     */
    fun mainConsumptionDetail(user_id: String, userId: String): Observable<GcConsumeListBean> {
        return RetrofitManager.service.mainConsumptionDetail(user_id, userId)
            .compose(SchedulerUtils.ioToMain())
    }


    fun isHaveCard(user_id: String, userId: String): Observable<AddGreenCardBean> {
        return RetrofitManager.service.isHaveCard(user_id, userId)
            .compose(SchedulerUtils.ioToMain())
    }


}
