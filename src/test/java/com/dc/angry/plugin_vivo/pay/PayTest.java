/*
 * Checks the vivo pay service in four ways: the order it sends to the backend, the VivoPayInfo it
 * hands to the vivo union SDK, that order's signature, and how each pay answer maps to a failure.
 * VivoUnionSDK.setPayAnswer chooses how the vivo pay screen answers. getLastPayInfo and
 * getCompletedOrders show what reached that screen. Products come from the product_map that
 * SdkTestBase.start puts in the config.
 */
package com.dc.angry.plugin_vivo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dc.angry.api.bean.service.pay.data.PayOrderInfo;
import com.dc.angry.api.exception.AngryException;
import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.base.global.ServiceManager;
import com.dc.angry.test.SdkTestBase;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

public class PayTest extends SdkTestBase {

    private static final IPayService.Role ROLE = new IPayService.Role("s1", "role-7", "Hero");

    private static IPayService pay() {
        return ServiceManager.get(IPayService.class, "vivo");
    }

    @Test
    public void paidOrderIsSignedReportedAndAnswered() {
        startAndAgree();
        VivoUnionSDK.setAccount(new VivoUnionSDK.Account("Ann", "open-1", "token-1", true, 20));
        // Login comes first so the order carries the vivo token and open id; without a login,
        // ExtUid is a single space, as the next test shows.
        value(ServiceManager.get(ILoginService.class, "vivo").login(activity));
        VivoUnionSDK.setPayAnswer(0);

        PayOrderInfo order = value(pay().pay(activity, ROLE, "gems", "payload-1"));

        JSONObject request = backend.orders().get(0);
        assertEquals("vivo", request.getString("service_provider"));
        assertEquals("250", request.getString("pay_dimension"));
        assertEquals("payload-1", request.getString("payload"));
        JSONObject channelData = request.getJSONObject("channel_data");
        assertEquals("Hero", channelData.getString("role_name"));
        assertEquals("60 gems", channelData.getString("goods_name"));
        assertEquals("token-1", channelData.getString("token"));

        VivoPayInfo info = VivoUnionSDK.getLastPayInfo();
        assertEquals("app-1", info.getAppId());
        assertEquals(order.orderId, info.getCpOrderNo());
        // The configured amount is sent in hundredths: gems at 6 becomes 600, and coins at 2.1
        // becomes 210 below.
        assertEquals("600", info.getOrderAmount());
        assertEquals("60 gems", info.getProductName());
        assertEquals(backend.baseUrl() + "/pay/notify/" + order.orderId, info.getNotifyUrl());
        assertEquals("s1 | role-7", info.getExtInfo());
        assertEquals("open-1", info.getExtUid());
        // The expected signature is recomputed from the same fields, using appKey secret and cpId
        // cp-1 from the config.
        VivoPayService.OrderInfo signed = new VivoPayService.OrderInfo("app-1", order.orderId, "60 gems", "60 gems",
                "600", "cp-1", "secret", info.getNotifyUrl(), "s1 | role-7");
        assertEquals(VivoSigner.signOrder(signed), info.getVivoSignature());

        assertTrue(VivoUnionSDK.getCompletedOrders().size() == 1);
        assertEquals(6f, order.amount, 0f);
        assertEquals("CNY", order.currency);

        value(pay().pay(activity, ROLE, "coins", ""));
        assertEquals("210", VivoUnionSDK.getLastPayInfo().getOrderAmount());
    }

    private String failure(String productId, int answer) {
        VivoUnionSDK.setPayAnswer(answer);
        return ((AngryException) error(pay().pay(activity, ROLE, productId, ""))).getFactory();
    }

    @Test
    public void cancelledUnpaidAndUnknownProductFail() {
        start("app-1", "media-1");
        // Completed orders live in static state shared with other tests, so the list is emptied
        // before anything is counted.
        VivoUnionSDK.getCompletedOrders().clear();
        assertEquals("PAY_PURCHASE_CANCELED", failure("gems", -1));
        assertEquals("PAY_UNKNOWN", failure("gems", VivoUnionSDK.PAY_UNPAID));
        assertEquals(" ", VivoUnionSDK.getLastPayInfo().getExtUid());
        // A cancelled answer and an unpaid answer each still leave a backend order behind, while
        // an unknown product fails before any order is made.
        assertEquals(2, backend.orders().size());
        assertEquals("PAY_PRODUCT_NOT_FOUND", failure("unknown", 0));
        assertEquals(2, backend.orders().size());
        assertTrue(VivoUnionSDK.getCompletedOrders().isEmpty());
    }

    private static String md5(String text) throws Exception {
        // Returns the lowercase hex of the MD5 of the UTF-8 bytes, which is the form the expected
        // signature is built in.
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void signatureIsMd5OfTheSortedNonEmptyParametersAndTheKeysMd5() throws Exception {
        VivoPayService.OrderInfo order = new VivoPayService.OrderInfo("a1", "o1", "gems", "ignored", "600",
                "cp", "k", "http://n", "");
        // Parameters are joined as key=value in key order, with empty ones left out (extInfo
        // here), and the MD5 of the key is appended after a final &. The fourth argument and the
        // cp id do not appear, and productDesc takes the same value as productName.
        String expected = md5("appId=a1&cpOrderNumber=o1&notifyUrl=http://n&orderAmount=600"
                + "&productDesc=gems&productName=gems&" + md5("k"));
        assertEquals(expected, VivoSigner.signOrder(order));
    }
}
