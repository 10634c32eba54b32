/*
 * Declares the green-card contract for main and secondary cards: binding, lookup, unbinding,
 * consumption detail, invitations and their refusal or acceptance. Every request takes Strings,
 * starting with user_id, and returns nothing. The View gets one bean per reply or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.greencard.AddGreenCardBean
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean
import com.yt.lantianstore.bean.greencard.FindMasterCardBean
import com.yt.lantianstore.bean.greencard.GcConsumeListBean
import com.yt.lantianstore.bean.greencard.GcUserListBean
import com.yt.lantianstore.bean.greencard.InvitationApplyBean
import com.yt.lantianstore.bean.greencard.UnbundCardBean

class GreenCardContract {
    interface View : IBaseView {
        /**
         * addMasterCard, addSubCard, isHaveCard, addGreenCart and refuse_agree all receive
         * AddGreenCardBean, so the method called, not the type, identifies the reply.
         */
        fun addMasterCard(addgreencardbean: AddGreenCardBean)
        fun addSubCard(addgreencardbean: AddGreenCardBean)
        fun isHaveCard(addgreencardbean: AddGreenCardBean)
        fun addGreenCart(addgreencardbean: AddGreenCardBean)
        fun findGreenCard(gcUserListBean: GcUserListBean)
        fun unbundCard(unbundCardBean: UnbundCardBean)
        fun mainConsumptionDetail(gcConsumeListBean: GcConsumeListBean)
        fun invitationApply(invitationApplyBean: InvitationApplyBean)
        /**
         * Shares the ApplyPeopleBean type with applyList.
         */
        fun getByRefuse(applyPeopleBean: ApplyPeopleBean)
        fun applyList(applyPeopleBean: ApplyPeopleBean)
        fun findMasterCard(findMasterCardBean: FindMasterCardBean)
        /**
         * No Presenter method is named refuse_agree, and refuseInvitation and
         * primarySecondaryAccept, which have identical four-String signatures, have no same-named
         * callbacks.
         */
        fun refuse_agree(addgreencardbean: AddGreenCardBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        /**
         * user_id and userId are separate parameters whose names differ only by the underscore, so
         * a call that swaps them still compiles.
         */
        fun addMasterCard(user_id: String, userId: String, phone: String)
        fun addSubCard(user_id: String, userId: String, phone: String)
        fun isHaveCard(user_id: String, userId: String)
        fun addGreenCart(user_id: String, userId: String)
        fun findGreenCard(user_id: String, mainCardId: String)
        fun unbundCard(user_id: String, mainCardId: String, secondaryCardId: String)
        fun mainConsumptionDetail(user_id: String, userId: String)
        fun invitationApply(user_id: String, mainCardId: String)
        fun getByRefuse(user_id: String, mainCardId: String, secondaryCardId: String, number: String)
        fun applyList(user_id: String, mainCardId: String)
        fun findMasterCard(user_id: String, mainCardId: String)
        fun refuseInvitation(user_id: String, mainCardId: String, userId: String, number: String)
        fun primarySecondaryAccept(user_id: String, mainCardId: String, userId: String, number: String)
    }
}
