/*
 * Stand-in for the vivo union SDK (sign-in and billing), which cannot be had here. Only the
 * members this SDK calls, written from its callers.
 */
package com.vivo.unionsdk.open;

public class OrderResultInfo {

    private final String cpOrderNo;
    private final String transNo;

    OrderResultInfo(String cpOrderNo, String transNo) {
        this.cpOrderNo = cpOrderNo;
        this.transNo = transNo;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
