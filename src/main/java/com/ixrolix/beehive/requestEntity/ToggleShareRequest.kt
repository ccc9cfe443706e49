package com.ixrolix.beehive.requestEntity

/**
 * isShare is sent as the integers 0 or 1 rather than a Boolean.
 */
data class ToggleShareRequest(
    var id: Long,//：订单id
    var isShare: Int   //是否公开 0：不公开 1：公开
) : BaseRequest()
