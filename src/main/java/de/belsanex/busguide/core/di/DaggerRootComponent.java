package de.belsanex.busguide.core.di;

import android.content.Context;
import android.content.res.Resources;
import app.di.factory.AccountApiFactory;
import app.di.factory.AccountCacheRepositoryFactory;
import app.di.factory.AccountRepositoryFactory;
import app.di.factory.BriteDatabaseFactory;
import app.di.factory.CategoryApiFactory;
import app.di.factory.ConfigurationApiFactory;
import app.di.factory.ConfigurationRepositoryFactory;
import app.di.factory.CouponRepositoryFactory;
import app.di.factory.DatabaseRepositoryFactory;
import app.di.factory.HttpErrorInterceptorFactory;
import app.di.factory.MoshiFactory;
import app.di.factory.MyTicketsApiFactory;
import app.di.factory.MyTicketsRepositoryFactory;
import app.di.factory.NonceApiFactory;
import app.di.factory.OkHttpClientFactory;
import app.di.factory.PasswordApiFactory;
import app.di.factory.PasswordRepositoryFactory;
import app.di.factory.PaymentRepositoryFactory;
import app.di.factory.RegionApiFactory;
import app.di.factory.RetrofitFactory;
import app.di.factory.SchedulerProviderFactory;
import app.di.factory.SessionApiFactory;
import app.di.factory.SqlBriteFactory;
import app.di.factory.StationSelectionRepositoryFactory;
import app.di.factory.TariffZoneApiFactory;
import app.di.factory.TariffZoneRepositoryFactory;
import app.di.factory.TicketApiFactory;
import app.di.factory.TicketCacheProviderFactory;
import app.di.factory.TicketCategoryCacheProviderFactory;
import app.di.factory.TicketCategoryRepositoryFactory;
import app.di.factory.TicketPurchaseRepositoryFactory;
import app.di.factory.TicketShopCartRepositoryFactory;
import app.di.factory.TicketTagRepositoryFactory;
import app.di.factory.UserSessionRepositoryFactory;
import app.error.ErrorInterceptor;
import app.location.data.LocationRepository;
import app.location.data.LocationRepositoryImpl;
import app.location.data.LocationRepositoryImplFactory;
import app.location.di.LocationRepositoryFactory;
import app.location.di.LocationUpdateRequestFactory;
import app.location.di.RoutingRequestFactory;
import app.location.di.RxLocationFactory;
import app.location.di.SingleLocationRequestFactory;
import app.network.service.AccountApi;
import app.network.service.AuthenticationInterceptor;
import app.network.service.AuthenticationInterceptorFactory;
import app.network.service.BundleHeaderInterceptor;
import app.network.service.BundleHeaderInterceptorFactory;
import app.network.service.CategoryApi;
import app.network.service.ConfigurationApi;
import app.network.service.CustomerTicketApi;
import app.network.service.LoginApi;
import app.network.service.PasswordApi;
import app.network.service.PaymentApi;
import app.network.service.RegionApi;
import app.network.service.TarifZoneApi;
import app.network.service.TicketPurchaseApi;
import app.schedulers.SchedulerTransformer;
import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;
import com.squareup.moshi.Moshi;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;
import dagger.internal.DoubleCheck;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.AppController_MembersInjector;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideSrsRetrofitFactory;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment_MembersInjector;
import de.belsanex.busguide.core.web.HtmlViewPresenter;
import de.belsanex.busguide.core.web.HtmlViewPresenter_Factory;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.web.HtmlViewRepositoryImpl;
import de.belsanex.busguide.core.web.HtmlViewRepositoryImpl_Factory;
import de.belsanex.busguide.currentinfo.CurrentInfoApi;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule_ProvideCurrentInfoApiFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment_MembersInjector;
import de.belsanex.busguide.currentinfo.CurrentInfoRepository;
import de.belsanex.busguide.currentinfo.CurrentInfoRepositoryImpl;
import de.belsanex.busguide.fabric.CrashReportingTree;
import de.belsanex.busguide.fabric.CrashReportingTree_Factory;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity_MembersInjector;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayApi;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter_Factory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepository;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepositoryImpl;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepositoryImpl_Factory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayTrigger;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayTrigger_Factory;
import de.belsanex.busguide.messaging.LoginActivity;
import de.belsanex.busguide.messaging.LoginActivity_MembersInjector;
import de.belsanex.busguide.messaging.MessagingActivity;
import de.belsanex.busguide.messaging.MessagingActivity_MembersInjector;
import de.belsanex.busguide.messaging.MessagingSettingFragment;
import de.belsanex.busguide.messaging.MessagingSettingFragment_MembersInjector;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageRepositoryImpl;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepositoryImpl;
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi;
import de.belsanex.busguide.messaging.presenter.MessagingSettingPresenter;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.ticket2.ProductCatalogUpdateTrigger;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionApi;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepository;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepositoryImpl;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportApi;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepository;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepositoryImpl;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportApi;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepository;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepositoryImpl;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment_MembersInjector;
import de.belsanex.busguide.trafficinformation.di.TrafficInformationModule_ProvideDisruptionRepositoryFactory;
import de.belsanex.busguide.trafficinformation.di.TrafficInformationModule_ProvideMessagingApiFactory;
import de.belsanex.busguide.trafficinformation.di.TrafficInformationModule_ProvideSubscriptionApiFactory;
import de.belsanex.busguide.trafficinformation.di.TrafficInformationModule_ProvideSubscriptionLineRepositoryFactory;
import de.belsanex.busguide.trafficinformation.di.TrafficInformationModule_ProvideSubscriptionRepositoryFactory;
import de.belsanex.busguide.trafficinformation.infomation.TrafficInformationPresenter;
import de.belsanex.busguide.trafficinformation.infomation.TrafficInformationSearchListFragment;
import de.belsanex.busguide.trafficinformation.infomation.TrafficInformationSearchListFragment_MembersInjector;
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepository;
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepositoryImpl;
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinformation.infomation.domain.TrafficInformationApi;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionDetailFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionDetailFragment_MembersInjector;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineFragment_MembersInjector;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineSearchFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineSearchFragment_MembersInjector;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionListFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionListFragment_MembersInjector;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepositoryImpl;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepositoryImpl;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionDetailPresenter;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionDetailPresenter_Factory;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionLinePresenter;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionLinePresenter_Factory;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionListPresenter;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionListPresenter_Factory;
import de.belsanex.lib.bikebox.domain.oauth.OAuthApi;
import de.belsanex.lib.bikebox.domain.oauth.OAuthRepository;
import de.belsanex.lib.bikebox.domain.places.BikeBoxApi;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository2;
import de.belsanex.lib.newticket.domain.repositories.AccountRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.AccountRepositoryImpl2;
import de.belsanex.lib.newticket.domain.repositories.AccountRepositoryImplFactory;
import de.belsanex.lib.newticket.domain.repositories.AppPreferences;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.CacheStoreFactory;
import de.belsanex.lib.newticket.domain.repositories.CategoryCache;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepository;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepositoryFactory;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationState;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationStoreFactory;
import de.belsanex.lib.newticket.domain.repositories.ContextMoshiFactory;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository2;
import de.belsanex.lib.newticket.domain.repositories.CouponRepository;
import de.belsanex.lib.newticket.domain.repositories.CouponRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.DatabaseUpgrade;
import de.belsanex.lib.newticket.domain.repositories.DomainRepositoryFactory;
import de.belsanex.lib.newticket.domain.repositories.FileCategoryCache;
import de.belsanex.lib.newticket.domain.repositories.FileTicketCache;
import de.belsanex.lib.newticket.domain.repositories.FileTicketCacheFactory;
import de.belsanex.lib.newticket.domain.repositories.MemoryStationStore;
import de.belsanex.lib.newticket.domain.repositories.PasswordRepository;
import de.belsanex.lib.newticket.domain.repositories.PasswordRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepository;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepositoryImplFactory;
import de.belsanex.lib.newticket.domain.repositories.RegionRepository;
import de.belsanex.lib.newticket.domain.repositories.RegionRepository2;
import de.belsanex.lib.newticket.domain.repositories.SessionRepository;
import de.belsanex.lib.newticket.domain.repositories.SessionRepositoryFactory;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.ShopCart2;
import de.belsanex.lib.newticket.domain.repositories.ShopCartFactory;
import de.belsanex.lib.newticket.domain.repositories.ShopCartPurchase;
import de.belsanex.lib.newticket.domain.repositories.SimpleRepositoryFactory;
import de.belsanex.lib.newticket.domain.repositories.StationStore;
import de.belsanex.lib.newticket.domain.repositories.StationStoreFactory;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepository;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryContract;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryFactory;
import de.belsanex.lib.newticket.domain.repositories.TicketCache;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.domain.repositories.TicketRepositoryFactory2;
import de.belsanex.lib.newticket.domain.repositories.TicketRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.TicketRepositoryImpl2;
import de.belsanex.lib.newticket.domain.repositories.TicketSelectionStore;
import de.belsanex.lib.newticket.domain.repositories.TicketSelectionStoreFactory;
import de.belsanex.lib.newticket.domain.repositories.TicketServiceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * The application's object graph, in the shape of the code Dagger generates for RootComponent: one
 * provider per binding, scoped bindings held in DoubleCheck, the activity and view subcomponents as
 * inner classes. Written by hand over the *_Factory and *_MembersInjector classes of the tree.
 */
