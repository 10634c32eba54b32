/*
 * Presenter requests a verification code and a phone binding; View receives each result, or an
 * error message with its code.
 */
package com.yt.lantianstore.mvp.contract;

import com.yt.lantianstore.base.IBaseView;
import com.yt.lantianstore.bean.EntityBean;

public class ChangePhoneContract {

    public interface Presenter {

        void getmsgcode(String phone, String useType);

        void bindphone(String mobile, String userId, String code);
    }

    public interface View extends IBaseView {
        /**
         * The code result arrives as a plain String, whereas PhoneChangeContract wraps it in
         * EntityBean<String>.
         */
        void getmsgcode(String data);

        void bindphone(EntityBean data);

        void showError(String errMsg, int errorCode);

    }
}
