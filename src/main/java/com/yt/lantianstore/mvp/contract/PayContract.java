/*
 * Presenter declares changing and setting a payment password; View has a no-argument callback for
 * setting and one for errors.
 */
package com.yt.lantianstore.mvp.contract;

import com.yt.lantianstore.base.IBaseView;

public class PayContract {

    public interface Presenter {

        /**
         * The order here is pwd, oldPwd, userId, while PayModel.updatePaymentOldPwd takes oldPwd
         * first, so match arguments by name.
         */
        void  updatePaymentOldPwd(String pwd,String oldPwd,String userId);
        void  savePmentPwd(String pwd,String userId);
    }

    public interface View extends IBaseView {
         void  savePmentPwd();
        void showError(String errMsg, int errorCode);

    }
}
