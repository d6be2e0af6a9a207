/*
 * Drives the vivo account login. login registers an account callback, starts the SDK login and
 * turns the callback into a task result through an await manager, caching the success for
 * getLoginInfo. Logout shows the vivo exit dialog.
 */
package com.dc.angry.plugin_vivo.login;

import android.app.Activity;

import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.base.apt.ano.ServiceProvider;
import com.dc.angry.base.arch.action.Action0;
import com.dc.angry.base.arch.manager.AbstractAwaitManager;
import com.dc.angry.base.proxy.IUserStateListener;
import com.dc.angry.base.task.ITask;
import com.dc.angry.base.task.Tasker;
import com.dc.angry.utils.common.AppUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

@ServiceProvider(extra = "vivo", value = ISocialLoginService.class)
public class VivoSocialLoginService implements ISocialLoginService {

  final AbstractAwaitManager<UidAndToken> mAwaitManager = new AbstractAwaitManager<UidAndToken>() {
    @Override
    public Throwable makeException() {
      return SocialExFactory.SOCIAL_CANCEL.create(808003);
    }
  };

  IDeviceService mDeviceService;
  private UidAndToken userInfo;

  @Override
  public ITask<UidAndToken> login(Activity activity) {
    return Tasker.just(activity)
        .<UidAndToken>hookMap((_activity, await) -> {
          // The await is pushed before the callback is registered and login starts, so a callback
          // arriving at once still has an await to complete.
          mAwaitManager.push(await);

          VivoUnionSDK.registerAccountCallback(_activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String uid, String userName, String authToken) {
              // Success and cancel both settle through the await manager; a logout callback
              // settles nothing.
              mAwaitManager.withSuccess(new UidAndToken("507", userName, authToken));
            }

            @Override
            public void onVivoAccountLogout(int i) {

            }

            @Override
            public void onVivoAccountLoginCancel() {
              mAwaitManager.withError(SocialExFactory.SOCIAL_CANCEL.create());
            }
          });
          VivoUnionSDK.login(_activity);
        })
        .map((uidAndToken) -> {
          // Caches the result so getLoginInfo returns it; before the first successful login
          // getLoginInfo returns null.
          userInfo = uidAndToken;
          return userInfo;
        }).toTask();
  }

  @Override
  public UidAndToken getLoginInfo() {
    return userInfo;
  }

  @Override
  public void logout(Activity activity) {
    // The app exits only when the user confirms in the vivo exit dialog; cancelling leaves it
    // running.
    VivoUnionSDK.exit(activity, new VivoExitCallback() {
      @Override
      public void onExitConfirm() {
        AppUtils.exitApp();
      }

      @Override
      public void onExitCancel() {
      }
    });
  }

  @Override
  public Action0 registerUserStateListener(IUserStateListener listener) {
    // The listener is never stored, so the returned unregister action has nothing to undo.
    return () -> {};
  }

  @Override
  public boolean isTourist() {
    return false;
  }
}
