/*
 * Loads the country groups as soon as a view is set and hands each emitted list to it; destroy
 * drops the view and stops the stream.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.Country;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository;

import app.di2.RepositoryComponent;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class CountryPresenter {
    private final CountryRepository countryRepository;
    private CountryView view;
    private Subscription subscription = Subscriptions.unsubscribed();

    public CountryPresenter(CountryRepository countryRepository) {
        this.countryRepository = countryRepository;
    }

    private void loadCountries() {
        // Cancels an earlier load so a repeated setView never leaves two streams writing to the
        // view.
        subscription.unsubscribe();
        subscription = countryRepository.getCountryGroup()
                .subscribe(countryGroups -> {
                            view.setData(countryGroups);
                        }, throwable -> throwable.printStackTrace()
                );
    }



    public static CountryPresenter create(RepositoryComponent repositoryComponent) {
        return new CountryPresenter(repositoryComponent.countryRepository());
    }

    public void destroy() {
        view = null;
        subscription.unsubscribe();
    }

    public void setView(CountryView countryView) {
        view = countryView;
        loadCountries();
    }

    public interface CountryView {
        void setData(List<Country.Group> data);
    }
}
