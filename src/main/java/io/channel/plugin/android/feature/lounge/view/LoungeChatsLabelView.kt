/*
 * Shows the lounge chat-list label in one of three styles chosen by setData. With version 0 the
 * label is disabled, its title is in regular weight and the icon is hidden. With a non-zero
 * version the label is enabled, bold and shows an icon. It shows the formatted unread count with a
 * red dot when unreadChats is above 0, and otherwise the plain title with a chevron. Each branch
 * sets the text, color, weight and icon state, so repeated calls can switch between styles without
 * leftover styling.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsLabelBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.setBold
import io.channel.plugin.android.extension.setTint

internal class LoungeChatsLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeChatsLabelBinding>(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as the parent and attaches it right away.
     */
    override fun initBinding(): ChViewLoungeChatsLabelBinding {
        return ChViewLoungeChatsLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        version: Int,
        unreadCount: Int,
        unreadChats: Int
    ) {
        // Example: version 3, unreadCount 7 and unreadChats 2 give the count text built from 7
        // with a red dot. Version 3 with unreadChats 0 gives the title with a chevron, whatever
        // unreadCount is.
        when {
            version != 0 -> {
                // unreadChats picks the branch, but unreadCount is the number that is shown.
                if (unreadChats > 0) {
                    isEnabled = true

                    binding.chTextLoungeChatsLabel.run {
                        // The localized string is a format pattern that unreadCount fills in.
                        text = String.format(
                            ResUtils.getString(context, "ch.lounge.card.chat_list.unread_count"),
                            unreadCount
                        )
                        setTextColor(ResUtils.getColor(context, R.color.ch_txt_black_darkest))
                        setBold(true)
                    }

                    binding.chIconLoungeChatsLabel.run {
                        visibility = VISIBLE
                        setImageResource(R.drawable.ch_icon_dot)
                        setTint(ResUtils.getColor(context, R.color.ch_bgtxt_red_normal))
                    }

                } else {
                    isEnabled = true

                    binding.chTextLoungeChatsLabel.run {
                        text = ResUtils.getString(context, "ch.lounge.card.chat_list.title")
                        setTextColor(ResUtils.getColor(context, R.color.ch_txt_black_dark))
                        setBold(true)
                    }

                    binding.chIconLoungeChatsLabel.run {
                        visibility = VISIBLE
                        setImageResource(R.drawable.ch_icon_chevron_right)
                        setTint(ResUtils.getColor(context, R.color.ch_txt_black_dark))
                    }
                }
            }
            else -> {
                // version 0: plain, disabled label without icon
                isEnabled = false

                binding.chTextLoungeChatsLabel.run {
                    text = ResUtils.getString(context, "ch.lounge.card.chat_list.title")
                    setTextColor(ResUtils.getColor(context, R.color.ch_txt_black_dark))
                    setBold(false)
                }

                // GONE rather than INVISIBLE, so the hidden icon leaves no gap in the layout.
                binding.chIconLoungeChatsLabel.visibility = GONE
            }
        }
    }
}
