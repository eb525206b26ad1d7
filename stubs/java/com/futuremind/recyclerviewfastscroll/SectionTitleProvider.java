// Stand-in for RecyclerView FastScroll (com.futuremind.recyclerviewfastscroll), which no registry
// serves: an adapter that names the section of each position, shown in the scroller's bubble.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
