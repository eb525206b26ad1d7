/*
 * Shows the full blog feed as a tab screen. onViewCreated styles the title from the "hypatia" blog
 * theme when that entry is present, sets the title text and wires the list to a BlogPostAdapter.
 * It then loads all posts through blogService, hands them to the adapter on success and prints any
 * error.
 */
package blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.TabBarViewModel
import app.venn.core.VennConfig
import app.signup.BlogFragmentBinding
import javax.inject.Inject
import app.rx.applySchedulers
import app.theme.blog.BlogTheme
import app.crypto.Checkable
import app.crypto.ElevationScrollListener
import app.crypto.TypefaceProvider
import app.util.DimensionUtils

class BlogFragment : BaseTabFragment(), Checkable {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var blogService: BlogService

    @Inject
    lateinit var typefaces: TypefaceProvider

    lateinit var binding: BlogFragmentBinding
    private val tabBarViewModel: TabBarViewModel by viewModels({ requireActivity() })
    val adapter: BlogPostAdapter = BlogPostAdapter()
    private val titleArgument: String? by lazy { getArguments()?.get("TITLE") as? String }

    override fun getScreenName() = "blog"
    /**
     * This screen always reports itself as unchecked.
     */
    override fun isChecked(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = BlogFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = binding.appBar
        binding.recyclerView.addOnScrollListener(ElevationScrollListener(appBarLayout))
        (vennConfig.info.theme.blogTheme["hypatia"] as? BlogTheme)?.let { theme ->
            val navigationBar = theme.navigationBar
            val navigationText = navigationBar.title
            binding.titleText.setText(navigationText?.text)
            // Missing style values fall back to no caps and a 16 sp size, and a null fontStyle
            // yields a null typeface, which gives the default font.
            binding.titleText.isAllCaps = navigationText?.textStyle?.capitalise ?: false
            binding.titleText.textSize = navigationText?.textStyle?.fontSize?.toFloat() ?: 16f
            binding.titleText.typeface = navigationText?.textStyle?.fontStyle?.let { typefaces.typefaceByName(it) }
            // Kerning is divided by ten to get letter spacing in ems, so kerning 2 gives 0.2 and a
            // missing value gives 0.
            binding.titleText.letterSpacing = (navigationText?.textStyle?.textKerning ?: 0f)  / 10
        }

        val titleStr = titleArgument
        // This always overwrites the theme text set above: a non-blank TITLE argument wins,
        // otherwise the blog string is used, so a title of " " falls back too.
        binding.titleText.text = if (!titleStr.isNullOrBlank()) titleArgument else getString(R.string.blog)

        binding.accountButton.setToolbarButtonLayoutVisible(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Unlike the category screen, nothing here handles the empty state or the progress bar;
        // posts go straight into the adapter.
        disposables().add(
            blogService.buildLoadRequest().applySchedulers()
                .subscribe({ posts ->
                    adapter.posts = posts
                    adapter.notifyDataSetChanged()
                }, { error -> error.printStackTrace() })
        )
    }
}
