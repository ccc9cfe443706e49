package com.ixrolix.beehive.requestEntity

/**
 * 裂变获取套餐接口请求所需的实体类
 */
data class PackageRequest(var rentalCarTypeId: Int) : BaseRequest()
