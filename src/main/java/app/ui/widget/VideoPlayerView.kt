/*
 * Module view that hosts a video player. It sizes the player from the screen width, applies
 * background, padding and an optional click link, then loads a video. A static videoUrl is loaded
 * first. When a metafield key is configured, it also watches the product view model and reloads
 * from that product's matching metafield on each new ready state, falling back to videoUrl. Any
 * exception during setup hides the player, releases it and logs the error instead of passing it
 * on. onRecycle reinitialises the player only while it is playing.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import logging.Logger2
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import presentation.product.state.ViewState
import app.util.DimensionUtils
import app.product.card.ViewUtils
import app.ui.util.lifecycleScope
import app.ui.util.setViewHeight
import app.venn.core.BasketStore as ButtonLinker
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewExoPlayerBinding
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class VideoPlayerView(context: Context) : BaseModuleView(context, null, 0, 0, 22), ModuleVisibility {

    lateinit var buttonLinker: ButtonLinker

    // Scoped to the hosting fragment, or to the activity when the view has no fragment
    private val viewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when no fragment is found for this view, and
        // that exception routes the lookup to the activity branches below.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        when (this.context) {
            is ViewComponentManager.FragmentContextWrapper ->
                ((this.context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity)
                    .viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> (this.context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    private lateinit var binding: ViewExoPlayerBinding

    init {
        binding = ViewExoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun onRecycle() {
        binding.root.exoPlayer.also {
            if (it.isPlaying) {
                // A stopped player is left as it is. Only one that is playing gets init called on
                // it with the context.
                binding.root.init(context)
            }
        }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        try {

            Logger2.log("Setting up VVideoPlayer")

            moduleConfig.heightMultiplier?.apply {
                // heightMultiplier scales the screen width, so 0.5 on a 1080px-wide display gives
                // a 540px-tall player.
                setViewHeight((toDouble() * context.resources.displayMetrics.widthPixels).toInt(), binding.root)
            }
            // set the background
            moduleConfig.attributes.run {
                backgroundColor?.color?.apply { setBackgroundColor(ViewUtils.parseColor(this)) }
                // The same dp value goes on all four sides, and a missing padding gives 0.
                with(DimensionUtils.dpToPx(padding ?: 0)) {
                    setPadding(this, this, this, this)
                }

                // The click passes the module link to the basket store defaults with this view's
                // buttonLinker. That field must therefore be set before the player is tapped.
                link?.apply { binding.root.setOnClickListener { ButtonLinker.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, this) } }

                /* Load in static video if one is available*/
                lifecycleScope.launch {
                    videoUrl?.apply { binding.root.loadUrl(this, true, true) }
                }

                metafieldKey?.let { metaFieldKey ->
                    lifecycleScope.launch {
                        // Only Ready states pass, and equal consecutive ones are skipped.
                        // collectLatest drops an unfinished handler when a newer state arrives.
                        // The first metafield with a matching key wins; if it is missing or null,
                        // videoUrl is used, and nothing loads when both are null.
                        viewModel.state
                            .filterIsInstance<ViewState.Ready>()
                            .distinctUntilChanged()
                            .collectLatest { state ->
                                (state.product
                                    .metaFields
                                    .firstOrNull { it.key == metaFieldKey }
                                    ?.value ?: videoUrl)
                                    ?.apply { binding.root.loadUrl(this, true, true) }
                            }
                    }
                }
            }
        } catch (t: Throwable) {
            // Hiding and releasing the player lets a failed setup leave the module blank. The
            // cause is wrapped in the logged exception.
            binding.root.visibility = View.GONE
            binding.root.release()
            Logger2.logException(RuntimeException("VVideoPlayer crashed", t))
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
