package de.belsanex.busguide.core.appnavigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;

/**
 * The fragment stack of one tab: it shows the tab's main fragment and stacks the fragments opened
 * in the tab on top of it.
 */
public class TabFragmentContainer extends Fragment implements BaseActivity.OnBackPressListener {
    private static final String MAIN_FRAGMENT = "MAIN_FRAGMENT";

    private BaseActivity.OnBackPressListener onBackPressListener;

    public static TabFragmentContainer newInstance(Class<? extends TabFragment> mainFragment) {
        TabFragmentContainer container = new TabFragmentContainer();
        Bundle args = new Bundle();
        args.putSerializable(MAIN_FRAGMENT, mainFragment);
        container.setArguments(args);
        return container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            @SuppressWarnings("unchecked")
            Class<? extends TabFragment> mainFragment = (Class<? extends TabFragment>) getArguments().getSerializable(MAIN_FRAGMENT);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.tabFragmentContent, create(mainFragment, null))
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_container, container, false);
    }

    public void openFragment(Class<? extends TabFragment> fragment) {
        openFragment(fragment, null);
    }

    /**
     * Stacks the fragment on top of the tab's current one; back returns to the one below.
     */
    public void openFragment(Class<? extends TabFragment> fragment, Bundle args) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.tabFragmentContent, create(fragment, args))
                .addToBackStack(fragment.getName())
                .commit();
    }

    /**
     * Stacks a fragment made by its caller (with its data already set) on top of the tab's current one.
     */
    public void openFragment(TabFragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.tabFragmentContent, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Replaces the tab's main fragment and drops everything stacked on it.
     */
    public void openMainFragment(Class<? extends TabFragment> fragment, Bundle args) {
        backToMainFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.tabFragmentContent, create(fragment, args))
                .commit();
    }

    private static Fragment create(Class<? extends TabFragment> fragment, Bundle args) {
        try {
            TabFragment instance = fragment.newInstance();
            instance.setArguments(args);
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot open " + fragment, e);
        }
    }

    public void backToMainFragment() {
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void popBackStack() {
        getChildFragmentManager().popBackStack();
    }

    /**
     * True while nothing is stacked on the tab's main fragment.
     */
    public boolean isMainFragment() {
        return getChildFragmentManager().getBackStackEntryCount() == 0;
    }

    public void setOnBackPressListener(BaseActivity.OnBackPressListener onBackPressListener) {
        this.onBackPressListener = onBackPressListener;
    }

    public void removeOnBackPressListener() {
        onBackPressListener = null;
    }

    /**
     * A fragment that registered a listener handles back first; otherwise the top fragment is
     * closed. False when the main fragment is shown, so the activity handles back.
     */
    @Override
    public boolean onBackPressed() {
        if (onBackPressListener != null && onBackPressListener.onBackPressed()) {
            return true;
        }
        if (isMainFragment()) {
            return false;
        }
        popBackStack();
        return true;
    }
}
