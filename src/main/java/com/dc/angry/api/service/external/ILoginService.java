/*
 * Implemented by BaseChannelLoginService, whose login task ends with the backend's user id and
 * whose logout only signs out the platform account.
 */
package com.dc.angry.api.service.external;

import android.app.Activity;

import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.base.task.ITask;

/**
 * The game's login: the channel's platform account, signed in at the SDK's backend.
 */
public interface ILoginService {

    ITask<ILoginHelper.LoginResultInfo> login(Activity activity);

    void logout(Activity activity);
}
