/*
 * Registers this module's share of the service framework. A static block binds 47 string names to
 * API interface classes in ExternalApiMapper. getServiceDefines maps five helper and handler types
 * to string tags, and getServiceProviders supplies no implementations. The name bindings run once,
 * when the class is first initialized, so nothing is bound until then; the two methods answer each
 * call with fresh objects.
 */
package com.dc.angry.gen;

import com.dc.angry.api.interfaces.ICompressHandler;
import com.dc.angry.api.service.external.IAccountService;
import com.dc.angry.api.service.external.IAdManagerService;
import com.dc.angry.api.service.external.IAdService;
import com.dc.angry.api.service.external.IAdjustMonitor;
import com.dc.angry.api.service.external.IAppsFlyer;
import com.dc.angry.api.service.external.IAuthenticateService;
import com.dc.angry.api.service.external.IBigDataMonitorService;
import com.dc.angry.api.service.external.IChannelService;
import com.dc.angry.api.service.external.ICloudStorageService;
import com.dc.angry.api.service.external.ICrashService;
import com.dc.angry.api.service.external.ICustomerService;
import com.dc.angry.api.service.external.IDCShareService;
import com.dc.angry.api.service.external.IDcMonitor;
import com.dc.angry.api.service.external.IDeepLinkService;
import com.dc.angry.api.service.external.IDevicePushService;
import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.external.IEngineLogService;
import com.dc.angry.api.service.external.IEventService;
import com.dc.angry.api.service.external.IFirebase;
import com.dc.angry.api.service.external.IGameGatewayService;
import com.dc.angry.api.service.external.IGatewayService;
import com.dc.angry.api.service.external.IInPut;
import com.dc.angry.api.service.external.ILocalPushService;
import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.IMsaMdidService;
import com.dc.angry.api.service.external.INetService;
import com.dc.angry.api.service.external.INetworkDiagnosisService;
import com.dc.angry.api.service.external.INotifyService;
import com.dc.angry.api.service.external.IOppoExtraService;
import com.dc.angry.api.service.external.IPackageService;
import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.api.service.external.IPermissionManageService;
import com.dc.angry.api.service.external.IProtocolService;
import com.dc.angry.api.service.external.IPushService;
import com.dc.angry.api.service.external.IRangersMonitor;
import com.dc.angry.api.service.external.IShareService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.api.service.external.ISplashService;
import com.dc.angry.api.service.external.ITrackingIO;
import com.dc.angry.api.service.external.ITranslateService;
import com.dc.angry.api.service.external.IUpdateService;
import com.dc.angry.api.service.external.IUtilityService;
import com.dc.angry.api.service.external.IWebViewService;
import com.dc.angry.api.service.external.IYouMe;
import com.dc.angry.api.service.helper.IInvokerInterceptHelper;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.api.service.helper.IPayHelper;
import com.dc.angry.api.service.internal.IDeleteAccountService;
import com.dc.angry.api.service.internal.ILogService;
import com.dc.angry.api.service.internal.IPluginService;
import com.dc.angry.api.service.internal.ISocialPayService;
import com.dc.angry.base.apt.api.IGenManager;
import com.dc.angry.base.apt.api.IGenProvider;
import com.dc.angry.base.global.ExternalApiMapper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IGenManager like the other managers in this package, but only declares and maps
 * types, leaving implementations to managers such as GenManager$inner and the plugin ones.
 */
public class GenManager$api implements IGenManager {

