/*
 * Backs the horizontal post list with a replaceable list, building each holder from the config and
 * router it was constructed with. It starts empty, so no rows show until `setPosts` is called.
 */
package com.dorravex.android.ui.module.widget

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.ui.Router

class VFourSixtyAdapter(
    private val moduleConfig: ModuleConfig,
    private val router: Router
) : RecyclerView.Adapter<VFourSixtyViewHolder>() {

    private var posts: List<ShoppableInstagramPost> = emptyList()

    fun setPosts(posts: List<ShoppableInstagramPost>) {
        // Keeps the caller's list reference and rebinds every row with no diffing.
        this.posts = posts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VFourSixtyViewHolder {
        return VFourSixtyViewHolder.inflate(parent, moduleConfig, router)
    }

    /**
     * Zero while the list is empty, so nothing is inflated.
     */
    override fun getItemCount() = posts.size

    override fun onBindViewHolder(holder: VFourSixtyViewHolder, position: Int) {
        holder.bind(posts[position])
    }
}
