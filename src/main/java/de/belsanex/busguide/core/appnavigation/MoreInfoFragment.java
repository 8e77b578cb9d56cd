/*
 * Shows a list of entries from the injected TabRepository and sends each tap either to a new
 * activity or to a fragment in the tab container. All setup happens in onViewCreated, in a fixed
 * order: dependency injection fills tabRepository, ButterKnife binds the view, then the
 * RecyclerView gets its layout manager, decorations and adapter. The adapter gets its click
 * listener before its data, so every row holder it creates already holds the listener. The
 * Unbinder from binding is kept until onDestroyView releases it.
 */
package de.belsanex.busguide.core.appnavigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.magiepooh.recycleritemdecoration.ItemDecorations;
import com.github.magiepooh.recycleritemdecoration.VerticalItemDecoration;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;

/**
 * Fragment with more information for the user
 */

public class MoreInfoFragment extends TabFragment {

    /**
     * Package-private so that MoreInfoFragment_MembersInjector can assign it directly.
     */
    TabRepository tabRepository;

    RecyclerView recyclerView;

    /**
     * Holds the binding made in onViewCreated; onDestroyView releases it before calling super.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_info, container, false);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the app's Application class to be AppController.
        AppController appController = (AppController) getActivity().getApplication();
        appController.rootComponent().inject(this);

        // Binding happens before any use of recyclerView below.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        MoreInfoRecyclerViewAdapter adapter = new MoreInfoRecyclerViewAdapter();
        adapter.setOnMoreInfoClickListener(getOnMoreInfoClickListener());
        adapter.setData(tabRepository.moreInfoTabs());
        // A second decoration on top of DividerItemDecoration; it draws list_header before the
        // first row.
        VerticalItemDecoration.Builder dividerBuilder = ItemDecorations.vertical(getContext());
        dividerBuilder.first(R.drawable.list_header);
        recyclerView.addItemDecoration(dividerBuilder.create());
        recyclerView.setAdapter(adapter);
    }

    private MoreInfoRecyclerViewAdapter.OnMoreInfoClickListener getOnMoreInfoClickListener() {
        return info -> {
            switch (info.getType()) {
                // Entries of type Activity launch their configured class. The "bike_box" entry is
                // started through the host activity's startActivityForResult with
                // TICKET_REQUEST_CODE, so the result goes to the activity and not to this
                // fragment. It is skipped when the fragment is detached. All other entries start
                // without a result.
                case Activity:
                    if ("bike_box".equals(info.getId())) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getContext(), info.getConfigClass());
                            getActivity().startActivityForResult(intent, MainActivity.TICKET_REQUEST_CODE);
                        }
                    } else {
                        Class cls = info.getConfigClass();
                        Intent intent = new Intent(getContext(), cls);
                        startActivity(intent);
                    }
                    break;
                // Fragment entries open in the tab container, and a tap is ignored when there is
                // none. The unchecked cast requires getConfigClass() to be a TabFragment subclass.
                // Other entry types fall to default and do nothing.
                case Fragment:
                    TabFragmentContainer fragmentContainer = getTabFragmentContainer();
                    if (fragmentContainer == null) {
                        return;
                    }
                    fragmentContainer.openFragment(
                            (Class<? extends TabFragment>) info.getConfigClass());
                    break;
                default:
                    break;
            }
        };
    }
}