    static {
        // Each name is the interface's simple name without its leading I; for example,
        // DeviceService is bound to IDeviceService. Every name in this block is distinct, so no
        // binding here replaces another.
        ExternalApiMapper.map("BigDataMonitorService", IBigDataMonitorService.class);
        ExternalApiMapper.map("Firebase", IFirebase.class);
        ExternalApiMapper.map("InPut", IInPut.class);
        ExternalApiMapper.map("OppoExtraService", IOppoExtraService.class);
        ExternalApiMapper.map("CrashService", ICrashService.class);
        ExternalApiMapper.map("NetService", INetService.class);
        ExternalApiMapper.map("AdManagerService", IAdManagerService.class);
        // Interfaces from the internal package, such as this one, LogService and SocialPayService,
        // are bound by name the same way as the external ones.
        ExternalApiMapper.map("DeleteAccountService", IDeleteAccountService.class);
        ExternalApiMapper.map("NotifyService", INotifyService.class);
        ExternalApiMapper.map("NetworkDiagnosisService", INetworkDiagnosisService.class);
        ExternalApiMapper.map("PayService", IPayService.class);
        ExternalApiMapper.map("ProtocolService", IProtocolService.class);
        ExternalApiMapper.map("UtilityService", IUtilityService.class);
        ExternalApiMapper.map("GameGatewayService", IGameGatewayService.class);
        ExternalApiMapper.map("LocalPushService", ILocalPushService.class);
        ExternalApiMapper.map("LoginService", ILoginService.class);
        // PackageService and DeviceService are among the types CrashLogAdditive injects; providers
        // named after them are listed in GenManager$inner.
        ExternalApiMapper.map("PackageService", IPackageService.class);
        ExternalApiMapper.map("ChannelService", IChannelService.class);
        ExternalApiMapper.map("CustomerService", ICustomerService.class);
        ExternalApiMapper.map("DcMonitor", IDcMonitor.class);
        ExternalApiMapper.map("UpdateService", IUpdateService.class);
        ExternalApiMapper.map("EngineLogService", IEngineLogService.class);
        ExternalApiMapper.map("EventService", IEventService.class);
        ExternalApiMapper.map("AdjustMonitor", IAdjustMonitor.class);
        ExternalApiMapper.map("PermissionManageService", IPermissionManageService.class);
        ExternalApiMapper.map("LogService", ILogService.class);
        ExternalApiMapper.map("AccountService", IAccountService.class);
        ExternalApiMapper.map("MsaMdidService", IMsaMdidService.class);
        ExternalApiMapper.map("TrackingIO", ITrackingIO.class);
        ExternalApiMapper.map("AppsFlyer", IAppsFlyer.class);
        ExternalApiMapper.map("SocialLoginService", ISocialLoginService.class);
        ExternalApiMapper.map("CloudStorageService", ICloudStorageService.class);
        ExternalApiMapper.map("YouMe", IYouMe.class);
        ExternalApiMapper.map("DeepLinkService", IDeepLinkService.class);
        ExternalApiMapper.map("PushService", IPushService.class);
        ExternalApiMapper.map("WebViewService", IWebViewService.class);
        ExternalApiMapper.map("DeviceService", IDeviceService.class);
        ExternalApiMapper.map("SplashService", ISplashService.class);
        ExternalApiMapper.map("ShareService", IShareService.class);
        ExternalApiMapper.map("DevicePushService", IDevicePushService.class);
        ExternalApiMapper.map("TranslateService", ITranslateService.class);
        ExternalApiMapper.map("GatewayService", IGatewayService.class);
        ExternalApiMapper.map("RangersMonitor", IRangersMonitor.class);
        ExternalApiMapper.map("AuthenticateService", IAuthenticateService.class);
        ExternalApiMapper.map("SocialPayService", ISocialPayService.class);
        ExternalApiMapper.map("AdService", IAdService.class);
        ExternalApiMapper.map("DCShareService", IDCShareService.class);
    }

    /**
     * Builds a new map on each call, so a caller may change the result without affecting later
     * calls; keys are interface types, values are tags.
     */
    @Override
    public Map<Type, String> getServiceDefines() {
        Map<Type, String> defines = new HashMap<>();
        // IPluginService is tagged with a lone underscore rather than a path-like string.
        defines.put(IPluginService.class, "_");
        // The three helper types share the helper/ prefix; providers named LoginHelper and
        // PayHelper are listed in GenManager$inner.
        defines.put(ILoginHelper.class, "helper/login");
        // ICompressHandler gets the net tag; GenManager$inner lists three compress-handler
        // providers, named Gzip, Zstd and None.
        defines.put(ICompressHandler.class, "net");
        defines.put(IPayHelper.class, "helper/pay");
        defines.put(IInvokerInterceptHelper.class, "helper/invoker");
        return defines;
    }

    @Override
    public IGenProvider[] getServiceProviders() {
        // A new empty array, so this module contributes no providers of its own.
        return new IGenProvider[]{};
    }
}
