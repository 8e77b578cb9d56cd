/*
 * Binds repository, store and cache interfaces to their concrete classes for the dependency graph.
 * Apart from the scheduler method, every method returns its single argument unchanged, upcast to
 * the interface type, so no object is created or wrapped here and the graph supplies the concrete
 * instance. The class has no fields, so one module instance can serve every factory that calls it,
 * in any order.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.TicketRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.AppPreferences;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.ShopCart2;
import de.belsanex.lib.newticket.domain.repositories.RegionRepository;
import de.belsanex.lib.newticket.domain.repositories.RegionRepository2;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationState;
import de.belsanex.lib.newticket.domain.repositories.TicketSelectionStore;
import de.belsanex.lib.newticket.domain.repositories.MemoryStationStore;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.StationStore;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository;
import de.belsanex.lib.newticket.domain.repositories.SessionRepository;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository2;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryContract;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepository;
import de.belsanex.lib.newticket.domain.repositories.CouponRepository;
import de.belsanex.lib.newticket.domain.repositories.CouponRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.TicketCache;
import de.belsanex.lib.newticket.domain.repositories.FileTicketCache;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.domain.repositories.CategoryCache;
import de.belsanex.lib.newticket.domain.repositories.TicketRepositoryImpl2;
import de.belsanex.lib.newticket.domain.repositories.FileCategoryCache;
import de.belsanex.lib.newticket.domain.repositories.NotificationRepository;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepository;
import de.belsanex.lib.newticket.domain.repositories.NotificationRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository2;
import de.belsanex.lib.newticket.domain.repositories.PasswordRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepositoryImpl2;
import de.belsanex.lib.newticket.domain.repositories.PasswordRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.ShopCartPurchase;

import app.schedulers.SchedulerTransformer;

public class RepositoryModule {

    /**
     * Returns the value of the static DEFAULT field on each call instead of building a
     * transformer.
     */
    public SchedulerTransformer provideSchedulerProvider() {
        return SchedulerTransformer.DEFAULT;
    }

    /**
     * ConfigurationRepositoryImpl must be a subtype of ConfigurationState for this return to
     * compile; ConfigurationRepositoryFactory calls this method and returns the same object it
     * passes in.
     */
    public ConfigurationState provideConfigurationRepository(ConfigurationRepositoryImpl configurationRepository) {
        return configurationRepository;
    }

    public NotificationRepository provideNotificationRepository(
            NotificationRepositoryImpl notificationRepository) {
        return notificationRepository;
    }

    /**
     * CountryRepository is satisfied by CountryRepository2, not by a class with an Impl suffix;
     * CountryRepository2 must be a subtype of CountryRepository.
     */
    public CountryRepository provideCountryRepository(
            CountryRepository2 countryRepository) {
        return countryRepository;
    }

    public PaymentMethodRepository providePaymentRepository(PaymentMethodRepositoryImpl paymentRepository) {
        return paymentRepository;
    }

    /**
     * AuthRepository is served by SessionRepository, so any use of AuthRepository receives that
     * class's instance.
     */
    public AuthRepository provideUserSessionRepository(SessionRepository sessionRepository) {
        return sessionRepository;
    }

    public PasswordRepository providePasswordRepository(
            PasswordRepositoryImpl passwordRepository) {
        return passwordRepository;
    }

    public AccountRepository provideAccountRepository(AccountRepositoryImpl accountRepository) {
        return accountRepository;
    }

    /**
     * AccountRepository2 is a separate binding from AccountRepository above, with its own concrete
     * class; changing one does not change the other.
     */
    public AccountRepository2 provideAccountCacheRepository(
            AccountRepositoryImpl2 accountRepository) {
        return accountRepository;
    }

    public AppPreferences providePreferencesRepository(
            PreferencesRepositoryImpl preferencesRepositoryImpl) {
        return preferencesRepositoryImpl;
    }

    /**
     * StationStore resolves to MemoryStationStore, so the station store used through this binding
     * is that class.
     */
    public StationStore provideStationSelectionRepository(
            MemoryStationStore stationSelectionRepositoryImpl) {
        return stationSelectionRepositoryImpl;
    }

    /**
     * ShopCart resolves to ShopCart2; the parameter name differs from both type names but has no
     * effect on the binding.
     */
    public ShopCart provideTicketShopCartRepository(
            ShopCart2 ticketShopCartRepository) {
        return ticketShopCartRepository;
    }

    /**
     * TicketRepository and TicketRepository2 below are two separate bindings backed by
     * TicketRepositoryImpl and TicketRepositoryImpl2.
     */
    public TicketRepository provideTicketRepository(
            TicketRepositoryImpl newTicketRepository) {
        return newTicketRepository;
    }

    public TicketRepository2 provideMyTicketsRepository(
            TicketRepositoryImpl2 myTicketRepository) {
        return myTicketRepository;
    }

    /**
     * TicketPurchaseRepository is bound to ShopCartPurchase, a class outside the Impl naming used
     * by most bindings here.
     */
    public TicketPurchaseRepository provideTicketPurchaseRepository(
            ShopCartPurchase shopCartPurchase) {
        return shopCartPurchase;
    }

    /**
     * TicketCache resolves to FileTicketCache, whatever the parameter name suggests.
     */
    public TicketCache provideTicketCacheProvider(FileTicketCache ticketCacheProvider) {
        return ticketCacheProvider;
    }

    /**
     * The interface is TarifZoneRepositoryContract and the concrete class is TarifZoneRepository;
     * the method and parameter are spelled "Tariff", so searches for one spelling miss the other.
     */
    public TarifZoneRepositoryContract provideTariffZoneRepository(
            TarifZoneRepository tariffZoneRepository) {
        return tariffZoneRepository;
    }

    public CouponRepository provideCouponRepository(CouponRepositoryImpl couponRepository) {
        return couponRepository;
    }

    /**
     * RegionRepository is satisfied by RegionRepository2, in the same way that CountryRepository
     * is satisfied by CountryRepository2.
     */
    public RegionRepository provideRegionRepository(
            RegionRepository2 regionRepository) {
        return regionRepository;
    }

    /**
     * TicketOptionsState is bound to TicketSelectionStore even though the method name speaks of
     * a tag repository.
     */
    public TicketOptionsState provideTicketTagRepository(
            TicketSelectionStore ticketTagRepository) {
        return ticketTagRepository;
    }

    /**
     * CategoryCache resolves to FileCategoryCache, which is kept apart from the CategoryRepository
     * binding below.
     */
    public CategoryCache provideTicketCategoryCacheProvider(FileCategoryCache fileTicketCategoryCache) {
        return fileTicketCategoryCache;
    }

    public CategoryRepository provideTicketCategoryRepository(
            CategoryRepositoryImpl categoryRepository) {
        return categoryRepository;
    }
}
