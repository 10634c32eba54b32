/*
 * Presenter covers account recovery: looking up a user name, requesting and checking a code, and
 * resetting the password by key or by mobile. View receives each result, or an error message with
 * its code.
 */
package com.yt.lantianstore.mvp.contract;

import com.yt.lantianstore.base.IBaseView;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RetrieveBean;

public class RetrieveContract {

    public interface Presenter {

        void retrieve(String userName);

        void getMsgCode(String phone, String useType);

        void checkPhone(String phone, String code, String useType);

        /**
         * The order here is userKey, psd, uniqKey, while RetrieveModel.updatePsd takes password,
         * uniqKey, userKey.
         */
        void updatePsd(String userKey, String psd, String uniqKey);

        void updatepassword(String mobile, String password, String reset_type);

        void updatepasswordnew(String mobile, String password, String reset_type);

    }

    public interface View extends IBaseView {

        void getMsgCode(EntityBean<String> data);

        void checkPhone(EntityBean<Object> datas);

        /**
         * This result arrives as a plain Object, whereas the other result callbacks wrap their
         * data in EntityBean.
         */
        void updatePsd(Object datas);

        void updatepasswordnew(EntityBean<Object> data);

        void retrieve(EntityBean<RetrieveBean> data);

        void showError(String errMsg, int errorCode);
    }
}
