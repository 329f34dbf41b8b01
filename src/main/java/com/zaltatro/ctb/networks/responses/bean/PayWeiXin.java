/*
 * Carries the fields of a payment response: a payType string, an integer balance, and the strings
 * appid, mch_id, prepay_id, nonce_str, timestamp and sign. The accessor names follow the
 * underscore field names. Every value is kept exactly as set, and nothing here builds or checks
 * the sign value.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class PayWeiXin {
    private String payType;
    /**
     * balance is held as an int, and this class applies no unit conversion to it.
     */
    private int balance;
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    /**
     * timestamp is kept as a string, so this class does no numeric handling of it.
     */
    private String timestamp;
    private String sign;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
