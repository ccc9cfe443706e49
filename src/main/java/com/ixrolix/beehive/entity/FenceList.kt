/*
 * Carries a list of fence records made of integer and text fields.
 */
package com.ixrolix.beehive.entity

data class FenceList(
        var fences: ArrayList<Fences>
) : BaseOldEntity() {
    /**
     * As an inner class, each instance can only be constructed through an enclosing FenceList.
     */
    inner class Fences {
        var id = 0
        var isEnable = 0
        var type = 0
        var cityCode = ""
        var fenId = ""
        var fenceRule = ""
        var fencePoints = ""
        var createTime = ""
    }
}