public final class DaggerRootComponent implements RootComponent {
  private app.di.factory.DatabaseModule databaseModule;
  private app.di.factory.NetworkModule networkModule;
  private app.di.factory.RepositoryModule repositoryModule;
  private app.location.di.LocationModule locationModule;
  private de.belsanex.busguide.core.di.DomainModule domainModule;
  private de.belsanex.busguide.core.di.RootModule rootModule;
  private de.belsanex.busguide.core.srs.SrsWebServiceModule srsWebServiceModule;
  private de.belsanex.busguide.currentinfo.CurrentInfoDomainModule currentInfoDomainModule;
  private de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule;
  private de.belsanex.busguide.messaging.di.MessagingModule messagingModule;
  private de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule trafficDisruptionDomainModule;
  private de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule heagTrafficReportDomainModule;
  private de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule trafficReportDomainModule;
  private de.belsanex.busguide.trafficinformation.di.TrafficInformationModule trafficInformationModule;
  private de.belsanex.lib.bikebox.di.BikeBoxModule bikeBoxModule;

  private Provider<Context> provideApplicationContextProvider;
  private Provider<de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryImpl> preferencesRepository2Provider;
  private Provider<AppPreferences> preferencesRepositoryProvider;
  private Provider<FabricPresenter> fabricPresenterProvider;
  private Provider<CrashReportingTree> crashReportingTreeProvider;
  private Provider<Retrofit.Builder> domainModuleProvideRetrofitBuilderProvider;
  private Provider<Moshi> domainModuleProvideMoshiProvider;
  private Provider<HttpLoggingInterceptor> domainModuleProvideHttpLoggingInterceptorProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<Interceptor> domainModuleProvideCertificateTransparencyInterceptorProvider;
  private Provider<OkHttpClient> domainModuleProvideOkHttpClientBuilderProvider;
  private Provider<Retrofit> domainModuleProvideRetrofitProvider;
  private Provider<MessageOfTheDayApi> messageOfTheDayDomainModuleProvideMessageOfTheDayApiProvider;
  private Provider<de.belsanex.busguide.core.domain.PreferencesRepositoryImpl> preferencesRepositoryImplProvider;
  private Provider<PreferencesRepository> provideCorePreferencesRepositoryProvider;
  private Provider<SchedulerProvider> domainModuleProvideSchedulerProviderProvider;
  private Provider<MessageOfTheDayRepositoryImpl> messageOfTheDayRepositoryImplProvider;
  private Provider<MessageOfTheDayRepository> messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider;
  private Provider<MessageOfTheDayTrigger> messageOfTheDayTriggerProvider;
  private Provider<Retrofit.Builder> provideTicketRetrofitBuilderProvider;
  private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;
  private Provider<ConfigRepository> provideConfigRepositoryProvider;
  private Provider<OkHttpClient> domainModuleProvideDirectRequestOkHttpClientBuilderProvider;
  private Provider<ErrorInterceptor> httpErrorInterceptorProvider;
  private Provider<Moshi> moshiProvider;
  private Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider;
  private Provider<LoginApi> sessionApiProvider;
  private Provider<SchedulerTransformer> schedulerProviderProvider;
  private Provider<SessionRepository> sessionRepositoryProvider;
  private Provider<AuthRepository> userSessionRepositoryProvider;
  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;
  private Provider<Interceptor> interceptorStethoProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<CategoryApi> categoryApiProvider;
  private Provider<FileCategoryCache> cacheStoreProvider;
  private Provider<CategoryCache> ticketCategoryCacheProviderProvider;
  private Provider<CategoryRepositoryImpl> categoryRepositoryProvider;
  private Provider<CategoryRepository> ticketCategoryRepositoryProvider;
  private Provider<TicketPurchaseApi> ticketApiProvider;
  private Provider<FileTicketCache> fileTicketCacheProvider;
  private Provider<TicketCache> ticketCacheProviderProvider;
  private Provider<TicketRepositoryImpl> ticketRepositoryFactory2Provider;
  private Provider<TicketRepository> ticketRepositoryProvider;
  private Provider<ProductCatalogUpdateTrigger> productCatalogUpdateTriggerProvider;
  private Provider<SqlBrite> sqlBriteProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  private Provider<DatabaseUpgrade> databaseRepositoryProvider;
  private Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;
  private Provider<Retrofit.Builder> srsWebServiceModuleProvideSrsRetrofitBuilderProvider;
  private Provider<OkHttpClient> srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider;
  private Provider<Retrofit> srsWebServiceModuleProvideSrsRetrofitProvider;
  private Provider<MessagingApi> provideMessagingApiProvider;
  private Provider<MessageRepositoryImpl> messageRepositoryImplProvider;
  private Provider<MessageRepository> provideMessageRepositoryProvider;
  private Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;
  private Provider<MessageSettingRepositoryImpl> messageSettingRepositoryImplProvider;
  private Provider<MessageSettingRepository> provideMessageSettingRepositoryProvider;
  private Provider<DefaultErrorPresenter> defaultErrorPresenterProvider;
  private Provider<HtmlViewRepositoryImpl> htmlViewRepositoryImplProvider;
  private Provider<HtmlViewRepository> provideHtmlCodeRepositoryProvider;
  private Provider<HtmlViewPresenter> htmlViewPresenterProvider;
  private Provider<TrafficDisruptionApi> provideTrafficDisruptionApiProvider;
  private Provider<TrafficDisruptionRepositoryImpl> trafficDisruptionRepositoryImplProvider;
  private Provider<TrafficDisruptionRepository> provideTrafficDisruptionRepositoryProvider;
  private Provider<TrafficReportApi> provideTrafficReportApiProvider;
  private Provider<TrafficReportRepositoryImpl> trafficReportRepositoryImplProvider;
  private Provider<TrafficReportRepository> provideTrafficReportRepositoryProvider;
  private Provider<HeagTrafficReportApi> provideHeagTrafficReportApiProvider;
  private Provider<HeagTrafficReportRepositoryImpl> heagTrafficReportRepositoryImplProvider;
  private Provider<HeagTrafficReportRepository> provideHeagTrafficReportRepositoryProvider;
  private Provider<TrafficInformationApi> trafficInformationModuleProvideMessagingApiProvider;
  private Provider<DisruptionRepositoryImpl> disruptionRepositoryImplProvider;
  private Provider<DisruptionRepository> trafficInformationModuleProvideDisruptionRepositoryProvider;
  private Provider<TrafficInformationPresenter> trafficInformationPresenterProvider;
  private Provider<SubscriptionApi> trafficInformationModuleProvideSubscriptionApiProvider;
  private Provider<SubscriptionRepositoryImpl> subscriptionRepositoryImplProvider;
  private Provider<SubscriptionRepository> trafficInformationModuleProvideSubscriptionRepositoryProvider;
  private Provider<SubscriptionListPresenter> subscriptionListPresenterProvider;
  private Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider;
  private Provider<SubscriptionDetailPresenter> subscriptionDetailPresenterProvider;
  private Provider<SubscriptionLineRepositoryImpl> subscriptionLineRepositoryImplProvider;
  private Provider<SubscriptionLineRepository> trafficInformationModuleProvideSubscriptionLineRepositoryProvider;
  private Provider<SubscriptionLinePresenter> subscriptionLinePresenterProvider;
  private Provider<MessagingSettingPresenter> messagingSettingPresenterProvider;
  private Provider<CurrentInfoApi> currentInfoDomainModuleProvideCurrentInfoApiProvider;
  private Provider<CurrentInfoRepositoryImpl> currentInfoRepositoryImplProvider;
  private Provider<CurrentInfoRepository> provideCurrentInfoRepositoryProvider;
  private Provider<ConfigurationApi> configurationApiProvider;
  private Provider<ConfigurationRepositoryImpl> configurationStoreProvider;
  private Provider<ConfigurationState> configurationRepositoryProvider;
  private Provider<RxLocation> rxLocationProvider;
  private Provider<LocationRequest> singleLocationRequestProvider;
  private Provider<LocationRequest> routingRequestProvider;
  private Provider<LocationRequest> locationUpdateRequestProvider;
  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;
  private Provider<LocationRepository> locationRepositoryProvider;
  private Provider<AccountRepositoryImpl2> contextMoshiProvider;
  private Provider<AccountRepository2> accountCacheRepositoryProvider;
  private Provider<AccountApi> accountApiProvider;
  private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;
  private Provider<AccountRepository> accountRepositoryProvider;
  private Provider<CustomerTicketApi> myTicketsApiProvider;
  private Provider<TicketRepositoryImpl2> domainRepositoryProvider;
  private Provider<TicketRepository2> myTicketsRepositoryProvider;
  private Provider<TarifZoneApi> tariffZoneApiProvider;
  private Provider<TarifZoneRepository> tarifZoneRepositoryProvider;
  private Provider<TarifZoneRepositoryContract> tariffZoneRepositoryProvider;
  private Provider<TicketSelectionStore> ticketSelectionStoreProvider;
  private Provider<TicketOptionsState> ticketTagRepositoryProvider;
  private Provider<BikeBoxApi> provideBikeBoxApiProvider;
  private Provider<OAuthApi> provideOAuthApiProvider;
  private Provider<OAuthRepository> provideOAuthRepositoryProvider;
  private Provider<BikeBoxRepository> provideBikeBoxRepositoryProvider;
  private Provider<ShopCart2> shopCartProvider;
  private Provider<ShopCart> ticketShopCartRepositoryProvider;
  private Provider<CountryRepository2> countryRepository2Provider;
  private Provider<CountryRepository> countryRepositoryProvider;
  private Provider<MemoryStationStore> stationStoreProvider;
  private Provider<StationStore> stationSelectionRepositoryProvider;
  private Provider<PaymentMethodRepositoryImpl> paymentMethodRepositoryImplProvider;
  private Provider<PaymentMethodRepository> paymentRepositoryProvider;
  private Provider<CouponRepositoryImpl> simpleRepositoryProvider;
  private Provider<CouponRepository> couponRepositoryProvider;
  private Provider<PaymentApi> nonceApiProvider;
  private Provider<ShopCartPurchase> ticketRepository2Provider;
  private Provider<TicketPurchaseRepository> ticketPurchaseRepositoryProvider;
  private Provider<PasswordApi> passwordApiProvider;
  private Provider<PasswordRepositoryImpl> ticketServiceProvider;
  private Provider<PasswordRepository> passwordRepositoryProvider;
  private Provider<RegionApi> regionApiProvider;
  private Provider<RegionRepository2> regionRepository2Provider;
  private Provider<RegionRepository> regionRepositoryProvider;

