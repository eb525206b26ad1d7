/*
 * Combines the lounge chat label, a list of chats backed by LoungeChatsAdapter, and a "read all"
 * header button. Chat item clicks reach the outside through onChatClickListener, whose setter also
 * hands the listener to the adapter. Label clicks and read-all clicks are forwarded to
 * onLoungeChatsLabelClickListener and are silently dropped while it is null. updateChatItems
 * refreshes the list and the label together, so both reflect the same data.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem
import com.dordavel.channel.plugin.android.activity.lounge.LoungeChatsAdapter
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.view.listener.OnLoungeChatsLabelClickListener

internal class LoungeChatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeChatsBinding>(context, attrs, defStyleAttr), OnChatClickListener {

    override fun initBinding(): ChViewLoungeChatsBinding {
        return ChViewLoungeChatsBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Declared before the init block so the RecyclerView receives this instance rather than null.
     */
    private var adapter: LoungeChatsAdapter = LoungeChatsAdapter()
    var onChatClickListener: OnChatClickListener? = null
        set(value) {
            field = value
            adapter.listener = value
        }
    var onLoungeChatsLabelClickListener: OnLoungeChatsLabelClickListener? = null

    init {
        binding.chRecyclerViewLoungeChats.run {
            adapter = this@LoungeChatsView.adapter
            // Turning off item animations means updated items are redrawn without change
            // animations.
            itemAnimator = null
        }

        binding.chViewLoungeChatsLabel.setOnClickListener {
            onLoungeChatsLabelClickListener?.onChatsOpenClick()
        }

        binding.chButtonLoungeChatsHeaderItemRead.setOnClickListener {
            onLoungeChatsLabelClickListener?.onReadAllChats()
        }
    }

    /**
     * Both overrides only relay to onChatClickListener and do nothing while it is null.
     */
    override fun onChatItemClick(chatItem: ChatItem) {
        onChatClickListener?.onChatItemClick(chatItem)
    }

    override fun onChatItemLongClick(chatItem: ChatItem) {
        onChatClickListener?.onChatItemLongClick(chatItem)
    }

    /**
     * HAS_UNREAD shows an enabled button with its image. READING keeps the button visible but
     * disabled and shows the progress indicator instead of the image. ALL_READ hides the button
     * entirely.
     */
    fun setChatsReadState(state: ChatsReadState) {
        binding.chButtonLoungeChatsHeaderItemRead.run {
            isEnabled = (state == ChatsReadState.HAS_UNREAD)
            visibility = if (state == ChatsReadState.ALL_READ) GONE else VISIBLE
        }

        binding.chImageLoungeChatsHeaderItemRead.run {
            visibility = if (state == ChatsReadState.HAS_UNREAD) VISIBLE else GONE
        }

        binding.chProgressLoungeChatsHeaderItemRead.run {
            visibility = if (state == ChatsReadState.READING) VISIBLE else GONE
        }
    }

    /**
     * The list is updated before the label, and the label's style depends only on version and the
     * two unread counts, not on the items.
     */
    fun updateChatItems(items: List<ChatItem>, version: Int, unreadCount: Int, unreadChats: Int) {
        adapter.updateChatItems(items)
        binding.chViewLoungeChatsLabel.setData(version, unreadCount, unreadChats)
    }
}
