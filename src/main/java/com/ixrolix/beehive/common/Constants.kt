package com.ixrolix.beehive.common

/**
 * 全局常量
 */
object Constants {
    /** Retrofit 接口的根地址，以 "/" 结尾；系统属性 beehive.base_url 可指向其他服务器 */
    @JvmField
    val BASE_URL: String = System.getProperty("beehive.base_url", "https://rental.example:8083/service/")

    /** 第三方服务 */
    object TP {
        /** 分享的类型（showShare 的 type） */
        object AppShare {
            /** 邀请有礼 */
            const val INVITE_APP = 1
        }
    }
}
