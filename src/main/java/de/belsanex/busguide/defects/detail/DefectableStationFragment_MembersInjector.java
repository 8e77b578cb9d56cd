/*
 * Dagger members injector that sets the presenter field of DefectableStationFragment from a
 * Provider, asking it for a value on each injectMembers call; injectPresenter assigns a given
 * presenter directly.
 */
package de.belsanex.busguide.defects.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefectableStationFragment_MembersInjector implements MembersInjector<DefectableStationFragment> {
    private final Provider<DefectableStationPresenter> presenterProvider;

    public DefectableStationFragment_MembersInjector(Provider<DefectableStationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DefectableStationFragment> create(Provider<DefectableStationPresenter> presenterProvider) {
        return new DefectableStationFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DefectableStationFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be visible from this package.
     */
    public static void injectPresenter(DefectableStationFragment instance, DefectableStationPresenter presenter) {
        instance.presenter = presenter;
    }
}
