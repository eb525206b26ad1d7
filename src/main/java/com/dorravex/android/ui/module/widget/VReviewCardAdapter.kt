/*
 * Binds a list of review records to review card rows in a RecyclerView, building every holder from
 * the same module config and typefaces. The list starts empty, so the adapter reports zero items
 * until setReviewCardConfig supplies data.
 */
package com.dorravex.android.ui.module.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.network.JudgeMeReview

class VReviewCardAdapter(
    private val moduleConfig: ModuleConfig,
    private val typefaces: Typefaces
) : RecyclerView.Adapter<VReviewCardViewHolder>() {

    private var reviewCardConfigs: List<JudgeMeReview> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VReviewCardViewHolder {
        return VReviewCardViewHolder.inflate(parent, moduleConfig, typefaces)
    }

    override fun getItemCount(): Int {
        return reviewCardConfigs.size
    }

    override fun onBindViewHolder(holder: VReviewCardViewHolder, position: Int) {
        holder.bind(reviewCardConfigs[position])
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change is computed.
     */
    fun setReviewCardConfig(reviewCardConfigs: List<JudgeMeReview>) {
        this.reviewCardConfigs = reviewCardConfigs
        notifyDataSetChanged()
    }
}
