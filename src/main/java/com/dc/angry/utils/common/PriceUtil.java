/*
 * Picks the amount and the currency to report, each chosen on its own.
 */
package com.dc.angry.utils.common;

import android.text.TextUtils;

public final class PriceUtil {

    private PriceUtil() {
    }

    /**
     * The amount and currency to report: the remote ones where the channel gave them, else the
     * config's.
     */
    public static Tuple<String, String> amount(String configAmount, String remoteAmount,
                                               String configCurrency, String remoteCurrency) {
        // Example: remote amount "6.00", empty remote currency and config currency "CNY" give
        // ("6.00", "CNY"). TextUtils.isEmpty treats null and empty alike.
        return new Tuple<>(TextUtils.isEmpty(remoteAmount) ? configAmount : remoteAmount,
                TextUtils.isEmpty(remoteCurrency) ? configCurrency : remoteCurrency);
    }

    /**
     * An immutable pair; when amount builds it, item1 is the amount and item2 the currency.
     */
    public static final class Tuple<A, B> {
        public final A item1;
        public final B item2;

        public Tuple(A item1, B item2) {
            this.item1 = item1;
            this.item2 = item2;
        }
    }
}
