/*
 * Fills the two repository fields of AppSettingsFragment from Dagger providers. injectMembers asks
 * each provider once per call, tab repository first, and assigns the result directly to the
 * fragment's package-private field. The static create and inject methods let the same steps run
 * without keeping an instance.
 */
package de.belsanex.busguide.setting.app;

import de.belsanex.busguide.core.appnavigation.TabRepository;
import de.belsanex.busguide.setting.app.tab.TabSettingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
    private final Provider<TabRepository> tabRepositoryProvider;
    private final Provider<TabSettingRepository> tabSettingRepositoryProvider;

    public AppSettingsFragment_MembersInjector(
            Provider<TabRepository> tabRepositoryProvider,
            Provider<TabSettingRepository> tabSettingRepositoryProvider) {
        this.tabRepositoryProvider = tabRepositoryProvider;
        this.tabSettingRepositoryProvider = tabSettingRepositoryProvider;
    }

    public static MembersInjector<AppSettingsFragment> create(
            Provider<TabRepository> tabRepositoryProvider,
            Provider<TabSettingRepository> tabSettingRepositoryProvider) {
        return new AppSettingsFragment_MembersInjector(tabRepositoryProvider, tabSettingRepositoryProvider);
    }

    @Override
    public void injectMembers(AppSettingsFragment instance) {
        // Whether each get returns a shared or a fresh repository depends on the provider's
        // binding.
        injectTabRepository(instance, tabRepositoryProvider.get());
        injectTabSettingRepository(instance, tabSettingRepositoryProvider.get());
    }

    public static void injectTabRepository(AppSettingsFragment instance, TabRepository tabRepository) {
        instance.tabRepository = tabRepository;
    }

    public static void injectTabSettingRepository(AppSettingsFragment instance, TabSettingRepository tabSettingRepository) {
        instance.tabSettingRepository = tabSettingRepository;
    }
}
