/*
 * Loads ticket categories from CategoryRepository and tells a CategoryView what to display.
 * selectRoot and selectCategory first unsubscribe the single shared subscription, so only the most
 * recent of those two loads delivers results. selectSubCategory needs no loading and chooses
 * between showing a category's sub-categories and its tickets.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.TicketCategory;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepository;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

/**
 * Presenter des Shops
 * <p>
 * Lädt anhand der menuId die Kategorien, Unterkategorien oder Tickets nach
 */
public class CategoryPresenter {

    protected CategoryPresenter.CategoryView view;

    private Subscription subscription = Subscriptions.unsubscribed();

    private CategoryRepository categoryRepository;

    private CategoryPresenter(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    public static CategoryPresenter create(RepositoryComponent component) {
        return new CategoryPresenter(
                component.categoryRepository()
        );
    }

    public void destroy() {
        this.subscription.unsubscribe();
        this.view = null;
    }

    public void selectCategory(int menuId) {
        // Cancels any earlier root or category load so that its result cannot overwrite this one.
        // Errors from this load are only printed, not shown.
        this.subscription.unsubscribe();
        this.subscription = this.categoryRepository.getCategory(menuId)
                .subscribe(category -> {
                    this.view.showCategory(category);
                }, Throwable::printStackTrace);
    }

    public void selectRoot() {
        this.subscription.unsubscribe();
        this.subscription = this.categoryRepository.getCategories()
                .subscribe(new RxStateUtils.StateObserver<List<TicketCategory>>() {
                    @Override
                    public void onError(Throwable error, Optional<List<TicketCategory>> state) {
                        error.printStackTrace();
                        view.showCategoriesError(error);
                    }

                    @Override
                    public void onIdle(Optional<List<TicketCategory>> state) {
                        // A list of exactly one category opens that category directly. An absent
                        // list, an empty list or a larger one shows the list view, with an absent
                        // list replaced by an empty one. For example, [A] shows A, while [A, B] or
                        // no data shows the list.
                        boolean isSingleCategory = state
                                .map(categories -> categories.size() == 1)
                                .or(false);

                        if (isSingleCategory) {
                            view.showCategory(state.get().get(0));
                        } else {
                            view.showCategories(state.or(new ArrayList<>()));
                        }
                    }


                    @Override
                    public void onLoading(Optional<List<TicketCategory>> state) {
                        view.showLoadingCategories();
                    }
                });
    }


    public void selectSubCategory(TicketCategory ticketCategory) {
        // Returns without effect when no view is set, such as after destroy.
        if (this.view == null) {
            return;
        }

        // A category with a non-empty sub-category list opens by its id. One with null or empty
        // sub-categories shows its products under its name, with productIds copied into the
        // ArrayList type the view expects.
        if ((ticketCategory.subCategories() != null) && !ticketCategory.subCategories().isEmpty()) {
            this.view.showSubCategoryDetails(ticketCategory.id());
        } else {
            this.view.showTickets(new ArrayList<>(ticketCategory.productIds()), ticketCategory.name());
        }
    }

    public void setView(CategoryView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    public interface CategoryView {
        void showCategories(List<TicketCategory> ticketCategories);

        void showCategory(TicketCategory ticketCategory);

        void showSubCategoryDetails(int menuId);

        void showCategoriesError(Throwable throwable);

        void showLoadingCategories();

        void showTickets(ArrayList<Integer> productIds, String name);
    }
}
