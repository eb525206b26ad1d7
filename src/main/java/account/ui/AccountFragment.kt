/*
 * Shows a dialog listing the contact options from the app config that the stored payment method is
 * allowed to see, and opens the matching SMS, dialer or email app when one is tapped. Each
 * composition reads the stored payment method's tags and keeps the contact entries whose required
 * tag is absent or present in those tags. Each kept entry becomes a clickable label, and its type
 * string picks which intent is built from its payload. After a recognised type is handled, the
 * dialog dismisses itself.
 */
package account.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.dropdown.TextComposables
import app.theme.TextStyles
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment : DialogFragment() {
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var vennSharedPreferences: AppSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val context = LocalContext.current
                // A missing payment method gives an empty tag list, so only contacts with no
                // required tag remain.
                val tags = vennSharedPreferences.paymentMethod?.tags ?: emptyList()
                // For example, an entry requiring tag "vip" is kept only when the tags contain
                // "vip", while an entry with a null required tag is always kept.
                val contacts = vennConfig.info.contactTray.filter { it.requiredTag == null || tags.contains(it.requiredTag) }
                // The column takes 80% of the available width on a white background with rounded
                // corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(.8F)
                        .background(Color.White, RoundedCornerShape(8))
                ) {
                    contacts.forEach {
                        // A contact with a null title is rendered as an empty label that can still
                        // be tapped.
                        TextComposables.labeledText(
                            modifier = Modifier
                                .padding(16.dp)
                                .clickable {
                                    // Any type other than "sms", "phone" or "email" matches no
                                    // branch, so the tap does nothing and the dialog stays open.
                                    when (it.type) {
                                        "sms" -> {
                                            try {
                                                // The payload is appended to the scheme unchanged,
                                                // so a payload of 12345 gives the URI smsto:12345.
                                                context.startActivity(
                                                    Intent(
                                                        Intent.ACTION_SENDTO,
                                                        Uri.parse("smsto:${it.payload}")
                                                    )
                                                )
                                            } catch (e: ActivityNotFoundException) {
                                                // No app on the device handles sms links.
                                            }
                                            // The dialog closes whether or not an app handled
                                            // the intent.
                                            dismiss()
                                        }

                                        "phone" -> {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in and does not place the call itself.
                                            context.startActivity(
                                                Intent(Intent.ACTION_DIAL).setData(
                                                    Uri.parse("tel:${it.payload}")
                                                )
                                            )
                                            dismiss()
                                        }

                                        "email" -> {
                                            // SENDTO with a mailto URI targets apps that handle
                                            // email addresses; the payload becomes the recipient.
                                            val intent = Intent(Intent.ACTION_SENDTO).setData(
                                                Uri.parse("mailto:${it.payload}")
                                            )
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            // This branch launches through the fragment's context,
                                            // while the other branches use the context read from
                                            // the composition.
                                            requireContext().startActivity(intent)
                                            dismiss()
                                        }
                                    }
                                },
                            text = it.title ?: "",
                            style = TextStyles.centeredTitleStyle
                        )
                    }
                }
            }
        }
    }
}
