package com.ixrolix.beehive.requestEntity

/**
 * 行程查询套餐请求实体类
 */
data class FindPackageRequest(var id: Int) : BaseRequest()
