/*
 * Turns a message bean into bindable title, content, type and formatted time fields, all filled
 * once at construction.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt

import com.ixrolix.beehive.entity.Message

import java.text.SimpleDateFormat
import java.util.Date

class MessageItemViewModel( message: Message.MessageBean,t:Int)  {

    var title = ObservableField<String>()

    var content = ObservableField<String>()

    var isRead = ObservableBoolean(false)

    var type = ObservableInt(0)

    var time = ObservableField<String>()

    init {
        title.set(message.title)
        content.set(message.content)
        type.set(t)
        time.set(getTime(Date(message.createTime)))
    }

    /**
     * createTime is read as epoch milliseconds and formatted in the device's default zone and
     * locale, so 0 shows as 1970-01-01 00:00:00 only where that zone is UTC.
     */
    private fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

}
