/*
 * Wraps a single Long vehicle-use id in a BaseRequest subclass.
 */
package com.ixrolix.beehive.requestEntity

data class TaskRequest(
    var userPackageId: Long//：车辆使用id
) : BaseRequest()
