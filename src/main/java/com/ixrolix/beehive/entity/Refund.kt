package com.ixrolix.beehive.entity

/**
 * 申请退还押金的结果 (envelope only).
 */
class Refund : BaseOldEntity()
