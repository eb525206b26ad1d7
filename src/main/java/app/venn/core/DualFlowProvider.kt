package app.venn.core

import ft.m

/** Supplies primary and secondary reactive flows. */
interface DualFlowProvider {
    /**
     * Both flows share type m, so only their names tell them apart.
     */
    val primaryFlow: m
    val secondaryFlow: m
}
