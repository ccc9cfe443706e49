/*
 * Wraps a single invitation code string as a data class extending BaseOldEntity.
 */
package com.ixrolix.beehive.entity

data class InvitationCode(
        var invitationCode: String
) : BaseOldEntity()
