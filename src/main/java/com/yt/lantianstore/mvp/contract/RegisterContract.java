/*
 * Presenter declares two registration calls, a code request and two phone checks; View declares
 * callbacks for registration, the code result and errors.
 */
package com.yt.lantianstore.mvp.contract;

import com.yt.lantianstore.base.IBaseView;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RegisterBeanNew;

public class RegisterContract {

    public interface Presenter {

        void register(String name, String mobile, String password, String code, String regType);

        /**
         * The View result for registernew is a RegisterBeanNew, which matches
         * RegisterModel.registernew, while register yields an EntityBean.
         */
        void registernew(String name, String mobile, String password, String code, String regType);


        void getmsgcode(String phone, String useType);

        /**
         * Both phone checks take (phone, useType), the same parameters as RegisterModel.checkphone
         * and forget_checkphone.
         */
        void check_phone(String phone, String useType);

        void checkforget_phone(String phone, String useType);
    }

    public interface View extends IBaseView {
        void register(EntityBean args);

        void registerNew(RegisterBeanNew args);
        void getmsgcode(EntityBean<String> data);

        void showError(String errMsg, int errorCode);
    }
}