  private DaggerRootComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.databaseModule = builder.databaseModule;
    this.networkModule = builder.networkModule;
    this.repositoryModule = builder.repositoryModule;
    this.locationModule = builder.locationModule;
    this.domainModule = builder.domainModule;
    this.rootModule = builder.rootModule;
    this.srsWebServiceModule = builder.srsWebServiceModule;
    this.currentInfoDomainModule = builder.currentInfoDomainModule;
    this.messageOfTheDayDomainModule = builder.messageOfTheDayDomainModule;
    this.messagingModule = builder.messagingModule;
    this.trafficDisruptionDomainModule = builder.trafficDisruptionDomainModule;
    this.heagTrafficReportDomainModule = builder.heagTrafficReportDomainModule;
    this.trafficReportDomainModule = builder.trafficReportDomainModule;
    this.trafficInformationModule = builder.trafficInformationModule;
    this.bikeBoxModule = builder.bikeBoxModule;
    this.provideApplicationContextProvider = DoubleCheck.provider((Provider<Context>) () -> rootModule.provideApplicationContext());
    this.preferencesRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryFactory.create(provideApplicationContextProvider));
    this.preferencesRepositoryProvider = DoubleCheck.provider(app.di.factory.PreferencesRepositoryFactory.create(repositoryModule, preferencesRepository2Provider));
    this.fabricPresenterProvider = () -> new FabricPresenter(preferencesRepositoryProvider.get());
    this.crashReportingTreeProvider = CrashReportingTree_Factory.create(fabricPresenterProvider);
    this.domainModuleProvideRetrofitBuilderProvider = DomainModule_ProvideRetrofitBuilderFactory.create(domainModule);
    this.domainModuleProvideMoshiProvider = DoubleCheck.provider(DomainModule_ProvideMoshiFactory.create(domainModule));
    this.domainModuleProvideHttpLoggingInterceptorProvider = DoubleCheck.provider(DomainModule_ProvideHttpLoggingInterceptorFactory.create(domainModule));
    this.provideResourcesProvider = DoubleCheck.provider((Provider<Resources>) () -> rootModule.provideResources());
    this.domainModuleProvideCertificateTransparencyInterceptorProvider = DoubleCheck.provider(DomainModule_ProvideCertificateTransparencyInterceptorFactory.create(domainModule, provideResourcesProvider));
    this.domainModuleProvideOkHttpClientBuilderProvider = DoubleCheck.provider(DomainModule_ProvideOkHttpClientBuilderFactory.create(domainModule, domainModuleProvideMoshiProvider, domainModuleProvideHttpLoggingInterceptorProvider, domainModuleProvideCertificateTransparencyInterceptorProvider));
    this.domainModuleProvideRetrofitProvider = DoubleCheck.provider(DomainModule_ProvideRetrofitFactory.create(domainModule, domainModuleProvideRetrofitBuilderProvider, domainModuleProvideOkHttpClientBuilderProvider, domainModuleProvideMoshiProvider));
    this.messageOfTheDayDomainModuleProvideMessageOfTheDayApiProvider = DoubleCheck.provider(MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory.create(messageOfTheDayDomainModule, domainModuleProvideRetrofitProvider));
    this.preferencesRepositoryImplProvider = DoubleCheck.provider((Provider<de.belsanex.busguide.core.domain.PreferencesRepositoryImpl>) () -> new de.belsanex.busguide.core.domain.PreferencesRepositoryImpl(provideApplicationContextProvider.get()));
    this.provideCorePreferencesRepositoryProvider = DoubleCheck.provider((Provider<PreferencesRepository>) () -> domainModule.provideCorePreferencesRepository(preferencesRepositoryImplProvider.get()));
    this.domainModuleProvideSchedulerProviderProvider = DomainModule_ProvideSchedulerProviderFactory.create(domainModule);
    this.messageOfTheDayRepositoryImplProvider = DoubleCheck.provider(MessageOfTheDayRepositoryImpl_Factory.create(messageOfTheDayDomainModuleProvideMessageOfTheDayApiProvider, provideCorePreferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider = DoubleCheck.provider(MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory.create(messageOfTheDayDomainModule, messageOfTheDayRepositoryImplProvider));
    this.messageOfTheDayTriggerProvider = DoubleCheck.provider(MessageOfTheDayTrigger_Factory.create(messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider));
    this.provideTicketRetrofitBuilderProvider = () -> networkModule.provideTicketRetrofitBuilder(provideResourcesProvider.get());
    this.configRepositoryImplProvider = DoubleCheck.provider((Provider<ConfigRepositoryImpl>) () -> new ConfigRepositoryImpl(provideCorePreferencesRepositoryProvider.get()));
    this.provideConfigRepositoryProvider = DoubleCheck.provider((Provider<ConfigRepository>) () -> rootModule.provideConfigRepository(configRepositoryImplProvider.get()));
    this.domainModuleProvideDirectRequestOkHttpClientBuilderProvider = DoubleCheck.provider(DomainModule_ProvideDirectRequestOkHttpClientBuilderFactory.create(domainModule, domainModuleProvideMoshiProvider, provideConfigRepositoryProvider, domainModuleProvideCertificateTransparencyInterceptorProvider));
    this.httpErrorInterceptorProvider = DoubleCheck.provider(HttpErrorInterceptorFactory.create(networkModule, domainModuleProvideMoshiProvider));
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(networkModule, domainModuleProvideMoshiProvider));
    this.bundleHeaderInterceptorProvider = DoubleCheck.provider(BundleHeaderInterceptorFactory.create());
    this.sessionApiProvider = DoubleCheck.provider(SessionApiFactory.create(networkModule, provideTicketRetrofitBuilderProvider, domainModuleProvideDirectRequestOkHttpClientBuilderProvider, httpErrorInterceptorProvider, moshiProvider, bundleHeaderInterceptorProvider));
    this.schedulerProviderProvider = DoubleCheck.provider(SchedulerProviderFactory.create(repositoryModule));
    this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryFactory.create(sessionApiProvider, schedulerProviderProvider, moshiProvider, preferencesRepositoryProvider));
    this.userSessionRepositoryProvider = DoubleCheck.provider(UserSessionRepositoryFactory.create(repositoryModule, sessionRepositoryProvider));
    this.authenticationInterceptorProvider = DoubleCheck.provider(AuthenticationInterceptorFactory.create(userSessionRepositoryProvider));
    this.interceptorStethoProvider = DoubleCheck.provider((Provider<Interceptor>) () -> chain -> chain.proceed(chain.request()));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, domainModuleProvideDirectRequestOkHttpClientBuilderProvider, authenticationInterceptorProvider, httpErrorInterceptorProvider, bundleHeaderInterceptorProvider, interceptorStethoProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, provideTicketRetrofitBuilderProvider, okHttpClientProvider, moshiProvider));
    this.categoryApiProvider = DoubleCheck.provider(CategoryApiFactory.create(networkModule, retrofitProvider));
    this.cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(provideApplicationContextProvider, moshiProvider));
    this.ticketCategoryCacheProviderProvider = DoubleCheck.provider(TicketCategoryCacheProviderFactory.create(repositoryModule, cacheStoreProvider));
    this.categoryRepositoryProvider = DoubleCheck.provider(CategoryRepositoryFactory.create(categoryApiProvider, ticketCategoryCacheProviderProvider, preferencesRepositoryProvider, schedulerProviderProvider));
    this.ticketCategoryRepositoryProvider = DoubleCheck.provider(TicketCategoryRepositoryFactory.create(repositoryModule, categoryRepositoryProvider));
    this.ticketApiProvider = DoubleCheck.provider(TicketApiFactory.create(networkModule, retrofitProvider));
    this.fileTicketCacheProvider = DoubleCheck.provider(FileTicketCacheFactory.create(provideApplicationContextProvider, moshiProvider));
    this.ticketCacheProviderProvider = DoubleCheck.provider(TicketCacheProviderFactory.create(repositoryModule, fileTicketCacheProvider));
    this.ticketRepositoryFactory2Provider = DoubleCheck.provider(TicketRepositoryFactory2.create(ticketApiProvider, ticketCacheProviderProvider, preferencesRepositoryProvider, schedulerProviderProvider));
    this.ticketRepositoryProvider = DoubleCheck.provider(app.di.factory.TicketRepositoryFactory.create(repositoryModule, ticketRepositoryFactory2Provider));
    this.productCatalogUpdateTriggerProvider = DoubleCheck.provider((Provider<ProductCatalogUpdateTrigger>) () -> new ProductCatalogUpdateTrigger(ticketCategoryRepositoryProvider.get(), ticketRepositoryProvider.get()));
    this.sqlBriteProvider = DoubleCheck.provider(SqlBriteFactory.create(databaseModule));
    this.briteDatabaseProvider = DoubleCheck.provider(BriteDatabaseFactory.create(databaseModule, sqlBriteProvider, provideApplicationContextProvider));
    this.databaseRepositoryProvider = DoubleCheck.provider(DatabaseRepositoryFactory.create(databaseModule, provideApplicationContextProvider, briteDatabaseProvider, preferencesRepositoryProvider));
    this.messageOfTheDayPresenterProvider = MessageOfTheDayPresenter_Factory.create(messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider);
    this.srsWebServiceModuleProvideSrsRetrofitBuilderProvider = SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory.create(srsWebServiceModule);
    this.srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider = DoubleCheck.provider(SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory.create(srsWebServiceModule, provideConfigRepositoryProvider, domainModuleProvideCertificateTransparencyInterceptorProvider));
    this.srsWebServiceModuleProvideSrsRetrofitProvider = DoubleCheck.provider(SrsWebServiceModule_ProvideSrsRetrofitFactory.create(srsWebServiceModule, srsWebServiceModuleProvideSrsRetrofitBuilderProvider, srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider, domainModuleProvideMoshiProvider));
    this.provideMessagingApiProvider = DoubleCheck.provider((Provider<MessagingApi>) () -> messagingModule.provideMessagingApi(srsWebServiceModuleProvideSrsRetrofitProvider.get()));
    this.messageRepositoryImplProvider = DoubleCheck.provider((Provider<MessageRepositoryImpl>) () -> new MessageRepositoryImpl(provideMessagingApiProvider.get(), provideCorePreferencesRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideMessageRepositoryProvider = DoubleCheck.provider((Provider<MessageRepository>) () -> messagingModule.provideMessageRepository(messageRepositoryImplProvider.get()));
    this.fcmTokenGeneratorProvider = DoubleCheck.provider((Provider<FcmTokenGenerator>) () -> new FcmTokenGenerator());
    this.messageSettingRepositoryImplProvider = DoubleCheck.provider((Provider<MessageSettingRepositoryImpl>) () -> new MessageSettingRepositoryImpl(provideMessagingApiProvider.get(), fcmTokenGeneratorProvider.get(), provideCorePreferencesRepositoryProvider.get()));
    this.provideMessageSettingRepositoryProvider = DoubleCheck.provider((Provider<MessageSettingRepository>) () -> messagingModule.provideMessageSettingRepository(messageSettingRepositoryImplProvider.get()));
    this.defaultErrorPresenterProvider = () -> new DefaultErrorPresenter(provideResourcesProvider.get());
    this.htmlViewRepositoryImplProvider = DoubleCheck.provider(HtmlViewRepositoryImpl_Factory.create());
    this.provideHtmlCodeRepositoryProvider = DoubleCheck.provider((Provider<HtmlViewRepository>) () -> rootModule.provideHtmlCodeRepository(htmlViewRepositoryImplProvider.get()));
    this.htmlViewPresenterProvider = HtmlViewPresenter_Factory.create(provideHtmlCodeRepositoryProvider);
    this.provideTrafficDisruptionApiProvider = DoubleCheck.provider((Provider<TrafficDisruptionApi>) () -> trafficDisruptionDomainModule.provideTrafficDisruptionApi(domainModuleProvideRetrofitProvider.get()));
    this.trafficDisruptionRepositoryImplProvider = DoubleCheck.provider((Provider<TrafficDisruptionRepositoryImpl>) () -> new TrafficDisruptionRepositoryImpl(provideTrafficDisruptionApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideTrafficDisruptionRepositoryProvider = DoubleCheck.provider((Provider<TrafficDisruptionRepository>) () -> trafficDisruptionDomainModule.provideTrafficDisruptionRepository(trafficDisruptionRepositoryImplProvider.get()));
    this.provideTrafficReportApiProvider = DoubleCheck.provider((Provider<TrafficReportApi>) () -> trafficReportDomainModule.provideTrafficReportApi(domainModuleProvideRetrofitProvider.get()));
    this.trafficReportRepositoryImplProvider = DoubleCheck.provider((Provider<TrafficReportRepositoryImpl>) () -> new TrafficReportRepositoryImpl(provideTrafficReportApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideTrafficReportRepositoryProvider = DoubleCheck.provider((Provider<TrafficReportRepository>) () -> trafficReportDomainModule.provideTrafficReportRepository(trafficReportRepositoryImplProvider.get()));
    this.provideHeagTrafficReportApiProvider = DoubleCheck.provider((Provider<HeagTrafficReportApi>) () -> heagTrafficReportDomainModule.provideHeagTrafficReportApi(domainModuleProvideRetrofitProvider.get()));
    this.heagTrafficReportRepositoryImplProvider = DoubleCheck.provider((Provider<HeagTrafficReportRepositoryImpl>) () -> new HeagTrafficReportRepositoryImpl(provideHeagTrafficReportApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideHeagTrafficReportRepositoryProvider = DoubleCheck.provider((Provider<HeagTrafficReportRepository>) () -> heagTrafficReportDomainModule.provideHeagTrafficReportRepository(heagTrafficReportRepositoryImplProvider.get()));
    this.trafficInformationModuleProvideMessagingApiProvider = DoubleCheck.provider(TrafficInformationModule_ProvideMessagingApiFactory.create(trafficInformationModule, srsWebServiceModuleProvideSrsRetrofitProvider));
    this.disruptionRepositoryImplProvider = DoubleCheck.provider(DisruptionRepositoryImpl_Factory.create(trafficInformationModuleProvideMessagingApiProvider, provideCorePreferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.trafficInformationModuleProvideDisruptionRepositoryProvider = DoubleCheck.provider(TrafficInformationModule_ProvideDisruptionRepositoryFactory.create(trafficInformationModule, disruptionRepositoryImplProvider));
    this.trafficInformationPresenterProvider = () -> new TrafficInformationPresenter(trafficInformationModuleProvideDisruptionRepositoryProvider.get());
    this.trafficInformationModuleProvideSubscriptionApiProvider = DoubleCheck.provider(TrafficInformationModule_ProvideSubscriptionApiFactory.create(trafficInformationModule, srsWebServiceModuleProvideSrsRetrofitProvider));
    this.subscriptionRepositoryImplProvider = DoubleCheck.provider(SubscriptionRepositoryImpl_Factory.create(trafficInformationModuleProvideSubscriptionApiProvider, fcmTokenGeneratorProvider, provideCorePreferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.trafficInformationModuleProvideSubscriptionRepositoryProvider = DoubleCheck.provider(TrafficInformationModule_ProvideSubscriptionRepositoryFactory.create(trafficInformationModule, subscriptionRepositoryImplProvider));
    this.subscriptionListPresenterProvider = SubscriptionListPresenter_Factory.create(trafficInformationModuleProvideSubscriptionRepositoryProvider);
    this.pushNotificationSettingPresenterProvider = () -> new PushNotificationSettingPresenter();
    this.subscriptionDetailPresenterProvider = SubscriptionDetailPresenter_Factory.create(trafficInformationModuleProvideSubscriptionRepositoryProvider);
    this.subscriptionLineRepositoryImplProvider = DoubleCheck.provider(SubscriptionLineRepositoryImpl_Factory.create(trafficInformationModuleProvideSubscriptionApiProvider, trafficInformationModuleProvideSubscriptionRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.trafficInformationModuleProvideSubscriptionLineRepositoryProvider = DoubleCheck.provider(TrafficInformationModule_ProvideSubscriptionLineRepositoryFactory.create(trafficInformationModule, subscriptionLineRepositoryImplProvider));
    this.subscriptionLinePresenterProvider = SubscriptionLinePresenter_Factory.create(trafficInformationModuleProvideSubscriptionLineRepositoryProvider);
    this.messagingSettingPresenterProvider = () -> new MessagingSettingPresenter(provideMessageSettingRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get());
    this.currentInfoDomainModuleProvideCurrentInfoApiProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoApiFactory.create(currentInfoDomainModule, srsWebServiceModuleProvideSrsRetrofitProvider));
    this.currentInfoRepositoryImplProvider = DoubleCheck.provider((Provider<CurrentInfoRepositoryImpl>) () -> new CurrentInfoRepositoryImpl(currentInfoDomainModuleProvideCurrentInfoApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideCurrentInfoRepositoryProvider = DoubleCheck.provider((Provider<CurrentInfoRepository>) () -> currentInfoDomainModule.provideCurrentInfoRepository(currentInfoRepositoryImplProvider.get()));
    this.configurationApiProvider = DoubleCheck.provider(ConfigurationApiFactory.create(networkModule, retrofitProvider));
    this.configurationStoreProvider = DoubleCheck.provider(ConfigurationStoreFactory.create(configurationApiProvider, preferencesRepositoryProvider, schedulerProviderProvider));
    this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationRepositoryFactory.create(repositoryModule, configurationStoreProvider));
    this.rxLocationProvider = DoubleCheck.provider(RxLocationFactory.create(locationModule, provideApplicationContextProvider));
    this.singleLocationRequestProvider = DoubleCheck.provider(SingleLocationRequestFactory.create(locationModule));
    this.routingRequestProvider = DoubleCheck.provider(RoutingRequestFactory.create(locationModule));
    this.locationUpdateRequestProvider = DoubleCheck.provider(LocationUpdateRequestFactory.create(locationModule));
    this.locationRepositoryImplProvider = DoubleCheck.provider(LocationRepositoryImplFactory.create(provideApplicationContextProvider, rxLocationProvider, singleLocationRequestProvider, routingRequestProvider, locationUpdateRequestProvider));
    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepositoryFactory.create(locationModule, locationRepositoryImplProvider));
    this.contextMoshiProvider = DoubleCheck.provider(ContextMoshiFactory.create(provideApplicationContextProvider, moshiProvider));
    this.accountCacheRepositoryProvider = DoubleCheck.provider(AccountCacheRepositoryFactory.create(repositoryModule, contextMoshiProvider));
    this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(networkModule, retrofitProvider));
    this.accountRepositoryImplProvider = DoubleCheck.provider(AccountRepositoryImplFactory.create(userSessionRepositoryProvider, accountCacheRepositoryProvider, accountApiProvider, schedulerProviderProvider));
    this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(repositoryModule, accountRepositoryImplProvider));
    this.myTicketsApiProvider = DoubleCheck.provider(MyTicketsApiFactory.create(networkModule, retrofitProvider));
    this.domainRepositoryProvider = DoubleCheck.provider(DomainRepositoryFactory.create(myTicketsApiProvider, briteDatabaseProvider, preferencesRepositoryProvider, userSessionRepositoryProvider, schedulerProviderProvider, ticketRepositoryProvider));
    this.myTicketsRepositoryProvider = DoubleCheck.provider(MyTicketsRepositoryFactory.create(repositoryModule, domainRepositoryProvider));
    this.tariffZoneApiProvider = DoubleCheck.provider(TariffZoneApiFactory.create(networkModule, retrofitProvider));
    this.tarifZoneRepositoryProvider = DoubleCheck.provider(TarifZoneRepositoryFactory.create(tariffZoneApiProvider, ticketRepositoryProvider, locationRepositoryProvider, myTicketsRepositoryProvider, schedulerProviderProvider));
    this.tariffZoneRepositoryProvider = DoubleCheck.provider(TariffZoneRepositoryFactory.create(repositoryModule, tarifZoneRepositoryProvider));
    this.ticketSelectionStoreProvider = DoubleCheck.provider(TicketSelectionStoreFactory.create(tariffZoneRepositoryProvider));
    this.ticketTagRepositoryProvider = DoubleCheck.provider(TicketTagRepositoryFactory.create(repositoryModule, ticketSelectionStoreProvider));
    this.provideBikeBoxApiProvider = DoubleCheck.provider((Provider<BikeBoxApi>) () -> bikeBoxModule.provideBikeBoxApi(provideResourcesProvider.get(), domainModuleProvideOkHttpClientBuilderProvider.get()));
    this.provideOAuthApiProvider = DoubleCheck.provider((Provider<OAuthApi>) () -> bikeBoxModule.provideOAuthApi(provideResourcesProvider.get(), domainModuleProvideOkHttpClientBuilderProvider.get()));
    this.provideOAuthRepositoryProvider = DoubleCheck.provider((Provider<OAuthRepository>) () -> bikeBoxModule.provideOAuthRepository(provideOAuthApiProvider.get(), provideResourcesProvider.get()));
    this.provideBikeBoxRepositoryProvider = DoubleCheck.provider((Provider<BikeBoxRepository>) () -> bikeBoxModule.provideBikeBoxRepository(provideBikeBoxApiProvider.get(), provideOAuthRepositoryProvider.get(), locationRepositoryProvider.get(), ticketTagRepositoryProvider.get(), myTicketsRepositoryProvider.get(), ticketRepositoryProvider.get(), schedulerProviderProvider.get()));
    this.shopCartProvider = DoubleCheck.provider(ShopCartFactory.create(ticketRepositoryProvider, myTicketsRepositoryProvider, ticketTagRepositoryProvider, tarifZoneRepositoryProvider, provideBikeBoxRepositoryProvider));
    this.ticketShopCartRepositoryProvider = DoubleCheck.provider(TicketShopCartRepositoryFactory.create(repositoryModule, shopCartProvider));
    this.countryRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.CountryRepositoryFactory.create(provideApplicationContextProvider, moshiProvider, schedulerProviderProvider));
    this.countryRepositoryProvider = DoubleCheck.provider(app.di.factory.CountryRepositoryFactory.create(repositoryModule, countryRepository2Provider));
    this.stationStoreProvider = DoubleCheck.provider(StationStoreFactory.create());
    this.stationSelectionRepositoryProvider = DoubleCheck.provider(StationSelectionRepositoryFactory.create(repositoryModule, stationStoreProvider));
    this.paymentMethodRepositoryImplProvider = DoubleCheck.provider(PaymentMethodRepositoryImplFactory.create(userSessionRepositoryProvider, preferencesRepositoryProvider, configurationRepositoryProvider));
    this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(repositoryModule, paymentMethodRepositoryImplProvider));
    this.simpleRepositoryProvider = DoubleCheck.provider(SimpleRepositoryFactory.create());
    this.couponRepositoryProvider = DoubleCheck.provider(CouponRepositoryFactory.create(repositoryModule, simpleRepositoryProvider));
    this.nonceApiProvider = DoubleCheck.provider(NonceApiFactory.create(networkModule, retrofitProvider));
    this.ticketRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.TicketRepositoryFactory.create(ticketShopCartRepositoryProvider, ticketTagRepositoryProvider, myTicketsRepositoryProvider, paymentRepositoryProvider, userSessionRepositoryProvider, accountRepositoryProvider, configurationRepositoryProvider, couponRepositoryProvider, schedulerProviderProvider, ticketApiProvider, nonceApiProvider, preferencesRepositoryProvider, provideBikeBoxRepositoryProvider));
    this.ticketPurchaseRepositoryProvider = DoubleCheck.provider(TicketPurchaseRepositoryFactory.create(repositoryModule, ticketRepository2Provider));
    this.passwordApiProvider = DoubleCheck.provider(PasswordApiFactory.create(networkModule, retrofitProvider));
    this.ticketServiceProvider = DoubleCheck.provider(TicketServiceFactory.create(passwordApiProvider, schedulerProviderProvider, userSessionRepositoryProvider));
    this.passwordRepositoryProvider = DoubleCheck.provider(PasswordRepositoryFactory.create(repositoryModule, ticketServiceProvider));
    this.regionApiProvider = DoubleCheck.provider(RegionApiFactory.create(networkModule, retrofitProvider));
    this.regionRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.RegionRepositoryFactory.create(regionApiProvider, ticketRepositoryProvider, ticketTagRepositoryProvider, schedulerProviderProvider));
    this.regionRepositoryProvider = DoubleCheck.provider(app.di.factory.RegionRepositoryFactory.create(repositoryModule, regionRepository2Provider));
  }

  @Override
  public void inject(AppController instance) {
    AppController_MembersInjector.injectReportingTree(instance, crashReportingTreeProvider.get());
    AppController_MembersInjector.injectMessageOfTheDayTrigger(instance, messageOfTheDayTriggerProvider.get());
    AppController_MembersInjector.injectCatalogUpdateTrigger(instance, productCatalogUpdateTriggerProvider.get());
    AppController_MembersInjector.injectDatabaseUpgrade(instance, databaseRepositoryProvider.get());
  }

  @Override
  public void inject(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
  }

  @Override
  public void inject(MessageOfTheDayActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    MessageOfTheDayActivity_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
  }

  @Override
  public void inject(MessagingActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    MessagingActivity_MembersInjector.injectMessageRepository(instance, provideMessageRepositoryProvider.get());
    MessagingActivity_MembersInjector.injectSettingRepository(instance, provideMessageSettingRepositoryProvider.get());
    MessagingActivity_MembersInjector.injectSchedulerProvider(instance, domainModuleProvideSchedulerProviderProvider.get());
    MessagingActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  @Override
  public void inject(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    LoginActivity_MembersInjector.injectRepository(instance, provideMessageSettingRepositoryProvider.get());
    LoginActivity_MembersInjector.injectSchedulerProvider(instance, domainModuleProvideSchedulerProviderProvider.get());
    LoginActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  @Override
  public AuthRepository userSessionRepository() {
    return userSessionRepositoryProvider.get();
  }

  @Override
  public ConfigurationState configurationRepository() {
    return configurationRepositoryProvider.get();
  }

  @Override
  public LocationRepository lastLocationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public AccountRepository accountRepository() {
    return accountRepositoryProvider.get();
  }

  @Override
  public AccountRepository2 accountCacheRepository() {
    return accountCacheRepositoryProvider.get();
  }

  @Override
  public ShopCart ticketShopCartRepository() {
    return ticketShopCartRepositoryProvider.get();
  }

  @Override
  public CountryRepository countryRepository() {
    return countryRepositoryProvider.get();
  }

  @Override
  public StationStore stationSelectionRepository() {
    return stationSelectionRepositoryProvider.get();
  }

  @Override
  public Moshi ticketMoshi() {
    return moshiProvider.get();
  }

  @Override
  public TicketOptionsState ticketTagRepository() {
    return ticketTagRepositoryProvider.get();
  }

  @Override
  public PaymentMethodRepository paymentRepository() {
    return paymentRepositoryProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResourcesProvider.get();
  }

  @Override
  public TicketPurchaseRepository ticketPurchaseRepository() {
    return ticketPurchaseRepositoryProvider.get();
  }

  @Override
  public CategoryRepository categoryRepository() {
    return ticketCategoryRepositoryProvider.get();
  }

  @Override
  public TicketRepository2 myTicketsRepository() {
    return myTicketsRepositoryProvider.get();
  }

  @Override
  public TicketRepository ticketRepository() {
    return ticketRepositoryProvider.get();
  }

  @Override
  public BikeBoxRepository bikeBoxRepository() {
    return provideBikeBoxRepositoryProvider.get();
  }

  @Override
  public PasswordRepository passwordRepository() {
    return passwordRepositoryProvider.get();
  }

  @Override
  public CouponRepository couponRepository() {
    return couponRepositoryProvider.get();
  }

  @Override
  public TarifZoneRepositoryContract tarifZoneRepository() {
    return tariffZoneRepositoryProvider.get();
  }

  @Override
  public RegionRepository regionRepository() {
    return regionRepositoryProvider.get();
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule module) {
    return new ActivityComponentImpl(module);
  }

  public static final class Builder {
    private app.di.factory.DatabaseModule databaseModule;
    private app.di.factory.NetworkModule networkModule;
    private app.di.factory.RepositoryModule repositoryModule;
    private app.location.di.LocationModule locationModule;
    private de.belsanex.busguide.core.di.DomainModule domainModule;
    private de.belsanex.busguide.core.di.RootModule rootModule;
    private de.belsanex.busguide.core.srs.SrsWebServiceModule srsWebServiceModule;
    private de.belsanex.busguide.currentinfo.CurrentInfoDomainModule currentInfoDomainModule;
    private de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule;
    private de.belsanex.busguide.messaging.di.MessagingModule messagingModule;
    private de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule trafficDisruptionDomainModule;
    private de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule heagTrafficReportDomainModule;
    private de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule trafficReportDomainModule;
    private de.belsanex.busguide.trafficinformation.di.TrafficInformationModule trafficInformationModule;
    private de.belsanex.lib.bikebox.di.BikeBoxModule bikeBoxModule;

    private Builder() {
    }

    public RootComponent build() {
      if (databaseModule == null) {
        this.databaseModule = new app.di.factory.DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new app.di.factory.NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new app.di.factory.RepositoryModule();
      }
      if (locationModule == null) {
        this.locationModule = new app.location.di.LocationModule();
      }
      if (domainModule == null) {
        this.domainModule = new de.belsanex.busguide.core.di.DomainModule();
      }
    if (rootModule == null) {
      throw new IllegalStateException(RootModule.class.getCanonicalName() + " must be set");
    }
      if (srsWebServiceModule == null) {
        this.srsWebServiceModule = new de.belsanex.busguide.core.srs.SrsWebServiceModule();
      }
      if (currentInfoDomainModule == null) {
        this.currentInfoDomainModule = new de.belsanex.busguide.currentinfo.CurrentInfoDomainModule();
      }
      if (messageOfTheDayDomainModule == null) {
        this.messageOfTheDayDomainModule = new de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule();
      }
      if (messagingModule == null) {
        this.messagingModule = new de.belsanex.busguide.messaging.di.MessagingModule();
      }
      if (trafficDisruptionDomainModule == null) {
        this.trafficDisruptionDomainModule = new de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule();
      }
      if (heagTrafficReportDomainModule == null) {
        this.heagTrafficReportDomainModule = new de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule();
      }
      if (trafficReportDomainModule == null) {
        this.trafficReportDomainModule = new de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule();
      }
      if (trafficInformationModule == null) {
        this.trafficInformationModule = new de.belsanex.busguide.trafficinformation.di.TrafficInformationModule();
      }
      if (bikeBoxModule == null) {
        this.bikeBoxModule = new de.belsanex.lib.bikebox.di.BikeBoxModule();
      }
      return new DaggerRootComponent(this);
    }

    public Builder databaseModule(app.di.factory.DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder networkModule(app.di.factory.NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(app.di.factory.RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder locationModule(app.location.di.LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder domainModule(de.belsanex.busguide.core.di.DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder rootModule(de.belsanex.busguide.core.di.RootModule rootModule) {
      this.rootModule = Preconditions.checkNotNull(rootModule);
      return this;
    }

    public Builder srsWebServiceModule(de.belsanex.busguide.core.srs.SrsWebServiceModule srsWebServiceModule) {
      this.srsWebServiceModule = Preconditions.checkNotNull(srsWebServiceModule);
      return this;
    }

    public Builder currentInfoDomainModule(de.belsanex.busguide.currentinfo.CurrentInfoDomainModule currentInfoDomainModule) {
      this.currentInfoDomainModule = Preconditions.checkNotNull(currentInfoDomainModule);
      return this;
    }

    public Builder messageOfTheDayDomainModule(de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule) {
      this.messageOfTheDayDomainModule = Preconditions.checkNotNull(messageOfTheDayDomainModule);
      return this;
    }

    public Builder messagingModule(de.belsanex.busguide.messaging.di.MessagingModule messagingModule) {
      this.messagingModule = Preconditions.checkNotNull(messagingModule);
      return this;
    }

    public Builder trafficDisruptionDomainModule(de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule trafficDisruptionDomainModule) {
      this.trafficDisruptionDomainModule = Preconditions.checkNotNull(trafficDisruptionDomainModule);
      return this;
    }

    public Builder heagTrafficReportDomainModule(de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule heagTrafficReportDomainModule) {
      this.heagTrafficReportDomainModule = Preconditions.checkNotNull(heagTrafficReportDomainModule);
      return this;
    }

    public Builder trafficReportDomainModule(de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule trafficReportDomainModule) {
      this.trafficReportDomainModule = Preconditions.checkNotNull(trafficReportDomainModule);
      return this;
    }

    public Builder trafficInformationModule(de.belsanex.busguide.trafficinformation.di.TrafficInformationModule trafficInformationModule) {
      this.trafficInformationModule = Preconditions.checkNotNull(trafficInformationModule);
      return this;
    }

    public Builder bikeBoxModule(de.belsanex.lib.bikebox.di.BikeBoxModule bikeBoxModule) {
      this.bikeBoxModule = Preconditions.checkNotNull(bikeBoxModule);
      return this;
    }

  }

  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityModule activityModule;


    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
    }

    @Override
    public ViewComponent viewComponent(ViewModule viewModule) {
      return new ViewComponentImpl(viewModule);
    }

    private final class ViewComponentImpl implements ViewComponent {
      private ViewModule viewModule;


      private ViewComponentImpl(ViewModule viewModule) {
        this.viewModule = Preconditions.checkNotNull(viewModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
      }

      @Override
      public void inject(HtmlCodeWebFragment instance) {
        HtmlCodeWebFragment_MembersInjector.injectPresenter(instance, htmlViewPresenterProvider.get());
      }

      @Override
      public void inject(TrafficDisruptionListFragment instance) {
        TrafficDisruptionListFragment_MembersInjector.injectRepository(instance, provideTrafficDisruptionRepositoryProvider.get());
        TrafficDisruptionListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        TrafficDisruptionListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        TrafficDisruptionListFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      @Override
      public void inject(TrafficDisruptionSearchListFragment instance) {
        TrafficDisruptionSearchListFragment_MembersInjector.injectRepository(instance, provideTrafficDisruptionRepositoryProvider.get());
        TrafficDisruptionSearchListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
      }

      @Override
      public void inject(TrafficReportListFragment instance) {
        TrafficReportListFragment_MembersInjector.injectRepository(instance, provideTrafficReportRepositoryProvider.get());
        TrafficReportListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        TrafficReportListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        TrafficReportListFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      @Override
      public void inject(TrafficReportSearchListFragment instance) {
        TrafficReportSearchListFragment_MembersInjector.injectRepository(instance, provideTrafficReportRepositoryProvider.get());
        TrafficReportSearchListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
      }

      @Override
      public void inject(HeagTrafficReportListFragment instance) {
        HeagTrafficReportListFragment_MembersInjector.injectRepository(instance, provideHeagTrafficReportRepositoryProvider.get());
        HeagTrafficReportListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        HeagTrafficReportListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        HeagTrafficReportListFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      @Override
      public void inject(HeagTrafficReportSearchListFragment instance) {
        HeagTrafficReportSearchListFragment_MembersInjector.injectRepository(instance, provideHeagTrafficReportRepositoryProvider.get());
        HeagTrafficReportSearchListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
      }

      @Override
      public void inject(TrafficInformationSearchListFragment instance) {
        TrafficInformationSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        TrafficInformationSearchListFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        TrafficInformationSearchListFragment_MembersInjector.injectPresenter(instance, trafficInformationPresenterProvider.get());
      }

      @Override
      public void inject(SubscriptionListFragment instance) {
        SubscriptionListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        SubscriptionListFragment_MembersInjector.injectPresenter(instance, subscriptionListPresenterProvider.get());
        SubscriptionListFragment_MembersInjector.injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
      }

      @Override
      public void inject(SubscriptionDetailFragment instance) {
        SubscriptionDetailFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        SubscriptionDetailFragment_MembersInjector.injectPresenter(instance, subscriptionDetailPresenterProvider.get());
      }

      @Override
      public void inject(SubscriptionLineFragment instance) {
        SubscriptionLineFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        SubscriptionLineFragment_MembersInjector.injectPresenter(instance, subscriptionLinePresenterProvider.get());
      }

      @Override
      public void inject(SubscriptionLineSearchFragment instance) {
        SubscriptionLineSearchFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        SubscriptionLineSearchFragment_MembersInjector.injectPresenter(instance, subscriptionLinePresenterProvider.get());
      }

      @Override
      public void inject(MessagingSettingFragment instance) {
        MessagingSettingFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        MessagingSettingFragment_MembersInjector.injectPresenter(instance, messagingSettingPresenterProvider.get());
      }

      @Override
      public void inject(CurrentInfoListFragment instance) {
        CurrentInfoListFragment_MembersInjector.injectRepository(instance, provideCurrentInfoRepositoryProvider.get());
        CurrentInfoListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        CurrentInfoListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

    }
  }
}
