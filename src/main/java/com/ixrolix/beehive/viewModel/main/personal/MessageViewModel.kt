/*
 * Backs the message screen with one paged list that shows either announcements or private
 * messages. Switching lists and pull-to-refresh both call getMessages(true), which fetches from
 * offset 0 and replaces the list. Load-more calls getMessages(false), which uses the current row
 * count as the offset and appends. The broadcast field is the shared state: each request captures
 * it and drops its answer if the user switched lists in the meantime. isLoading blocks further
 * load-more calls while a request is running; refresh and switching do not check it.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableList
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Message
import com.ixrolix.beehive.requestEntity.MessageRequest
import com.ixrolix.beehive.ui.main.personal.MessageActivity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 我的消息：公告（broadcast 1）与私信（broadcast 0）两个列表，下拉刷新，滑到底部加载下一页
 */
class MessageViewModel(private val mActivity: MessageActivity) {

    val mItemViewModels: ObservableList<MessageItemViewModel> = ObservableArrayList<MessageItemViewModel>()

    /**
     * Each row binds a MessageItemViewModel to item_message through the itemViewModel variable.
     */
    val mItemView: ItemBinding<MessageItemViewModel> = ItemBinding.of<MessageItemViewModel>(BR.itemViewModel, R.layout.item_message)

    val isRefreshing = ObservableBoolean(false)

    /** 当前列表：1 公告，0 私信 */
    private var broadcast = PUBLIC

    /** 请求进行中时不再加载下一页 */
    private var isLoading = false

    val publicMessageCommand = Command<Void>(Action { switchList(PUBLIC) })

    val privateMessageCommand = Command<Void>(Action { switchList(PRIVATE) })

    val onRefreshCommand = Command<Void>(Action { getMessages(true) })

    /** 参数为列表当前条数，下一页从已有条数之后取 */
    val loadMoreCommand = Command<Int>(Consumer<Int> {
        // The count passed in is not used, because getMessages reads mItemViewModels.size itself.
        if (!isLoading) getMessages(false)
    })

    init {
        getMessages(true)
    }

    private fun switchList(type: Int) {
        // Tapping the tab already shown does nothing, so the list is not cleared and fetched
        // again.
        if (type == broadcast) return
        broadcast = type
        // The list is cleared before fetching so the old list's rows do not stay under the new tab
        // while the request runs.
        mItemViewModels.clear()
        getMessages(true)
    }

    /**
     * refresh 为 true 时取第一页并替换列表，否则取已有条数之后的一页追加到列表
     */
    private fun getMessages(refresh: Boolean) {
        // Captured here so the callback can compare it with broadcast once the answer arrives.
        val type = broadcast
        isLoading = true
        isRefreshing.set(refresh)
        // Offset example: with 40 rows loaded, load-more asks for 20 rows starting at offset 40; a
        // refresh always starts at 0.
        XApiWithoutTemplate<Message>(mActivity)
                .setRequest(Api.instance.service.getMessages(MessageRequest(type, LIMIT, if (refresh) 0 else mItemViewModels.size)))
                .onSuccess {
                    isLoading = false
                    isRefreshing.set(false)
                    // 请求期间切换了列表：这一页属于另一个列表，丢弃
                    if (type != broadcast) return@onSuccess
                    if (it.isSuccess()) {
                        // Rows are cleared only on a successful answer, so the old rows stay
                        // visible if a refresh fails.
                        if (refresh) mItemViewModels.clear()
                        it.messages.forEach { message -> mItemViewModels.add(MessageItemViewModel(message, type)) }
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .onFailure {
                    // A failure only resets the two flags; no error is shown and the list stays as
                    // it was.
                    isLoading = false
                    isRefreshing.set(false)
                }
                .showLoading(false)
                .execute()
    }

    companion object {
        private const val PUBLIC = 1
        private const val PRIVATE = 0
        private const val LIMIT = 20
    }
}
