/*
 * Checks the vivo login channel, the vivo real-name query and the exit flow against a running
 * backend, with each test starting the SDK afresh. Logins use whatever account
 * VivoUnionSDK.setAccount holds. Their results are checked in the user service, the social login
 * info and the crash-log extras. Exit is checked through the Robolectric shadows: the latest
 * AlertDialog, the activity's finishing flag and whether the process was killed.
 */
package com.dc.angry.plugin_vivo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.dc.angry.abstraction.abs.exception.CrashLogAdditive;
import com.dc.angry.api.exception.AngryException;
import com.dc.angry.api.service.external.IAuthenticateService;
import com.dc.angry.api.service.external.IAuthenticateService.RealNameInfo;
import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.api.service.helper.ILoginHelper.LoginResultInfo;
import com.dc.angry.api.service.internal.IUserService;
import com.dc.angry.base.global.ServiceManager;
import com.dc.angry.base.task.ITask;
import com.dc.angry.inner.service.external.DeviceService;
import com.dc.angry.test.SdkTestBase;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.vivo.unionsdk.open.VivoUnionSDK.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class LoginTest extends SdkTestBase {

    private static ILoginService login() {
        return ServiceManager.get(ILoginService.class, "vivo");
    }

    @Test
    public void loginSignsTheVivoAccountInAtTheBackend() {
        startAndAgree();
        VivoUnionSDK.setAccount(new Account("Ann", "open-1", "token-1", true, 20));
        // The same vivo account logging in again keeps its user id, while a different open id
        // yields a different user; the social login info records the open id and token with code
        // 507.
        String userId = value(login().login(activity)).userId;

        assertEquals(userId, ServiceManager.get(IUserService.class, "").getUserId());
        ISocialLoginService.UidAndToken info = ServiceManager.get(ISocialLoginService.class, "vivo").getLoginInfo();
        assertEquals("507", info.code);
        assertEquals("open-1", info.uid);
        assertEquals("token-1", info.token);
        // The crash-log extras pick up the signed-in user as a tab-separated line ended by a
        // newline.
        assertTrue(CrashLogAdditive.getInstance().generateExtras().contains("User id\t: " + userId + "\n"));
        assertEquals(userId, value(login().login(activity)).userId);

        VivoUnionSDK.setAccount(new Account("Ann", "open-2", "token-2", true, 20));
        assertNotEquals(userId, value(login().login(activity)).userId);
    }

    @Test
    public void loginFailsOnCancelOnASecondLoginAndOnARefusal() {
        startAndAgree();
        // No account plays the part of the player closing the vivo login screen, which fails as
        // SOCIAL_CANCEL with code 0.
        VivoUnionSDK.setAccount(null);
        AngryException cancel = (AngryException) error(login().login(activity));
        assertEquals("SOCIAL_CANCEL", cancel.getFactory());
        assertEquals(0, cancel.getCode());

        VivoUnionSDK.setAccount(new Account("Ann", "open-1", "token-1", true, 20));
        ITask<LoginResultInfo> first = login().login(activity);
        Object[] firstAnswer = new Object[1];
        // The first login's callbacks are attached before the second login starts but only run
        // while value idles the looper. The first is then cancelled with 808003, and the second
        // login's user is the one kept.
        first.await(v -> firstAnswer[0] = v, e -> firstAnswer[0] = e);
        LoginResultInfo second = value(login().login(activity));
        assertEquals(808003, ((AngryException) firstAnswer[0]).getCode());
        assertEquals("SOCIAL_CANCEL", ((AngryException) firstAnswer[0]).getFactory());
        IUserService users = ServiceManager.get(IUserService.class, "");
        assertEquals(second.userId, users.getUserId());

        // Calling start without agree re-initialises the SDK; an account with an empty token is
        // then refused, the error text carries 401, and no user id is left.
        start("app-1", "media-1");
        VivoUnionSDK.setAccount(new Account("Ann", "open-1", "", true, 20));
        assertTrue(error(login().login(activity)).getMessage().contains("401"));
        assertNull(ServiceManager.get(IUserService.class, "").getUserId());
    }

    /**
     * Idling first lets the posted dialog show; Robolectric keeps track of the latest dialog
     * shown.
     */
    private static AlertDialog exitDialog() {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void leavingAsksInTheVivoExitDialogAndConfirmEndsTheApp() {
        startAndAgree();
        // Leaving through the device service opens the vivo exit dialog instead of ending at once;
        // confirming finishes the activity and kills the process, which ShadowProcess records.
        ServiceManager.get(IDeviceService.class, "").exitGame();
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitCancelKeepsTheAppAndNoMonitorExitsAtOnce() {
        startAndAgree();
        // Logging out of the vivo social login service brings up the same exit dialog, and
        // cancelling it leaves both the activity and the process alone.
        ServiceManager.get(ISocialLoginService.class, "vivo").logout(activity);
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A DeviceService built directly, rather than the one from ServiceManager, ends the app at
        // once without showing a dialog.
        new DeviceService().exitGame();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The account is set before the query, since the query answers from whatever account
     * VivoUnionSDK holds at that moment.
     */
    private static RealNameInfo realName(Account account) {
        VivoUnionSDK.setAccount(account);
        return value(ServiceManager.get(IAuthenticateService.class, "vivo").queryThirdAuthInfo());
    }

    @Test
    public void realNameInfoFollowsTheVivoAccount() {
        startAndAgree();
        // Worked cases: verified at age 20 gives type 2, verified at 15 gives type 1, and verified
        // with age 0 gives type 0; an unverified account, or none, gives isVerify false and type
        // 0.
        RealNameInfo adult = realName(new Account("Ann", "open-1", "t", true, 20));
        assertTrue(adult.isVerify);
        assertEquals(2, adult.realNameType);
        assertEquals(20, adult.age);
        assertEquals(1, realName(new Account("Bo", "open-2", "t", true, 15)).realNameType);
        RealNameInfo noAge = realName(new Account("Cy", "open-3", "t", true, 0));
        assertTrue(noAge.isVerify);
        assertEquals(0, noAge.realNameType);
        for (Account unverified : new Account[]{new Account("Di", "open-4", "t", false, 30), null}) {
            RealNameInfo info = realName(unverified);
            assertFalse(info.isVerify);
            assertEquals(0, info.realNameType);
        }
    }
}
