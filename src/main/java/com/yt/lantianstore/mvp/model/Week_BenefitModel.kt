/*
 * Requests the weekly benefit list for a template_type and mark from RetrofitManager.service,
 * passes both through unchanged and returns an Observable without scheduler composition.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.Week_benefitListBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class Week_BenefitModel {
    fun week_benefit(template_type:String,mark:String):Observable<EntityBean<Week_benefitListBean>>{
        return RetrofitManager.service.week_benefits(template_type, mark)
    }
}
