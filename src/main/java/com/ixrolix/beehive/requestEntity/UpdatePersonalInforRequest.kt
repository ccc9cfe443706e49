/*
 * Carries a username and gender, both plain strings, in a BaseRequest subclass.
 */
package com.ixrolix.beehive.requestEntity

data class UpdatePersonalInforRequest(
    var username: String,
    var gender: String
) : BaseRequest()
