/*
 * Shows the fares of one route as a list screen. The route is handed in before the view exists.
 * Once the view is created, the injected presenter receives the route and pushes fare lists back
 * through a delegate into the adapter. Tapping a fare opens its link URL through a helper, and the
 * category control opens the category list fragment in the surrounding tab container. The
 * presenter is destroyed together with the view.
 */
package de.belsanex.busguide.routeselection.fare;

import android.os.Bundle;
import android.text.TextUtils;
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
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteFare;
import de.belsanex.busguide.utils.ChromeHelperKt;

import kotlin.Unit;

public class FareDetailListFragment extends TabFragment implements FareListAdapter.Listener
{
   private FareListAdapter adapter = new FareListAdapter();
   private Route route;

   /**
    * Expected to be filled by the injection call in onViewCreated before any use, including the
    * destroy call in onDestroyView.
    */
   FarePresenter presenter;

   /**
    * Builds the fragment for a route; the route reaches the presenter only once the view is
    * created.
    */
   public static FareDetailListFragment instance(Route route)
   {
      FareDetailListFragment fragment = new FareDetailListFragment();
      fragment.setRoute(route);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      return inflater.inflate(R.layout.activity_price_detail, container, false);
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      presenter.destroy();
   }

   @Override
   public void onFareClick(RouteFare fare)
   {
      // Fares without a link or with an empty URL do nothing, the same test the adapter uses to
      // hide the row arrow.
      if (fare.getLink() == null || TextUtils.isEmpty(fare.getLink().getUrl()))
      {
         return;
      }

      ChromeHelperKt.openUrl(getContext(), fare.getLink().getUrl());
   }

   @Override
   public void onSelectCategoryClick()
   {
      TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
      // Without a container there is nowhere to open the category list, so the tap is ignored.
      if (tabFragmentContainer == null)
      {
         return;
      }
      tabFragmentContainer.openFragment(FareCategoryListFragment.class);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);

      ((AppToolbar) view.findViewById(de.ivanto.bogestra.R.id.toolbar)).setBackButton(getOnBackClickListener());
      RecyclerView recyclerView = view.findViewById(de.ivanto.bogestra.R.id.recycler_view);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
      recyclerView.setAdapter(adapter);
      adapter.setListener(this);

      // The delegate is set before the route is passed, so fare lists the presenter produces for
      // that route find the adapter ready; the lambda returns Unit to satisfy the Kotlin function
      // type.
      presenter.setDelegate((fares, adult, category, showFilter) -> {
         adapter.setList(fares, adult, category, showFilter);
         return Unit.INSTANCE;
      });
      // With no route the presenter gets none, and the adapter keeps reporting zero rows for its
      // null list.
      if (route != null)
      {
         presenter.setRoute(route);
      }
   }

   public void setRoute(Route route)
   {
      this.route = route;
   }
}
