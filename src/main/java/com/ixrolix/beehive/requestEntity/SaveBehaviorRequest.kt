package com.ixrolix.beehive.requestEntity

/**
 * 保存用户行为. Sent while logged out too, so it carries no token; mobileNo stays "" then.
 */
class SaveBehaviorRequest {
    var mobileNo = ""
    /**
     * Starts as an empty list, so behaviors can be added without creating it first.
     */
    var behaviorVos = ArrayList<BehaviorVosBean>()

    class BehaviorVosBean {
        var latitude = 0.0
        var longitude = 0.0
        /**
         * For example "open_app".
         */
        var type = ""
        var remark = ""
    }
}
