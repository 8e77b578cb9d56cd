/*
 * Shows one level of the category tree through CategoryPresenter. onViewCreated injects, prepares
 * the list and the error dialog, registers itself and asks for either the root or the MENU_ID
 * category; the presenter then answers through the view callbacks. A tapped row goes back to the
 * presenter, whose answer pushes onto the tab container either another instance of this fragment
 * for a deeper level or a TicketListFragment with the product ids. presenter and errorHandler are
 * released in onDestroyView and set up again when the view is rebuilt.
 */
package de.belsanex.busguide.ticket2.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.renderer.RendererAdapter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.lib.newticket.domain.models.TicketCategory;

import app.error.ErrorHandler;
import app.presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

import de.belsanex.busguide.utils.StyledDialogUtil;

/**
 * The shop's catalogue: the root categories (a single one opens at once), or with argument MENU_ID
 * the sub-categories of that category. A category without sub-categories opens its tickets.
 */
public class TicketCategoryFragment extends TabFragment implements CategoryPresenter.CategoryView {

    /**
     * Argument holding an int menu id; without it the fragment shows the root.
     */
    public static final String MENU_ID = "MENU_ID";

    /**
     * Package-private so the injector can write them; both are null until the inject call.
     */
    CategoryPresenter presenter;
    ErrorHandler errorHandler;

    private AppToolbar toolbar;
    private View loading;
    private RendererAdapter adapter = new RendererAdapter();
    /**
     * Created in onViewCreated before presenter.setView, since every listing callback builds its
     * rows with it.
     */
    private RendererAdapter.RendererItemFactory<CatalogueRowRenderer.Row> rowFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_catalogue, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        toolbar = view.findViewById(R.id.toolbar);
        loading = view.findViewById(R.id.loading);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_shop));
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        rowFactory = adapter.addRenderer(CatalogueRowRenderer::new);
        list.setAdapter(adapter);
        // Bound before the presenter starts, so an error from the first load already shows a
        // dialog.
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        // setView must come before selectRoot or selectCategory, because the presenter answers
        // through this view.
        presenter.setView(this);
        if (getArguments() != null && getArguments().containsKey(MENU_ID)) {
            presenter.selectCategory(getArguments().getInt(MENU_ID));
        } else {
            presenter.selectRoot();
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with setView: the presenter gets the view again through onViewCreated when this
        // screen returns from the back stack.
        presenter.destroy();
        errorHandler.destroy();
        super.onDestroyView();
    }

    @Override
    public void showCategories(List<TicketCategory> ticketCategories) {
        loading.setVisibility(View.GONE);
        List<RendererAdapter.Item> items = new ArrayList<>();
        // Each row's action captures its own category, so a tap hands exactly that category to
        // selectSubCategory.
        for (TicketCategory category : ticketCategories) {
            items.add(rowFactory.create(new CatalogueRowRenderer.Row(category.name(), null,
                    () -> presenter.selectSubCategory(category))));
        }
        adapter.setData(items);
    }

    @Override
    public void showCategory(TicketCategory ticketCategory) {
        toolbar.setTitle(ticketCategory.name());
        // A category with sub-categories [A, B] becomes two rows under its name as the title. One
        // with null or empty sub-categories goes to selectSubCategory as if it were tapped;
        // loading is hidden here because showCategories does not run on that branch.
        if (ticketCategory.subCategories() != null && !ticketCategory.subCategories().isEmpty()) {
            showCategories(ticketCategory.subCategories());
        } else {
            loading.setVisibility(View.GONE);
            presenter.selectSubCategory(ticketCategory);
        }
    }

    @Override
    public void showSubCategoryDetails(int menuId) {
        // Pushes a fresh instance of this fragment for that menu id, so back returns to this
        // level.
        Bundle args = new Bundle();
        args.putInt(MENU_ID, menuId);
        open(TicketCategoryFragment.class, args);
    }

    @Override
    public void showCategoriesError(Throwable throwable) {
        // Hides loading before reporting, so the spinner does not stay up behind the error dialog.
        loading.setVisibility(View.GONE);
        errorHandler.handleError(throwable);
    }

    @Override
    public void showLoadingCategories() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTickets(ArrayList<Integer> productIds, String name) {
        // TicketListFragment enters category mode when PRODUCT_IDS is present, so both keys are
        // set together.
        Bundle args = new Bundle();
        args.putIntegerArrayList(TicketListFragment.PRODUCT_IDS, productIds);
        args.putString(TicketListFragment.NAME, name);
        open(TicketListFragment.class, args);
    }

    private void open(Class<? extends TabFragment> fragment, Bundle args) {
        TabFragmentContainer container = getTabFragmentContainer();
        // Without a tab container the request is dropped and nothing opens.
        if (container != null) {
            container.openFragment(fragment, args);
        }
    }
}
