package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;
import android.content.res.Resources;
import app.bus.access.BusAccessService;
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
import app.di2.RepositoryComponent;
import app.error.ErrorHandler;
import app.error.ErrorInterceptor;
import app.error.ResourceErrorView;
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
import app.presenter.AccountPresenter;
import app.presenter.AccountPresenter2;
import app.presenter.CategoryPresenter;
import app.presenter.CountryPresenter;
import app.presenter.EditAccountPresenter;
import app.presenter.LoginPresenter;
import app.presenter.MyTicketDetailPresenter;
import app.presenter.MyTicketsPresenter;
import app.presenter.PasswordPresenter;
import app.presenter.PaymentMethodPresenter;
import app.presenter.PersonalDataValidator;
import app.presenter.PurchasePresenter;
import app.presenter.ShopCartPresenter;
import app.presenter.TarifZonePresenter;
import app.presenter.TarifZonePresenter2;
import app.presenter.TicketDetailPresenter;
import app.presenter.TicketDetailPresenter2;
import app.schedulers.SchedulerTransformer;
import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;
import com.squareup.moshi.Moshi;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;
import dagger.internal.DoubleCheck;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.busaccess.BusRepositoryImpl;
import de.belsanex.busguide.busaccess.BusRepositoryImpl_Factory;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.BusServicePresenter_Factory;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.AppController_MembersInjector;
import de.belsanex.busguide.core.StopRequestDialogActivity;
import de.belsanex.busguide.core.StopRequestDialogActivity_MembersInjector;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.controller.BusNotificationController;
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
import de.belsanex.busguide.fabric.CrashReportingTree;
import de.belsanex.busguide.fabric.CrashReportingTree_Factory;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.feedback.FeedbackApi;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.feedback.FeedbackFragment_MembersInjector;
import de.belsanex.busguide.feedback.FeedbackSender;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment_MembersInjector;
import de.belsanex.busguide.map.maplayer.MapLayerApi;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment_MembersInjector;
import de.belsanex.busguide.map.maplayer.MapLayerPresenter;
import de.belsanex.busguide.map.maplayer.MapLayerPresenter_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerRepository;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl_Factory;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader_Factory;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterApi;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment_MembersInjector;
import de.belsanex.busguide.map.vehiclefilter.MapFilterPresenter;
import de.belsanex.busguide.map.vehiclefilter.MapFilterPresenter_Factory;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepositoryImpl;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepositoryImpl_Factory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment_MembersInjector;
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
import de.belsanex.busguide.navigation.MockLocationProvider;
import de.belsanex.busguide.navigation.MockLocationProvider_Factory;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.RouteController;
import de.belsanex.busguide.navigation.RouteController_Factory;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.navigation.RouteService_MembersInjector;
import de.belsanex.busguide.navigation.WalkwayController;
import de.belsanex.busguide.navigation.WalkwayController_Factory;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteApi;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.netplan.LinePlanApi;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.netplan.LinePlanFragment_MembersInjector;
import de.belsanex.busguide.netplan.LinePlanPresenter;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.fare.FareCategoryListFragment;
import de.belsanex.busguide.routeselection.fare.FareCategoryListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepository;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepositoryImpl;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.fare.FareDetailListFragment;
import de.belsanex.busguide.routeselection.fare.FareDetailListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FarePresenter;
import de.belsanex.busguide.routeselection.fare.FarePresenter_Factory;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.route.RouteApi;
import de.belsanex.busguide.routeselection.route.RouteOptionRepository;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.StationApi;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.TripCacheProvider;
import de.belsanex.busguide.routeselection.search.v3.TripCacheProviderImpl;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter_Factory;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseCallback;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator;
import de.belsanex.busguide.setting.app.push.PushApi;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptor;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptorImpl;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl_Factory;
import de.belsanex.busguide.setting.app.push.PushSettingUpdatePresenter;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;
import de.belsanex.busguide.setting.ride.RideSettingsFragment_MembersInjector;
import de.belsanex.busguide.ticket2.ProductCatalogUpdateTrigger;
import de.belsanex.busguide.ticket2.category.TicketCategoryFragment;
import de.belsanex.busguide.ticket2.category.TicketCategoryFragment_MembersInjector;
import de.belsanex.busguide.ticket2.category.TicketListFragment;
import de.belsanex.busguide.ticket2.category.TicketListFragment_MembersInjector;
import de.belsanex.busguide.ticket2.mytickets.MyMultiTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyMultiTicketDetailFragment_MembersInjector;
import de.belsanex.busguide.ticket2.mytickets.MyRadboxTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyRadboxTicketDetailFragment_MembersInjector;
import de.belsanex.busguide.ticket2.mytickets.MyTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyTicketDetailFragment_MembersInjector;
import de.belsanex.busguide.ticket2.mytickets.MyTicketsPagerFragment;
import de.belsanex.busguide.ticket2.mytickets.MyTicketsPagerFragment_MembersInjector;
import de.belsanex.busguide.ticket2.payment.TicketPaymentWebFragment;
import de.belsanex.busguide.ticket2.payment.TicketPaymentWebFragment_MembersInjector;
import de.belsanex.busguide.ticket2.payment.TicketShopCartFragment;
import de.belsanex.busguide.ticket2.payment.TicketShopCartFragment_MembersInjector;
import de.belsanex.busguide.ticket2.payment.selection.TicketPaymentListFragment;
import de.belsanex.busguide.ticket2.payment.selection.TicketPaymentListFragment_MembersInjector;
import de.belsanex.busguide.ticket2.tag.TicketTagListFragment;
import de.belsanex.busguide.ticket2.tag.TicketTagListFragment_MembersInjector;
import de.belsanex.busguide.ticket2.tag.tab.TicketTabListFragment;
import de.belsanex.busguide.ticket2.tag.tab.TicketTabListFragment_MembersInjector;
import de.belsanex.busguide.ticket2.tag.tab.TicketTagTabFragment;
import de.belsanex.busguide.ticket2.tag.tab.TicketTagTabFragment_MembersInjector;
import de.belsanex.busguide.ticket2.tag.tarifzone.TicketTarifZoneListFragment;
import de.belsanex.busguide.ticket2.tag.tarifzone.TicketTarifZoneListFragment_MembersInjector;
import de.belsanex.busguide.ticket2.tag.tarifzone.TicketTarifZoneRelationListFragment;
import de.belsanex.busguide.ticket2.tag.tarifzone.TicketTarifZoneRelationListFragment_MembersInjector;
import de.belsanex.busguide.ticket2.user.CallingCodeFragment;
import de.belsanex.busguide.ticket2.user.CallingCodeFragment_MembersInjector;
import de.belsanex.busguide.ticket2.user.TicketAccountFragment;
import de.belsanex.busguide.ticket2.user.TicketAccountFragment_MembersInjector;
import de.belsanex.busguide.ticket2.user.TicketChangePasswordFragment;
import de.belsanex.busguide.ticket2.user.TicketChangePasswordFragment_MembersInjector;
import de.belsanex.busguide.ticket2.user.TicketDashboardFragment;
import de.belsanex.busguide.ticket2.user.TicketDashboardFragment_MembersInjector;
import de.belsanex.busguide.ticket2.user.TicketLoginFragment;
import de.belsanex.busguide.ticket2.user.TicketLoginFragment_MembersInjector;
import de.belsanex.busguide.ticket2.user.TicketRegistrationFragment;
import de.belsanex.busguide.ticket2.user.TicketRegistrationFragment_MembersInjector;
import de.belsanex.busguide.utils.TtsPreferences;
import de.belsanex.busguide.utils.TtsPreferences_Factory;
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
import io.reactivex.schedulers.Schedulers;
import java.io.File;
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
  private de.belsanex.busguide.busaccess.BusDomainModule busDomainModule;
  private de.belsanex.busguide.core.di.DomainModule domainModule;
  private de.belsanex.busguide.core.di.RootModule rootModule;
  private de.belsanex.busguide.core.srs.SrsWebServiceModule srsWebServiceModule;
  private de.belsanex.busguide.map.maplayer.MapLayerDomainModule mapLayerDomainModule;
  private de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule vehicleFilterDomainModule;
  private de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule;
  private de.belsanex.busguide.routeselection.fare.FareModule fareModule;
  private de.belsanex.busguide.routeselection.route.RouteDomainModule routeDomainModule;
  private de.belsanex.busguide.routeselection.search.StationDomainModule stationDomainModule;
  private de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule searchRouteDomainModule;
  private de.belsanex.busguide.setting.app.push.PushDomainModule pushDomainModule;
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
  private Provider<Moshi> moshiProvider;
  private Provider<ErrorInterceptor> httpErrorInterceptorProvider;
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
  private Provider<BusAccessService> busAccessServiceProvider;
  private Provider<RxLocation> rxLocationProvider;
  private Provider<LocationRequest> singleLocationRequestProvider;
  private Provider<LocationRequest> routingRequestProvider;
  private Provider<LocationRequest> locationUpdateRequestProvider;
  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;
  private Provider<LocationRepository> locationRepositoryProvider;
  private Provider<BusRepositoryImpl> busRepositoryImplProvider;
  private Provider<BusRepository> provideBusRepositoryProvider;
  private Provider<TtsPreferences> ttsPreferencesProvider;
  private Provider<MatchRouteRepository> matchRouteRepositoryProvider;
  private Provider<MatchRouteApi> matchRouteApiProvider;
  private Provider<MatchRouteRepositoryImpl> matchRouteRepositoryImplProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<BusNotificationController> busNotificationControllerProvider;
  private Provider<MockLocationProvider> mockLocationProviderProvider;
  private Provider<NavigationRepositoryImpl> navigationRepositoryImplProvider;
  private Provider<NavigationRepository> provideNavigationRepositoryProvider;
  private Provider<RouteApi> provideRouteApiProvider;
  private Provider<RideSettingController> rideSettingControllerProvider;
  private Provider<RouteOptionRepositoryImpl> routeOptionRepositoryImplProvider;
  private Provider<RouteOptionRepository> provideRouteOptionRepositoryProvider;
  private Provider<RouteRepositoryImpl> routeRepositoryImplProvider;
  private Provider<RouteRepository> provideRouteRepositoryProvider;
  private Provider<RouteController> routeControllerProvider;
  private Provider<WalkwayController> walkwayControllerProvider;
  private Provider<BusServicePresenter> busServicePresenterProvider;
  private Provider<HtmlViewRepositoryImpl> htmlViewRepositoryImplProvider;
  private Provider<HtmlViewRepository> provideHtmlCodeRepositoryProvider;
  private Provider<HtmlViewPresenter> htmlViewPresenterProvider;
  private Provider<FeedbackApi> feedbackApiProvider;
  private Provider<FeedbackSender> feedbackSenderProvider;
  private Provider<DefaultErrorPresenter> defaultErrorPresenterProvider;
  private Provider<LinePlanPresenter> linePlanPresenterProvider;
  private Provider<LinePlanApi> linePlanApiProvider;
  private Provider<HtmlContentRepository> htmlContentRepositoryProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private Provider<RootComponent> rootComponentProvider;
  private Provider<RepositoryComponent> provideTicketRootComponentProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<PersonalDataValidator> personalDataValidatorProvider;
  private Provider<AccountPresenter> accountPresenterProvider;
  private Provider<EditAccountPresenter> editAccountPresenterProvider;
  private Provider<PasswordPresenter> passwordPresenterProvider;
  private Provider<CountryPresenter> countryPresenterProvider;
  private Provider<AccountPresenter2> accountPresenter2Provider;
  private Provider<CategoryPresenter> categoryPresenterProvider;
  private Provider<TicketDetailPresenter> ticketDetailPresenterProvider;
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
  private Provider<TarifZonePresenter> tarifZonePresenterProvider;
  private Provider<TarifZonePresenter2> tarifZonePresenter2Provider;
  private Provider<ShopCartPresenter> shopCartPresenterProvider;
  private Provider<ConfigurationApi> configurationApiProvider;
  private Provider<ConfigurationRepositoryImpl> configurationStoreProvider;
  private Provider<ConfigurationState> configurationRepositoryProvider;
  private Provider<PaymentMethodRepositoryImpl> paymentMethodRepositoryImplProvider;
  private Provider<PaymentMethodRepository> paymentRepositoryProvider;
  private Provider<AccountRepositoryImpl2> contextMoshiProvider;
  private Provider<AccountRepository2> accountCacheRepositoryProvider;
  private Provider<AccountApi> accountApiProvider;
  private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;
  private Provider<AccountRepository> accountRepositoryProvider;
  private Provider<CouponRepositoryImpl> simpleRepositoryProvider;
  private Provider<CouponRepository> couponRepositoryProvider;
  private Provider<PaymentApi> nonceApiProvider;
  private Provider<ShopCartPurchase> ticketRepository2Provider;
  private Provider<TicketPurchaseRepository> ticketPurchaseRepositoryProvider;
  private Provider<PurchasePresenter> purchasePresenterProvider;
  private Provider<PaymentMethodPresenter> paymentMethodPresenterProvider;
  private Provider<MyTicketsPresenter> myTicketsPresenterProvider;
  private Provider<MyTicketDetailPresenter> myTicketDetailPresenterProvider;
  private Provider<TicketDetailPresenter2> ticketDetailPresenter2Provider;
  private Provider<RouteDetailRepositoryImpl> routeDetailRepositoryImplProvider;
  private Provider<RouteDetailRepository> provideRouteDetailRepositoryProvider;
  private Provider<FareCategoryRepositoryImpl> fareCategoryRepositoryImplProvider;
  private Provider<FareCategoryRepository> provideFareCategoryRepositoryProvider;
  private Provider<FarePresenter> farePresenterProvider;
  private Provider<StationApi> provideStationApiProvider;
  private Provider<StationRepositoryImpl> stationRepositoryImplProvider;
  private Provider<StationRepository> provideStationRepository2Provider;
  private Provider<BriteDatabase> briteDatabaseTripDatebaseProvider;
  private Provider<TripCacheProviderImpl<Trip>> tripCacheProviderImplProvider;
  private Provider<TripCacheProvider<Trip>> provideTripCacheProviderProvider;
  private Provider<TripRepositoryImpl> tripRepositoryImplProvider;
  private Provider<TripRepository> provideStationRepositoryProvider;
  private Provider<DeepLinkRepositoryImpl> deepLinkRepositoryImplProvider;
  private Provider<DeepLinkRepository> provideDeepLinkRepositoryProvider;
  private Provider<TripPresenter> tripPresenterProvider;
  private Provider<MapFilterApi> provideMapFilterApiProvider;
  private Provider<MapFilterRepositoryImpl> mapFilterRepositoryImplProvider;
  private Provider<MapFilterRepository> provideMapFilterRepositoryProvider;
  private Provider<MapFilterPresenter> mapFilterPresenterProvider;
  private Provider<MarkerImageLoader> markerImageLoaderProvider;
  private Provider<String> providePushFilterFileNameProvider;
  private Provider<FilterRepository> providePushFilterControllerProvider;
  private Provider<String> provideVehicleFilterFileNameProvider;
  private Provider<FilterRepository> provideVehicleFilterControllerProvider;
  private Provider<Retrofit.Builder> srsWebServiceModuleProvideSrsRetrofitBuilderProvider;
  private Provider<OkHttpClient> srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider;
  private Provider<Retrofit> srsWebServiceModuleProvideSrsRetrofitProvider;
  private Provider<PushApi> providePushApiProvider;
  private Provider<PushSettingAcceptorImpl> pushSettingAcceptorImplProvider;
  private Provider<PushSettingAcceptor> providePushSettingAcceptorProvider;
  private Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;
  private Provider<PushSettingRepositoryImpl> pushSettingRepositoryImplProvider;
  private Provider<PushSettingRepository> providePushSettingRepositoryProvider;
  private Provider<PushSettingUpdatePresenter> pushSettingUpdatePresenterProvider;
  private Provider<MapLayerApi> provideMapLayerApiProvider;
  private Provider<MapLayerRepositoryImpl> mapLayerRepositoryImplProvider;
  private Provider<MapLayerRepository> provideMapLayerRepositoryProvider;
  private Provider<MapLayerPresenter> mapLayerPresenterProvider;
  private Provider<CountryRepository2> countryRepository2Provider;
  private Provider<CountryRepository> countryRepositoryProvider;
  private Provider<MemoryStationStore> stationStoreProvider;
  private Provider<StationStore> stationSelectionRepositoryProvider;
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
    this.busDomainModule = builder.busDomainModule;
    this.domainModule = builder.domainModule;
    this.rootModule = builder.rootModule;
    this.srsWebServiceModule = builder.srsWebServiceModule;
    this.mapLayerDomainModule = builder.mapLayerDomainModule;
    this.vehicleFilterDomainModule = builder.vehicleFilterDomainModule;
    this.messageOfTheDayDomainModule = builder.messageOfTheDayDomainModule;
    this.fareModule = builder.fareModule;
    this.routeDomainModule = builder.routeDomainModule;
    this.stationDomainModule = builder.stationDomainModule;
    this.searchRouteDomainModule = builder.searchRouteDomainModule;
    this.pushDomainModule = builder.pushDomainModule;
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
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(networkModule, domainModuleProvideMoshiProvider));
    this.httpErrorInterceptorProvider = DoubleCheck.provider(HttpErrorInterceptorFactory.create(networkModule, moshiProvider));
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
    this.busAccessServiceProvider = DoubleCheck.provider((Provider<BusAccessService>) () -> null);
    this.rxLocationProvider = DoubleCheck.provider(RxLocationFactory.create(locationModule, provideApplicationContextProvider));
    this.singleLocationRequestProvider = DoubleCheck.provider(SingleLocationRequestFactory.create(locationModule));
    this.routingRequestProvider = DoubleCheck.provider(RoutingRequestFactory.create(locationModule));
    this.locationUpdateRequestProvider = DoubleCheck.provider(LocationUpdateRequestFactory.create(locationModule));
    this.locationRepositoryImplProvider = DoubleCheck.provider(LocationRepositoryImplFactory.create(provideApplicationContextProvider, rxLocationProvider, singleLocationRequestProvider, routingRequestProvider, locationUpdateRequestProvider));
    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepositoryFactory.create(locationModule, locationRepositoryImplProvider));
    this.busRepositoryImplProvider = DoubleCheck.provider(BusRepositoryImpl_Factory.create(busAccessServiceProvider, locationRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideBusRepositoryProvider = DoubleCheck.provider((Provider<BusRepository>) () -> busDomainModule.provideBusRepository(busRepositoryImplProvider.get()));
    this.ttsPreferencesProvider = DoubleCheck.provider(TtsPreferences_Factory.create(provideCorePreferencesRepositoryProvider));
    this.matchRouteRepositoryProvider = DoubleCheck.provider((Provider<MatchRouteRepository>) () -> matchRouteRepositoryImplProvider.get());
    this.matchRouteApiProvider = DoubleCheck.provider((Provider<MatchRouteApi>) () -> new NavigationDomain().provideMatchRouteApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideOkHttpClientBuilderProvider.get()));
    this.matchRouteRepositoryImplProvider = DoubleCheck.provider(MatchRouteRepositoryImpl_Factory.create(matchRouteApiProvider, provideBusRepositoryProvider, provideConfigRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideNotificationManagerProvider = DoubleCheck.provider((Provider<NotificationManager>) () -> rootModule.provideNotificationManager(provideApplicationContextProvider.get()));
    this.busNotificationControllerProvider = DoubleCheck.provider((Provider<BusNotificationController>) () -> new BusNotificationController(provideApplicationContextProvider.get(), provideNotificationManagerProvider.get()));
    this.mockLocationProviderProvider = MockLocationProvider_Factory.create(domainModuleProvideSchedulerProviderProvider);
    this.navigationRepositoryImplProvider = DoubleCheck.provider(NavigationRepositoryImpl_Factory.create());
    this.provideNavigationRepositoryProvider = DoubleCheck.provider((Provider<NavigationRepository>) () -> domainModule.provideNavigationRepository(navigationRepositoryImplProvider.get()));
    this.provideRouteApiProvider = DoubleCheck.provider((Provider<RouteApi>) () -> routeDomainModule.provideRouteApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideDirectRequestOkHttpClientBuilderProvider.get()));
    this.rideSettingControllerProvider = DoubleCheck.provider((Provider<RideSettingController>) () -> new RideSettingController(provideCorePreferencesRepositoryProvider.get()));
    this.routeOptionRepositoryImplProvider = DoubleCheck.provider(RouteOptionRepositoryImpl_Factory.create(rideSettingControllerProvider));
    this.provideRouteOptionRepositoryProvider = DoubleCheck.provider((Provider<RouteOptionRepository>) () -> routeDomainModule.provideRouteOptionRepository(routeOptionRepositoryImplProvider.get()));
    this.routeRepositoryImplProvider = DoubleCheck.provider(RouteRepositoryImpl_Factory.create(provideResourcesProvider, provideRouteApiProvider, locationRepositoryProvider, provideRouteOptionRepositoryProvider, rideSettingControllerProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideRouteRepositoryProvider = DoubleCheck.provider((Provider<RouteRepository>) () -> routeDomainModule.provideRouteRepository(routeRepositoryImplProvider.get()));
    this.routeControllerProvider = DoubleCheck.provider(RouteController_Factory.create(provideResourcesProvider, provideNavigationRepositoryProvider));
    this.walkwayControllerProvider = DoubleCheck.provider(WalkwayController_Factory.create(routeControllerProvider));
    this.busServicePresenterProvider = BusServicePresenter_Factory.create(provideBusRepositoryProvider, fabricPresenterProvider);
    this.htmlViewRepositoryImplProvider = DoubleCheck.provider(HtmlViewRepositoryImpl_Factory.create());
    this.provideHtmlCodeRepositoryProvider = DoubleCheck.provider((Provider<HtmlViewRepository>) () -> rootModule.provideHtmlCodeRepository(htmlViewRepositoryImplProvider.get()));
    this.htmlViewPresenterProvider = HtmlViewPresenter_Factory.create(provideHtmlCodeRepositoryProvider);
    this.feedbackApiProvider = DoubleCheck.provider((Provider<FeedbackApi>) () -> domainModuleProvideRetrofitProvider.get().create(FeedbackApi.class));
    this.feedbackSenderProvider = DoubleCheck.provider((Provider<FeedbackSender>) () -> new FeedbackSender(feedbackApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.defaultErrorPresenterProvider = () -> new DefaultErrorPresenter(provideResourcesProvider.get());
    this.linePlanPresenterProvider = () -> new LinePlanPresenter(linePlanApiProvider.get(), new File(provideApplicationContextProvider.get().getCacheDir(), "lineplans"), domainModuleProvideSchedulerProviderProvider.get());
    this.linePlanApiProvider = DoubleCheck.provider((Provider<LinePlanApi>) () -> domainModuleProvideRetrofitProvider.get().create(LinePlanApi.class));
    this.htmlContentRepositoryProvider = DoubleCheck.provider((Provider<HtmlContentRepository>) () -> new HtmlContentRepository(domainModuleProvideRetrofitProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.loginPresenterProvider = () -> LoginPresenter.create(provideTicketRootComponentProvider.get());
    this.rootComponentProvider = DoubleCheck.provider((Provider<RootComponent>) () -> DaggerRootComponent.this);
    this.provideTicketRootComponentProvider = DoubleCheck.provider((Provider<RepositoryComponent>) () -> domainModule.provideTicketRootComponent(rootComponentProvider.get()));
    this.errorHandlerProvider = () -> new ErrorHandler(ResourceErrorView.create(provideTicketRootComponentProvider.get()));
    this.personalDataValidatorProvider = DoubleCheck.provider((Provider<PersonalDataValidator>) () -> new PersonalDataValidator());
    this.accountPresenterProvider = () -> AccountPresenter.create(provideTicketRootComponentProvider.get());
    this.editAccountPresenterProvider = () -> EditAccountPresenter.create(provideTicketRootComponentProvider.get());
    this.passwordPresenterProvider = () -> PasswordPresenter.create(provideTicketRootComponentProvider.get());
    this.countryPresenterProvider = () -> CountryPresenter.create(provideTicketRootComponentProvider.get());
    this.accountPresenter2Provider = DoubleCheck.provider((Provider<AccountPresenter2>) () -> AccountPresenter2.create(provideTicketRootComponentProvider.get()));
    this.categoryPresenterProvider = () -> CategoryPresenter.create(provideTicketRootComponentProvider.get());
    this.ticketDetailPresenterProvider = () -> TicketDetailPresenter.create(provideTicketRootComponentProvider.get());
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
    this.tarifZonePresenterProvider = () -> TarifZonePresenter.create(provideTicketRootComponentProvider.get());
    this.tarifZonePresenter2Provider = DoubleCheck.provider((Provider<TarifZonePresenter2>) () -> TarifZonePresenter2.create(provideTicketRootComponentProvider.get()));
    this.shopCartPresenterProvider = () -> ShopCartPresenter.create(provideTicketRootComponentProvider.get());
    this.configurationApiProvider = DoubleCheck.provider(ConfigurationApiFactory.create(networkModule, retrofitProvider));
    this.configurationStoreProvider = DoubleCheck.provider(ConfigurationStoreFactory.create(configurationApiProvider, preferencesRepositoryProvider, schedulerProviderProvider));
    this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationRepositoryFactory.create(repositoryModule, configurationStoreProvider));
    this.paymentMethodRepositoryImplProvider = DoubleCheck.provider(PaymentMethodRepositoryImplFactory.create(userSessionRepositoryProvider, preferencesRepositoryProvider, configurationRepositoryProvider));
    this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(repositoryModule, paymentMethodRepositoryImplProvider));
    this.contextMoshiProvider = DoubleCheck.provider(ContextMoshiFactory.create(provideApplicationContextProvider, moshiProvider));
    this.accountCacheRepositoryProvider = DoubleCheck.provider(AccountCacheRepositoryFactory.create(repositoryModule, contextMoshiProvider));
    this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(networkModule, retrofitProvider));
    this.accountRepositoryImplProvider = DoubleCheck.provider(AccountRepositoryImplFactory.create(userSessionRepositoryProvider, accountCacheRepositoryProvider, accountApiProvider, schedulerProviderProvider));
    this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(repositoryModule, accountRepositoryImplProvider));
    this.simpleRepositoryProvider = DoubleCheck.provider(SimpleRepositoryFactory.create());
    this.couponRepositoryProvider = DoubleCheck.provider(CouponRepositoryFactory.create(repositoryModule, simpleRepositoryProvider));
    this.nonceApiProvider = DoubleCheck.provider(NonceApiFactory.create(networkModule, retrofitProvider));
    this.ticketRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.TicketRepositoryFactory.create(ticketShopCartRepositoryProvider, ticketTagRepositoryProvider, myTicketsRepositoryProvider, paymentRepositoryProvider, userSessionRepositoryProvider, accountRepositoryProvider, configurationRepositoryProvider, couponRepositoryProvider, schedulerProviderProvider, ticketApiProvider, nonceApiProvider, preferencesRepositoryProvider, provideBikeBoxRepositoryProvider));
    this.ticketPurchaseRepositoryProvider = DoubleCheck.provider(TicketPurchaseRepositoryFactory.create(repositoryModule, ticketRepository2Provider));
    this.purchasePresenterProvider = () -> new PurchasePresenter(ticketPurchaseRepositoryProvider.get(), ticketShopCartRepositoryProvider.get(), couponRepositoryProvider.get(), paymentRepositoryProvider.get(), configurationRepositoryProvider.get(), nonceApiProvider.get());
    this.paymentMethodPresenterProvider = () -> PaymentMethodPresenter.create(provideTicketRootComponentProvider.get());
    this.myTicketsPresenterProvider = () -> MyTicketsPresenter.create(provideTicketRootComponentProvider.get());
    this.myTicketDetailPresenterProvider = () -> MyTicketDetailPresenter.create(provideTicketRootComponentProvider.get());
    this.ticketDetailPresenter2Provider = DoubleCheck.provider((Provider<TicketDetailPresenter2>) () -> TicketDetailPresenter2.create(provideTicketRootComponentProvider.get()));
    this.routeDetailRepositoryImplProvider = DoubleCheck.provider(RouteDetailRepositoryImpl_Factory.create(provideRouteRepositoryProvider));
    this.provideRouteDetailRepositoryProvider = DoubleCheck.provider((Provider<RouteDetailRepository>) () -> routeDomainModule.provideRouteDetailRepository(routeDetailRepositoryImplProvider.get()));
    this.fareCategoryRepositoryImplProvider = DoubleCheck.provider(FareCategoryRepositoryImpl_Factory.create());
    this.provideFareCategoryRepositoryProvider = DoubleCheck.provider((Provider<FareCategoryRepository>) () -> fareModule.provideFareCategoryRepository(fareCategoryRepositoryImplProvider.get()));
    this.farePresenterProvider = FarePresenter_Factory.create(provideFareCategoryRepositoryProvider, rideSettingControllerProvider);
    this.provideStationApiProvider = DoubleCheck.provider((Provider<StationApi>) () -> stationDomainModule.provideStationApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideDirectRequestOkHttpClientBuilderProvider.get()));
    this.stationRepositoryImplProvider = DoubleCheck.provider(StationRepositoryImpl_Factory.create(provideApplicationContextProvider, provideStationApiProvider, locationRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideStationRepository2Provider = DoubleCheck.provider((Provider<StationRepository>) () -> stationDomainModule.provideStationRepository(stationRepositoryImplProvider.get()));
    this.briteDatabaseTripDatebaseProvider = DoubleCheck.provider((Provider<BriteDatabase>) () -> sqlBriteProvider.get().wrapDatabaseHelper(new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(provideApplicationContextProvider.get()).name(TripDatabaseCallback.DATABASE_NAME).callback(new TripDatabaseCallback()).build()), Schedulers.io()));
    this.tripCacheProviderImplProvider = DoubleCheck.provider((Provider<TripCacheProviderImpl<Trip>>) () -> new TripCacheProviderImpl<Trip>(provideApplicationContextProvider.get()));
    this.provideTripCacheProviderProvider = () -> searchRouteDomainModule.provideTripCacheProvider(tripCacheProviderImplProvider.get());
    this.tripRepositoryImplProvider = DoubleCheck.provider(TripRepositoryImpl_Factory.create(provideResourcesProvider, provideStationRepository2Provider, provideRouteRepositoryProvider, briteDatabaseTripDatebaseProvider, provideTripCacheProviderProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideStationRepositoryProvider = DoubleCheck.provider((Provider<TripRepository>) () -> searchRouteDomainModule.provideStationRepository(tripRepositoryImplProvider.get()));
    this.deepLinkRepositoryImplProvider = DoubleCheck.provider(DeepLinkRepositoryImpl_Factory.create(provideApplicationContextProvider, provideStationRepository2Provider));
    this.provideDeepLinkRepositoryProvider = DoubleCheck.provider((Provider<DeepLinkRepository>) () -> domainModule.provideDeepLinkRepository(deepLinkRepositoryImplProvider.get()));
    this.tripPresenterProvider = TripPresenter_Factory.create(provideStationRepositoryProvider, provideDeepLinkRepositoryProvider);
    this.provideMapFilterApiProvider = DoubleCheck.provider((Provider<MapFilterApi>) () -> vehicleFilterDomainModule.provideMapFilterApi(domainModuleProvideRetrofitProvider.get()));
    this.mapFilterRepositoryImplProvider = DoubleCheck.provider(MapFilterRepositoryImpl_Factory.create(provideApplicationContextProvider, provideMapFilterApiProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideMapFilterRepositoryProvider = DoubleCheck.provider((Provider<MapFilterRepository>) () -> vehicleFilterDomainModule.provideMapFilterRepository(mapFilterRepositoryImplProvider.get()));
    this.mapFilterPresenterProvider = MapFilterPresenter_Factory.create(provideMapFilterRepositoryProvider);
    this.markerImageLoaderProvider = DoubleCheck.provider(MarkerImageLoader_Factory.create(provideApplicationContextProvider, provideConfigRepositoryProvider));
    this.providePushFilterFileNameProvider = DoubleCheck.provider((Provider<String>) () -> vehicleFilterDomainModule.providePushFilterFileName());
    this.providePushFilterControllerProvider = DoubleCheck.provider((Provider<FilterRepository>) () -> vehicleFilterDomainModule.providePushFilterController(provideApplicationContextProvider.get(), domainModuleProvideMoshiProvider.get(), providePushFilterFileNameProvider.get(), provideCorePreferencesRepositoryProvider.get()));
    this.provideVehicleFilterFileNameProvider = DoubleCheck.provider((Provider<String>) () -> vehicleFilterDomainModule.provideVehicleFilterFileName());
    this.provideVehicleFilterControllerProvider = DoubleCheck.provider((Provider<FilterRepository>) () -> vehicleFilterDomainModule.provideVehicleFilterController(provideApplicationContextProvider.get(), domainModuleProvideMoshiProvider.get(), provideVehicleFilterFileNameProvider.get(), provideCorePreferencesRepositoryProvider.get()));
    this.srsWebServiceModuleProvideSrsRetrofitBuilderProvider = SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory.create(srsWebServiceModule);
    this.srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider = DoubleCheck.provider(SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory.create(srsWebServiceModule, provideConfigRepositoryProvider, domainModuleProvideCertificateTransparencyInterceptorProvider));
    this.srsWebServiceModuleProvideSrsRetrofitProvider = DoubleCheck.provider(SrsWebServiceModule_ProvideSrsRetrofitFactory.create(srsWebServiceModule, srsWebServiceModuleProvideSrsRetrofitBuilderProvider, srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider, domainModuleProvideMoshiProvider));
    this.providePushApiProvider = DoubleCheck.provider((Provider<PushApi>) () -> pushDomainModule.providePushApi(srsWebServiceModuleProvideSrsRetrofitProvider.get()));
    this.pushSettingAcceptorImplProvider = DoubleCheck.provider((Provider<PushSettingAcceptorImpl>) () -> new PushSettingAcceptorImpl(providePushApiProvider.get(), provideConfigRepositoryProvider.get()));
    this.providePushSettingAcceptorProvider = () -> pushDomainModule.providePushSettingAcceptor(pushSettingAcceptorImplProvider.get());
    this.fcmTokenGeneratorProvider = DoubleCheck.provider((Provider<FcmTokenGenerator>) () -> new FcmTokenGenerator());
    this.pushSettingRepositoryImplProvider = DoubleCheck.provider(PushSettingRepositoryImpl_Factory.create(providePushSettingAcceptorProvider, domainModuleProvideSchedulerProviderProvider, fcmTokenGeneratorProvider, providePushFilterControllerProvider, provideCorePreferencesRepositoryProvider));
    this.providePushSettingRepositoryProvider = DoubleCheck.provider((Provider<PushSettingRepository>) () -> pushDomainModule.providePushSettingRepository(pushSettingRepositoryImplProvider.get()));
    this.pushSettingUpdatePresenterProvider = () -> new PushSettingUpdatePresenter(providePushFilterControllerProvider.get(), provideVehicleFilterControllerProvider.get(), providePushSettingRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get());
    this.provideMapLayerApiProvider = DoubleCheck.provider((Provider<MapLayerApi>) () -> mapLayerDomainModule.provideMapLayerApi(domainModuleProvideRetrofitProvider.get()));
    this.mapLayerRepositoryImplProvider = DoubleCheck.provider(MapLayerRepositoryImpl_Factory.create(provideMapLayerApiProvider, preferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideMapLayerRepositoryProvider = DoubleCheck.provider((Provider<MapLayerRepository>) () -> mapLayerDomainModule.provideMapLayerRepository(mapLayerRepositoryImplProvider.get()));
    this.mapLayerPresenterProvider = MapLayerPresenter_Factory.create(provideMapLayerRepositoryProvider);
    this.countryRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.CountryRepositoryFactory.create(provideApplicationContextProvider, moshiProvider, schedulerProviderProvider));
    this.countryRepositoryProvider = DoubleCheck.provider(app.di.factory.CountryRepositoryFactory.create(repositoryModule, countryRepository2Provider));
    this.stationStoreProvider = DoubleCheck.provider(StationStoreFactory.create());
    this.stationSelectionRepositoryProvider = DoubleCheck.provider(StationSelectionRepositoryFactory.create(repositoryModule, stationStoreProvider));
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
  public void inject(RouteService instance) {
    RouteService_MembersInjector.injectRepository(instance, provideBusRepositoryProvider.get());
    RouteService_MembersInjector.injectTtsPreferences(instance, ttsPreferencesProvider.get());
    RouteService_MembersInjector.injectMatchRouteRepository(instance, matchRouteRepositoryProvider.get());
    RouteService_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    RouteService_MembersInjector.injectBusNotificationController(instance, busNotificationControllerProvider.get());
    RouteService_MembersInjector.injectMockLocationProvider(instance, DoubleCheck.lazy(mockLocationProviderProvider));
    RouteService_MembersInjector.injectNavigationRepository(instance, provideNavigationRepositoryProvider.get());
    RouteService_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
    RouteService_MembersInjector.injectRouteController(instance, routeControllerProvider.get());
    RouteService_MembersInjector.injectWalkwayController(instance, walkwayControllerProvider.get());
  }

  @Override
  public void inject(StopRequestDialogActivity instance) {
    StopRequestDialogActivity_MembersInjector.injectBusServicePresenter(instance, busServicePresenterProvider.get());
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
    private de.belsanex.busguide.busaccess.BusDomainModule busDomainModule;
    private de.belsanex.busguide.core.di.DomainModule domainModule;
    private de.belsanex.busguide.core.di.RootModule rootModule;
    private de.belsanex.busguide.core.srs.SrsWebServiceModule srsWebServiceModule;
    private de.belsanex.busguide.map.maplayer.MapLayerDomainModule mapLayerDomainModule;
    private de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule vehicleFilterDomainModule;
    private de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule;
    private de.belsanex.busguide.routeselection.fare.FareModule fareModule;
    private de.belsanex.busguide.routeselection.route.RouteDomainModule routeDomainModule;
    private de.belsanex.busguide.routeselection.search.StationDomainModule stationDomainModule;
    private de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule searchRouteDomainModule;
    private de.belsanex.busguide.setting.app.push.PushDomainModule pushDomainModule;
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
      if (busDomainModule == null) {
        this.busDomainModule = new de.belsanex.busguide.busaccess.BusDomainModule();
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
      if (mapLayerDomainModule == null) {
        this.mapLayerDomainModule = new de.belsanex.busguide.map.maplayer.MapLayerDomainModule();
      }
      if (vehicleFilterDomainModule == null) {
        this.vehicleFilterDomainModule = new de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule();
      }
      if (messageOfTheDayDomainModule == null) {
        this.messageOfTheDayDomainModule = new de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule();
      }
      if (fareModule == null) {
        this.fareModule = new de.belsanex.busguide.routeselection.fare.FareModule();
      }
      if (routeDomainModule == null) {
        this.routeDomainModule = new de.belsanex.busguide.routeselection.route.RouteDomainModule();
      }
      if (stationDomainModule == null) {
        this.stationDomainModule = new de.belsanex.busguide.routeselection.search.StationDomainModule();
      }
      if (searchRouteDomainModule == null) {
        this.searchRouteDomainModule = new de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule();
      }
      if (pushDomainModule == null) {
        this.pushDomainModule = new de.belsanex.busguide.setting.app.push.PushDomainModule();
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

    public Builder busDomainModule(de.belsanex.busguide.busaccess.BusDomainModule busDomainModule) {
      this.busDomainModule = Preconditions.checkNotNull(busDomainModule);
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

    public Builder mapLayerDomainModule(de.belsanex.busguide.map.maplayer.MapLayerDomainModule mapLayerDomainModule) {
      this.mapLayerDomainModule = Preconditions.checkNotNull(mapLayerDomainModule);
      return this;
    }

    public Builder vehicleFilterDomainModule(de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule vehicleFilterDomainModule) {
      this.vehicleFilterDomainModule = Preconditions.checkNotNull(vehicleFilterDomainModule);
      return this;
    }

    public Builder messageOfTheDayDomainModule(de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule) {
      this.messageOfTheDayDomainModule = Preconditions.checkNotNull(messageOfTheDayDomainModule);
      return this;
    }

    public Builder fareModule(de.belsanex.busguide.routeselection.fare.FareModule fareModule) {
      this.fareModule = Preconditions.checkNotNull(fareModule);
      return this;
    }

    public Builder routeDomainModule(de.belsanex.busguide.routeselection.route.RouteDomainModule routeDomainModule) {
      this.routeDomainModule = Preconditions.checkNotNull(routeDomainModule);
      return this;
    }

    public Builder stationDomainModule(de.belsanex.busguide.routeselection.search.StationDomainModule stationDomainModule) {
      this.stationDomainModule = Preconditions.checkNotNull(stationDomainModule);
      return this;
    }

    public Builder searchRouteDomainModule(de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule searchRouteDomainModule) {
      this.searchRouteDomainModule = Preconditions.checkNotNull(searchRouteDomainModule);
      return this;
    }

    public Builder pushDomainModule(de.belsanex.busguide.setting.app.push.PushDomainModule pushDomainModule) {
      this.pushDomainModule = Preconditions.checkNotNull(pushDomainModule);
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
      public void inject(FeedbackFragment instance) {
        FeedbackFragment_MembersInjector.injectSender(instance, feedbackSenderProvider.get());
        FeedbackFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        FeedbackFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      @Override
      public void inject(LinePlanFragment instance) {
        LinePlanFragment_MembersInjector.injectPresenter(instance, linePlanPresenterProvider.get());
        LinePlanFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        LinePlanFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      @Override
      public void inject(ImprintEtsFragment instance) {
        ImprintEtsFragment_MembersInjector.injectRepository(instance, htmlContentRepositoryProvider.get());
        ImprintEtsFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        ImprintEtsFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      @Override
      public void inject(TicketLoginFragment instance) {
        TicketLoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        TicketLoginFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketRegistrationFragment instance) {
        TicketRegistrationFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        TicketRegistrationFragment_MembersInjector.injectPersonalDataValidator(instance, personalDataValidatorProvider.get());
        TicketRegistrationFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketAccountFragment instance) {
        TicketAccountFragment_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider.get());
        TicketAccountFragment_MembersInjector.injectEditAccountPresenter(instance, editAccountPresenterProvider.get());
        TicketAccountFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        TicketAccountFragment_MembersInjector.injectPersonalDataValidator(instance, personalDataValidatorProvider.get());
        TicketAccountFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketChangePasswordFragment instance) {
        TicketChangePasswordFragment_MembersInjector.injectChangePasswordPresenter(instance, passwordPresenterProvider.get());
        TicketChangePasswordFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(CallingCodeFragment instance) {
        CallingCodeFragment_MembersInjector.injectPresenter(instance, countryPresenterProvider.get());
      }

      @Override
      public void inject(TicketDashboardFragment instance) {
        TicketDashboardFragment_MembersInjector.injectPresenter(instance, accountPresenter2Provider.get());
        TicketDashboardFragment_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider.get());
      }

      @Override
      public void inject(TicketCategoryFragment instance) {
        TicketCategoryFragment_MembersInjector.injectPresenter(instance, categoryPresenterProvider.get());
        TicketCategoryFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketListFragment instance) {
        TicketListFragment_MembersInjector.injectTicketRepository(instance, ticketRepositoryProvider.get());
        TicketListFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketTagListFragment instance) {
        TicketTagListFragment_MembersInjector.injectPresenter(instance, ticketDetailPresenterProvider.get());
        TicketTagListFragment_MembersInjector.injectShopCart(instance, ticketShopCartRepositoryProvider.get());
      }

      @Override
      public void inject(TicketTagTabFragment instance) {
        TicketTagTabFragment_MembersInjector.injectPresenter(instance, ticketDetailPresenterProvider.get());
        TicketTagTabFragment_MembersInjector.injectShopCart(instance, ticketShopCartRepositoryProvider.get());
      }

      @Override
      public void inject(TicketTabListFragment instance) {
        TicketTabListFragment_MembersInjector.injectPresenter(instance, ticketDetailPresenterProvider.get());
      }

      @Override
      public void inject(TicketTarifZoneListFragment instance) {
        TicketTarifZoneListFragment_MembersInjector.injectPresenter(instance, tarifZonePresenterProvider.get());
        TicketTarifZoneListFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketTarifZoneRelationListFragment instance) {
        TicketTarifZoneRelationListFragment_MembersInjector.injectPresenter(instance, tarifZonePresenter2Provider.get());
        TicketTarifZoneRelationListFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketShopCartFragment instance) {
        TicketShopCartFragment_MembersInjector.injectCartPresenter(instance, shopCartPresenterProvider.get());
        TicketShopCartFragment_MembersInjector.injectPurchasePresenter(instance, purchasePresenterProvider.get());
        TicketShopCartFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TicketShopCartFragment_MembersInjector.injectShopCart(instance, ticketShopCartRepositoryProvider.get());
      }

      @Override
      public void inject(TicketPaymentWebFragment instance) {
        TicketPaymentWebFragment_MembersInjector.injectPurchasePresenter(instance, purchasePresenterProvider.get());
        TicketPaymentWebFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(TicketPaymentListFragment instance) {
        TicketPaymentListFragment_MembersInjector.injectPresenter(instance, paymentMethodPresenterProvider.get());
      }

      @Override
      public void inject(MyTicketsPagerFragment instance) {
        MyTicketsPagerFragment_MembersInjector.injectValidPresenter(instance, myTicketsPresenterProvider.get());
        MyTicketsPagerFragment_MembersInjector.injectExpiredPresenter(instance, myTicketsPresenterProvider.get());
        MyTicketsPagerFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(MyTicketDetailFragment instance) {
        MyTicketDetailFragment_MembersInjector.injectPresenter(instance, myTicketDetailPresenterProvider.get());
        MyTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(MyRadboxTicketDetailFragment instance) {
        MyTicketDetailFragment_MembersInjector.injectPresenter(instance, myTicketDetailPresenterProvider.get());
        MyTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectPresenter(instance, myTicketDetailPresenterProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectMyTicketsRepository(instance, myTicketsRepositoryProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectBikeBoxRepository(instance, provideBikeBoxRepositoryProvider.get());
      }

      @Override
      public void inject(MyMultiTicketDetailFragment instance) {
        MyMultiTicketDetailFragment_MembersInjector.injectPresenter(instance, ticketDetailPresenter2Provider.get());
        MyMultiTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      @Override
      public void inject(IntermediateStationListFragment instance) {
        IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepositoryProvider.get());
      }

      @Override
      public void inject(FareDetailListFragment instance) {
        FareDetailListFragment_MembersInjector.injectPresenter(instance, farePresenterProvider.get());
      }

      @Override
      public void inject(FareCategoryListFragment instance) {
        FareCategoryListFragment_MembersInjector.injectRepository(instance, provideFareCategoryRepositoryProvider.get());
      }

      @Override
      public void inject(SelectTripDateFragment instance) {
        SelectTripDateFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
        SelectTripDateFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        SelectTripDateFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
      }

      @Override
      public void inject(RideSettingsFragment instance) {
        RideSettingsFragment_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
      }

      @Override
      public void inject(MapFilterFragment instance) {
        MapFilterFragment_MembersInjector.injectPresenter(instance, mapFilterPresenterProvider.get());
        MapFilterFragment_MembersInjector.injectImageLoader(instance, markerImageLoaderProvider.get());
      }

      @Override
      public void inject(VehicleFilterFragment instance) {
        VehicleFilterFragment_MembersInjector.injectUpdatePresenter(instance, pushSettingUpdatePresenterProvider.get());
        VehicleFilterFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      @Override
      public void inject(MapLayerListFragment instance) {
        MapLayerListFragment_MembersInjector.injectPresenter(instance, mapLayerPresenterProvider.get());
        MapLayerListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

    }
  }
}
