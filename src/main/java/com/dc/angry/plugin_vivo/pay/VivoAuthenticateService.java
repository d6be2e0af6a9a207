/*
 * Answers real-name verification queries by calling VivoUnionSDK.getRealNameInfo with the current
 * activity and turning its callback into an ITask of RealNameInfo. The post-login platform check
 * and the plain third-party query both go through this same call.
 */
package com.dc.angry.plugin_vivo.pay;

import com.dc.angry.abstraction.abs.auth.AbsAntiAuthService;
import com.dc.angry.api.service.external.IAuthenticateService;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IAuthenticateInnerService;
import com.dc.angry.base.apt.ano.ServiceProvider;
import com.dc.angry.base.apt.ano.ServiceProviders;
import com.dc.angry.base.task.ITask;
import com.dc.angry.base.task.Tasker;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

@ServiceProviders({@ServiceProvider(value = IAuthenticateService.class, extra = "vivo"),
        @ServiceProvider(value = IAuthenticateInnerService.class, extra = "vivo")})
public class VivoAuthenticateService extends AbsAntiAuthService {

    // Set by the provider's injector. platformAuthenticate dereferences it to get the activity, so
    // it must be non-null when the task runs.
    IAndroidService mAndroidService;

    @Override
    public ITask<IAuthenticateService.RealNameInfo> platformAuthenticate(ILoginHelper.LoginResultInfo loginResultInfo) {
        // hookMap bridges the callback, so the task completes only when one of the two callbacks
        // below calls await.onSuccess.
        return Tasker.<Object>empty().<IAuthenticateService.RealNameInfo>hookMap((o, await) -> {
            VivoUnionSDK.getRealNameInfo(mAndroidService.getActivity(), new VivoRealNameInfoCallback() {
                @Override
                public void onGetRealNameInfoSucc(boolean verifyFlag, int age) {
                    // The result starts as unverified with age 0 and is filled in only when
                    // verifyFlag is true.
                    IAuthenticateService.RealNameInfo info = new IAuthenticateService.RealNameInfo(false, 0);
                    if (verifyFlag) {
                        info.isVerify = true;
                        int realNameType = 0;
                        // Maps age to realNameType: age 20 gives 2, age 10 gives 1, and age 0 or
                        // below leaves 0 while isVerify stays true.
                        if (age >= 18) {
                            realNameType = 2;
                        } else if (age > 0) {
                            realNameType = 1;
                        }
                        info.realNameType = realNameType;
                        info.age = age;
                    }
                    await.onSuccess(info);
                }
                @Override
                public void onGetRealNameInfoFailed() {
                    // A failed lookup is reported as an unverified result rather than a task
                    // error, so callers see the same value as for an unverified user.
                    await.onSuccess(new IAuthenticateService.RealNameInfo(false, 0));
                }
            });
        }).toTask();
    }
    @Override
    public ITask<IAuthenticateService.RealNameInfo> queryThirdAuthInfo() {
        // platformAuthenticate never reads its argument, so passing null has no effect.
        return platformAuthenticate(null);
    }

}
