/*
 * Request naming a user package and a task id, with inherited credentials.
 */
package com.ixrolix.beehive.requestEntity

data class CompleteShareTaskRequest(var userPackageId: Long, var taskId: Int) : BaseRequest()
