/*
 * One page of messages, each with a title, body text and creation time.
 */
package com.ixrolix.beehive.entity

/**
 * 消息列表 (one page).
 */
data class Message(
        var messages: List<MessageBean>
) : BaseOldEntity() {
    class MessageBean {
        var title = ""
        var content = ""
        var createTime: Long = 0
    }
}
