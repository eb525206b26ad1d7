/*
 * Function object whose mode and owner are fixed at construction; the owner's expected type
 * depends on the mode, and a mismatch fails with ClassCastException when apply runs. Mode 0 builds
 * a source from the store repository and maps it with PageResultHandler mode 0, mode 1 falls back
 * to a cached JsonObject on error, mode 2 exchanges a multipass token, mode 3 loads products for a
 * category, mode 4 groups tags by custom filter, and the default mode combines brand menus with
 * the wishlist.
 */
package app.di;

import account.GraphClientWrapper;
import app.account.LoginService;
import app.account.LoginServiceConsumer;
import app.account.MultipassResponseMapper;
import app.bookmarks2.IndexMapper;
import app.brand.menu.BrandMenuRepositoryImpl;
import app.brands.BrandsCombiner;
import app.login.ListCombiner;
import app.messenger.callbacks.MultiActionCallback;
import app.model.Category;
import app.model.MultipassResponse;
import app.model.Tag;
import app.model.TagGroup;
import app.venn.data.CategoryRepository;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.presentation.brands.BrandsViewModel;
import products.ProductQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonObject;

public final class ResultMapper implements lt.e_2 {
   public final int mode;
   public final Object owner;

   public ResultMapper(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.mode) {
         case 0: {
            LocaleSetup setup = (LocaleSetup) this.owner;
            String code = (String) value;
            ru.l_2.g(setup, "this$0");
            ru.l_2.g(code, "it");
            // The incoming code is only null-checked; the result depends on the owner's
            // repository, and each call invokes create() again.
            ft.h_2 source = setup.analytics.storeRepository.create();
            PageResultHandler mapper = new PageResultHandler(0);
            source.getClass();
            return new rt.s_2<>(source, mapper);
         }
         case 1: {
            JsonObject cachedValue = (JsonObject) this.owner;
            Throwable error = (Throwable) value;
            ru.l_2.g(cachedValue, "$cachedValue");
            ru.l_2.g(error, "it");
            // Any error is swallowed and replaced by the cached object held as owner.
            return cachedValue;
         }
         case 2: {
            LoginService service = (LoginService) this.owner;
            MultipassResponse response = (MultipassResponse) value;
            ru.l_2.g(service, "this$0");
            ru.l_2.g(response, "response");
            GraphClientWrapper client = service.registrationService;
            String token = response.multipassToken;
            client.getClass();
            ru.l_2.g(token, "multipassToken");
            // LoginServiceConsumer in mode 0 is attached as the onNext handler, and the original
            // response is captured by MultipassResponseMapper for the final mapping.
            MultiActionCallback callable = new MultiActionCallback(7, client, token);
            qt.b flowable = new qt.b<>(callable);
            rt.l_2 observable = new rt.l_2<>(flowable);
            LoginServiceConsumer onNext = new LoginServiceConsumer(service, 0);
            nt.a_2.c_2 onError = nt.a_2.d;
            nt.a_2.b onComplete = nt.a_2.c;
            rt.f_2 withSideEffects = new rt.f_2<>(observable, onNext, onError, onComplete);
            MultipassResponseMapper mapper = new MultipassResponseMapper(response, 0);
            return new rt.s_2<>(withSideEffects, mapper);
         }
         case 3: {
            VCategoryRow row = (VCategoryRow) this.owner;
            Category category = (Category) value;
            ru.l_2.g(row, "this$0");
            ru.l_2.g(category, "it");
            ft.c_2 products = rh.b.h(row.getProductsService().getProducts(new ProductQuery.Category(category)));
            return new rt.l_2<>(products);
         }
         case 4: {
            CategoryRepository repository = (CategoryRepository) this.owner;
            List tags = (List) value;
            ru.l_2.g(repository, "this$0");
            ru.l_2.g(tags, "it");
            Map<String, List<Tag>> customFilters = repository.config.getInfoConfig().getCustomFilters();
            Set<String> keys = customFilters.keySet();
            LinkedHashMap map = new LinkedHashMap<>();
            Iterator<String> iterator = keys.iterator();

            // Every key gets an empty list up front, so the null checks on map.get below never
            // trigger and keys without matches still yield a group.
            while(iterator.hasNext()) {
               map.put(iterator.next(), new ArrayList<>());
            }

            // Each group collects the configured filter tags that match one of the given tags
            for (String key : keys) {
               Iterable filters = customFilters.get(key);
               if (filters == null) {
                  filters = fu.z_2.a_5;
               }

               // Each given tag adds at most one filter, the one fu.x_2.a2 picks from its matches,
               // so a tag given twice can add the same filter twice.
               for (Tag tag : (List<Tag>) tags) {
                  ArrayList matching = new ArrayList<>();
                  for (Object candidate : filters) {
                     if (ru.l_2.b(((Tag) candidate).id, tag.id)) {
                        matching.add(candidate);
                     }
                  }

                  Tag match = (Tag) fu.x_2.a2(matching);
                  if (match != null) {
                     List group = (List) map.get(key);
                     if (group != null) {
                        group.add(match);
                     }
                  }
               }
            }

            // One TagGroup per key in key-set order: with keys Size and Color the result always
            // holds exactly two groups, in that order.
            ArrayList groups = new ArrayList<>();
            for (String key : keys) {
               List group = (List) map.get(key);
               if (group == null) {
                  group = fu.z_2.a_5;
               }

               groups.add(new TagGroup(key, group));
            }

            return groups;
         }
         default: {
            BrandsViewModel viewModel = (BrandsViewModel) this.owner;
            List parents = (List) value;
            ru.l_2.g(viewModel, "this$0");
            ru.l_2.g(parents, "parents");
            xu.g_2 indices = br.g_2.o0(parents);
            // Initial capacity comes from fu.r_2.I1 with 10; it only sizes the list and does not
            // limit how many sources are added.
            ArrayList sources = new ArrayList<>(fu.r_2.I1(indices, 10));
            xu.h_2 indexIterator = indices.iterator();

            // One rt.s_2 is built per int yielded from br.g_2.o0(parents); all read the same
            // menuSubject and differ only in the IndexMapper's int.
            while(indexIterator.c) {
               int index = indexIterator.nextInt();
               BrandMenuRepositoryImpl brandsService = viewModel.brandsService;
               Integer boxedIndex = index;
               cu.a_2 menuSubject = brandsService.menuSubject;
               IndexMapper mapper = new IndexMapper(boxedIndex, 4);
               menuSubject.getClass();
               sources.add(new rt.s_2(menuSubject, mapper));
            }

            ListCombiner combiner = new ListCombiner(4);
            // The combined menu sources are joined with the wishlist, and BrandsCombiner receives
            // both the view model and the original parents list.
            return ft.h_2.e(new rt.g0_2<>(sources, combiner, ft.c_2.a), viewModel.brandsWishlistRepository.getWishlist(), new BrandsCombiner(viewModel, parents));
         }
      }
   }
}
