/*
 * Chains the channel's platform login into the backend login, then stores the backend's user id.
 * Subclasses supply the platform login service, the sender and the provider. The four public
 * service fields are set from outside; mLoginHelper and mUserService must be set before login
 * runs.
 */
package com.dc.angry.abstraction.impl.login;

import android.app.Activity;

import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.INotifyService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IUserService;
import com.dc.angry.base.task.ITask;
import com.dc.angry.base.task.Tasker;

/**
 * A channel's login: its platform account, then the SDK's backend, then the user service.
 */
public abstract class BaseChannelLoginService implements ILoginService {

    public IAndroidService mAndroidService;
    public INotifyService mNotifyService;
    public IUserService mUserService;
    public ILoginHelper mLoginHelper;

    protected abstract ISocialLoginService getSocialLoginService();

    protected abstract String getSender();

    protected abstract String getServiceProvider();

    @Override
    public ITask<ILoginHelper.LoginResultInfo> login(Activity activity) {
        return Tasker.just(activity)
                .<ISocialLoginService.UidAndToken>hookMap((a, await) ->
                        getSocialLoginService().login(a).await(await::onSuccess, await::onError))
                .<ILoginHelper.LoginResultInfo>hookMap((uidAndToken, await) ->
                        mLoginHelper.login(getSender(), getServiceProvider(), uidAndToken)
                                .await(await::onSuccess, await::onError))
                .map(info -> {
                    // The map receives the backend's result, so the user service ends up holding
                    // the backend's user id.
                    mUserService.setUserId(info.userId);
                    return info;
                }).toTask();
    }

    @Override
    public void logout(Activity activity) {
        // Signs out only the platform account. This method leaves the stored user id as it is.
        getSocialLoginService().logout(activity);
    }
}
