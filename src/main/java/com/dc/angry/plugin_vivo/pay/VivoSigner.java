/*
 * Computes order signatures. signOrder copies an OrderInfo into a key-value map, and filterParams
 * drops empty values and the signature keys. buildQueryString joins what is left as k=v pairs in
 * sorted key order, separated by &. sign then hashes that string followed by & and the MD5 hex of
 * the app key, where every hash is lowercase hex MD5 of UTF-8 bytes.
 */
package com.dc.angry.plugin_vivo.pay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VivoSigner {

    /**
     * These key names are written verbatim and sorted, so their exact spelling and case change the
     * signed string.
     */
    public static final String APP_ID = "appId";
    public static final String CP_ORDER_NUMBER = "cpOrderNumber";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_DESC = "productDesc";
    public static final String ORDER_AMOUNT = "orderAmount";

    public static final String KV_SEPARATOR = "=";
    public static final String PARAM_SEPARATOR = "&";

    public static final String SIGNATURE = "signature";
    public static final String SIGN_METHOD = "signMethod";
    public static final String EXT_INFO = "extInfo";
    public static final String NOTIFY_URL = "notifyUrl";

    private VivoSigner() {
    }

    /**
     * A HashMap keeps no key order, which is why sign sorts the keys before joining them.
     */
    public static String signOrder(VivoPayService.OrderInfo order) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, order.appId);
        map.put(CP_ORDER_NUMBER, order.cpOrderNumber);
        map.put(PRODUCT_DESC, order.productName);
        map.put(PRODUCT_NAME, order.productName);
        map.put(ORDER_AMOUNT, order.orderAmount);
        map.put(EXT_INFO, order.extInfo);
        map.put(NOTIFY_URL, order.notifyUrl);
        return sign(map, order.appKey);
    }

    /**
     * @param params 签名参数
     * @param secret 秘钥
     * @return sign
     */
    public static String sign(Map<String, String> params, String secret) {
        // Example: {appId=1, orderAmount=100, extInfo=""} filters down to appId and orderAmount,
        // giving appId=1&orderAmount=100. Then & and md5Hex(secret) are appended, and the whole
        // string is hashed again.
        return md5Hex(buildQueryString(filterParams(params), true, false) + PARAM_SEPARATOR + md5Hex(secret));
    }

    public static Map<String, String> filterParams(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Null or empty values are skipped, and the signature and signMethod keys are
                // dropped in any letter case, so those fields never take part in their own
                // signature. Null or empty params give an empty map.
                if (value == null || value.equals("") || key.equalsIgnoreCase(SIGNATURE) || key.equalsIgnoreCase(SIGN_METHOD)) {
                    continue;
                }
                result.put(key, value);
            }
        }

        return result;
    }

    public static String buildQueryString(Map<String, String> params, boolean sort, boolean encode) {
        List<String> keys = new ArrayList<>(params.keySet());
        if (sort) {
            // Collections.sort uses String.compareTo, which is case-sensitive, so uppercase keys
            // sort before lowercase ones.
            Collections.sort(keys);
        }
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String k = keys.get(i);
            String v = params.get(k);
            if (encode) {
                try {
                    // sign passes encode as false, so values are signed raw. Encoding happens only
                    // when a caller asks for it.
                    v = URLEncoder.encode(v, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            // No & follows the last pair. Example: keys a and b with values 1 and 2 give a=1&b=2,
            // and an empty map gives an empty string.
            if (i == keys.size() - 1) {
                //拼接时，不包括最后一个&字符
                query.append(k).append(KV_SEPARATOR).append(v);
            } else {
                query.append(k).append(KV_SEPARATOR).append(v).append(PARAM_SEPARATOR);
            }
        }

        return query.toString();
    }

    public static String md5Hex(String source) {
        // A null input returns null instead of a hash.
        if (source == null) {
            return null;
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(source.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            return source;
        } catch (UnsupportedEncodingException e) {
            return source;
        }
        byte[] byteArray = messageDigest.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte byteTmp : byteArray) {
            // Each byte is masked to 0..255 and written as two hex digits, with a leading 0 added
            // to single digits, so 10 becomes 0a and a 16-byte digest becomes 32 characters.
            if (Integer.toHexString(0xFF & byteTmp).length() == 1) {
                stringBuilder.append("0").append(Integer.toHexString(0xFF & byteTmp));
            } else {
                stringBuilder.append(Integer.toHexString(0xFF & byteTmp));
            }
        }
        return stringBuilder.toString();
    }
}
