/*
 * Runs the platform real-name check for a backend login result.
 */
package com.dc.angry.api.service.internal;

import com.dc.angry.api.service.external.IAuthenticateService;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.base.task.ITask;

public interface IAuthenticateInnerService {

    ITask<IAuthenticateService.RealNameInfo> platformAuthenticate(ILoginHelper.LoginResultInfo loginResultInfo);
}
