/*
 * Request naming a user package and a user task, with inherited credentials.
 */
package com.ixrolix.beehive.requestEntity

data class AwareTaskRequest(var userPackageId: Long, var userTaskId: Int) : BaseRequest()
