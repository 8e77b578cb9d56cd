/*
 * Loads the chosen and other tab ids from TabSettingRepository, maps each id to a TabConfiguration
 * and hands both lists to AppSettingAdapter, whose Listener this fragment is. Each change is saved
 * first and then mirrored to the main activity's bar when there is one. show() then reloads the
 * adapter from the stored ids, except after a drag.
 */
package de.belsanex.busguide.setting.app;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabConfiguration;
import de.belsanex.busguide.core.appnavigation.TabRepository;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.setting.app.tab.TabSettingRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Which tabs the bottom bar shows, among the configurable ones, and in which order; the bar of the
 * main screen follows each change at once.
 */
public class AppSettingsFragment extends TabFragment implements AppSettingAdapter.Listener {

    /**
     * Tabs the user may choose; the bar also holds the start tab and "more".
     */
    static final int MAX_TABS = 4;

    AppToolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Both repositories are filled by the view component injection in onViewCreated and are null
     * before it.
     */
    TabRepository tabRepository;
    TabSettingRepository tabSettingRepository;

    private Unbinder unbinder;
    private final AppSettingAdapter adapter = new AppSettingAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle(getString(R.string.setting_app));
        toolbar.hideBrandingLogo();
        toolbar.setBackButton(getOnBackClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        show();
    }

    private void show() {
        List<String> chosen = tabSettingRepository.chosenTabIds();
        // The bar has room while fewer than MAX_TABS are chosen: 3 chosen gives canAdd true, 4
        // gives false.
        adapter.setData(tabs(chosen), tabs(tabSettingRepository.otherTabIds()), chosen.size() < MAX_TABS);
    }

    /**
     * Keeps the order of ids, with one configuration per id.
     */
    private List<TabConfiguration> tabs(List<String> ids) {
        List<TabConfiguration> tabs = new ArrayList<>();
        for (String id : ids) {
            tabs.add(tabRepository.configuration(id));
        }
        return tabs;
    }

    /**
     * The main screen, whose bar follows the changes; null when the screen is shown elsewhere.
     */
    private MainActivity mainActivity() {
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
    }

    @Override
    public void onTabsMoved(List<TabConfiguration> tabs) {
        List<String> ids = new ArrayList<>();
        for (TabConfiguration tab : tabs) {
            ids.add(tab.getId());
        }
        tabSettingRepository.save(ids);
        // No show() here: the adapter's list already holds this order from the drag.
        if (mainActivity() != null) mainActivity().moveTab(tabRepository.bottomTabs());
    }

    @Override
    public void onTabRemoved(TabConfiguration tab) {
        // chosenTabIds returns a new list on each call, so removing from it changes only what is
        // saved. An id that is absent leaves the list unchanged.
        List<String> ids = tabSettingRepository.chosenTabIds();
        ids.remove(tab.getId());
        tabSettingRepository.save(ids);
        if (mainActivity() != null) mainActivity().deleteTab(tab);
        // Reloading moves the removed tab into the footer and recomputes canAdd.
        show();
    }

    @Override
    public void onTabAdded(TabConfiguration tab) {
        List<String> ids = tabSettingRepository.chosenTabIds();
        // Checks the stored count again, so a click that arrives with the bar already full saves
        // nothing.
        if (ids.size() >= MAX_TABS) return;
        ids.add(tab.getId());
        tabSettingRepository.save(ids);
        if (mainActivity() != null) {
            mainActivity().addTab(tab);
            // After the tab is added, the bar is set to the stored order from bottomTabs().
            mainActivity().moveTab(tabRepository.bottomTabs());
        }
        show();
    }

    /**
     * Back to the default tabs; the bar is built anew, which closes this screen with the "more" tab.
     */
    @Override
    public void onResetClicked() {
        tabSettingRepository.reset();
        // reset removed the stored list, so show() now reads the default tabs.
        show();
        if (mainActivity() != null) mainActivity().resetTabs(tabRepository.bottomTabs());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
