/*
 * Adapts the generated ChPluginViewPushBubbleBinding to BasePopupViewBinding, so popup code can
 * reach the root, close button, profile area, avatar, name, time and link-button views through one
 * interface. Each getter reads the wrapped binding on every access and caches nothing itself.
 */
package io.channel.plugin.android.view.popup.viewbinding

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout

internal class BubblePopupViewBinding(
    private val binding: ChPluginViewPushBubbleBinding
) : BasePopupViewBinding {
    override val mainView: View get() = binding.chRootPopUp
    override val buttonClose: View get() = binding.chButtonPopUpClose
    override val layoutProfile: View get() = binding.chLayoutPopupProfileContentLayout
    override val avatarView: AvatarLayout get() = binding.chAvatarPopUp
    override val textPopupName: AppCompatTextView get() = binding.chTextPopUpName
    override val textPopupTime: AppCompatTextView get() = binding.chTextPopUpTime
    override val layoutLinkButtons: LinearLayout get() = binding.chLayoutPopUpLinkButtons
}
