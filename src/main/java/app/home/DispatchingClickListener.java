/*
 * Serves as one click listener class for many screens: type picks a branch, and target and
 * argument are cast to the types that branch expects. Several branches send a LinkConfig to
 * BasketStore.BasketStoreDefaults.dispatchBasketDefault. Others submit a login email, bookmark a
 * basket item, share a product link, or hand the click to static helpers on chat and button
 * classes. Type values outside 0 to 9 reach the bottom-sheet dialog helper.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import basket.BasketItem;

import blog.StreamConsumerAdapter;

import body.ImageLoaders;

import app.product.card2.ProductCardView;

import app.cards.ui.CardInteractionListener;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.textfield.TextInputEditText;
import com.dorravex.ui.basket.BasketItemView;
import com.dorravex.ui.modular.product.ProductShareButtonsView;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;

import app.venn.core.BasketStore;

import ft.h_2;

import app.zentatra.CallbackDispatcher;

import login.LoginFragment;

import app.modular.product.ActivityHolder;
import app.modular.product.FixedWidthButtonView;

import pt.f_2;

import ru.l_2;

import app.signup.SignUpBinding;

import presentation.product.state.ViewState;

import app.storeinfo.LinkConfig;

import app.util.DimensionUtils;

import app.ui.widget.ExpandingLinkListView;

public final class DispatchingClickListener implements View.OnClickListener {
   /**
    * Branch selector; values 0 to 9 have cases, and every other value falls through to the final
    * IconButtonBottomSheetDialog call.
    */
   public final int type;
   /**
    * Cast in each branch to that branch's own type; a mismatch with type raises ClassCastException
    * at click time.
    */
   public final Object target;
   public final Object argument;

   public DispatchingClickListener(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      boolean isEmpty;
      switch (type) {
         case 0:
            HomeFragment homeFragment = (HomeFragment)this.target;
            LinkConfig homeLinkConfig = (LinkConfig)this.argument;
            int homeIndex = HomeFragment.DEFAULT_INDEX;
            l_2.g(homeFragment, "this$0");
            // The home fragment's appConfigSource is the store that dispatches the link.
            BasketStore buttonLinker = homeFragment.appConfigSource;
            if (buttonLinker != null) {
               BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, homeLinkConfig);
               return;
            }

            // A null store never reaches dispatch: after l_2.n runs, throw null raises a
            // NullPointerException.
            l_2.n("buttonLinker");
            throw null;
         case 1:
            SignUpBinding binding = (SignUpBinding)this.target;
            LoginFragment loginFragment = (LoginFragment)this.argument;
            int loginFlag = LoginFragment.DEFAULT_FLAG;
            l_2.g(binding, "$this_apply");
            l_2.g(loginFragment, "this$0");
            // Clears any earlier error first, so a valid retry does not keep the old message.
            binding.emailAddressInputLayout.setError(null);
            TextInputEditText emailEditText = binding.emailAddressEditText;
            l_2.f(emailEditText, "emailAddressEditText");
            String email = ImageLoaders.textOf(emailEditText);
            // Only a zero-length string is rejected; a value of two spaces has length 2 and goes
            // on to submission.
            if (email.length() == 0) {
               isEmpty = true;
            } else {
               isEmpty = false;
            }

            if (isEmpty) {
               binding.emailAddressInputLayout.setError(loginFragment.getString(R.string.the_email_address_that_you_have_entered_is_invalid));
               return;
            }

            // The email is stored on the view model and the support service is told before the
            // submit request is scheduled.
            loginFragment.getLoginViewModel().setEmail(email);
            loginFragment.getSupportNotificationService().onEmailSubmitted();
            h_2 request = DimensionUtils.schedule(loginFragment.getLoginViewModel().emailService.submit(email));
            CallbackDispatcher successCallback = new CallbackDispatcher(loginFragment, 25);
            StreamConsumerAdapter errorCallback = new StreamConsumerAdapter(4);
            // The observer is built from a CallbackDispatcher for the fragment and a
            // StreamConsumerAdapter, then subscribed to the request and also handed to the
            // fragment's create-destroy disposables.
            f_2 observer = new f_2(successCallback, errorCallback);
            request.a(observer);
            loginFragment.getCreateDestroyDisposables().c(observer);
            return;
         case 2:
            ExpandingLinkListView linkListView = (ExpandingLinkListView)this.target;
            LinkConfig listLinkConfig = (LinkConfig)this.argument;
            int listFlag = ExpandingLinkListView.DEFAULT_FLAG;
            l_2.g(linkListView, "this$0");
            l_2.g(listLinkConfig, "$linkConfig");
            // Same dispatch as type 0, but with the list view's button linker.
            BasketStore.BasketStoreDefaults.dispatchBasketDefault(linkListView.getButtonLinker(), listLinkConfig);
            return;
         case 3:
            BasketItemView basketItemView = (BasketItemView)this.target;
            BasketItem basketItem = (BasketItem)this.argument;
            int basketFlag = BasketItemView.DEFAULT_FLAG;
            l_2.g(basketItemView, "this$0");
            l_2.g(basketItem, "$basketItem");
            // Bookmarks by the basket item's product id; the toast uses Toast.LENGTH_SHORT (0) and
            // shows only if addBookmark returns without throwing.
            basketItemView.getBookmarkRepository().addBookmark(basketItem.product.id, null);
            Toast.makeText(basketItemView.getContext(), R.string.added_to_wishlist, 0).show();
            return;
         case 4:
            ViewState.Ready readyState = (ViewState.Ready)this.target;
            ProductShareButtonsView shareButtonsView = (ProductShareButtonsView)this.argument;
            String path = readyState.product.path;
            ActivityHolder shareUtil = shareButtonsView.getShareUtil();
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://");
            urlBuilder.append(shareButtonsView.getVennConfig().getStoreSettings().getStoreUrl());
            urlBuilder.append(path);
            String url = urlBuilder.toString();
            shareUtil.getClass();
            l_2.g(url, "url");
            // A plain-text ACTION_SEND intent carrying the URL, wrapped in a chooser with no title
            // and started from the share util's activity.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", url);
            intent.setType("text/plain");
            Intent chooser = Intent.createChooser(intent, null);
            shareUtil.activity.startActivity(chooser);
            return;
         case 5:
            FixedWidthButtonView buttonView = (FixedWidthButtonView)this.target;
            LinkConfig buttonLinkConfig = (LinkConfig)this.argument;
            int buttonFlags = FixedWidthButtonView.DEFAULT_FLAGS;
            l_2.g(buttonView, "this$0");
            l_2.g(buttonLinkConfig, "$this_apply");
            // Same dispatch again, using the button view's linker and its LinkConfig.
            BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonView.getButtonLinker(), buttonLinkConfig);
            return;
         case 6:
            CardInteractionListener interactionListener = (CardInteractionListener)this.target;
            ProductCardView.DescriptionViewConfig descriptionViewConfig = (ProductCardView.DescriptionViewConfig)this.argument;
            float cardElevation = ProductCardView.CARD_ELEVATION;
            l_2.g(interactionListener, "$interactionListener");
            l_2.g(descriptionViewConfig, "$descriptionViewConfig");
            // Passes the description config's productState to the card interaction listener.
            interactionListener.onCardSettled(descriptionViewConfig.productState);
            return;
         case 7:
            // Types 7 to 9 pass target, argument and the clicked view to a static helper on the
            // target's class.
            ChatActivity.A((ChatActivity)this.target, (String)this.argument, view);
            return;
         case 8:
            UploadStateHolder.a((UploadStateHolder)this.target, (OnAttachmentUploadContentActionListener)this.argument, view);
            return;
         case 9:
            BezierButton.d((BezierButton)this.target, (View.OnClickListener)this.argument, view);
            return;
      }

      IconButtonBottomSheetDialog.a((IconButtonBottomSheetDialog)this.target, (OnIconButtonClickListener)this.argument, view);
   }
}
