package com.ixrolix.beehive.entity

/**
 * What a payment request returns to start the pay SDK. Ignored when paying from the balance.
 */
data class PrePay(
        /**
         * The Alipay order string, or for WeChat a WXCode as JSON inside a string.
         */
        var pay_code: String?,
        /**
         * The Alipay order string of a trip bill.
         */
        var zhifubao_code: String?,
        var wx_code: WXCode?
) : BaseOldEntity() {
    /**
     * Signed by the server; passed to the WeChat PayReq untouched.
     */
    class WXCode {
        /**
         * Unlike PayPriceEntity.WXCode, this has no appid field.
         */
        var partnerid = ""
        var prepayid = ""
        var noncestr = ""
        /**
         * The timestamp stays text, exactly as the server sent it.
         */
        var timestamp = ""
        var sign = ""
    }
}
