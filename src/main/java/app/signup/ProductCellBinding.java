/*
 * Binds either a product cell or an account form, both rooted in a ConstraintLayout, and the
 * constructor used fixes the variant: 1 for the product cell and 0 for the form. The fields are
 * broad slots, so the same field holds a bookmark view in one variant and an address view in the
 * other. inflate builds the product cell from its single-line-prices layout by looking up each
 * required child in turn, and binds the corner tag child through QuickAddBottomSheetBinding.bind.
 * It throws an exception naming the first child that is missing, and getRoot returns rootLayout
 * for either variant.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.store.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dorravex.ui.views.VennButton;

import app.product.card.ViewUtils;

public final class ProductCellBinding implements ViewBinding {
    /**
     * Set to 1 by the product cell constructor and to 0 by the form constructor. getRoot and
     * getRootLayout return the same field for both values.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    /**
     * Typed FrameLayout, so both the bookmark view and the address view types must be FrameLayout
     * subclasses for the constructors to compile.
     */
    public final FrameLayout primaryView;
    public final ViewGroup containerView;
    /**
     * Typed Object because variant 1 stores a binding object here rather than a view, while
     * variant 0 stores a button.
     */
    public final Object extraView;
    public final View cornerTagImage;
    public final View priceView;
    public final View productImage;
    /**
     * Holds the product tag layout for variant 1 and the second TextInputLayout for variant 0,
     * which is a LinearLayout subclass.
     */
    public final LinearLayout productTagLayout;
    public final TextView discountView;
    public final View quickAddView;
    /**
     * Holds the quick-add frame for variant 1 and the phone number view for variant 0, so that
     * view type is a FrameLayout subtype.
     */
    public final FrameLayout quickAddButton;
    public final View subtitleView;
    public final TextView originalPriceView;
    public final View vendorView;

    /**
     * Variant 1: each argument goes to the field for its role. The corner tag arrives twice, once
     * as a layout and once as its bound binding.
     */
    public ProductCellBinding(ConstraintLayout rootLayout, BookmarkView bookmarkView,
                              ConstraintLayout cornerTagLayout, QuickAddBottomSheetBinding cornerTagBinding,
                              ImageView cornerTagImageView, ImageView imageView,
                              TextView originalPriceTextView, TextView percentageDiscountTextView, TextView priceTextView,
                              LinearLayout productCellTagLayout, TextView quickAdd, FrameLayout quickAddButton,
                              TextView subtitleTextView, TextView vendorTextView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.primaryView = bookmarkView;
        this.containerView = cornerTagLayout;
        this.extraView = cornerTagBinding;
        this.cornerTagImage = cornerTagImageView;
        this.productImage = imageView;
        this.originalPriceView = originalPriceTextView;
        this.discountView = percentageDiscountTextView;
        this.priceView = priceTextView;
        this.productTagLayout = productCellTagLayout;
        this.quickAddView = quickAdd;
        this.quickAddButton = quickAddButton;
        this.subtitleView = subtitleTextView;
        this.vendorView = vendorTextView;
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 0 maps form views onto the product-cell slots by position. The app bar goes into
     * containerView, the button into extraView, the scroll view into subtitleView, the title into
     * originalPriceView and the toolbar into vendorView. The three input and layout pairs go, in
     * order, into cornerTagImage, priceView, productImage, productTagLayout, discountView and
     * quickAddView.
     */
    public ProductCellBinding(ConstraintLayout rootLayout, AddressView addressView,
                              AppBarLayout appBarLayout, VennButton button, TextInputEditText firstInput,
                              TextInputLayout firstInputLayout, TextInputEditText secondInput, TextInputLayout secondInputLayout,
                              TextInputEditText thirdInput, TextInputLayout thirdInputLayout, PhoneNumberView phoneNumberView,
                              ScrollView scrollView, TextView titleTextView, Toolbar toolbar) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.primaryView = addressView;
        this.containerView = appBarLayout;
        this.extraView = button;
        this.cornerTagImage = firstInput;
        this.priceView = firstInputLayout;
        this.productImage = secondInput;
        this.productTagLayout = secondInputLayout;
        this.discountView = thirdInput;
        this.quickAddView = thirdInputLayout;
        this.quickAddButton = phoneNumberView;
        this.subtitleView = scrollView;
        this.originalPriceView = titleTextView;
        this.vendorView = toolbar;
    }

    public static ProductCellBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root and is not attached to any view group.
        View inflate = layoutInflater.inflate(R.layout.view_product_cell_single_line_prices, null, false);
        // `id` is set before every lookup so the exception names the view that was missing.
        int id = R.id.bookmarkView;
        BookmarkView bookmarkView = (BookmarkView) ViewUtils.findChildView(R.id.bookmarkView, inflate);
        if (bookmarkView != null) {
            // The root is cast before the next lookup. If the layout's root is not a
            // ConstraintLayout, this throws ClassCastException instead of the missing-view
            // exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            id = R.id.cornerTagLayout;
            View findChildView = ViewUtils.findChildView(R.id.cornerTagLayout, inflate);
            if (findChildView != null) {
                // The corner tag child is bound as a nested binding rather than cast to a view
                // type. bind runs before the remaining lookups, so it has already run even when a
                // later lookup fails.
                QuickAddBottomSheetBinding bind = QuickAddBottomSheetBinding.bind(findChildView);
                id = R.id.cornerTagV2ImageView;
                // Searched from the inflated root, not from inside the corner tag child found just
                // before.
                ImageView imageView = (ImageView) ViewUtils.findChildView(R.id.cornerTagV2ImageView, inflate);
                if (imageView != null) {
                    id = R.id.imageView;
                    ImageView imageView2 = (ImageView) ViewUtils.findChildView(R.id.imageView, inflate);
                    if (imageView2 != null) {
                        id = R.id.originalPriceTextView;
                        TextView textView = (TextView) ViewUtils.findChildView(R.id.originalPriceTextView, inflate);
                        if (textView != null) {
                            id = R.id.percentageDiscountTextView;
                            TextView textView2 = (TextView) ViewUtils.findChildView(R.id.percentageDiscountTextView, inflate);
                            if (textView2 != null) {
                                id = R.id.priceTextView;
                                // Worked case: if this lookup returns null, the six views found so
                                // far are dropped. Control then falls out of every nested if to
                                // the throw, with id equal to R.id.priceTextView.
                                TextView textView3 = (TextView) ViewUtils.findChildView(R.id.priceTextView, inflate);
                                if (textView3 != null) {
                                    id = R.id.productCellTagLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewUtils.findChildView(R.id.productCellTagLayout, inflate);
                                    if (linearLayout != null) {
                                        id = R.id.quickAdd;
                                        TextView textView4 = (TextView) ViewUtils.findChildView(R.id.quickAdd, inflate);
                                        if (textView4 != null) {
                                            id = R.id.quickAddButton;
                                            FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildView(R.id.quickAddButton, inflate);
                                            if (frameLayout != null) {
                                                id = R.id.subtitleTextView;
                                                TextView textView5 = (TextView) ViewUtils.findChildView(R.id.subtitleTextView, inflate);
                                                if (textView5 != null) {
                                                    id = R.id.vendorTextView;
                                                    TextView textView6 = (TextView) ViewUtils.findChildView(R.id.vendorTextView, inflate);
                                                    if (textView6 != null) {
                                                        // Reached only when all twelve lookups returned a
                                                        // view, and the result is a variant 1 binding.
                                                        return new ProductCellBinding(constraintLayout, bookmarkView, constraintLayout, bind, imageView, imageView2, textView, textView2, textView3, linearLayout, textView4, frameLayout, textView5, textView6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; `id` holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
