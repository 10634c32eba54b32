/*
 * Presenter requests a verification code and checks a submitted one; View receives both results as
 * EntityBean, or an error message with its code.
 */
package com.yt.lantianstore.mvp.contract;

import com.yt.lantianstore.base.IBaseView;
import com.yt.lantianstore.bean.EntityBean;

public class PhoneChangeContract {

    public interface Presenter {

        void getmsgcode(String phone, String useType);

        /**
         * The useType given here is passed by PhoneChangeModel.checkcode to the service call as a
         * separate argument.
         */
        void checkcode(String phone, String code, String useType);
    }

    public interface View extends IBaseView {
        void getmsgcode(EntityBean<String> data);

        void checkcode(EntityBean data);

        void showError(String errMsg, int errorCode);

    }
}
