/*
 * Passes a station chosen in the UI straight to the station store; it holds no view and no
 * subscription, so nothing needs releasing.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.repositories.StationStore;

import app.di2.RepositoryComponent;

public class StationPresenter {

    private final StationStore stationRepository;

    public StationPresenter(StationStore stationRepository) {
        this.stationRepository = stationRepository;
    }

    public static StationPresenter create(RepositoryComponent repositoryComponent) {
        return new StationPresenter(repositoryComponent.stationSelectionRepository());
    }

    /**
     * Makes no checks of its own; every value reaches the store exactly as given.
     */
    public void setStation(String number, String name, String countryCode, String lines, String shortDisplay, String nameLong, String nrNav) {
        stationRepository.setStation(number, name, countryCode, lines, shortDisplay, nameLong, nrNav);
    }

}
