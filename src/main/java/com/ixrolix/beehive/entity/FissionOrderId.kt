/*
 * Wraps a single integer id as a data class extending BaseOldEntity.
 */
package com.ixrolix.beehive.entity

data class FissionOrderId(
        var id: Int
) : BaseOldEntity()
