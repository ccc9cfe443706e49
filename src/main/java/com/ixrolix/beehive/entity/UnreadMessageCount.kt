/*
 * The count of unread messages, inside BaseOldEntity's result envelope.
 */
package com.ixrolix.beehive.entity

data class UnreadMessageCount(
        var unreadCount: Int
) : BaseOldEntity()
