/*
 * The userId of the returned LoginResultInfo is what BaseChannelLoginService stores in the user
 * service.
 */
package com.dc.angry.api.service.helper;

import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.base.task.ITask;

/**
 * Signs a platform account in at the SDK's backend.
 */
public interface ILoginHelper {

    ITask<LoginResultInfo> login(String sender, String serviceProvider, ISocialLoginService.UidAndToken uidAndToken);

    class LoginResultInfo {
        public final String userId;

        public LoginResultInfo(String userId) {
            this.userId = userId;
        }
    }
}
