/*
 * Holds three unrelated mappings chosen by kind, with source cast to the owner type each one
 * needs. Kind 0 turns an optional token into a Facebook login or rt.g_2.a. Kind 1 turns stored
 * bookmarks into ProductBookmarks and prunes bookmarks whose product no longer loads. Any other
 * kind asks the CustomerService for the customer.
 */
package app.account;

import app.bookmarks.ProductBookmark;
import app.bookmarks2.BookmarkProductsCoroutine;
import app.bookmarks2.BookmarksService;
import app.login.CustomerService;
import app.model.Bookmark;
import app.model.Credentials2;
import app.model.SSOTokenProvider;
import j$.util.Optional;
import product.Product;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionMapper implements lt.e_2 {
  public final int kind;
  public final Object source;

  @Override
  public final Object apply(Object it) throws java.lang.InterruptedException {
    switch (kind) {
      case 0:
        {
          LoginService service = (LoginService) source;
          Optional optional = (Optional) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(optional, "it");
          // An empty Optional returns rt.g_2.a without attempting a login. A present value is cast
          // to String and passed to Credentials2 with the Facebook provider.
          if (optional.isPresent()) {
            return service.logIn(
                new Credentials2((String) optional.get(), SSOTokenProvider.Facebook, 12), null);
          }

          return rt.g_2.a;
        }
      case 1:
        {
          BookmarksService service = (BookmarksService) source;
          Iterable bookmarks = (List) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(bookmarks, "bookmarks");

          // The id list follows bookmark order and keeps duplicates, so a product id bookmarked
          // twice is requested twice.
          ArrayList<String> ids = new ArrayList<>(fu.r_2.I1(bookmarks, 10));
          for (Bookmark bookmark : (Iterable<Bookmark>) bookmarks) {
            ids.add(bookmark.productId);
          }
          // The products come back as the List result of jx.h_2.f on BookmarkProductsCoroutine for
          // those ids. Matching below does not depend on their order.
          Iterable products =
              (List) jx.h_2.f(new BookmarkProductsCoroutine(service, ids, null));

          ArrayList result = new ArrayList<>();
          for (Bookmark bookmark : (Iterable<Bookmark>) bookmarks) {
            // Look up the loaded product that matches this bookmark
            Iterator iterator = products.iterator();
            Object found;
            Product candidate;
            // Each bookmark scans the product list from the start, and found stays null when no
            // product id equals the bookmark's productId.
            do {
              if (!iterator.hasNext()) {
                found = null;
                break;
              }
              found = iterator.next();
              candidate = (Product) found;
            } while (!ru.l_2.b(bookmark.productId, candidate.id));
            Product product = (Product) found;
            ProductBookmark productBookmark;
            // A bookmark with no loaded product is deleted from the repository and left out of the
            // result. For example, bookmarks for A and B with only A loaded return one
            // ProductBookmark and remove B.
            if (product == null) {
              service.bookmarkRepository.removeBookmark(bookmark.productId, bookmark.variationId);
              productBookmark = null;
            } else {
              productBookmark = new ProductBookmark(product, bookmark.variationId);
            }

            if (productBookmark != null) {
              result.add(productBookmark);
            }
          }

          return result;
        }
      default:
        {
          CustomerService service = (CustomerService) source;
          eu.z_2 unit = (eu.z_2) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(unit, "it");
          return service.fetchCustomer(null);
        }
    }
  }

  public ActionMapper(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}
