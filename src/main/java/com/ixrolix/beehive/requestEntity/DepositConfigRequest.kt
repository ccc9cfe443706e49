package com.ixrolix.beehive.requestEntity

/**
 * 综合配置 asked before a package order.
 */
data class DepositConfigRequest(var configKey: String) : BaseRequest()
