/*
 * Stand-in for the vivo union SDK (sign-in and billing), which cannot be had here. Its login signs
 * in the account that its caller handed it (none: the login is cancelled), its exit asks in a real
 * dialog, and every pay is answered unpaid unless a test sets another answer.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VivoUnionSDK {

    /**
     * The answer of a pay that nobody paid.
     */
    public static final int PAY_UNPAID = -2;

    private static volatile String initAppId;
    private static volatile boolean privacyAgreed;
    private static volatile Account account;
    private static volatile VivoAccountCallback accountCallback;
    private static volatile int payAnswer = PAY_UNPAID;
    private static volatile VivoPayInfo lastPayInfo;
    private static final List<String> completedOrders = new CopyOnWriteArrayList<>();

    private VivoUnionSDK() {
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        initAppId = appId;
        privacyAgreed = configInfo.isPassPrivacy();
    }

    public static void onPrivacyAgreed(Activity activity) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * The user answers the login screen later, on the main thread.
     */
    public static void login(Activity activity) {
        Account signedIn = account;
        VivoAccountCallback callback = accountCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn == null) {
                callback.onVivoAccountLoginCancel();
            } else {
                callback.onVivoAccountLogin(signedIn.name, signedIn.openId, signedIn.token);
            }
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        Account signedIn = account;
        if (signedIn == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(signedIn.realNameVerified, signedIn.age);
        }
    }

    /**
     * Answers with the code set by setPayAnswer, PAY_UNPAID unless a test set another; a paid
     * answer (0) carries a new transaction number.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        lastPayInfo = payInfo;
        int code = payAnswer;
        String transNo = code == 0 ? UUID.randomUUID().toString() : null;
        callback.onVivoPayResult(code, new OrderResultInfo(payInfo.getCpOrderNo(), transNo));
    }

    public static void reportOrderComplete(List<String> transNos, boolean isTestEnvironment) {
        completedOrders.addAll(transNos);
    }

    /**
     * The account that the user would sign in with; null: the user cancels.
     */
    public static void setAccount(Account signedIn) {
        account = signedIn;
    }

    public static void setPayAnswer(int code) {
        payAnswer = code;
    }

    public static String getInitAppId() {
        return initAppId;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public static VivoPayInfo getLastPayInfo() {
        return lastPayInfo;
    }

    public static List<String> getCompletedOrders() {
        return completedOrders;
    }

    public static class Account {
        final String name;
        final String openId;
        final String token;
        final boolean realNameVerified;
        final int age;

        public Account(String name, String openId, String token, boolean realNameVerified, int age) {
            this.name = name;
            this.openId = openId;
            this.token = token;
            this.realNameVerified = realNameVerified;
            this.age = age;
        }
    }
}
