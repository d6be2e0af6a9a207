/*
 * Signs in to and out of one channel's platform and reports changes of the user's state.
 */
package com.dc.angry.api.service.external;

import android.app.Activity;

import com.dc.angry.api.exception.IExFactory;
import com.dc.angry.base.arch.action.Action0;
import com.dc.angry.base.proxy.IUserStateListener;
import com.dc.angry.base.task.ITask;

/**
 * The platform account of one channel.
 */
public interface ISocialLoginService {

    /**
     * BaseChannelLoginService passes the UidAndToken from this task unchanged to
     * ILoginHelper.login.
     */
    ITask<UidAndToken> login(Activity activity);

    /**
     * The account of the last successful login, or null.
     */
    UidAndToken getLoginInfo();

    void logout(Activity activity);

    Action0 registerUserStateListener(IUserStateListener listener);

    boolean isTourist();

    class UidAndToken {
        /**
         * The channel's code at the backend.
         */
        public final String code;
        /**
         * uid and token come from the platform and go to the backend together with code.
         */
        public final String uid;
        public final String token;

        public UidAndToken(String code, String uid, String token) {
            this.code = code;
            this.uid = uid;
            this.token = token;
        }
    }

    enum SocialExFactory implements IExFactory {
        SOCIAL_CANCEL
    }
}
