/*
 * Drives the SDK end to end and prints each step's answer rather than asserting it. Agreement
 * comes before anything else because the vivo SDKs only get their ids on agreement. The account
 * set on VivoUnionSDK is what the later login, real-name and pay calls read. The reward ad is
 * created, loaded and shown through the vivo ad manager service. The last part builds a TTAdNative
 * over a StandInAdManager, loads a slot asking for one ad, and registers and clicks a button on
 * the ad.
 */
package com.dc.angry.example;

import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.ae.i.k.t.TTAdManagerImpl;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.StandInAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dc.angry.api.service.external.IAdManagerService;
import com.dc.angry.api.service.external.IAuthenticateService;
import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.test.SdkTestBase;
import com.dc.angry.base.global.ServiceManager;
import com.vivo.mobilead.util.k0;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;

import java.util.List;

/**
 * A game's part, run by `mvn -q test -Dtest=Example`: start, agree, log in, real-name info, pay,
 * a vivo reward ad, and one ad of the other network through the wrapper.
 */
public class Example extends SdkTestBase {

    /**
     * A null result means the task finished with no value, so it prints as done; a Throwable
     * prints through its toString, and anything else prints as fastjson JSON.
     */
    private static void print(String what, Object result) {
        System.out.println(what + ": " + (result == null ? "done" : result instanceof Throwable ? result : JSON.toJSONString(result)));
    }

    @Test
    public void run() {
        startAndAgree();
        System.out.println("started; vivo union SDK initialised with app id " + VivoUnionSDK.getInitAppId());

        // The player signs in with this vivo account in the vivo login screen.
        VivoUnionSDK.setAccount(new VivoUnionSDK.Account("Ann", "vivo-open-1", "vivo-token-1", true, 20));
        print("login", answer(ServiceManager.get(ILoginService.class, "vivo").login(activity)));
        print("real-name info", answer(ServiceManager.get(IAuthenticateService.class, "vivo").queryThirdAuthInfo()));
        print("pay", answer(ServiceManager.get(IPayService.class, "vivo")
                .pay(activity, new IPayService.Role("s1", "role-7", "Hero"), "gems", "payload-1")));

        IAdManagerService ads = ServiceManager.get(IAdManagerService.class, "vivo");
        String adId = ads.create("reward-position-1");
        // The id returned by create is the handle for both load and show, and the ad must be
        // loaded before show, as VivoAdServiceTest checks.
        print("load reward ad " + adId, answer(ads.load(adId, 5000)));
        print("show reward ad " + adId, answer(ads.show(adId)));

        TTAdNative loader = new TTAdManagerImpl(new StandInAdManager()).createAdNative(activity);
        loader.loadNativeAd(new AdSlot("slot-1", 1), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("native ad error " + code + " " + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> loaded) {
                TTNativeAd ad = loaded.get(0);
                View button = new View(activity);
                ad.registerViewForInteraction(new FrameLayout(activity), button, null);
                // The click comes after registration, so the counts printed next are read once
                // both have happened.
                button.performClick();
                System.out.println("native ad " + ad.getClass().getSimpleName() + " \"" + ad.getTitle()
                        + "\": shows " + k0.shows("slot-1", 0) + ", clicks " + k0.clicks("slot-1", 0));
            }
        });
    }
}
