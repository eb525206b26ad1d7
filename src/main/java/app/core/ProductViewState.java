/*
 * Holder for three related values, stored in untyped fields. Four constructors fill the fields
 * with different kinds of objects, so a reader must know which constructor built the instance
 * before casting a field.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garvatro.eventlogger.domain.model.RemoteProcessorMetadata;

import app.venn.core.AppSettings;
import app.venn.core.PriceFormatter;

import app.plp.tasks.ProductViewMapper;

import kotlin.jvm.internal.Intrinsics;

public final class ProductViewState {

    /**
     * Holds a PriceFormatter, ViewPager2, product name or text, depending on the constructor.
     */
    public final Object source;
    /**
     * Holds a ProductViewMapper, scroll listener, RemoteProcessorMetadata or byte array.
     */
    public final Object mapper;
    /**
     * Holds AppSettings, a RecyclerView, a ProcessorCallback or the extra string.
     */
    public final Object preferences;

    public ProductViewState(PriceFormatter priceFormatter, ProductViewMapper productViewMapper, AppSettings appSettings) {
        // priceFormatter is stored without going through Intrinsics.checkNotNullParameter, unlike
        // the other two arguments.
        Intrinsics.checkNotNullParameter(productViewMapper, "productStateMapper");
        Intrinsics.checkNotNullParameter(appSettings, "appSharedPreferences");
        this.source = priceFormatter;
        this.mapper = productViewMapper;
        this.preferences = appSettings;
    }

    /**
     * None of the three arguments is null-checked, so nulls are stored as they are.
     */
    public ProductViewState(ViewPager2 viewPager2, RecyclerView.OnScrollListener pagerHelper, RecyclerView recyclerView) {
        this.source = viewPager2;
        this.mapper = pagerHelper;
        this.preferences = recyclerView;
    }

    /**
     * Only the name and the metadata are checked; callback may be null.
     */
    public ProductViewState(String productName, RemoteProcessorMetadata remoteProcessorMetadata, ProcessorCallback callback) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(remoteProcessorMetadata, "remoteProcessorMetadata");
        this.source = productName;
        this.mapper = remoteProcessorMetadata;
        this.preferences = callback;
    }

    /**
     * Unlike the other constructors, the first argument goes into mapper and the second into
     * source.
     */
    public ProductViewState(byte[] bytes, String text, String extra) {
        this.mapper = bytes;
        this.source = text;
        this.preferences = extra;
    }
}
