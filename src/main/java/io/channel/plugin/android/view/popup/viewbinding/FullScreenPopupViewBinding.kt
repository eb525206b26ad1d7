/*
 * Maps the full-screen push layout's generated binding onto BasePopupViewBinding, exposing the
 * same seven views under the same names as BubblePopupViewBinding, so code written against the
 * interface works with either layout. Getters forward to the binding each time, returning whatever
 * views that binding holds.
 */
package io.channel.plugin.android.view.popup.viewbinding

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout

internal class FullScreenPopupViewBinding(
    private val binding: ChPluginViewPushFullScreenBinding
) : BasePopupViewBinding {
    override val mainView: View get() = binding.chRootPopUp
    override val buttonClose: View get() = binding.chButtonPopUpClose
    override val layoutProfile: View get() = binding.chLayoutPopupProfileContentLayout
    override val avatarView: AvatarLayout get() = binding.chAvatarPopUp
    override val textPopupName: AppCompatTextView get() = binding.chTextPopUpName
    override val textPopupTime: AppCompatTextView get() = binding.chTextPopUpTime
    override val layoutLinkButtons: LinearLayout get() = binding.chLayoutPopUpLinkButtons
}
