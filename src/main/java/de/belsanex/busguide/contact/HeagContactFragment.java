/*
 * A contact screen whose entries all open inside the surrounding tab container. Praise and
 * criticism open FeedbackFragment; the service-phone and other-contact entries open UrlWebFragment
 * with a title and an asset page. Each action does nothing when the fragment has no tab container.
 * onDestroyView releases the bindings made in onViewCreated.
 */
package de.belsanex.busguide.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.baseclasses.UrlWebFragment;
import de.belsanex.busguide.core.config.AssetsConfig;
import de.belsanex.busguide.core.config.Constant;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.feedback.FeedbackFragment;

/**
 * Contact options of the Heag variant (Features.CONTACT.useHeagVersion): praise and criticism
 * through the feedback form, the service phone numbers and the other contacts as pages.
 */
public class HeagContactFragment extends TabFragment {
    AppToolbar toolbar;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_heag_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // Only inside a container that is not its main fragment does the toolbar get a back button
        // instead of the branding logo.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before the rest of the view teardown.
        unbinder.unbind();
        super.onDestroyView();
    }

    void onPraiseAndCriticismClicked() {
        // Without a container the tap is ignored.
        if (getTabFragmentContainer() != null) {
            getTabFragmentContainer().openFragment(FeedbackFragment.class);
        }
    }

    void onServiceTelClicked() {
        openPage(R.string.contact_service_tel, AssetsConfig.HEAG_SERVICE_TELEFONE_HTML);
    }

    void onOtherContactClicked() {
        openPage(R.string.contact_other, AssetsConfig.HEAG_VOR_ORT_HTML);
    }

    /**
     * title is a string resource id, resolved here. url is an asset page path from AssetsConfig.
     * Both reach UrlWebFragment under the Constant.TITLE and Constant.URL keys, which that
     * fragment has to read.
     */
    private void openPage(int title, String url) {
        if (getTabFragmentContainer() == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(Constant.TITLE, getString(title));
        args.putString(Constant.URL, url);
        getTabFragmentContainer().openFragment(UrlWebFragment.class, args);
    }
}
