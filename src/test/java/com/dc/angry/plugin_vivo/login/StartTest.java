/*
 * Checks what starting the SDK does before and after the privacy agreement, using the start and
 * agree helpers from SdkTestBase. Starting alone resolves the vivo login channel with its
 * dependencies bound. Only agreement passes the configured ids to the vivo union and ad SDKs. The
 * last test checks the crash handler the SDK installs, which adds the crash-log extras to the
 * exception's message and then hands the exception to the handler set before it.
 */
package com.dc.angry.plugin_vivo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dc.angry.abstraction.abs.exception.CrashLogAdditive;
import com.dc.angry.api.service.external.IAuthenticateService;
import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.INotifyService;
import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IGameInfoCacheService;
import com.dc.angry.api.service.internal.IUserService;
import com.dc.angry.base.global.ServiceManager;
import com.dc.angry.test.SdkTestBase;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

public class StartTest extends SdkTestBase {

    @Test
    public void startResolvesTheVivoLoginChannelWithItsFindingsBound() {
        start("app-1", "media-1");
        VivoLoginServiceChannel channel = (VivoLoginServiceChannel) ServiceManager.get(ILoginService.class, "vivo");
        // The channel is reachable both by its interface and by the plain name LoginService, and
        // both give the same instance.
        assertSame(channel, ServiceManager.get("LoginService", "vivo"));
        assertSame(ServiceManager.get(ISocialLoginService.class, "vivo"), channel.mVIVOSocialLoginService);
        assertSame(ServiceManager.get(IAuthenticateService.class, "vivo"), channel.mVivoAuthenticateService);
        assertSame(ServiceManager.get(IAndroidService.class, ""), channel.mAndroidService);
        assertSame(ServiceManager.get(INotifyService.class, ""), channel.mNotifyService);
        assertSame(ServiceManager.get(IUserService.class, ""), channel.mUserService);
        assertSame(ServiceManager.get(ILoginHelper.class, ""), channel.mLoginHelper);
    }

    @Test
    public void agreementInitialisesBothVivoSdksWithTheConfiguredIds() {
        // Ids made unique with nanoTime cannot match anything an earlier test left in the vivo
        // SDKs' static state, so the checks made before agreement mean something.
        String appId = "app-" + System.nanoTime();
        String mediaId = "media-" + System.nanoTime();
        start(appId, mediaId);
        assertNotEquals(appId, VivoUnionSDK.getInitAppId());
        VivoAdManager ads = VivoAdManager.getInstance();
        // Before agreement, the ad config may still be null or may hold an older media id.
        assertFalse(ads.getConfig() != null && mediaId.equals(ads.getConfig().getMediaId()));

        agree();

        assertEquals(appId, VivoUnionSDK.getInitAppId());
        assertTrue(VivoUnionSDK.isPrivacyAgreed());
        assertEquals(mediaId, ads.getConfig().getMediaId());
    }

    @Test
    public void crashHandlerAppendsTheExtrasAndHandsOn() {
        start("app-1", "media-1");
        // The role cached under the first start is what later appears as the Role id line in the
        // extras.
        ServiceManager.get(IGameInfoCacheService.class, "").cacheRoleInfo(new IPayService.Role("s1", "role-7", "Hero"));
        AtomicReference<Throwable> handed = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.set(e));
        // Starting again after the recording handler is set is what lets the hand-on check below
        // see that handler receive the crash.
        start("app-1", "media-1");
        CrashLogAdditive crashLog = CrashLogAdditive.getInstance();
        waitFor(() -> crashLog.generateExtras().contains("Role id"));
        // waitFor stops as soon as the role appears; the further 200 ms of looper time runs any
        // work posted after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RuntimeException crash = new RuntimeException("boom");
        // The handler edits the exception's own message and passes on the same object. The message
        // starts with boom and a newline, followed by Key\t: value lines; there is no User id line
        // because nobody logged in.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handed.get());
        String message = crash.getMessage();
        assertTrue(message, message.startsWith("boom\n"));
        assertTrue(message, message.contains("App key\t: key-1\n"));
        assertTrue(message, message.contains("Role id\t: role-7\n"));
        assertTrue(message, message.contains("Sdk version\t: 3.2.8-rc.148\n"));
        assertTrue(message, message.contains("Device id\t: "));
        assertFalse(message, message.contains("User id"));
    }
}
