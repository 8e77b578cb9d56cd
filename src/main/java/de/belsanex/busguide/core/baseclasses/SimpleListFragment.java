/*
 * Base for tab fragments that show a ListView fed by an adapter from the subclass. initAdapter
 * runs once in onCreate. onCreateView inflates getLayoutId() and, inside a tab container that is
 * not on its main fragment, replaces the branding logo with a back button. onPause copies the
 * adapter's rows into tempData, so when the view is rebuilt setListAdapter can reuse them and tell
 * the caller whether a fresh load is needed. The helpers look up R.id.listView in the view they
 * are given.
 */
package de.belsanex.busguide.core.baseclasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

import app.util.cache.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListFragment<T> extends TabFragment {
    private AbstractBaseAdapter<T> adapter;
    private View headerView;
    /**
     * Row cache that lives across views; when empty, needLoadData reports that a load is needed.
     */
    private List<T> tempData = new ArrayList<>();

    public interface OnSimpleListItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        AppToolbar appToolbar = view.findViewById(R.id.toolbar);
        // no toolbar, nothing to do ...
        if (appToolbar == null) {
            return view;
        }

        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // With no container, the toolbar stays as inflated, with no back button.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            appToolbar.hideBrandingLogo();
            appToolbar.setBackButton(getOnBackClickListener());
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = initAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Replaces the cache only when the adapter has data, so a null result keeps the earlier
        // cache.
        if (adapter != null && adapter.getData() != null) {
            tempData = adapter.getData();
        }
    }

    public void hideAppToolbar(View view) {
        AppToolbar appToolbar = view.findViewById(R.id.toolbar);
        // no toolbar, nothing to do ...
        if (appToolbar == null) {
            return;
        }
        appToolbar.setVisibility(View.GONE);
    }

    protected void setToolbarTitle(View view, String title) {
        AppToolbar appToolbar = view.findViewById(R.id.toolbar);
        // no toolbar, nothing to do ...
        if (appToolbar == null) {
            return;
        }
        appToolbar.setTitle(title);
    }

    protected int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    protected void addHeaderView(View view, View header) {
        ListView listView = view.findViewById(R.id.listView);
        // Removes the earlier header first, so repeated calls leave exactly one header.
        if (headerView != null) {
            listView.removeHeaderView(headerView);
        }
        headerView = header;
        // On some platform versions ListView rejects a header once an adapter is set. The fallback
        // detaches the adapter, adds the header, then reattaches it through setListAdapter, which
        // also reapplies cached rows.
        try {
            listView.addHeaderView(header, null, false);
        } catch (Throwable throwable) {
            listView.setAdapter(null);
            listView.addHeaderView(header, null, false);
            setListAdapter(view);
        }
    }

    protected void disableDivider(View view) {
        ListView listView = view.findViewById(R.id.listView);
        listView.setDivider(null);
    }

    protected AbstractBaseAdapter<T> getListAdapter() {
        return adapter;
    }

    protected boolean needLoadData() {
        return CollectionUtils.isEmpty(tempData);
    }

    protected void popBackStack() {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null) {
            tabFragmentContainer.popBackStack();
        }
    }

    /**
     * Returns true when the caller must load data. It returns false both when there is no adapter
     * and when cached rows were put back.
     */
    protected boolean setListAdapter(View view) {
        if (adapter == null) {
            return false;
        }

        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter);

        boolean result = needLoadData();
        if (!result) {
            adapter.setData(tempData);
        }

        return result;
    }

    protected void setOnSimpleListItemClickListener(View view, OnSimpleListItemClickListener<T> listener) {
        ListView listView = view.findViewById(R.id.listView);
        // Attaches the adapter here too, so this works without calling setListAdapter first.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // Header rows shift positions. A header click or an out-of-range index passes a null
            // item, and the raw position is passed on.
            int index = position - listView.getHeaderViewsCount();
            // For example, with one header, tapping position 1 gives index 0, the first adapter
            // item, while the listener still receives 1.
            listener.onItemClick((index >= 0 && index < adapter.getCount()) ? adapter.getItem(index) : null, position);
        });
    }

    /**
     * Called once from onCreate. If it returns null, setListAdapter does nothing and returns
     * false.
     */
    protected abstract AbstractBaseAdapter<T> initAdapter();
}
