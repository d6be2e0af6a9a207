/*
 * Posts the login fields to the gateway's /login path and turns the answer's user_id into a
 * LoginResultInfo.
 */
package com.dc.angry.inner.service.helper;

import com.alibaba.fastjson.JSONObject;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.base.task.ITask;

public class LoginHelper implements ILoginHelper {

    Gateway gateway;

    @Override
    public ITask<LoginResultInfo> login(String sender, String serviceProvider, ISocialLoginService.UidAndToken uidAndToken) {
        JSONObject body = new JSONObject();
        body.put("sender", sender);
        body.put("service_provider", serviceProvider);
        body.put("code", uidAndToken.code);
        body.put("uid", uidAndToken.uid);
        body.put("token", uidAndToken.token);
        // A missing user_id gives a LoginResultInfo holding null, not an error. Network and
        // non-200 failures reach the task's error callback.
        return gateway.post("/login", body)
                .map(response -> new LoginResultInfo(response.getString("user_id")))
                .toTask();
    }
}
