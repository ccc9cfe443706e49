/*
 * Request carrying an alias string, with the inherited mobile number and token.
 */
package com.ixrolix.beehive.requestEntity

data class BindAliasRequest (var alias: String) : BaseRequest()
