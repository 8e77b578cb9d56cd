/*
 * Builds the application-wide object graph and hands it out. The Builder collects modules, the
 * constructor wires one Provider per binding in initialize, and the inject and accessor methods
 * hand finished objects to activities, services, the widget and the ticket code. A binding wrapped
 * in DoubleCheck.provider is made on its first get() and then reused for as long as this component
 * lives. Any other binding runs its lambda or factory again on every get(). The activity and view
 * subcomponents are inner classes: they add a few bindings of their own and read this component's
 * providers directly.
 */
package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import app.bus.access.BusAccessService;
import app.di.busaccess.DownloadApiFactory;
import app.di.busaccess.UpdateApiFactory;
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
import app.presenter.StationPresenter;
import app.presenter.TarifZonePresenter;
import app.presenter.TarifZonePresenter2;
import app.presenter.TicketDetailPresenter;
import app.presenter.TicketDetailPresenter2;
import app.schedulers.SchedulerTransformer;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;
import com.squareup.moshi.Moshi;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import de.belsanex.busaccess.api.update.DownloadApi;
import de.belsanex.busaccess.api.update.UpdateApi;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl_Factory;
import de.belsanex.busguide.bikebox.BikeBoxDashboardFragment;
import de.belsanex.busguide.bikebox.BikeBoxDashboardFragment_MembersInjector;
import de.belsanex.busguide.bikebox.BikeBoxDashboardPresenter;
import de.belsanex.busguide.bikebox.BikeBoxPresenter;
import de.belsanex.busguide.bikebox.disclaimer.BikeBoxDisclaimerExtension;
import de.belsanex.busguide.bikebox.disclaimer.BikeBoxDisclaimerExtension_Factory;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.busaccess.BusRepositoryImpl;
import de.belsanex.busguide.busaccess.BusRepositoryImpl_Factory;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.BusServicePresenter_Factory;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter_Factory;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorViewExtension;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorViewExtension_Factory;
import de.belsanex.busguide.carsharing.CarSharingFragment;
import de.belsanex.busguide.carsharing.CarSharingFragment_MembersInjector;
import de.belsanex.busguide.carsharing.CarSharingRepository;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.AppController_MembersInjector;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.MainActivity_MembersInjector;
import de.belsanex.busguide.core.SplashActivity;
import de.belsanex.busguide.core.SplashActivity_MembersInjector;
import de.belsanex.busguide.core.StopRequestDialogActivity;
import de.belsanex.busguide.core.StopRequestDialogActivity_MembersInjector;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment_MembersInjector;
import de.belsanex.busguide.core.appnavigation.TabRepository;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.emptyview.BleSettingPresenter;
import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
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
import de.belsanex.busguide.defects.detail.DefectableStationFragment;
import de.belsanex.busguide.defects.detail.DefectableStationFragment_MembersInjector;
import de.belsanex.busguide.defects.detail.DefectableStationPresenter;
import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl;
import de.belsanex.busguide.departure.DepartureApi;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.departure.DepartureMonitorFragment_MembersInjector;
import de.belsanex.busguide.departure.DepartureRepository;
import de.belsanex.busguide.departure.DepartureRepositoryImpl;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment_MembersInjector;
import de.belsanex.busguide.departure.StationAroundListFragment;
import de.belsanex.busguide.departure.StationAroundListFragment_MembersInjector;
import de.belsanex.busguide.departure.StationNearbyPresenter;
import de.belsanex.busguide.eula.EulaActivity;
import de.belsanex.busguide.eula.EulaActivity_MembersInjector;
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
import de.belsanex.busguide.map.ErrorViewExtension;
import de.belsanex.busguide.map.ErrorViewExtension_Factory;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.map.MapFragment_MembersInjector;
import de.belsanex.busguide.map.availability.AvailabilityApi;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleAnimator;
import de.belsanex.busguide.map.livevehicles.LiveVehicleApi;
import de.belsanex.busguide.map.livevehicles.LiveVehiclePresenter;
import de.belsanex.busguide.map.livevehicles.LiveVehiclePresenter_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRenderer;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepositoryImpl;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepositoryImpl_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderFallback;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderMqtt;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.maplayer.MapLayerApi;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment_MembersInjector;
import de.belsanex.busguide.map.maplayer.MapLayerPresenter;
import de.belsanex.busguide.map.maplayer.MapLayerPresenter_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerProvider;
import de.belsanex.busguide.map.maplayer.MapLayerProvider_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerRepository;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1Impl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1Impl_Factory;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.maplayer.MapViewExtension_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectApi;
import de.belsanex.busguide.map.mapobjects.MapObjectController;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository_Factory;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader_Factory;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer_Factory;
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
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterRepository;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterRepositoryCompat;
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
import de.belsanex.busguide.mrr.MrrDashBoardPresenter;
import de.belsanex.busguide.mrr.MrrDashBoardPresenter_Factory;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.mrr.MrrDashboardFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.mrr.MrrListFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrRegisterFragment;
import de.belsanex.busguide.mrr.MrrRegisterFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrRegisterPresenter;
import de.belsanex.busguide.mrr.MrrRegisterPresenter_Factory;
import de.belsanex.busguide.mrr.available.AvailableBikeApi;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment_MembersInjector;
import de.belsanex.busguide.mrr.available.AvailableBikePresenter;
import de.belsanex.busguide.mrr.available.AvailableBikePresenter_Factory;
import de.belsanex.busguide.mrr.available.AvailableBikeRepository;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.booking.BookingApi;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity_MembersInjector;
import de.belsanex.busguide.mrr.booking.BookingDetailPresenter;
import de.belsanex.busguide.mrr.booking.BookingDetailPresenter_Factory;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.mrr.booking.BookingResultActivity_MembersInjector;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideHttpErrorInterceptorFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideMoshiFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideOkHttpClientFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideRootRetrofitClientFactory;
import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;
import de.belsanex.busguide.mrr.mybike.MyBikeApi;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.register.MrrRegisterApi;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideMrrRegisterApiFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideMrrRegisterRepositoryFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideRetrofitFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterRepository;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity_MembersInjector;
import de.belsanex.busguide.mrr.returnbike.ReturnBikePresenter;
import de.belsanex.busguide.mrr.returnbike.ReturnBikePresenter_Factory;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment_MembersInjector;
import de.belsanex.busguide.mrr.user.MrrSessionApi;
import de.belsanex.busguide.mrr.user.MrrUserSessionPresenter;
import de.belsanex.busguide.mrr.user.MrrUserSessionPresenter_Factory;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl_Factory;
import de.belsanex.busguide.muelheim.SelectConfigActivity;
import de.belsanex.busguide.muelheim.SelectConfigActivity_MembersInjector;
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment;
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment_MembersInjector;
import de.belsanex.busguide.navigation.MockLocationProvider;
import de.belsanex.busguide.navigation.MockLocationProvider_Factory;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.NavigationSettingPreferences;
import de.belsanex.busguide.navigation.NavigationSettingPreferences_Factory;
import de.belsanex.busguide.navigation.RouteController;
import de.belsanex.busguide.navigation.RouteController_Factory;
import de.belsanex.busguide.navigation.RouteFragment;
import de.belsanex.busguide.navigation.RouteFragment_MembersInjector;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.navigation.RouteService_MembersInjector;
import de.belsanex.busguide.navigation.WalkwayController;
import de.belsanex.busguide.navigation.WalkwayController_Factory;
import de.belsanex.busguide.navigation.WalkwayNavigationActivity;
import de.belsanex.busguide.navigation.WalkwayNavigationActivity_MembersInjector;
import de.belsanex.busguide.navigation.WalkwayNavigationPresenter;
import de.belsanex.busguide.navigation.WalkwayNavigationPresenter_Factory;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteApi;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.netplan.LinePlanApi;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.netplan.LinePlanFragment_MembersInjector;
import de.belsanex.busguide.netplan.LinePlanPresenter;
import de.belsanex.busguide.radar.BusRadarDomainModule_ProvideBusRadarRepositoryFactory;
import de.belsanex.busguide.radar.BusRadarFragment;
import de.belsanex.busguide.radar.BusRadarFragment_MembersInjector;
import de.belsanex.busguide.radar.BusRadarPresenter;
import de.belsanex.busguide.radar.BusRadarPresenter_Factory;
import de.belsanex.busguide.radar.BusRadarRepository;
import de.belsanex.busguide.radar.BusRadarRepositoryImpl;
import de.belsanex.busguide.radar.BusRadarRepositoryImpl_Factory;
import de.belsanex.busguide.radar.BusTypeApi;
import de.belsanex.busguide.radar.BusTypeDomain_ProvideBusTypeRepositoryFactory;
import de.belsanex.busguide.radar.BusTypeDomain_ProvideRouteApiFactory;
import de.belsanex.busguide.radar.BusTypeRepository;
import de.belsanex.busguide.radar.BusTypeRepositoryImpl;
import de.belsanex.busguide.radar.BusTypeRepositoryImpl_Factory;
import de.belsanex.busguide.rater.RatingPresenter;
import de.belsanex.busguide.rentalbikes.RentalBikeApi;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment_MembersInjector;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment_MembersInjector;
import de.belsanex.busguide.rentalbikes.RentalBikePresenter;
import de.belsanex.busguide.rentalbikes.RentalBikePresenter_Factory;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepositoryImpl;
import de.belsanex.busguide.rentalbikes.RentalBikeRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.IntermediateStationMapDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.a2b.A2bApi;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity_MembersInjector;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter_Factory;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.WalkwayMapPresenter;
import de.belsanex.busguide.routeselection.detail.WalkwayMapPresenter_Factory;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.DrawHelperProvider;
import de.belsanex.busguide.routeselection.detail.v2map.DrawHelperProvider_Factory;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter_Factory;
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter;
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter_Factory;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.detail.v2map.RouteMapPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteMapPresenter_Factory;
import de.belsanex.busguide.routeselection.fare.FareCategoryListFragment;
import de.belsanex.busguide.routeselection.fare.FareCategoryListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepository;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepositoryImpl;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.fare.FareDetailListFragment;
import de.belsanex.busguide.routeselection.fare.FareDetailListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FarePresenter;
import de.belsanex.busguide.routeselection.fare.FarePresenter_Factory;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.list.RouteListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.list.RouteListPresenter;
import de.belsanex.busguide.routeselection.list.RouteListPresenter_Factory;
import de.belsanex.busguide.routeselection.list.vertical.CurrentTimeRepository;
import de.belsanex.busguide.routeselection.list.vertical.CurrentTimeRepository_Factory;
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter;
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter_Factory;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.route.RouteApi;
import de.belsanex.busguide.routeselection.route.RouteOptionRepository;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SearchStationPresenter;
import de.belsanex.busguide.routeselection.search.SearchStationPresenter_Factory;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationFragment;
import de.belsanex.busguide.routeselection.search.SelectStationFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationPresenter;
import de.belsanex.busguide.routeselection.search.SelectStationPresenter_Factory;
import de.belsanex.busguide.routeselection.search.SelectStationWithExpandFragment;
import de.belsanex.busguide.routeselection.search.SelectStationWithExpandFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.StationApi;
import de.belsanex.busguide.routeselection.search.StationHistoryPresenter;
import de.belsanex.busguide.routeselection.search.StationHistoryPresenter_Factory;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.TripCacheProvider;
import de.belsanex.busguide.routeselection.search.v3.TripCacheProviderImpl;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter_Factory;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseCallback;
import de.belsanex.busguide.setting.SettingsFragment;
import de.belsanex.busguide.setting.SettingsFragment_MembersInjector;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.app.AppSettingsFragment_MembersInjector;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator;
import de.belsanex.busguide.setting.app.push.MyFirebaseInstanceIDService;
import de.belsanex.busguide.setting.app.push.MyFirebaseInstanceIDService_MembersInjector;
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService;
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService_MembersInjector;
import de.belsanex.busguide.setting.app.push.PushApi;
import de.belsanex.busguide.setting.app.push.PushMessagePresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptor;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptorImpl;
import de.belsanex.busguide.setting.app.push.PushSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingPresenter_Factory;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl_Factory;
import de.belsanex.busguide.setting.app.push.PushSettingUpdatePresenter;
import de.belsanex.busguide.setting.app.tab.TabSettingRepository;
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
import de.belsanex.busguide.utils.TtsPreferences;
import de.belsanex.busguide.utils.TtsPreferences_Factory;
import de.belsanex.busguide.validation.ValidationApi;
import de.belsanex.busguide.validation.ValidationPresenter;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter_Factory;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider_MembersInjector;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService_MembersInjector;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepository;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl;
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
import io.reactivex.Observable;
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
  /**
   * Module instances copied from the Builder in initialize. The provider lambdas below call
   * methods on these fields, not on the Builder's. build() fills every field before construction:
   * it creates a default for each module left unset, except rootModule, which the caller must
   * supply.
   */
  private app.di.busaccess.ApiModule apiModule;
  private app.di.factory.DatabaseModule databaseModule;
  private app.di.factory.NetworkModule networkModule;
  private app.di.factory.RepositoryModule repositoryModule;
  private app.location.di.LocationModule locationModule;
  private de.belsanex.busguide.busaccess.BusDomainModule busDomainModule;
  private de.belsanex.busguide.core.di.DomainModule domainModule;
  private de.belsanex.busguide.core.di.RootModule rootModule;
  private de.belsanex.busguide.core.srs.SrsWebServiceModule srsWebServiceModule;
  private de.belsanex.busguide.currentinfo.CurrentInfoDomainModule currentInfoDomainModule;
  private de.belsanex.busguide.departure.DepartureDomainModule departureDomainModule;
  private de.belsanex.busguide.map.availability.MapAvailabilityDomainModule mapAvailabilityDomainModule;
  private de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule liveVehicleDomainModule;
  private de.belsanex.busguide.map.maplayer.MapLayerDomainModule mapLayerDomainModule;
  private de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule mapObjectsDomainModule;
  private de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule vehicleFilterDomainModule;
  private de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule;
  private de.belsanex.busguide.messaging.di.MessagingModule messagingModule;
  private de.belsanex.busguide.mrr.di.MrrDomainModule mrrDomainModule;
  private de.belsanex.busguide.mrr.di.MrrWebServiceModule mrrWebServiceModule;
  private de.belsanex.busguide.mrr.register.MrrRegisterModule mrrRegisterModule;
  private de.belsanex.busguide.radar.BusRadarDomainModule busRadarDomainModule;
  private de.belsanex.busguide.radar.BusTypeDomain busTypeDomain;
  private de.belsanex.busguide.rentalbikes.RentalBikeDomainModule rentalBikeDomainModule;
  private de.belsanex.busguide.routeselection.a2b.A2bDomainModule a2bDomainModule;
  private de.belsanex.busguide.routeselection.fare.FareModule fareModule;
  private de.belsanex.busguide.routeselection.route.RouteDomainModule routeDomainModule;
  private de.belsanex.busguide.routeselection.search.StationDomainModule stationDomainModule;
  private de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule searchRouteDomainModule;
  private de.belsanex.busguide.setting.app.push.PushDomainModule pushDomainModule;
  private de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule trafficDisruptionDomainModule;
  private de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule heagTrafficReportDomainModule;
  private de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule trafficReportDomainModule;
  private de.belsanex.busguide.trafficinformation.di.TrafficInformationModule trafficInformationModule;
  private de.belsanex.busguide.validation.ValidationModule validationModule;
  private de.belsanex.busguide.widget.departure.di.DepartureWidgetModule departureWidgetModule;
  private de.belsanex.lib.bikebox.di.BikeBoxModule bikeBoxModule;

  /**
   * One Provider field per binding, each set in initialize. A field holding a DoubleCheck wrapper
   * keeps its first value for the component's lifetime. A field holding a bare lambda or factory
   * gives a fresh result on each get(), so two injection targets asking for it hold different
   * objects.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryImpl> preferencesRepository2Provider;
  private Provider<AppPreferences> preferencesRepositoryProvider;
  private Provider<FabricPresenter> fabricPresenterProvider;
  private Provider<CrashReportingTree> crashReportingTreeProvider;
  /**
   * The Retrofit builder from DomainModule is not wrapped in DoubleCheck, so each get() goes back
   * through its factory. The shared domain Retrofit, the MRR Retrofit, and the station, departure,
   * route, validation, match route and bus type APIs each fetch it separately.
   */
  private Provider<Retrofit.Builder> domainModuleProvideRetrofitBuilderProvider;
  private Provider<Moshi> domainModuleProvideMoshiProvider;
  private Provider<HttpLoggingInterceptor> domainModuleProvideHttpLoggingInterceptorProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<Interceptor> domainModuleProvideCertificateTransparencyInterceptorProvider;
  /**
   * Typed as OkHttpClient although the field name ends in Builder. It is the client made from the
   * base Moshi, the logging interceptor and the certificate transparency interceptor. The domain
   * Retrofit, match route, bike box, OAuth and bus type APIs use it.
   */
  private Provider<OkHttpClient> domainModuleProvideOkHttpClientBuilderProvider;
  private Provider<Retrofit> domainModuleProvideRetrofitProvider;
  private Provider<MessageOfTheDayApi> messageOfTheDayDomainModuleProvideMessageOfTheDayApiProvider;
  private Provider<de.belsanex.busguide.core.domain.PreferencesRepositoryImpl> preferencesRepositoryImplProvider;
  private Provider<PreferencesRepository> provideCorePreferencesRepositoryProvider;
  private Provider<SchedulerProvider> domainModuleProvideSchedulerProviderProvider;
  private Provider<MessageOfTheDayRepositoryImpl> messageOfTheDayRepositoryImplProvider;
  private Provider<MessageOfTheDayRepository> messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider;
  private Provider<MessageOfTheDayTrigger> messageOfTheDayTriggerProvider;
  /**
   * The ticket Retrofit builder is unscoped. The session API and the ticket Retrofit each trigger
   * their own call to networkModule.provideTicketRetrofitBuilder with the cached Resources.
   */
  private Provider<Retrofit.Builder> provideTicketRetrofitBuilderProvider;
  private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;
  private Provider<ConfigRepository> provideConfigRepositoryProvider;
  /**
   * The second DomainModule client, built from Moshi, the config repository and the certificate
   * transparency interceptor, without the logging interceptor. The ticket client, the MRR client,
   * the session API, and the station, departure, route and validation APIs are built on this one
   * rather than on the client above.
   */
  private Provider<OkHttpClient> domainModuleProvideDirectRequestOkHttpClientBuilderProvider;
  /**
   * Moshi for the ticket code, derived by MoshiFactory from the base DomainModule Moshi.
   * ticketMoshi() returns this instance, not the base one, and the ticket caches, error
   * interceptor and country repository use it too.
   */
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
  private Provider<Moshi> mrrWebServiceModuleProvideMoshiProvider;
  private Provider<HttpErrorInterceptor> mrrWebServiceModuleProvideHttpErrorInterceptorProvider;
  private Provider<OkHttpClient> mrrWebServiceModuleProvideOkHttpClientProvider;
  private Provider<Retrofit> mrrWebServiceModuleProvideRootRetrofitClientProvider;
  private Provider<BookingApi> provideBookingApiProvider;
  private Provider<MyBikeApi> provideMyBikeApiProvider;
  private Provider<MrrSessionApi> provideMrrSessionApiProvider;
  private Provider<MrrUserSessionRepositoryImpl> mrrUserSessionRepositoryImplProvider;
  private Provider<MrrUserSessionRepository> provideMrrUserSessionRepositoryProvider;
  private Provider<MyBikeRepositoryImpl> myBikeRepositoryImplProvider;
  private Provider<MyBikeRepository> provideMyBikeRepositoryProvider;
  private Provider<BookingRepositoryImpl> bookingRepositoryImplProvider;
  private Provider<BookingRepository> provideBookingRepositoryProvider;
  private Provider<BookingDetailPresenter> bookingDetailPresenterProvider;
  private Provider<StationApi> provideStationApiProvider;
  private Provider<RxLocation> rxLocationProvider;
  private Provider<LocationRequest> singleLocationRequestProvider;
  private Provider<LocationRequest> routingRequestProvider;
  private Provider<LocationRequest> locationUpdateRequestProvider;
  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;
  private Provider<LocationRepository> locationRepositoryProvider;
  private Provider<StationRepositoryImpl> stationRepositoryImplProvider;
  private Provider<StationRepository> provideStationRepositoryProvider;
  private Provider<DeepLinkRepositoryImpl> deepLinkRepositoryImplProvider;
  private Provider<DeepLinkRepository> provideDeepLinkRepositoryProvider;
  private Provider<DepartureApi> provideDepartureApiProvider;
  private Provider<RideSettingController> rideSettingControllerProvider;
  private Provider<DepartureRepositoryImpl> departureRepositoryImplProvider;
  private Provider<DepartureRepository> provideDepartureRepositoryProvider;
  private Provider<DepartureWidgetRepositoryImpl> departureWidgetRepositoryImplProvider;
  private Provider<DepartureWidgetRepository> provideDepartureWidgetRepositoryProvider;
  private Provider<DepartureWidgetPresenter> departureWidgetPresenterProvider;
  private Provider<Retrofit.Builder> srsWebServiceModuleProvideSrsRetrofitBuilderProvider;
  private Provider<OkHttpClient> srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider;
  private Provider<Retrofit> srsWebServiceModuleProvideSrsRetrofitProvider;
  private Provider<MessagingApi> provideMessagingApiProvider;
  private Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;
  private Provider<MessageSettingRepositoryImpl> messageSettingRepositoryImplProvider;
  private Provider<MessageSettingRepository> provideMessageSettingRepositoryProvider;
  private Provider<DefaultErrorPresenter> defaultErrorPresenterProvider;
  private Provider<TabSettingRepository> tabSettingRepositoryProvider;
  private Provider<TabRepository> tabRepositoryProvider;
  private Provider<UpdateRepository> updateRepositoryProvider;
  private Provider<UpdateApi> updateApiProvider;
  private Provider<DownloadApi> downloadApiProvider;
  private Provider<UpdateRepositoryImpl> updateRepositoryImplProvider;
  private Provider<DeepLinkPresenter> deepLinkPresenterProvider;
  private Provider<CustomerTicketApi> myTicketsApiProvider;
  private Provider<TicketRepositoryImpl2> domainRepositoryProvider;
  private Provider<TicketRepository2> myTicketsRepositoryProvider;
  private Provider<ValidationApi> provideValidationApiProvider;
  private Provider<ValidationPresenter> validationPresenterProvider;
  private Provider<PushMessagePresenter> pushMessagePresenterProvider;
  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
  private Provider<RouteApi> provideRouteApiProvider;
  private Provider<RouteOptionRepositoryImpl> routeOptionRepositoryImplProvider;
  private Provider<RouteOptionRepository> provideRouteOptionRepositoryProvider;
  private Provider<RouteRepositoryImpl> routeRepositoryImplProvider;
  private Provider<RouteRepository> provideRouteRepositoryProvider;
  private Provider<PushApi> providePushApiProvider;
  private Provider<PushSettingAcceptorImpl> pushSettingAcceptorImplProvider;
  private Provider<PushSettingAcceptor> providePushSettingAcceptorProvider;
  /**
   * Two String bindings exist, this one and the vehicle filter file name. Both are plain
   * Provider<String>, so only the field used keeps them apart: each FilterRepository is built with
   * its own name.
   */
  private Provider<String> providePushFilterFileNameProvider;
  private Provider<FilterRepository> providePushFilterControllerProvider;
  private Provider<PushSettingRepositoryImpl> pushSettingRepositoryImplProvider;
  private Provider<PushSettingRepository> providePushSettingRepositoryProvider;
  private Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider;
  private Provider<MessageRepositoryImpl> messageRepositoryImplProvider;
  private Provider<MessageRepository> provideMessageRepositoryProvider;
  private Provider<RentalBikeApi> provideRentalBikeApiProvider;
  private Provider<RentalBikeRepositoryImpl> rentalBikeRepositoryImplProvider;
  private Provider<RentalBikeRepository> provideRentalBikeRepositoryProvider;
  private Provider<ReturnBikePresenter> returnBikePresenterProvider;
  private Provider<BusAccessService> busAccessServiceProvider;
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
  private Provider<RouteController> routeControllerProvider;
  private Provider<WalkwayController> walkwayControllerProvider;
  private Provider<BusServicePresenter> busServicePresenterProvider;
  private Provider<A2bApi> provideA2bApiProvider;
  private Provider<A2bRepositoryImpl> a2bRepositoryImplProvider;
  private Provider<A2bRepository> provideA2bRepositoryProvider;
  private Provider<NavigationSettingPreferences> navigationSettingPreferencesProvider;
  private Provider<MapLayerApi> provideMapLayerApiProvider;
  private Provider<MapLayerRepositoryImpl> mapLayerRepositoryImplProvider;
  private Provider<MapLayerRepository> provideMapLayerRepositoryProvider;
  private Provider<MapLayerRepositoryV1Impl> mapLayerRepositoryV1ImplProvider;
  private Provider<MapLayerRepositoryV1> provideMapLayerRepositoryV1Provider;
  private Provider<MapLayerProvider> mapLayerProviderProvider;
  private Provider<AvailableBikeApi> provideAvailableBikeProvider;
  private Provider<AvailableBikeRepositoryImpl> availableBikeRepositoryImplProvider;
  private Provider<AvailableBikeRepository> provideAvailableBikeRepositoryProvider;
  private Provider<AvailableBikePresenter> availableBikePresenterProvider;
  private Provider<BikeBoxApi> provideBikeBoxApiProvider;
  private Provider<OAuthApi> provideOAuthApiProvider;
  private Provider<OAuthRepository> provideOAuthRepositoryProvider;
  private Provider<TarifZoneApi> tariffZoneApiProvider;
  private Provider<TarifZoneRepository> tarifZoneRepositoryProvider;
  private Provider<TarifZoneRepositoryContract> tariffZoneRepositoryProvider;
  private Provider<TicketSelectionStore> ticketSelectionStoreProvider;
  private Provider<TicketOptionsState> ticketTagRepositoryProvider;
  private Provider<BikeBoxRepository> provideBikeBoxRepositoryProvider;
  private Provider<BikeBoxDashboardPresenter> bikeBoxDashboardPresenterProvider;
  private Provider<AccountPresenter> accountPresenterProvider;
  /**
   * Resolves to this component itself. It is the input from which DomainModule derives the
   * RepositoryComponent that the ticket presenters' static create methods take.
   */
  private Provider<RootComponent> rootComponentProvider;
  private Provider<RepositoryComponent> provideTicketRootComponentProvider;
  private Provider<HtmlContentRepository> htmlContentRepositoryProvider;
  private Provider<BikeBoxDisclaimerExtension> bikeBoxDisclaimerExtensionProvider;
  private Provider<DefaultBusErrorViewExtension> defaultBusErrorViewExtensionProvider;
  private Provider<DefaultBusErrorPresenter> defaultBusErrorPresenterProvider;
  private Provider<BusRadarRepositoryImpl> busRadarRepositoryImplProvider;
  private Provider<BusRadarRepository> busRadarDomainModuleProvideBusRadarRepositoryProvider;
  private Provider<BusRadarPresenter> busRadarPresenterProvider;
  private Provider<BleSettingPresenter> bleSettingPresenterProvider;
  private Provider<LocationSettingPresenter> locationSettingPresenterProvider;
  private Provider<RouteDetailRepositoryImpl> routeDetailRepositoryImplProvider;
  private Provider<RouteDetailRepository> provideRouteDetailRepositoryProvider;
  private Provider<BusTypeApi> busTypeDomainProvideRouteApiProvider;
  private Provider<BusTypeRepositoryImpl> busTypeRepositoryImplProvider;
  private Provider<BusTypeRepository> busTypeDomainProvideBusTypeRepositoryProvider;
  private Provider<CountryPresenter> countryPresenterProvider;
  private Provider<CarSharingRepository> carSharingRepositoryProvider;
  private Provider<CurrentInfoApi> currentInfoDomainModuleProvideCurrentInfoApiProvider;
  private Provider<CurrentInfoRepositoryImpl> currentInfoRepositoryImplProvider;
  private Provider<CurrentInfoRepository> provideCurrentInfoRepositoryProvider;
  private Provider<HtmlViewRepositoryImpl> htmlViewRepositoryImplProvider;
  private Provider<HtmlViewRepository> provideHtmlCodeRepositoryProvider;
  private Provider<DefectDetectorRepository> defectDetectorRepositoryProvider;
  private Provider<DefectableStationPresenter> defectableStationPresenterProvider;
  private Provider<DefectDetectorRepositoryImpl> defectDetectorRepositoryImplProvider;
  /**
   * A second BriteDatabase, separate from briteDatabaseProvider. Only the trip repository reads
   * it, and it shares the one SqlBrite with the main database.
   */
  private Provider<BriteDatabase> briteDatabaseTripDatebaseProvider;
  private Provider<TripCacheProviderImpl<Trip>> tripCacheProviderImplProvider;
  private Provider<TripCacheProvider<Trip>> provideTripCacheProviderProvider;
  private Provider<TripRepositoryImpl> tripRepositoryImplProvider;
  private Provider<TripRepository> provideStationRepository2Provider;
  private Provider<TripPresenter> tripPresenterProvider;
  private Provider<FareCategoryRepositoryImpl> fareCategoryRepositoryImplProvider;
  private Provider<FareCategoryRepository> provideFareCategoryRepositoryProvider;
  private Provider<FarePresenter> farePresenterProvider;
  private Provider<FeedbackApi> feedbackApiProvider;
  private Provider<FeedbackSender> feedbackSenderProvider;
  private Provider<HeagTrafficReportApi> provideHeagTrafficReportApiProvider;
  private Provider<HeagTrafficReportRepositoryImpl> heagTrafficReportRepositoryImplProvider;
  private Provider<HeagTrafficReportRepository> provideHeagTrafficReportRepositoryProvider;
  private Provider<HtmlViewPresenter> htmlViewPresenterProvider;
  private Provider<WalkwayMapPresenter> walkwayMapPresenterProvider;
  private Provider<MapViewExtension> mapViewExtensionProvider;
  private Provider<DrawHelperProvider> drawHelperProviderProvider;
  private Provider<PartialRoutePresenter> partialRoutePresenterProvider;
  private Provider<LinePlanPresenter> linePlanPresenterProvider;
  private Provider<LinePlanApi> linePlanApiProvider;
  private Provider<MapFilterApi> provideMapFilterApiProvider;
  private Provider<MapFilterRepositoryImpl> mapFilterRepositoryImplProvider;
  private Provider<MapFilterRepository> provideMapFilterRepositoryProvider;
  private Provider<MapFilterPresenter> mapFilterPresenterProvider;
  private Provider<MarkerImageLoader> markerImageLoaderProvider;
  private Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider;
  private Provider<LiveVehicleApi> provideLiveVehicleApiProvider;
  private Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider;
  private Provider<String> provideVehicleFilterFileNameProvider;
  private Provider<FilterRepository> provideVehicleFilterControllerProvider;
  private Provider<VehicleFilterRepositoryCompat> vehicleFilterRepositoryCompatProvider;
  private Provider<VehicleFilterRepository> provideVehicleFilterRepositoryProvider;
  private Provider<Observable<Connectivity>> provideNetworkObservableProvider;
  private Provider<LiveVehicleRepositoryImpl> liveVehicleRepositoryImplProvider;
  private Provider<LiveVehicleRepository> provideLiveVehicleRepositoryProvider;
  private Provider<LiveVehiclePresenter> liveVehiclePresenterProvider;
  private Provider<LiveVehicleRenderer> liveVehicleRendererProvider;
  private Provider<LiveVehicleAnimator> liveVehicleAnimatorProvider;
  private Provider<MapObjectApi> provideMapObjectApiProvider;
  private Provider<MapObjectRepository> mapObjectRepositoryProvider;
  private Provider<MapObjectController> mapObjectControllerProvider;
  private Provider<AvailabilityApi> provideAvailabilityApiProvider;
  private Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;
  private Provider<AvailabilityRepository> provideAvailabilityRepositoryProvider;
  private Provider<MarkerRenderer> markerRendererProvider;
  private Provider<MapObjectExtension> mapObjectExtensionProvider;
  private Provider<BikeBoxPresenter> bikeBoxPresenterProvider;
  private Provider<MapLayerPresenter> mapLayerPresenterProvider;
  private Provider<RouteMapPresenter> routeMapPresenterProvider;
  private Provider<MessagingSettingPresenter> messagingSettingPresenterProvider;
  private Provider<MrrDashBoardPresenter> mrrDashBoardPresenterProvider;
  /**
   * Typed as AccountRepositoryImpl2 although named after ContextMoshiFactory, which builds it from
   * the context and the ticket Moshi. The account cache repository wraps it.
   */
  private Provider<AccountRepositoryImpl2> contextMoshiProvider;
  private Provider<AccountRepository2> accountCacheRepositoryProvider;
  private Provider<AccountApi> accountApiProvider;
  private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;
  private Provider<AccountRepository> accountRepositoryProvider;
  private Provider<MrrUserSessionPresenter> mrrUserSessionPresenterProvider;
  private Provider<Retrofit> mrrRegisterModuleProvideRetrofitProvider;
  private Provider<MrrRegisterApi> mrrRegisterModuleProvideMrrRegisterApiProvider;
  private Provider<MrrRegisterRepositoryImpl> mrrRegisterRepositoryImplProvider;
  private Provider<MrrRegisterRepository> mrrRegisterModuleProvideMrrRegisterRepositoryProvider;
  private Provider<MrrRegisterPresenter> mrrRegisterPresenterProvider;
  private Provider<TicketDetailPresenter2> ticketDetailPresenter2Provider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<MyTicketDetailPresenter> myTicketDetailPresenterProvider;
  private Provider<MyTicketsPresenter> myTicketsPresenterProvider;
  private Provider<PartialDetailPresenter> partialDetailPresenterProvider;
  private Provider<WalkwayNavigationPresenter> walkwayNavigationPresenterProvider;
  private Provider<RouteListPresenter> routeListPresenterProvider;
  private Provider<CurrentTimeRepository> currentTimeRepositoryProvider;
  private Provider<RouteVerticalListAdapter> routeVerticalListAdapterProvider;
  private Provider<StationNearbyPresenter> stationNearbyPresenterProvider;
  private Provider<MemoryStationStore> stationStoreProvider;
  private Provider<StationStore> stationSelectionRepositoryProvider;
  private Provider<StationPresenter> stationPresenterProvider;
  private Provider<SearchStationPresenter> searchStationPresenterProvider;
  private Provider<StationHistoryPresenter> stationHistoryPresenterProvider;
  private Provider<SelectStationPresenter> selectStationPresenterProvider;
  private Provider<SubscriptionApi> trafficInformationModuleProvideSubscriptionApiProvider;
  private Provider<SubscriptionRepositoryImpl> subscriptionRepositoryImplProvider;
  private Provider<SubscriptionRepository> trafficInformationModuleProvideSubscriptionRepositoryProvider;
  private Provider<PushSettingPresenter> pushSettingPresenterProvider;
  private Provider<SubscriptionDetailPresenter> subscriptionDetailPresenterProvider;
  private Provider<SubscriptionLineRepositoryImpl> subscriptionLineRepositoryImplProvider;
  private Provider<SubscriptionLineRepository> trafficInformationModuleProvideSubscriptionLineRepositoryProvider;
  private Provider<SubscriptionLinePresenter> subscriptionLinePresenterProvider;
  private Provider<SubscriptionListPresenter> subscriptionListPresenterProvider;
  private Provider<EditAccountPresenter> editAccountPresenterProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private Provider<PersonalDataValidator> personalDataValidatorProvider;
  private Provider<CategoryPresenter> categoryPresenterProvider;
  private Provider<PasswordPresenter> passwordPresenterProvider;
  private Provider<AccountPresenter2> accountPresenter2Provider;
  private Provider<PaymentMethodPresenter> paymentMethodPresenterProvider;
  private Provider<ShopCart2> shopCartProvider;
  private Provider<ShopCart> ticketShopCartRepositoryProvider;
  private Provider<ConfigurationApi> configurationApiProvider;
  private Provider<ConfigurationRepositoryImpl> configurationStoreProvider;
  private Provider<ConfigurationState> configurationRepositoryProvider;
  private Provider<PaymentMethodRepositoryImpl> paymentMethodRepositoryImplProvider;
  private Provider<PaymentMethodRepository> paymentRepositoryProvider;
  private Provider<CouponRepositoryImpl> simpleRepositoryProvider;
  private Provider<CouponRepository> couponRepositoryProvider;
  private Provider<PaymentApi> nonceApiProvider;
  private Provider<ShopCartPurchase> ticketRepository2Provider;
  private Provider<TicketPurchaseRepository> ticketPurchaseRepositoryProvider;
  private Provider<PurchasePresenter> purchasePresenterProvider;
  private Provider<ShopCartPresenter> shopCartPresenterProvider;
  private Provider<TicketDetailPresenter> ticketDetailPresenterProvider;
  private Provider<TarifZonePresenter> tarifZonePresenterProvider;
  private Provider<TarifZonePresenter2> tarifZonePresenter2Provider;
  private Provider<TrafficDisruptionApi> provideTrafficDisruptionApiProvider;
  private Provider<TrafficDisruptionRepositoryImpl> trafficDisruptionRepositoryImplProvider;
  private Provider<TrafficDisruptionRepository> provideTrafficDisruptionRepositoryProvider;
  private Provider<TrafficInformationApi> trafficInformationModuleProvideMessagingApiProvider;
  private Provider<DisruptionRepositoryImpl> disruptionRepositoryImplProvider;
  private Provider<DisruptionRepository> trafficInformationModuleProvideDisruptionRepositoryProvider;
  private Provider<TrafficInformationPresenter> trafficInformationPresenterProvider;
  private Provider<TrafficReportApi> provideTrafficReportApiProvider;
  private Provider<TrafficReportRepositoryImpl> trafficReportRepositoryImplProvider;
  private Provider<TrafficReportRepository> provideTrafficReportRepositoryProvider;
  private Provider<PushSettingUpdatePresenter> pushSettingUpdatePresenterProvider;
  private Provider<CountryRepository2> countryRepository2Provider;
  private Provider<CountryRepository> countryRepositoryProvider;
  private Provider<PasswordApi> passwordApiProvider;
  /**
   * Despite the name, this holds the password repository implementation that TicketServiceFactory
   * builds from the password API, the ticket schedulers and the AuthRepository.
   */
  private Provider<PasswordRepositoryImpl> ticketServiceProvider;
  private Provider<PasswordRepository> passwordRepositoryProvider;
  private Provider<RegionApi> regionApiProvider;
  private Provider<RegionRepository2> regionRepository2Provider;
  private Provider<RegionRepository> regionRepositoryProvider;

  /**
   * Private: only Builder.build() calls this, after it has defaulted every module and checked that
   * rootModule is set. The whole graph is wired here, but lazily.
   */
  private DaggerRootComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. rootModule must be given before build(), or build() throws
   * IllegalStateException. Every other module is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph but constructs no bound object: DoubleCheck.provider and the lambdas only
   * record how to make a value, and nothing runs until a get(). Order matters in one way. A
   * provider object passed to a *_Factory.create or DoubleCheck.provider(Factory) call is captured
   * from its field at that moment, so the field must already be assigned; a null there would be
   * stored and fail later. A lambda reads fields only when it runs, so several lambdas safely
   * refer to fields assigned further down.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copy every module out of the Builder first. The lambdas assigned below capture this
    // component, not the Builder, and call the module fields when they run.
    this.apiModule = builder.apiModule;
    this.databaseModule = builder.databaseModule;
    this.networkModule = builder.networkModule;
    this.repositoryModule = builder.repositoryModule;
    this.locationModule = builder.locationModule;
    this.busDomainModule = builder.busDomainModule;
    this.domainModule = builder.domainModule;
    this.rootModule = builder.rootModule;
    this.srsWebServiceModule = builder.srsWebServiceModule;
    this.currentInfoDomainModule = builder.currentInfoDomainModule;
    this.departureDomainModule = builder.departureDomainModule;
    this.mapAvailabilityDomainModule = builder.mapAvailabilityDomainModule;
    this.liveVehicleDomainModule = builder.liveVehicleDomainModule;
    this.mapLayerDomainModule = builder.mapLayerDomainModule;
    this.mapObjectsDomainModule = builder.mapObjectsDomainModule;
    this.vehicleFilterDomainModule = builder.vehicleFilterDomainModule;
    this.messageOfTheDayDomainModule = builder.messageOfTheDayDomainModule;
    this.messagingModule = builder.messagingModule;
    this.mrrDomainModule = builder.mrrDomainModule;
    this.mrrWebServiceModule = builder.mrrWebServiceModule;
    this.mrrRegisterModule = builder.mrrRegisterModule;
    this.busRadarDomainModule = builder.busRadarDomainModule;
    this.busTypeDomain = builder.busTypeDomain;
    this.rentalBikeDomainModule = builder.rentalBikeDomainModule;
    this.a2bDomainModule = builder.a2bDomainModule;
    this.fareModule = builder.fareModule;
    this.routeDomainModule = builder.routeDomainModule;
    this.stationDomainModule = builder.stationDomainModule;
    this.searchRouteDomainModule = builder.searchRouteDomainModule;
    this.pushDomainModule = builder.pushDomainModule;
    this.trafficDisruptionDomainModule = builder.trafficDisruptionDomainModule;
    this.heagTrafficReportDomainModule = builder.heagTrafficReportDomainModule;
    this.trafficReportDomainModule = builder.trafficReportDomainModule;
    this.trafficInformationModule = builder.trafficInformationModule;
    this.validationModule = builder.validationModule;
    this.departureWidgetModule = builder.departureWidgetModule;
    this.bikeBoxModule = builder.bikeBoxModule;
    // Application context and resources come only from rootModule, the one module the caller must
    // supply. Both are cached. Nearly every binding below that needs a Context or Resources goes
    // through these two providers, so they all share one instance of each.
    this.provideApplicationContextProvider = DoubleCheck.provider((Provider<Context>) () -> rootModule.provideApplicationContext());
    // Two preference layers in the ticket library: the PreferencesRepositoryImpl from the
    // lib.newticket package is built from the context, and RepositoryModule turns it into the
    // AppPreferences that ticket, map layer, fabric and database bindings read. It is a different
    // class from the busguide core PreferencesRepositoryImpl wired a few steps below.
    this.preferencesRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryFactory.create(provideApplicationContextProvider));
    this.preferencesRepositoryProvider = DoubleCheck.provider(app.di.factory.PreferencesRepositoryFactory.create(repositoryModule, preferencesRepository2Provider));
    // FabricPresenter is unscoped. Each get() constructs a new one around the same cached
    // AppPreferences, so the crash tree and every screen that injects a fabric presenter hold
    // separate presenters.
    this.fabricPresenterProvider = () -> new FabricPresenter(preferencesRepositoryProvider.get());
    // The crash reporting tree's factory captures fabricPresenterProvider, which must therefore be
    // assigned above. The tree itself is unscoped and is fetched once, when AppController is
    // injected.
    this.crashReportingTreeProvider = CrashReportingTree_Factory.create(fabricPresenterProvider);
    this.domainModuleProvideRetrofitBuilderProvider = DomainModule_ProvideRetrofitBuilderFactory.create(domainModule);
    // Base Moshi and HTTP logging interceptor, each cached. The ticket and MRR Moshi instances are
    // derived from this one rather than built separately.
    this.domainModuleProvideMoshiProvider = DoubleCheck.provider(DomainModule_ProvideMoshiFactory.create(domainModule));
    this.domainModuleProvideHttpLoggingInterceptorProvider = DoubleCheck.provider(DomainModule_ProvideHttpLoggingInterceptorFactory.create(domainModule));
    this.provideResourcesProvider = DoubleCheck.provider((Provider<Resources>) () -> rootModule.provideResources());
    // The certificate transparency interceptor needs Resources and is cached. The domain client,
    // the direct-request client, the SRS client and the MRR register Retrofit all receive this
    // same interceptor instance.
    this.domainModuleProvideCertificateTransparencyInterceptorProvider = DoubleCheck.provider(DomainModule_ProvideCertificateTransparencyInterceptorFactory.create(domainModule, provideResourcesProvider));
    // Builds the domain OkHttpClient from the three cached inputs above. All four providers are
    // passed as objects to the factory, which is why the Moshi, logging and certificate
    // transparency providers are assigned first.
    this.domainModuleProvideOkHttpClientBuilderProvider = DoubleCheck.provider(DomainModule_ProvideOkHttpClientBuilderFactory.create(domainModule, domainModuleProvideMoshiProvider, domainModuleProvideHttpLoggingInterceptorProvider, domainModuleProvideCertificateTransparencyInterceptorProvider));
    // The shared domain Retrofit: the unscoped builder, the domain client and Moshi. Most feature
    // APIs below come from this single cached instance, among them MOTD, update, download, rental
    // bike, a2b, map layer, map filter, live vehicle, map object, availability, traffic report,
    // feedback and line plan.
    this.domainModuleProvideRetrofitProvider = DoubleCheck.provider(DomainModule_ProvideRetrofitFactory.create(domainModule, domainModuleProvideRetrofitBuilderProvider, domainModuleProvideOkHttpClientBuilderProvider, domainModuleProvideMoshiProvider));
    // The first consumer of the domain Retrofit, and the head of the MOTD chain: API, then
    // implementation, then interface, then trigger and presenter.
    this.messageOfTheDayDomainModuleProvideMessageOfTheDayApiProvider = DoubleCheck.provider(MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory.create(messageOfTheDayDomainModule, domainModuleProvideRetrofitProvider));
    // The busguide core preferences implementation, distinct from the lib.newticket class of the
    // same simple name. The config, ride setting, tab, push, messaging, subscription, disruption
    // and filter bindings read it through provideCorePreferencesRepositoryProvider.
    this.preferencesRepositoryImplProvider = DoubleCheck.provider((Provider<de.belsanex.busguide.core.domain.PreferencesRepositoryImpl>) () -> new de.belsanex.busguide.core.domain.PreferencesRepositoryImpl(provideApplicationContextProvider.get()));
    // The interface binding goes through domainModule.provideCorePreferencesRepository, cached
    // separately from the implementation above. Each provider runs once, so the module method is
    // called at most once.
    this.provideCorePreferencesRepositoryProvider = DoubleCheck.provider((Provider<PreferencesRepository>) () -> domainModule.provideCorePreferencesRepository(preferencesRepositoryImplProvider.get()));
    // The domain scheduler provider is unscoped and distinct from the ticket SchedulerTransformer
    // set later. Feature repositories outside the ticket library take this one.
    this.domainModuleProvideSchedulerProviderProvider = DomainModule_ProvideSchedulerProviderFactory.create(domainModule);
    // The MOTD repository implementation combines the MOTD API, the core preferences and the
    // domain schedulers. The module then exposes it as MessageOfTheDayRepository, the type the
    // trigger and presenter depend on.
    this.messageOfTheDayRepositoryImplProvider = DoubleCheck.provider(MessageOfTheDayRepositoryImpl_Factory.create(messageOfTheDayDomainModuleProvideMessageOfTheDayApiProvider, provideCorePreferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider = DoubleCheck.provider(MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory.create(messageOfTheDayDomainModule, messageOfTheDayRepositoryImplProvider));
    // The cached MOTD trigger is injected into AppController. The MOTD presenter, by contrast, is
    // unscoped and is injected anew into every BaseActivity-derived activity.
    this.messageOfTheDayTriggerProvider = DoubleCheck.provider(MessageOfTheDayTrigger_Factory.create(messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider));
    // A lambda, so the network module builds a ticket Retrofit builder from Resources on each
    // get(). The session API and the ticket Retrofit therefore do not share a builder object.
    this.provideTicketRetrofitBuilderProvider = () -> networkModule.provideTicketRetrofitBuilder(provideResourcesProvider.get());
    // The config repository wraps the core preferences. The direct-request and SRS clients, the
    // push acceptor, the marker image loader and match route read it, and so do the EULA, splash
    // and config-selection activities.
    this.configRepositoryImplProvider = DoubleCheck.provider((Provider<ConfigRepositoryImpl>) () -> new ConfigRepositoryImpl(provideCorePreferencesRepositoryProvider.get()));
    this.provideConfigRepositoryProvider = DoubleCheck.provider((Provider<ConfigRepository>) () -> rootModule.provideConfigRepository(configRepositoryImplProvider.get()));
    // The direct-request client takes the base Moshi, the config repository and the certificate
    // transparency interceptor. The ticket, MRR, station, departure, route, validation and session
    // stacks all start from this cached client.
    this.domainModuleProvideDirectRequestOkHttpClientBuilderProvider = DoubleCheck.provider(DomainModule_ProvideDirectRequestOkHttpClientBuilderFactory.create(domainModule, domainModuleProvideMoshiProvider, provideConfigRepositoryProvider, domainModuleProvideCertificateTransparencyInterceptorProvider));
    // The ticket Moshi is derived from the base Moshi by the network module. The HTTP error
    // interceptor right after it, the ticket Retrofit and the file caches all use this derived
    // instance.
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(networkModule, domainModuleProvideMoshiProvider));
    this.httpErrorInterceptorProvider = DoubleCheck.provider(HttpErrorInterceptorFactory.create(networkModule, moshiProvider));
    // One cached bundle header interceptor, added to the session API, the ticket client and the
    // MRR client.
    this.bundleHeaderInterceptorProvider = DoubleCheck.provider(BundleHeaderInterceptorFactory.create());
    // The session API is built from the ticket builder and the direct-request client, not from the
    // ticket Retrofit below. That Retrofit's client needs the authentication interceptor. The
    // interceptor depends, through the user session and session repositories, on this API, so
    // using it here would loop the chain back on itself.
    this.sessionApiProvider = DoubleCheck.provider(SessionApiFactory.create(networkModule, provideTicketRetrofitBuilderProvider, domainModuleProvideDirectRequestOkHttpClientBuilderProvider, httpErrorInterceptorProvider, moshiProvider, bundleHeaderInterceptorProvider));
    // The ticket library's SchedulerTransformer from RepositoryModule, cached. The session,
    // category, ticket, account, tariff zone, region, password and purchase repositories take this
    // rather than the domain scheduler provider.
    this.schedulerProviderProvider = DoubleCheck.provider(SchedulerProviderFactory.create(repositoryModule));
    // The session repository takes the session API, the ticket schedulers, the ticket Moshi and
    // AppPreferences. The repository module then exposes it as the AuthRepository that
    // interceptors, accounts and payments depend on.
    this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryFactory.create(sessionApiProvider, schedulerProviderProvider, moshiProvider, preferencesRepositoryProvider));
    this.userSessionRepositoryProvider = DoubleCheck.provider(UserSessionRepositoryFactory.create(repositoryModule, sessionRepositoryProvider));
    // The authentication interceptor reads the AuthRepository. It is only added to the ticket
    // client, so only calls through the ticket Retrofit carry what it adds.
    this.authenticationInterceptorProvider = DoubleCheck.provider(AuthenticationInterceptorFactory.create(userSessionRepositoryProvider));
    this.interceptorStethoProvider = DoubleCheck.provider((Provider<Interceptor>) () -> chain -> chain.proceed(chain.request()));
    // The ticket client builds on the direct-request client and adds the authentication, HTTP
    // error, bundle header and pass-through interceptors, in the order the factory receives them.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, domainModuleProvideDirectRequestOkHttpClientBuilderProvider, authenticationInterceptorProvider, httpErrorInterceptorProvider, bundleHeaderInterceptorProvider, interceptorStethoProvider));
    // The ticket Retrofit combines the ticket builder, the ticket client and the ticket Moshi. The
    // category, ticket, my tickets, tariff zone, account, configuration, nonce, password and
    // region APIs are all created from this cached instance.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, provideTicketRetrofitBuilderProvider, okHttpClientProvider, moshiProvider));
    this.categoryApiProvider = DoubleCheck.provider(CategoryApiFactory.create(networkModule, retrofitProvider));
    // The category cache is file-based, built from the context and the ticket Moshi.
    // RepositoryModule then exposes it as the CategoryCache the category repository reads.
    this.cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(provideApplicationContextProvider, moshiProvider));
    this.ticketCategoryCacheProviderProvider = DoubleCheck.provider(TicketCategoryCacheProviderFactory.create(repositoryModule, cacheStoreProvider));
    // The category repository combines the API, the cache, AppPreferences and the ticket
    // schedulers. Its wrapper is what categoryRepository() and the catalog trigger receive.
    this.categoryRepositoryProvider = DoubleCheck.provider(CategoryRepositoryFactory.create(categoryApiProvider, ticketCategoryCacheProviderProvider, preferencesRepositoryProvider, schedulerProviderProvider));
    this.ticketCategoryRepositoryProvider = DoubleCheck.provider(TicketCategoryRepositoryFactory.create(repositoryModule, categoryRepositoryProvider));
    this.ticketApiProvider = DoubleCheck.provider(TicketApiFactory.create(networkModule, retrofitProvider));
    // Ticket data follows the same pattern as categories: a file cache from context and ticket
    // Moshi, a repository from API, cache, AppPreferences and schedulers, and a RepositoryModule
    // wrapper exposed as TicketRepository.
    this.fileTicketCacheProvider = DoubleCheck.provider(FileTicketCacheFactory.create(provideApplicationContextProvider, moshiProvider));
    this.ticketCacheProviderProvider = DoubleCheck.provider(TicketCacheProviderFactory.create(repositoryModule, fileTicketCacheProvider));
    this.ticketRepositoryFactory2Provider = DoubleCheck.provider(TicketRepositoryFactory2.create(ticketApiProvider, ticketCacheProviderProvider, preferencesRepositoryProvider, schedulerProviderProvider));
    this.ticketRepositoryProvider = DoubleCheck.provider(app.di.factory.TicketRepositoryFactory.create(repositoryModule, ticketRepositoryFactory2Provider));
    // The catalog update trigger holds the category and ticket repositories and is cached.
    // Injecting AppController resolves it, so both repositories are requested when the application
    // object is injected.
    this.productCatalogUpdateTriggerProvider = DoubleCheck.provider((Provider<ProductCatalogUpdateTrigger>) () -> new ProductCatalogUpdateTrigger(ticketCategoryRepositoryProvider.get(), ticketRepositoryProvider.get()));
    // A single SqlBrite instance serves both the main BriteDatabase and the trip database built
    // further down.
    this.sqlBriteProvider = DoubleCheck.provider(SqlBriteFactory.create(databaseModule));
    // The main BriteDatabase, opened through DatabaseModule with the context. The database upgrade
    // binding and the my tickets repository read it.
    this.briteDatabaseProvider = DoubleCheck.provider(BriteDatabaseFactory.create(databaseModule, sqlBriteProvider, provideApplicationContextProvider));
    // The database upgrade binding takes the context, the main database and AppPreferences.
    // AppController receives it at injection time, which means that opening the main database is
    // requested then too.
    this.databaseRepositoryProvider = DoubleCheck.provider(DatabaseRepositoryFactory.create(databaseModule, provideApplicationContextProvider, briteDatabaseProvider, preferencesRepositoryProvider));
    // The MOTD presenter is unscoped, so each activity injected through BaseActivity members gets
    // its own presenter over the one shared MOTD repository.
    this.messageOfTheDayPresenterProvider = MessageOfTheDayPresenter_Factory.create(messageOfTheDayDomainModuleProvideMessageOfTheDayRepositoryProvider);
    // The MRR web stack derives its own Moshi from the base Moshi. Its HTTP error interceptor uses
    // that Moshi, so MRR errors are parsed independently of ticket errors.
    this.mrrWebServiceModuleProvideMoshiProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideMoshiFactory.create(mrrWebServiceModule, domainModuleProvideMoshiProvider));
    this.mrrWebServiceModuleProvideHttpErrorInterceptorProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideHttpErrorInterceptorFactory.create(mrrWebServiceModule, mrrWebServiceModuleProvideMoshiProvider));
    // The MRR client is built on the direct-request client with the MRR error interceptor and the
    // shared bundle header interceptor. It does not use the ticket authentication interceptor.
    this.mrrWebServiceModuleProvideOkHttpClientProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideOkHttpClientFactory.create(mrrWebServiceModule, domainModuleProvideDirectRequestOkHttpClientBuilderProvider, mrrWebServiceModuleProvideHttpErrorInterceptorProvider, bundleHeaderInterceptorProvider));
    // The MRR Retrofit fetches its own builder from the unscoped domain builder provider and pairs
    // it with the MRR client and Moshi. The booking, my bike, session and available bike APIs come
    // from this one instance.
    this.mrrWebServiceModuleProvideRootRetrofitClientProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideRootRetrofitClientFactory.create(mrrWebServiceModule, domainModuleProvideRetrofitBuilderProvider, mrrWebServiceModuleProvideOkHttpClientProvider, mrrWebServiceModuleProvideMoshiProvider));
    this.provideBookingApiProvider = DoubleCheck.provider((Provider<BookingApi>) () -> mrrWebServiceModule.provideBookingApi(mrrWebServiceModuleProvideRootRetrofitClientProvider.get()));
    this.provideMyBikeApiProvider = DoubleCheck.provider((Provider<MyBikeApi>) () -> mrrWebServiceModule.provideMyBikeApi(mrrWebServiceModuleProvideRootRetrofitClientProvider.get()));
    this.provideMrrSessionApiProvider = DoubleCheck.provider((Provider<MrrSessionApi>) () -> mrrWebServiceModule.provideMrrSessionApi(mrrWebServiceModuleProvideRootRetrofitClientProvider.get()));
    // The MRR user session repository stores through the context and calls the MRR session API. My
    // bike, booking, available bike, register, the map fragment and the rental bike fragments all
    // share this cached instance.
    this.mrrUserSessionRepositoryImplProvider = DoubleCheck.provider(MrrUserSessionRepositoryImpl_Factory.create(provideApplicationContextProvider, provideMrrSessionApiProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideMrrUserSessionRepositoryProvider = DoubleCheck.provider((Provider<MrrUserSessionRepository>) () -> mrrDomainModule.provideMrrUserSessionRepository(mrrUserSessionRepositoryImplProvider.get()));
    // My bike needs the MRR session, and booking needs both my bike and the session, so these
    // three cached repositories are built in that dependency order.
    this.myBikeRepositoryImplProvider = DoubleCheck.provider(MyBikeRepositoryImpl_Factory.create(provideMyBikeApiProvider, provideMrrUserSessionRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideMyBikeRepositoryProvider = DoubleCheck.provider((Provider<MyBikeRepository>) () -> mrrDomainModule.provideMyBikeRepository(myBikeRepositoryImplProvider.get()));
    this.bookingRepositoryImplProvider = DoubleCheck.provider(BookingRepositoryImpl_Factory.create(provideBookingApiProvider, provideMyBikeApiProvider, provideMrrUserSessionRepositoryProvider, provideMyBikeRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideBookingRepositoryProvider = DoubleCheck.provider((Provider<BookingRepository>) () -> mrrDomainModule.provideBookingRepository(bookingRepositoryImplProvider.get()));
    // The booking detail presenter is unscoped. The booking detail and booking result activities
    // each get their own presenter over the same booking and my bike repositories.
    this.bookingDetailPresenterProvider = BookingDetailPresenter_Factory.create(provideBookingRepositoryProvider, provideMyBikeRepositoryProvider);
    // The station API is built by its module from the domain builder and the direct-request
    // client, not from the shared domain Retrofit. The departure, validation and route APIs below
    // are built the same way.
    this.provideStationApiProvider = DoubleCheck.provider((Provider<StationApi>) () -> stationDomainModule.provideStationApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideDirectRequestOkHttpClientBuilderProvider.get()));
    // Location wiring: one RxLocation over the context and three LocationRequest bindings. All
    // three have the same type, so the location repository factory tells them apart only by
    // argument position: single, routing, then update.
    this.rxLocationProvider = DoubleCheck.provider(RxLocationFactory.create(locationModule, provideApplicationContextProvider));
    this.singleLocationRequestProvider = DoubleCheck.provider(SingleLocationRequestFactory.create(locationModule));
    this.routingRequestProvider = DoubleCheck.provider(RoutingRequestFactory.create(locationModule));
    this.locationUpdateRequestProvider = DoubleCheck.provider(LocationUpdateRequestFactory.create(locationModule));
    this.locationRepositoryImplProvider = DoubleCheck.provider(LocationRepositoryImplFactory.create(provideApplicationContextProvider, rxLocationProvider, singleLocationRequestProvider, routingRequestProvider, locationUpdateRequestProvider));
    // LocationModule turns the implementation into the LocationRepository that station, route,
    // rental bike, car sharing, tariff zone, bike box and RouteService use.
    // lastLocationRepository() returns this same instance.
    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepositoryFactory.create(locationModule, locationRepositoryImplProvider));
    // The station repository combines the context, the station API, location and the domain
    // schedulers. Deep links, departures, the departure widget, trips and every station search
    // presenter depend on it.
    this.stationRepositoryImplProvider = DoubleCheck.provider(StationRepositoryImpl_Factory.create(provideApplicationContextProvider, provideStationApiProvider, locationRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideStationRepositoryProvider = DoubleCheck.provider((Provider<StationRepository>) () -> stationDomainModule.provideStationRepository(stationRepositoryImplProvider.get()));
    // The deep link repository reads stations. DomainModule exposes it as DeepLinkRepository,
    // which both the deep link activity and the trip presenter use.
    this.deepLinkRepositoryImplProvider = DoubleCheck.provider(DeepLinkRepositoryImpl_Factory.create(provideApplicationContextProvider, provideStationRepositoryProvider));
    this.provideDeepLinkRepositoryProvider = DoubleCheck.provider((Provider<DeepLinkRepository>) () -> domainModule.provideDeepLinkRepository(deepLinkRepositoryImplProvider.get()));
    this.provideDepartureApiProvider = DoubleCheck.provider((Provider<DepartureApi>) () -> departureDomainModule.provideDepartureApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideDirectRequestOkHttpClientBuilderProvider.get()));
    // One cached RideSettingController over the core preferences. Departures, route options, a2b,
    // the draw helper, fares, the route list adapter and several fragments all hold this same
    // instance.
    this.rideSettingControllerProvider = DoubleCheck.provider((Provider<RideSettingController>) () -> new RideSettingController(provideCorePreferencesRepositoryProvider.get()));
    // The departure repository is built directly with the departure API, ride settings, stations
    // and domain schedulers. Calling get() on each of them inside the lambda defers all four until
    // the first departure request.
    this.departureRepositoryImplProvider = DoubleCheck.provider((Provider<DepartureRepositoryImpl>) () -> new DepartureRepositoryImpl(provideDepartureApiProvider.get(), rideSettingControllerProvider.get(), provideStationRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideDepartureRepositoryProvider = DoubleCheck.provider((Provider<DepartureRepository>) () -> departureDomainModule.provideDepartureRepository(departureRepositoryImplProvider.get()));
    // The widget repository combines stations and departures. The widget presenter is unscoped, so
    // the widget provider and its remote views service each receive their own presenter over this
    // shared repository.
    this.departureWidgetRepositoryImplProvider = DoubleCheck.provider((Provider<DepartureWidgetRepositoryImpl>) () -> new DepartureWidgetRepositoryImpl(provideStationRepositoryProvider.get(), provideDepartureRepositoryProvider.get()));
    this.provideDepartureWidgetRepositoryProvider = DoubleCheck.provider((Provider<DepartureWidgetRepository>) () -> departureWidgetModule.provideDepartureWidgetRepository(departureWidgetRepositoryImplProvider.get()));
    this.departureWidgetPresenterProvider = DepartureWidgetPresenter_Factory.create(provideApplicationContextProvider, provideDepartureWidgetRepositoryProvider);
    // SRS stack: an unscoped builder, a cached client from the config repository and certificate
    // transparency interceptor, and a Retrofit with the base Moshi. The messaging, push, current
    // info, subscription and traffic information APIs come from this Retrofit.
    this.srsWebServiceModuleProvideSrsRetrofitBuilderProvider = SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory.create(srsWebServiceModule);
    this.srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider = DoubleCheck.provider(SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory.create(srsWebServiceModule, provideConfigRepositoryProvider, domainModuleProvideCertificateTransparencyInterceptorProvider));
    this.srsWebServiceModuleProvideSrsRetrofitProvider = DoubleCheck.provider(SrsWebServiceModule_ProvideSrsRetrofitFactory.create(srsWebServiceModule, srsWebServiceModuleProvideSrsRetrofitBuilderProvider, srsWebServiceModuleProvideSrsOkHttpClientBuilderProvider, domainModuleProvideMoshiProvider));
    // The messaging API is the first consumer of the SRS Retrofit. The message setting and message
    // repositories both take it, so they share one API object.
    this.provideMessagingApiProvider = DoubleCheck.provider((Provider<MessagingApi>) () -> messagingModule.provideMessagingApi(srsWebServiceModuleProvideSrsRetrofitProvider.get()));
    // A single cached FcmTokenGenerator is handed to the message setting repository, the push
    // setting repository and the subscription repository.
    this.fcmTokenGeneratorProvider = DoubleCheck.provider((Provider<FcmTokenGenerator>) () -> new FcmTokenGenerator());
    // The message setting repository takes the messaging API, the token generator and the core
    // preferences. MessagingModule exposes it, and main, login and messaging activities and the
    // instance ID service all receive it.
    this.messageSettingRepositoryImplProvider = DoubleCheck.provider((Provider<MessageSettingRepositoryImpl>) () -> new MessageSettingRepositoryImpl(provideMessagingApiProvider.get(), fcmTokenGeneratorProvider.get(), provideCorePreferencesRepositoryProvider.get()));
    this.provideMessageSettingRepositoryProvider = DoubleCheck.provider((Provider<MessageSettingRepository>) () -> messagingModule.provideMessageSettingRepository(messageSettingRepositoryImplProvider.get()));
    // The default error presenter is unscoped. Each activity or fragment that injects one gets a
    // new presenter built from the shared Resources.
    this.defaultErrorPresenterProvider = () -> new DefaultErrorPresenter(provideResourcesProvider.get());
    // The tab setting repository reads the core preferences, and the tab repository wraps it. Both
    // are cached, so the main activity, the more-info fragment and app settings see one tab
    // repository.
    this.tabSettingRepositoryProvider = DoubleCheck.provider((Provider<TabSettingRepository>) () -> new TabSettingRepository(provideCorePreferencesRepositoryProvider.get()));
    this.tabRepositoryProvider = DoubleCheck.provider((Provider<TabRepository>) () -> new TabRepository(tabSettingRepositoryProvider.get()));
    // This lambda reads updateRepositoryImplProvider, which is assigned further down. That is fine
    // because the field is only read when the main activity calls get(), after initialize has
    // finished. A *_Factory.create call in this spot would capture null instead.
    this.updateRepositoryProvider = DoubleCheck.provider((Provider<UpdateRepository>) () -> updateRepositoryImplProvider.get());
    // Update and download APIs both come from the shared domain Retrofit through ApiModule. The
    // update repository implementation combines them with the context.
    this.updateApiProvider = DoubleCheck.provider(UpdateApiFactory.create(apiModule, domainModuleProvideRetrofitProvider));
    this.downloadApiProvider = DoubleCheck.provider(DownloadApiFactory.create(apiModule, domainModuleProvideRetrofitProvider));
    this.updateRepositoryImplProvider = DoubleCheck.provider(UpdateRepositoryImpl_Factory.create(provideApplicationContextProvider, updateApiProvider, downloadApiProvider));
    // The deep link presenter is unscoped and pairs the context with the cached deep link
    // repository. Only MainActivity injects it.
    this.deepLinkPresenterProvider = DeepLinkPresenter_Factory.create(provideApplicationContextProvider, provideDeepLinkRepositoryProvider);
    // The my tickets API comes from the ticket Retrofit. DomainRepositoryFactory adds the main
    // database, AppPreferences, AuthRepository, the ticket schedulers and the ticket repository.
    // The result backs TicketRepository2, used by shop cart, tariff zones, bike box and purchases.
    this.myTicketsApiProvider = DoubleCheck.provider(MyTicketsApiFactory.create(networkModule, retrofitProvider));
    this.domainRepositoryProvider = DoubleCheck.provider(DomainRepositoryFactory.create(myTicketsApiProvider, briteDatabaseProvider, preferencesRepositoryProvider, userSessionRepositoryProvider, schedulerProviderProvider, ticketRepositoryProvider));
    this.myTicketsRepositoryProvider = DoubleCheck.provider(MyTicketsRepositoryFactory.create(repositoryModule, domainRepositoryProvider));
    // Validation uses the station-style construction: module, domain builder, direct-request
    // client. The validation presenter is unscoped and built directly from that API and the domain
    // schedulers.
    this.provideValidationApiProvider = DoubleCheck.provider((Provider<ValidationApi>) () -> validationModule.provideValidationApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideDirectRequestOkHttpClientBuilderProvider.get()));
    this.validationPresenterProvider = () -> new ValidationPresenter(provideValidationApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get());
    this.pushMessagePresenterProvider = () -> new PushMessagePresenter();
    // The cached LocalBroadcastManager comes from rootModule for the application context. The BLE
    // and location setting presenters each wrap this same manager, though they themselves are
    // unscoped.
    this.provideLocalBroadcastManagerProvider = DoubleCheck.provider((Provider<LocalBroadcastManager>) () -> rootModule.provideLocalBroadcastManager(provideApplicationContextProvider.get()));
    // Route wiring: the route API from builder and direct-request client, a route option
    // repository over ride settings, then the route repository from Resources, API, location,
    // options, ride settings and domain schedulers.
    this.provideRouteApiProvider = DoubleCheck.provider((Provider<RouteApi>) () -> routeDomainModule.provideRouteApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideDirectRequestOkHttpClientBuilderProvider.get()));
    this.routeOptionRepositoryImplProvider = DoubleCheck.provider(RouteOptionRepositoryImpl_Factory.create(rideSettingControllerProvider));
    this.provideRouteOptionRepositoryProvider = DoubleCheck.provider((Provider<RouteOptionRepository>) () -> routeDomainModule.provideRouteOptionRepository(routeOptionRepositoryImplProvider.get()));
    this.routeRepositoryImplProvider = DoubleCheck.provider(RouteRepositoryImpl_Factory.create(provideResourcesProvider, provideRouteApiProvider, locationRepositoryProvider, provideRouteOptionRepositoryProvider, rideSettingControllerProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideRouteRepositoryProvider = DoubleCheck.provider((Provider<RouteRepository>) () -> routeDomainModule.provideRouteRepository(routeRepositoryImplProvider.get()));
    // The push API comes from the SRS Retrofit. The push setting acceptor implementation pairs it
    // with the config repository.
    this.providePushApiProvider = DoubleCheck.provider((Provider<PushApi>) () -> pushDomainModule.providePushApi(srsWebServiceModuleProvideSrsRetrofitProvider.get()));
    this.pushSettingAcceptorImplProvider = DoubleCheck.provider((Provider<PushSettingAcceptorImpl>) () -> new PushSettingAcceptorImpl(providePushApiProvider.get(), provideConfigRepositoryProvider.get()));
    // The acceptor interface binding is unscoped, so the module method runs on every get(). The
    // cached implementation it wraps is still a single instance.
    this.providePushSettingAcceptorProvider = () -> pushDomainModule.providePushSettingAcceptor(pushSettingAcceptorImplProvider.get());
    // The push filter file name and controller come from the vehicle filter module, alongside the
    // vehicle filter versions set later. Both controllers have the type FilterRepository, so only
    // these field names keep them apart.
    this.providePushFilterFileNameProvider = DoubleCheck.provider((Provider<String>) () -> vehicleFilterDomainModule.providePushFilterFileName());
    this.providePushFilterControllerProvider = DoubleCheck.provider((Provider<FilterRepository>) () -> vehicleFilterDomainModule.providePushFilterController(provideApplicationContextProvider.get(), domainModuleProvideMoshiProvider.get(), providePushFilterFileNameProvider.get(), provideCorePreferencesRepositoryProvider.get()));
    // The push setting repository factory captures five providers as objects, including the
    // unscoped acceptor binding. Every one of them must already be assigned at this point.
    this.pushSettingRepositoryImplProvider = DoubleCheck.provider(PushSettingRepositoryImpl_Factory.create(providePushSettingAcceptorProvider, domainModuleProvideSchedulerProviderProvider, fcmTokenGeneratorProvider, providePushFilterControllerProvider, provideCorePreferencesRepositoryProvider));
    this.providePushSettingRepositoryProvider = DoubleCheck.provider((Provider<PushSettingRepository>) () -> pushDomainModule.providePushSettingRepository(pushSettingRepositoryImplProvider.get()));
    this.pushNotificationSettingPresenterProvider = () -> new PushNotificationSettingPresenter();
    // The message repository takes the messaging API, the core preferences and the domain
    // schedulers. Messaging activity and the Firebase messaging service share it.
    this.messageRepositoryImplProvider = DoubleCheck.provider((Provider<MessageRepositoryImpl>) () -> new MessageRepositoryImpl(provideMessagingApiProvider.get(), provideCorePreferencesRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideMessageRepositoryProvider = DoubleCheck.provider((Provider<MessageRepository>) () -> messagingModule.provideMessageRepository(messageRepositoryImplProvider.get()));
    // Rental bikes: an API from the domain Retrofit and a repository with location and domain
    // schedulers. The return bike presenter is unscoped and combines rental bikes with the booking
    // repository.
    this.provideRentalBikeApiProvider = DoubleCheck.provider((Provider<RentalBikeApi>) () -> rentalBikeDomainModule.provideRentalBikeApi(domainModuleProvideRetrofitProvider.get()));
    this.rentalBikeRepositoryImplProvider = DoubleCheck.provider(RentalBikeRepositoryImpl_Factory.create(provideRentalBikeApiProvider, locationRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideRentalBikeRepositoryProvider = DoubleCheck.provider((Provider<RentalBikeRepository>) () -> rentalBikeDomainModule.provideRentalBikeRepository(rentalBikeRepositoryImplProvider.get()));
    this.returnBikePresenterProvider = ReturnBikePresenter_Factory.create(provideRentalBikeRepositoryProvider, provideBookingRepositoryProvider);
    this.busAccessServiceProvider = DoubleCheck.provider((Provider<BusAccessService>) () -> null);
    this.busRepositoryImplProvider = DoubleCheck.provider(BusRepositoryImpl_Factory.create(busAccessServiceProvider, locationRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideBusRepositoryProvider = DoubleCheck.provider((Provider<BusRepository>) () -> busDomainModule.provideBusRepository(busRepositoryImplProvider.get()));
    // TTS preferences read the core preferences. RouteService and RouteFragment share the cached
    // instance.
    this.ttsPreferencesProvider = DoubleCheck.provider(TtsPreferences_Factory.create(provideCorePreferencesRepositoryProvider));
    // Another forward read. matchRouteRepositoryImplProvider is assigned two statements below, and
    // this lambda only reads it when RouteService is injected.
    this.matchRouteRepositoryProvider = DoubleCheck.provider((Provider<MatchRouteRepository>) () -> matchRouteRepositoryImplProvider.get());
    // The match route API is made through a new NavigationDomain instance rather than a module
    // field. It uses the domain builder and the domain client with logging, not the direct-request
    // client. DoubleCheck ensures this lambda runs at most once.
    this.matchRouteApiProvider = DoubleCheck.provider((Provider<MatchRouteApi>) () -> new NavigationDomain().provideMatchRouteApi(domainModuleProvideRetrofitBuilderProvider.get(), domainModuleProvideOkHttpClientBuilderProvider.get()));
    // The match route implementation combines its API with the bus repository, the config
    // repository and the domain schedulers.
    this.matchRouteRepositoryImplProvider = DoubleCheck.provider(MatchRouteRepositoryImpl_Factory.create(matchRouteApiProvider, provideBusRepositoryProvider, provideConfigRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    // The notification manager comes from rootModule. The cached bus notification controller wraps
    // it with the context and is shared by RouteService, walkway navigation, bus radar and the
    // route fragment.
    this.provideNotificationManagerProvider = DoubleCheck.provider((Provider<NotificationManager>) () -> rootModule.provideNotificationManager(provideApplicationContextProvider.get()));
    this.busNotificationControllerProvider = DoubleCheck.provider((Provider<BusNotificationController>) () -> new BusNotificationController(provideApplicationContextProvider.get(), provideNotificationManagerProvider.get()));
    // The mock location provider is unscoped. RouteService receives it only through a
    // DoubleCheck.lazy, so it is constructed on the service's first get().
    this.mockLocationProviderProvider = MockLocationProvider_Factory.create(domainModuleProvideSchedulerProviderProvider);
    // The navigation repository has no dependencies and is cached. The route controller reads it
    // with Resources, and the walkway controller wraps the route controller, so both controllers
    // share one navigation state object.
    this.navigationRepositoryImplProvider = DoubleCheck.provider(NavigationRepositoryImpl_Factory.create());
    this.provideNavigationRepositoryProvider = DoubleCheck.provider((Provider<NavigationRepository>) () -> domainModule.provideNavigationRepository(navigationRepositoryImplProvider.get()));
    this.routeControllerProvider = DoubleCheck.provider(RouteController_Factory.create(provideResourcesProvider, provideNavigationRepositoryProvider));
    this.walkwayControllerProvider = DoubleCheck.provider(WalkwayController_Factory.create(routeControllerProvider));
    // The bus service presenter is unscoped. The stop request dialog, bus radar and route fragment
    // each get their own presenter over the shared bus repository.
    this.busServicePresenterProvider = BusServicePresenter_Factory.create(provideBusRepositoryProvider, fabricPresenterProvider);
    // a2b: an API from the domain Retrofit and a repository from context, Resources, API, ride
    // settings and domain schedulers. Walkway navigation, walkway map and the walkway navigation
    // presenter use it.
    this.provideA2bApiProvider = DoubleCheck.provider((Provider<A2bApi>) () -> a2bDomainModule.provideA2bApi(domainModuleProvideRetrofitProvider.get()));
    this.a2bRepositoryImplProvider = DoubleCheck.provider(A2bRepositoryImpl_Factory.create(provideApplicationContextProvider, provideResourcesProvider, provideA2bApiProvider, rideSettingControllerProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideA2bRepositoryProvider = DoubleCheck.provider((Provider<A2bRepository>) () -> a2bDomainModule.provideA2bRepository(a2bRepositoryImplProvider.get()));
    // Navigation setting preferences read the core preferences. Only the walkway navigation
    // activity injects them.
    this.navigationSettingPreferencesProvider = DoubleCheck.provider(NavigationSettingPreferences_Factory.create(provideCorePreferencesRepositoryProvider));
    // Two map layer repositories. The first uses the map layer API, AppPreferences and schedulers;
    // the V1 one uses Resources and AppPreferences. The unscoped MapLayerProvider and the map view
    // extension take both.
    this.provideMapLayerApiProvider = DoubleCheck.provider((Provider<MapLayerApi>) () -> mapLayerDomainModule.provideMapLayerApi(domainModuleProvideRetrofitProvider.get()));
    this.mapLayerRepositoryImplProvider = DoubleCheck.provider(MapLayerRepositoryImpl_Factory.create(provideMapLayerApiProvider, preferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideMapLayerRepositoryProvider = DoubleCheck.provider((Provider<MapLayerRepository>) () -> mapLayerDomainModule.provideMapLayerRepository(mapLayerRepositoryImplProvider.get()));
    this.mapLayerRepositoryV1ImplProvider = DoubleCheck.provider(MapLayerRepositoryV1Impl_Factory.create(provideResourcesProvider, preferencesRepositoryProvider));
    this.provideMapLayerRepositoryV1Provider = DoubleCheck.provider((Provider<MapLayerRepositoryV1>) () -> mapLayerDomainModule.provideMapLayerRepositoryV1(mapLayerRepositoryV1ImplProvider.get()));
    this.mapLayerProviderProvider = MapLayerProvider_Factory.create(provideMapLayerRepositoryProvider, provideMapLayerRepositoryV1Provider);
    // Available bikes use the MRR Retrofit and MRR session. The unscoped presenter pairs the
    // available bike repository with bookings.
    this.provideAvailableBikeProvider = DoubleCheck.provider((Provider<AvailableBikeApi>) () -> mrrWebServiceModule.provideAvailableBike(mrrWebServiceModuleProvideRootRetrofitClientProvider.get()));
    this.availableBikeRepositoryImplProvider = DoubleCheck.provider(AvailableBikeRepositoryImpl_Factory.create(provideAvailableBikeProvider, provideMrrUserSessionRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideAvailableBikeRepositoryProvider = DoubleCheck.provider((Provider<AvailableBikeRepository>) () -> mrrDomainModule.provideAvailableBikeRepository(availableBikeRepositoryImplProvider.get()));
    this.availableBikePresenterProvider = AvailableBikePresenter_Factory.create(provideAvailableBikeRepositoryProvider, provideBookingRepositoryProvider);
    // The bike box and OAuth APIs are built by BikeBoxModule from Resources and the domain client,
    // not from a shared Retrofit. The OAuth repository then combines the OAuth API with Resources.
    this.provideBikeBoxApiProvider = DoubleCheck.provider((Provider<BikeBoxApi>) () -> bikeBoxModule.provideBikeBoxApi(provideResourcesProvider.get(), domainModuleProvideOkHttpClientBuilderProvider.get()));
    this.provideOAuthApiProvider = DoubleCheck.provider((Provider<OAuthApi>) () -> bikeBoxModule.provideOAuthApi(provideResourcesProvider.get(), domainModuleProvideOkHttpClientBuilderProvider.get()));
    this.provideOAuthRepositoryProvider = DoubleCheck.provider((Provider<OAuthRepository>) () -> bikeBoxModule.provideOAuthRepository(provideOAuthApiProvider.get(), provideResourcesProvider.get()));
    // Tariff zone chain: an API from the ticket Retrofit, a concrete repository over API, ticket
    // repository, location, my tickets and ticket schedulers, a contract wrapper, a selection
    // store over the wrapper, and finally the TicketOptionsState wrapper.
    this.tariffZoneApiProvider = DoubleCheck.provider(TariffZoneApiFactory.create(networkModule, retrofitProvider));
    this.tarifZoneRepositoryProvider = DoubleCheck.provider(TarifZoneRepositoryFactory.create(tariffZoneApiProvider, ticketRepositoryProvider, locationRepositoryProvider, myTicketsRepositoryProvider, schedulerProviderProvider));
    this.tariffZoneRepositoryProvider = DoubleCheck.provider(TariffZoneRepositoryFactory.create(repositoryModule, tarifZoneRepositoryProvider));
    this.ticketSelectionStoreProvider = DoubleCheck.provider(TicketSelectionStoreFactory.create(tariffZoneRepositoryProvider));
    this.ticketTagRepositoryProvider = DoubleCheck.provider(TicketTagRepositoryFactory.create(repositoryModule, ticketSelectionStoreProvider));
    // The bike box repository takes seven dependencies across location, ticket tags, my tickets
    // and the ticket repository. The shop cart and purchase bindings take it in turn, so resolving
    // either one also builds the bike box and OAuth APIs.
    this.provideBikeBoxRepositoryProvider = DoubleCheck.provider((Provider<BikeBoxRepository>) () -> bikeBoxModule.provideBikeBoxRepository(provideBikeBoxApiProvider.get(), provideOAuthRepositoryProvider.get(), locationRepositoryProvider.get(), ticketTagRepositoryProvider.get(), myTicketsRepositoryProvider.get(), ticketRepositoryProvider.get(), schedulerProviderProvider.get()));
    // Unscoped: the map fragment's lazy handle and the bike box dashboard fragment each end up
    // with their own dashboard presenter over the shared bike box repository.
    this.bikeBoxDashboardPresenterProvider = () -> new BikeBoxDashboardPresenter(provideBikeBoxRepositoryProvider.get());
    // Reads provideTicketRootComponentProvider, assigned two statements below. Each get() calls
    // AccountPresenter.create again with the cached RepositoryComponent.
    this.accountPresenterProvider = () -> AccountPresenter.create(provideTicketRootComponentProvider.get());
    // Returns this component itself. DoubleCheck adds nothing but a cached reference here, but it
    // gives DomainModule a Provider<RootComponent> to build from.
    this.rootComponentProvider = DoubleCheck.provider((Provider<RootComponent>) () -> DaggerRootComponent.this);
    // DomainModule derives a RepositoryComponent from this component. Every ticket presenter with
    // a static create method, and ResourceErrorView, are built from this cached object.
    this.provideTicketRootComponentProvider = DoubleCheck.provider((Provider<RepositoryComponent>) () -> domainModule.provideTicketRootComponent(rootComponentProvider.get()));
    // The HTML content repository is built directly from the domain Retrofit and domain schedulers
    // and is cached. The bike box disclaimer extension, the imprint fragment and the MRR register
    // fragment share it.
    this.htmlContentRepositoryProvider = DoubleCheck.provider((Provider<HtmlContentRepository>) () -> new HtmlContentRepository(domainModuleProvideRetrofitProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.bikeBoxDisclaimerExtensionProvider = BikeBoxDisclaimerExtension_Factory.create(htmlContentRepositoryProvider);
    // The bus error view extension reads Resources, and the bus error presenter wraps it. Both are
    // unscoped, so each bus radar or route fragment gets a new pair.
    this.defaultBusErrorViewExtensionProvider = DefaultBusErrorViewExtension_Factory.create(provideResourcesProvider);
    this.defaultBusErrorPresenterProvider = DefaultBusErrorPresenter_Factory.create(defaultBusErrorViewExtensionProvider);
    // Bus radar combines the bus and route repositories with domain schedulers, and the module
    // exposes the result. The unscoped presenter reads that cached repository.
    this.busRadarRepositoryImplProvider = DoubleCheck.provider(BusRadarRepositoryImpl_Factory.create(provideBusRepositoryProvider, provideRouteRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.busRadarDomainModuleProvideBusRadarRepositoryProvider = DoubleCheck.provider(BusRadarDomainModule_ProvideBusRadarRepositoryFactory.create(busRadarDomainModule, busRadarRepositoryImplProvider));
    this.busRadarPresenterProvider = BusRadarPresenter_Factory.create(busRadarDomainModuleProvideBusRadarRepositoryProvider);
    // Both setting presenters are unscoped and wrap the same cached LocalBroadcastManager.
    this.bleSettingPresenterProvider = () -> new BleSettingPresenter(provideLocalBroadcastManagerProvider.get());
    this.locationSettingPresenterProvider = () -> new LocationSettingPresenter(provideLocalBroadcastManagerProvider.get());
    // The route detail repository wraps the route repository and is cached. The fragments that
    // read route details, plus bus radar and the departure monitor, all share this one instance.
    this.routeDetailRepositoryImplProvider = DoubleCheck.provider(RouteDetailRepositoryImpl_Factory.create(provideRouteRepositoryProvider));
    this.provideRouteDetailRepositoryProvider = DoubleCheck.provider((Provider<RouteDetailRepository>) () -> routeDomainModule.provideRouteDetailRepository(routeDetailRepositoryImplProvider.get()));
    // The bus type API is built by the BusTypeDomain factory from the domain builder and the
    // domain client. The repository adds domain schedulers, and bus radar receives the
    // module-wrapped repository.
    this.busTypeDomainProvideRouteApiProvider = DoubleCheck.provider(BusTypeDomain_ProvideRouteApiFactory.create(busTypeDomain, domainModuleProvideRetrofitBuilderProvider, domainModuleProvideOkHttpClientBuilderProvider));
    this.busTypeRepositoryImplProvider = DoubleCheck.provider(BusTypeRepositoryImpl_Factory.create(busTypeDomainProvideRouteApiProvider, domainModuleProvideSchedulerProviderProvider));
    this.busTypeDomainProvideBusTypeRepositoryProvider = DoubleCheck.provider(BusTypeDomain_ProvideBusTypeRepositoryFactory.create(busTypeDomain, busTypeRepositoryImplProvider));
    // Unscoped, like the other RepositoryComponent presenters: each calling code fragment gets a
    // fresh CountryPresenter.create result.
    this.countryPresenterProvider = () -> CountryPresenter.create(provideTicketRootComponentProvider.get());
    // Car sharing receives the whole domain Retrofit rather than a prepared API, together with
    // location and domain schedulers.
    this.carSharingRepositoryProvider = DoubleCheck.provider((Provider<CarSharingRepository>) () -> new CarSharingRepository(domainModuleProvideRetrofitProvider.get(), locationRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    // Current info uses the SRS Retrofit. The repository implementation is built directly with
    // domain schedulers and then exposed through its module.
    this.currentInfoDomainModuleProvideCurrentInfoApiProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoApiFactory.create(currentInfoDomainModule, srsWebServiceModuleProvideSrsRetrofitProvider));
    this.currentInfoRepositoryImplProvider = DoubleCheck.provider((Provider<CurrentInfoRepositoryImpl>) () -> new CurrentInfoRepositoryImpl(currentInfoDomainModuleProvideCurrentInfoApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideCurrentInfoRepositoryProvider = DoubleCheck.provider((Provider<CurrentInfoRepository>) () -> currentInfoDomainModule.provideCurrentInfoRepository(currentInfoRepositoryImplProvider.get()));
    // The HTML view repository has no dependencies and is cached. rootModule exposes it, and list,
    // detail and map fragments share it for opening HTML content.
    this.htmlViewRepositoryImplProvider = DoubleCheck.provider(HtmlViewRepositoryImpl_Factory.create());
    this.provideHtmlCodeRepositoryProvider = DoubleCheck.provider((Provider<HtmlViewRepository>) () -> rootModule.provideHtmlCodeRepository(htmlViewRepositoryImplProvider.get()));
    // Forward read: defectDetectorRepositoryImplProvider is assigned two statements below, and
    // both lambdas only run when a defectable station fragment is injected.
    this.defectDetectorRepositoryProvider = DoubleCheck.provider((Provider<DefectDetectorRepository>) () -> defectDetectorRepositoryImplProvider.get());
    this.defectableStationPresenterProvider = () -> new DefectableStationPresenter(defectDetectorRepositoryProvider.get());
    this.defectDetectorRepositoryImplProvider = DoubleCheck.provider((Provider<DefectDetectorRepositoryImpl>) () -> new DefectDetectorRepositoryImpl());
    // Opens the trip database as a separate SQLite helper named
    // TripDatabaseCallback.DATABASE_NAME, with TripDatabaseCallback handling creation. SqlBrite
    // wraps it so queries are scheduled on Schedulers.io(). Only the trip repository reads this
    // database.
    this.briteDatabaseTripDatebaseProvider = DoubleCheck.provider((Provider<BriteDatabase>) () -> sqlBriteProvider.get().wrapDatabaseHelper(new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(provideApplicationContextProvider.get()).name(TripDatabaseCallback.DATABASE_NAME).callback(new TripDatabaseCallback()).build()), Schedulers.io()));
    // The trip cache implementation is cached for Trip and built from the context. The interface
    // binding is unscoped, so the module method runs on each get(), but it always receives the
    // same implementation.
    this.tripCacheProviderImplProvider = DoubleCheck.provider((Provider<TripCacheProviderImpl<Trip>>) () -> new TripCacheProviderImpl<Trip>(provideApplicationContextProvider.get()));
    this.provideTripCacheProviderProvider = () -> searchRouteDomainModule.provideTripCacheProvider(tripCacheProviderImplProvider.get());
    // The trip repository combines Resources, stations, routes, the trip database, the trip cache
    // and domain schedulers. The module result is held in a field named
    // provideStationRepository2Provider, although its type is TripRepository.
    this.tripRepositoryImplProvider = DoubleCheck.provider(TripRepositoryImpl_Factory.create(provideResourcesProvider, provideStationRepositoryProvider, provideRouteRepositoryProvider, briteDatabaseTripDatebaseProvider, provideTripCacheProviderProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideStationRepository2Provider = DoubleCheck.provider((Provider<TripRepository>) () -> searchRouteDomainModule.provideStationRepository(tripRepositoryImplProvider.get()));
    // The trip presenter is unscoped. The departure monitor, the map and every station search or
    // selection fragment each get their own presenter over the shared trip and deep link
    // repositories.
    this.tripPresenterProvider = TripPresenter_Factory.create(provideStationRepository2Provider, provideDeepLinkRepositoryProvider);
    // Fares: a dependency-free category repository exposed through FareModule. The unscoped fare
    // presenter adds ride settings.
    this.fareCategoryRepositoryImplProvider = DoubleCheck.provider(FareCategoryRepositoryImpl_Factory.create());
    this.provideFareCategoryRepositoryProvider = DoubleCheck.provider((Provider<FareCategoryRepository>) () -> fareModule.provideFareCategoryRepository(fareCategoryRepositoryImplProvider.get()));
    this.farePresenterProvider = FarePresenter_Factory.create(provideFareCategoryRepositoryProvider, rideSettingControllerProvider);
    // The feedback API is created straight from the domain Retrofit with Retrofit.create, without
    // a module. The cached feedback sender adds domain schedulers.
    this.feedbackApiProvider = DoubleCheck.provider((Provider<FeedbackApi>) () -> domainModuleProvideRetrofitProvider.get().create(FeedbackApi.class));
    this.feedbackSenderProvider = DoubleCheck.provider((Provider<FeedbackSender>) () -> new FeedbackSender(feedbackApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    // The HEAG traffic reports follow the standard pattern: an API from the domain Retrofit, an
    // implementation with domain schedulers, and a module wrapper that the list and search
    // fragments share.
    this.provideHeagTrafficReportApiProvider = DoubleCheck.provider((Provider<HeagTrafficReportApi>) () -> heagTrafficReportDomainModule.provideHeagTrafficReportApi(domainModuleProvideRetrofitProvider.get()));
    this.heagTrafficReportRepositoryImplProvider = DoubleCheck.provider((Provider<HeagTrafficReportRepositoryImpl>) () -> new HeagTrafficReportRepositoryImpl(provideHeagTrafficReportApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideHeagTrafficReportRepositoryProvider = DoubleCheck.provider((Provider<HeagTrafficReportRepository>) () -> heagTrafficReportDomainModule.provideHeagTrafficReportRepository(heagTrafficReportRepositoryImplProvider.get()));
    this.htmlViewPresenterProvider = HtmlViewPresenter_Factory.create(provideHtmlCodeRepositoryProvider);
    this.walkwayMapPresenterProvider = WalkwayMapPresenter_Factory.create(provideRouteDetailRepositoryProvider, provideA2bRepositoryProvider);
    // The map view extension is unscoped and takes the context and both map layer repositories.
    // Every map fragment gets its own extension.
    this.mapViewExtensionProvider = MapViewExtension_Factory.create(provideApplicationContextProvider, provideMapLayerRepositoryProvider, provideMapLayerRepositoryV1Provider);
    // The draw helper provider is unscoped. The partial route, partial detail and route map
    // presenters each receive it as a Provider and may draw several helpers from it.
    this.drawHelperProviderProvider = DrawHelperProvider_Factory.create(provideApplicationContextProvider, provideResourcesProvider, rideSettingControllerProvider, domainModuleProvideSchedulerProviderProvider);
    this.partialRoutePresenterProvider = PartialRoutePresenter_Factory.create(drawHelperProviderProvider, provideRouteDetailRepositoryProvider);
    // Each get() builds a new line plan presenter, with a File for a "lineplans" directory under
    // the context's cache dir. Building a File does not touch the disk. linePlanApiProvider is
    // assigned on the next statement and is read only when this lambda runs.
    this.linePlanPresenterProvider = () -> new LinePlanPresenter(linePlanApiProvider.get(), new File(provideApplicationContextProvider.get().getCacheDir(), "lineplans"), domainModuleProvideSchedulerProviderProvider.get());
    // The line plan API is created straight from the domain Retrofit and cached, so all line plan
    // presenters share it.
    this.linePlanApiProvider = DoubleCheck.provider((Provider<LinePlanApi>) () -> domainModuleProvideRetrofitProvider.get().create(LinePlanApi.class));
    // The map filter API comes from the domain Retrofit. The repository adds the context and
    // domain schedulers and is shared by the map fragment, the map filter presenter and the map
    // object repository.
    this.provideMapFilterApiProvider = DoubleCheck.provider((Provider<MapFilterApi>) () -> vehicleFilterDomainModule.provideMapFilterApi(domainModuleProvideRetrofitProvider.get()));
    this.mapFilterRepositoryImplProvider = DoubleCheck.provider(MapFilterRepositoryImpl_Factory.create(provideApplicationContextProvider, provideMapFilterApiProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideMapFilterRepositoryProvider = DoubleCheck.provider((Provider<MapFilterRepository>) () -> vehicleFilterDomainModule.provideMapFilterRepository(mapFilterRepositoryImplProvider.get()));
    this.mapFilterPresenterProvider = MapFilterPresenter_Factory.create(provideMapFilterRepositoryProvider);
    // One cached marker image loader, built from the context and the config repository, serves the
    // map, the map filter fragment and the info window adapter.
    this.markerImageLoaderProvider = DoubleCheck.provider(MarkerImageLoader_Factory.create(provideApplicationContextProvider, provideConfigRepositoryProvider));
    // Two live vehicle triggers: a fallback with no dependencies and an MQTT one built on the live
    // vehicle API. The repository factory receives both and chooses between them.
    this.liveVehicleTriggerProviderFallbackProvider = DoubleCheck.provider((Provider<LiveVehicleTriggerProviderFallback>) () -> new LiveVehicleTriggerProviderFallback());
    this.provideLiveVehicleApiProvider = DoubleCheck.provider((Provider<LiveVehicleApi>) () -> liveVehicleDomainModule.provideLiveVehicleApi(domainModuleProvideRetrofitProvider.get()));
    this.liveVehicleTriggerProviderMqttProvider = DoubleCheck.provider((Provider<LiveVehicleTriggerProviderMqtt>) () -> new LiveVehicleTriggerProviderMqtt(provideLiveVehicleApiProvider.get()));
    // The vehicle filter file name and controller mirror the push filter pair. They use the same
    // module, Moshi, context and core preferences, but a different file name binding.
    this.provideVehicleFilterFileNameProvider = DoubleCheck.provider((Provider<String>) () -> vehicleFilterDomainModule.provideVehicleFilterFileName());
    this.provideVehicleFilterControllerProvider = DoubleCheck.provider((Provider<FilterRepository>) () -> vehicleFilterDomainModule.provideVehicleFilterController(provideApplicationContextProvider.get(), domainModuleProvideMoshiProvider.get(), provideVehicleFilterFileNameProvider.get(), provideCorePreferencesRepositoryProvider.get()));
    // The compat wrapper adapts the vehicle filter controller, and the module exposes it as the
    // VehicleFilterRepository that the live vehicle repository reads.
    this.vehicleFilterRepositoryCompatProvider = DoubleCheck.provider((Provider<VehicleFilterRepositoryCompat>) () -> new VehicleFilterRepositoryCompat(provideVehicleFilterControllerProvider.get()));
    this.provideVehicleFilterRepositoryProvider = DoubleCheck.provider((Provider<VehicleFilterRepository>) () -> vehicleFilterDomainModule.provideVehicleFilterRepository(vehicleFilterRepositoryCompatProvider.get()));
    // rootModule supplies one cached connectivity Observable. Every subscriber shares that
    // Observable instance, and the live vehicle repository is the only binding that takes it.
    this.provideNetworkObservableProvider = DoubleCheck.provider((Provider<Observable<Connectivity>>) () -> rootModule.provideNetworkObservable());
    // The live vehicle repository takes six providers as objects: both triggers, the filter
    // repository, the API, connectivity and schedulers. All of them are assigned above this line.
    this.liveVehicleRepositoryImplProvider = DoubleCheck.provider(LiveVehicleRepositoryImpl_Factory.create(liveVehicleTriggerProviderFallbackProvider, liveVehicleTriggerProviderMqttProvider, provideVehicleFilterRepositoryProvider, provideLiveVehicleApiProvider, provideNetworkObservableProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideLiveVehicleRepositoryProvider = DoubleCheck.provider((Provider<LiveVehicleRepository>) () -> liveVehicleDomainModule.provideLiveVehicleRepository(liveVehicleRepositoryImplProvider.get()));
    // The live vehicle presenter, renderer and animator are cached at the root. Each view
    // component builds its own LiveVehicleViewExtension, but every extension shares these three
    // objects.
    this.liveVehiclePresenterProvider = DoubleCheck.provider(LiveVehiclePresenter_Factory.create(provideLiveVehicleRepositoryProvider));
    this.liveVehicleRendererProvider = DoubleCheck.provider((Provider<LiveVehicleRenderer>) () -> new LiveVehicleRenderer(provideApplicationContextProvider.get()));
    this.liveVehicleAnimatorProvider = DoubleCheck.provider((Provider<LiveVehicleAnimator>) () -> new LiveVehicleAnimator());
    // The map object API and repository use the map filter repository. The controller over them is
    // unscoped, so each map fragment gets its own controller around the shared repository.
    this.provideMapObjectApiProvider = DoubleCheck.provider((Provider<MapObjectApi>) () -> mapObjectsDomainModule.provideMapObjectApi(domainModuleProvideRetrofitProvider.get()));
    this.mapObjectRepositoryProvider = DoubleCheck.provider(MapObjectRepository_Factory.create(provideMapObjectApiProvider, provideMapFilterRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.mapObjectControllerProvider = () -> new MapObjectController(mapObjectRepositoryProvider.get());
    // Availability follows the API, implementation and module pattern on the domain Retrofit. The
    // map fragment and the info window adapter share the result.
    this.provideAvailabilityApiProvider = DoubleCheck.provider((Provider<AvailabilityApi>) () -> mapAvailabilityDomainModule.provideAvailabilityApi(domainModuleProvideRetrofitProvider.get()));
    this.availabilityRepositoryImplProvider = DoubleCheck.provider(AvailabilityRepositoryImpl_Factory.create(provideAvailabilityApiProvider, domainModuleProvideSchedulerProviderProvider));
    this.provideAvailabilityRepositoryProvider = DoubleCheck.provider((Provider<AvailabilityRepository>) () -> mapAvailabilityDomainModule.provideAvailabilityRepository(availabilityRepositoryImplProvider.get()));
    // The marker renderer is unscoped and takes only the context. The map object extension factory
    // captures its provider, so the extension builds renderers through it.
    this.markerRendererProvider = MarkerRenderer_Factory.create(provideApplicationContextProvider);
    this.mapObjectExtensionProvider = MapObjectExtension_Factory.create(markerRendererProvider);
    this.bikeBoxPresenterProvider = () -> new BikeBoxPresenter(provideBikeBoxRepositoryProvider.get());
    this.mapLayerPresenterProvider = MapLayerPresenter_Factory.create(provideMapLayerRepositoryProvider);
    this.routeMapPresenterProvider = RouteMapPresenter_Factory.create(provideStationRepository2Provider, provideRouteRepositoryProvider, provideRouteDetailRepositoryProvider, drawHelperProviderProvider);
    // Unscoped, built directly from the message setting repository and domain schedulers.
    this.messagingSettingPresenterProvider = () -> new MessagingSettingPresenter(provideMessageSettingRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get());
    // The MRR dashboard presenter takes four cached MRR repositories: rental bikes, my bike, user
    // session and bookings.
    this.mrrDashBoardPresenterProvider = MrrDashBoardPresenter_Factory.create(provideRentalBikeRepositoryProvider, provideMyBikeRepositoryProvider, provideMrrUserSessionRepositoryProvider, provideBookingRepositoryProvider);
    // The account cache path: ContextMoshiFactory builds from the context and ticket Moshi, and
    // RepositoryModule exposes it as AccountRepository2. accountCacheRepository() returns this
    // instance.
    this.contextMoshiProvider = DoubleCheck.provider(ContextMoshiFactory.create(provideApplicationContextProvider, moshiProvider));
    this.accountCacheRepositoryProvider = DoubleCheck.provider(AccountCacheRepositoryFactory.create(repositoryModule, contextMoshiProvider));
    // The account API comes from the ticket Retrofit. The implementation combines auth, cache, API
    // and ticket schedulers, and its wrapper is shared by accountRepository(), the MRR session
    // presenter and MRR registration.
    this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(networkModule, retrofitProvider));
    this.accountRepositoryImplProvider = DoubleCheck.provider(AccountRepositoryImplFactory.create(userSessionRepositoryProvider, accountCacheRepositoryProvider, accountApiProvider, schedulerProviderProvider));
    this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(repositoryModule, accountRepositoryImplProvider));
    this.mrrUserSessionPresenterProvider = MrrUserSessionPresenter_Factory.create(provideMrrUserSessionRepositoryProvider, accountRepositoryProvider);
    // The MRR register Retrofit is built by its module from the logging interceptor, the
    // certificate transparency interceptor and base Moshi only. It shares neither a builder nor a
    // client with the other Retrofits here.
    this.mrrRegisterModuleProvideRetrofitProvider = DoubleCheck.provider(MrrRegisterModule_ProvideRetrofitFactory.create(mrrRegisterModule, domainModuleProvideHttpLoggingInterceptorProvider, domainModuleProvideCertificateTransparencyInterceptorProvider, domainModuleProvideMoshiProvider));
    this.mrrRegisterModuleProvideMrrRegisterApiProvider = DoubleCheck.provider(MrrRegisterModule_ProvideMrrRegisterApiFactory.create(mrrRegisterModule, mrrRegisterModuleProvideRetrofitProvider));
    // The register repository reads Resources, the register API, the ticket account repository,
    // domain schedulers and the MRR session. The unscoped register presenter pairs it with the
    // ticket AuthRepository.
    this.mrrRegisterRepositoryImplProvider = DoubleCheck.provider(MrrRegisterRepositoryImpl_Factory.create(provideResourcesProvider, mrrRegisterModuleProvideMrrRegisterApiProvider, accountRepositoryProvider, domainModuleProvideSchedulerProviderProvider, provideMrrUserSessionRepositoryProvider));
    this.mrrRegisterModuleProvideMrrRegisterRepositoryProvider = DoubleCheck.provider(MrrRegisterModule_ProvideMrrRegisterRepositoryFactory.create(mrrRegisterModule, mrrRegisterRepositoryImplProvider));
    this.mrrRegisterPresenterProvider = MrrRegisterPresenter_Factory.create(mrrRegisterModuleProvideMrrRegisterRepositoryProvider, userSessionRepositoryProvider);
    // TicketDetailPresenter2 is cached at the root, so every MyMultiTicketDetailFragment in the
    // app receives the same presenter instance.
    this.ticketDetailPresenter2Provider = DoubleCheck.provider((Provider<TicketDetailPresenter2>) () -> TicketDetailPresenter2.create(provideTicketRootComponentProvider.get()));
    // Each get() builds a new ErrorHandler around a ResourceErrorView created from the cached
    // RepositoryComponent. The ticket fragments each hold their own handler.
    this.errorHandlerProvider = () -> new ErrorHandler(ResourceErrorView.create(provideTicketRootComponentProvider.get()));
    // Unscoped presenters from RepositoryComponent. A fragment that calls get() twice, such as the
    // tickets pager, receives two separate results.
    this.myTicketDetailPresenterProvider = () -> MyTicketDetailPresenter.create(provideTicketRootComponentProvider.get());
    this.myTicketsPresenterProvider = () -> MyTicketsPresenter.create(provideTicketRootComponentProvider.get());
    // The partial detail presenter mirrors the partial route presenter: a draw helper provider
    // plus route details. The route list presenter reads only the route repository.
    this.partialDetailPresenterProvider = PartialDetailPresenter_Factory.create(drawHelperProviderProvider, provideRouteDetailRepositoryProvider);
    this.walkwayNavigationPresenterProvider = WalkwayNavigationPresenter_Factory.create(provideA2bRepositoryProvider);
    this.routeListPresenterProvider = RouteListPresenter_Factory.create(provideRouteRepositoryProvider);
    // The current time repository is cached. The route list adapter is unscoped, so each route
    // list fragment gets a new adapter around the shared time repository and ride settings.
    this.currentTimeRepositoryProvider = DoubleCheck.provider(CurrentTimeRepository_Factory.create(provideApplicationContextProvider));
    this.routeVerticalListAdapterProvider = RouteVerticalListAdapter_Factory.create(currentTimeRepositoryProvider, rideSettingControllerProvider);
    // Built directly with stations, the station API and domain schedulers. Unscoped, so the nearby
    // station fragments each get their own presenter.
    this.stationNearbyPresenterProvider = () -> new StationNearbyPresenter(provideStationRepositoryProvider.get(), provideStationApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get());
    // A single in-memory station store, exposed as StationStore. Every unscoped StationPresenter
    // wraps this same store, and stationSelectionRepository() returns it too.
    this.stationStoreProvider = DoubleCheck.provider(StationStoreFactory.create());
    this.stationSelectionRepositoryProvider = DoubleCheck.provider(StationSelectionRepositoryFactory.create(repositoryModule, stationStoreProvider));
    this.stationPresenterProvider = () -> new StationPresenter(stationSelectionRepositoryProvider.get());
    // The search, history and select station presenters are unscoped factory products over the
    // shared station repository; the select variant also gets the context.
    this.searchStationPresenterProvider = SearchStationPresenter_Factory.create(provideStationRepositoryProvider);
    this.stationHistoryPresenterProvider = StationHistoryPresenter_Factory.create(provideStationRepositoryProvider);
    this.selectStationPresenterProvider = SelectStationPresenter_Factory.create(provideApplicationContextProvider, provideStationRepositoryProvider);
    // Subscription API from the SRS Retrofit. The repository adds the FCM token generator, core
    // preferences and domain schedulers and is exposed through TrafficInformationModule.
    this.trafficInformationModuleProvideSubscriptionApiProvider = DoubleCheck.provider(TrafficInformationModule_ProvideSubscriptionApiFactory.create(trafficInformationModule, srsWebServiceModuleProvideSrsRetrofitProvider));
    this.subscriptionRepositoryImplProvider = DoubleCheck.provider(SubscriptionRepositoryImpl_Factory.create(trafficInformationModuleProvideSubscriptionApiProvider, fcmTokenGeneratorProvider, provideCorePreferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.trafficInformationModuleProvideSubscriptionRepositoryProvider = DoubleCheck.provider(TrafficInformationModule_ProvideSubscriptionRepositoryFactory.create(trafficInformationModule, subscriptionRepositoryImplProvider));
    // The push setting presenter joins the push setting repository with the subscription
    // repository. Only the settings fragment injects it.
    this.pushSettingPresenterProvider = PushSettingPresenter_Factory.create(providePushSettingRepositoryProvider, trafficInformationModuleProvideSubscriptionRepositoryProvider);
    this.subscriptionDetailPresenterProvider = SubscriptionDetailPresenter_Factory.create(trafficInformationModuleProvideSubscriptionRepositoryProvider);
    // The subscription line repository reads the subscription API and the subscription repository.
    // The line and line search fragments each get a separate unscoped presenter over it.
    this.subscriptionLineRepositoryImplProvider = DoubleCheck.provider(SubscriptionLineRepositoryImpl_Factory.create(trafficInformationModuleProvideSubscriptionApiProvider, trafficInformationModuleProvideSubscriptionRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.trafficInformationModuleProvideSubscriptionLineRepositoryProvider = DoubleCheck.provider(TrafficInformationModule_ProvideSubscriptionLineRepositoryFactory.create(trafficInformationModule, subscriptionLineRepositoryImplProvider));
    this.subscriptionLinePresenterProvider = SubscriptionLinePresenter_Factory.create(trafficInformationModuleProvideSubscriptionLineRepositoryProvider);
    this.subscriptionListPresenterProvider = SubscriptionListPresenter_Factory.create(trafficInformationModuleProvideSubscriptionRepositoryProvider);
    // Ticket presenters built through static create methods from the cached RepositoryComponent.
    // Each get() calls create again, apart from AccountPresenter2, which is cached like
    // TicketDetailPresenter2.
    this.editAccountPresenterProvider = () -> EditAccountPresenter.create(provideTicketRootComponentProvider.get());
    this.loginPresenterProvider = () -> LoginPresenter.create(provideTicketRootComponentProvider.get());
    // A single cached validator, shared by the ticket account and registration fragments.
    this.personalDataValidatorProvider = DoubleCheck.provider((Provider<PersonalDataValidator>) () -> new PersonalDataValidator());
    this.categoryPresenterProvider = () -> CategoryPresenter.create(provideTicketRootComponentProvider.get());
    this.passwordPresenterProvider = () -> PasswordPresenter.create(provideTicketRootComponentProvider.get());
    this.accountPresenter2Provider = DoubleCheck.provider((Provider<AccountPresenter2>) () -> AccountPresenter2.create(provideTicketRootComponentProvider.get()));
    this.paymentMethodPresenterProvider = () -> PaymentMethodPresenter.create(provideTicketRootComponentProvider.get());
    // The shop cart core takes the concrete TarifZoneRepository, not the contract wrapper that
    // tarifZoneRepository() returns, along with tickets, my tickets, ticket tags and bike box.
    this.shopCartProvider = DoubleCheck.provider(ShopCartFactory.create(ticketRepositoryProvider, myTicketsRepositoryProvider, ticketTagRepositoryProvider, tarifZoneRepositoryProvider, provideBikeBoxRepositoryProvider));
    // RepositoryModule exposes the cart as ShopCart. ticketShopCartRepository(), the purchase
    // core, the purchase presenter and the ticket cart and tag fragments all share that instance.
    this.ticketShopCartRepositoryProvider = DoubleCheck.provider(TicketShopCartRepositoryFactory.create(repositoryModule, shopCartProvider));
    // Configuration: an API from the ticket Retrofit, a store with AppPreferences and ticket
    // schedulers, and a ConfigurationState wrapper that configurationRepository() and the payment
    // binding read.
    this.configurationApiProvider = DoubleCheck.provider(ConfigurationApiFactory.create(networkModule, retrofitProvider));
    this.configurationStoreProvider = DoubleCheck.provider(ConfigurationStoreFactory.create(configurationApiProvider, preferencesRepositoryProvider, schedulerProviderProvider));
    this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationRepositoryFactory.create(repositoryModule, configurationStoreProvider));
    // The payment method repository combines auth, AppPreferences and configuration state, then
    // the repository module exposes it as PaymentMethodRepository.
    this.paymentMethodRepositoryImplProvider = DoubleCheck.provider(PaymentMethodRepositoryImplFactory.create(userSessionRepositoryProvider, preferencesRepositoryProvider, configurationRepositoryProvider));
    this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(repositoryModule, paymentMethodRepositoryImplProvider));
    // The coupon repository has no inputs here; SimpleRepositoryFactory builds it and the
    // repository module wraps it.
    this.simpleRepositoryProvider = DoubleCheck.provider(SimpleRepositoryFactory.create());
    this.couponRepositoryProvider = DoubleCheck.provider(CouponRepositoryFactory.create(repositoryModule, simpleRepositoryProvider));
    // The nonce API is typed PaymentApi and comes from the ticket Retrofit. The purchase core and
    // the purchase presenter both receive it.
    this.nonceApiProvider = DoubleCheck.provider(NonceApiFactory.create(networkModule, retrofitProvider));
    // The purchase core takes thirteen providers, from shop cart, tags, tickets and payments to
    // accounts, configuration, coupons, APIs, preferences and bike box. Every one of them must be
    // assigned before this line because the factory captures them as objects.
    this.ticketRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.TicketRepositoryFactory.create(ticketShopCartRepositoryProvider, ticketTagRepositoryProvider, myTicketsRepositoryProvider, paymentRepositoryProvider, userSessionRepositoryProvider, accountRepositoryProvider, configurationRepositoryProvider, couponRepositoryProvider, schedulerProviderProvider, ticketApiProvider, nonceApiProvider, preferencesRepositoryProvider, provideBikeBoxRepositoryProvider));
    this.ticketPurchaseRepositoryProvider = DoubleCheck.provider(TicketPurchaseRepositoryFactory.create(repositoryModule, ticketRepository2Provider));
    // Built directly with six dependencies on each get(). The shop cart fragment and the payment
    // web fragment therefore hold different purchase presenters over the same repositories.
    this.purchasePresenterProvider = () -> new PurchasePresenter(ticketPurchaseRepositoryProvider.get(), ticketShopCartRepositoryProvider.get(), couponRepositoryProvider.get(), paymentRepositoryProvider.get(), configurationRepositoryProvider.get(), nonceApiProvider.get());
    this.shopCartPresenterProvider = () -> ShopCartPresenter.create(provideTicketRootComponentProvider.get());
    this.ticketDetailPresenterProvider = () -> TicketDetailPresenter.create(provideTicketRootComponentProvider.get());
    this.tarifZonePresenterProvider = () -> TarifZonePresenter.create(provideTicketRootComponentProvider.get());
    // TarifZonePresenter2 is cached, unlike TarifZonePresenter just above. All relation list
    // fragments share one instance.
    this.tarifZonePresenter2Provider = DoubleCheck.provider((Provider<TarifZonePresenter2>) () -> TarifZonePresenter2.create(provideTicketRootComponentProvider.get()));
    // The traffic disruption and standard traffic report bindings follow the same pattern: an API
    // from the domain Retrofit, an implementation with domain schedulers, and a module wrapper.
    this.provideTrafficDisruptionApiProvider = DoubleCheck.provider((Provider<TrafficDisruptionApi>) () -> trafficDisruptionDomainModule.provideTrafficDisruptionApi(domainModuleProvideRetrofitProvider.get()));
    this.trafficDisruptionRepositoryImplProvider = DoubleCheck.provider((Provider<TrafficDisruptionRepositoryImpl>) () -> new TrafficDisruptionRepositoryImpl(provideTrafficDisruptionApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideTrafficDisruptionRepositoryProvider = DoubleCheck.provider((Provider<TrafficDisruptionRepository>) () -> trafficDisruptionDomainModule.provideTrafficDisruptionRepository(trafficDisruptionRepositoryImplProvider.get()));
    // The field name says MessagingApi but it holds the TrafficInformationApi from the SRS
    // Retrofit. The disruption repository adds core preferences and domain schedulers.
    this.trafficInformationModuleProvideMessagingApiProvider = DoubleCheck.provider(TrafficInformationModule_ProvideMessagingApiFactory.create(trafficInformationModule, srsWebServiceModuleProvideSrsRetrofitProvider));
    this.disruptionRepositoryImplProvider = DoubleCheck.provider(DisruptionRepositoryImpl_Factory.create(trafficInformationModuleProvideMessagingApiProvider, provideCorePreferencesRepositoryProvider, domainModuleProvideSchedulerProviderProvider));
    this.trafficInformationModuleProvideDisruptionRepositoryProvider = DoubleCheck.provider(TrafficInformationModule_ProvideDisruptionRepositoryFactory.create(trafficInformationModule, disruptionRepositoryImplProvider));
    // Unscoped, built directly from the disruption repository for the traffic information search
    // list.
    this.trafficInformationPresenterProvider = () -> new TrafficInformationPresenter(trafficInformationModuleProvideDisruptionRepositoryProvider.get());
    this.provideTrafficReportApiProvider = DoubleCheck.provider((Provider<TrafficReportApi>) () -> trafficReportDomainModule.provideTrafficReportApi(domainModuleProvideRetrofitProvider.get()));
    this.trafficReportRepositoryImplProvider = DoubleCheck.provider((Provider<TrafficReportRepositoryImpl>) () -> new TrafficReportRepositoryImpl(provideTrafficReportApiProvider.get(), domainModuleProvideSchedulerProviderProvider.get()));
    this.provideTrafficReportRepositoryProvider = DoubleCheck.provider((Provider<TrafficReportRepository>) () -> trafficReportDomainModule.provideTrafficReportRepository(trafficReportRepositoryImplProvider.get()));
    // Takes both FilterRepository bindings, push first and vehicle second, with push settings and
    // domain schedulers. The vehicle filter fragment is the only consumer.
    this.pushSettingUpdatePresenterProvider = () -> new PushSettingUpdatePresenter(providePushFilterControllerProvider.get(), provideVehicleFilterControllerProvider.get(), providePushSettingRepositoryProvider.get(), domainModuleProvideSchedulerProviderProvider.get());
    // Countries: the library repository reads the context, the ticket Moshi and ticket schedulers,
    // and the app factory wraps it. countryRepository() returns this wrapper.
    this.countryRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.CountryRepositoryFactory.create(provideApplicationContextProvider, moshiProvider, schedulerProviderProvider));
    this.countryRepositoryProvider = DoubleCheck.provider(app.di.factory.CountryRepositoryFactory.create(repositoryModule, countryRepository2Provider));
    // The password API comes from the ticket Retrofit. The implementation adds ticket schedulers
    // and auth, and the repository module exposes it for passwordRepository().
    this.passwordApiProvider = DoubleCheck.provider(PasswordApiFactory.create(networkModule, retrofitProvider));
    this.ticketServiceProvider = DoubleCheck.provider(TicketServiceFactory.create(passwordApiProvider, schedulerProviderProvider, userSessionRepositoryProvider));
    this.passwordRepositoryProvider = DoubleCheck.provider(PasswordRepositoryFactory.create(repositoryModule, ticketServiceProvider));
    // Regions: an API from the ticket Retrofit, a library repository that also reads tickets and
    // ticket tags, and a RepositoryModule wrapper returned by regionRepository().
    this.regionApiProvider = DoubleCheck.provider(RegionApiFactory.create(networkModule, retrofitProvider));
    this.regionRepository2Provider = DoubleCheck.provider(de.belsanex.lib.newticket.domain.repositories.RegionRepositoryFactory.create(regionApiProvider, ticketRepositoryProvider, ticketTagRepositoryProvider, schedulerProviderProvider));
    this.regionRepositoryProvider = DoubleCheck.provider(app.di.factory.RegionRepositoryFactory.create(repositoryModule, regionRepository2Provider));
  }

  /**
   * Resolves four members at application injection: a new crash tree and the cached MOTD trigger,
   * catalog trigger and database upgrade. Any cached one created here is reused by every later
   * injection.
   */
  @Override
  public void inject(AppController instance) {
    AppController_MembersInjector.injectReportingTree(instance, crashReportingTreeProvider.get());
    AppController_MembersInjector.injectMessageOfTheDayTrigger(instance, messageOfTheDayTriggerProvider.get());
    AppController_MembersInjector.injectCatalogUpdateTrigger(instance, productCatalogUpdateTriggerProvider.get());
    AppController_MembersInjector.injectDatabaseUpgrade(instance, databaseRepositoryProvider.get());
  }

  /**
   * Plain BaseActivity only receives a fresh MOTD presenter. The subclasses below repeat this call
   * before injecting their own members.
   */
  @Override
  public void inject(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
  }

  /**
   * The base-type member comes first, then the activity's own. The booking detail and booking
   * result activities each call the unscoped booking presenter provider, so they get distinct
   * presenters.
   */
  @Override
  public void inject(BookingDetailActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    BookingDetailActivity_MembersInjector.injectPresenter(instance, bookingDetailPresenterProvider.get());
  }

  @Override
  public void inject(BookingResultActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    BookingResultActivity_MembersInjector.injectPresenter(instance, bookingDetailPresenterProvider.get());
  }

  /**
   * Only the deep link repository is set. No BaseActivity member is injected here, unlike the
   * booking and login activities.
   */
  @Override
  public void inject(DeepLinkDummyActivity instance) {
    DeepLinkDummyActivity_MembersInjector.injectDeepLinkRepository(instance, provideDeepLinkRepositoryProvider.get());
  }

  /**
   * The widget provider and its remote views service each receive a new presenter. Both presenters
   * read the one cached widget repository.
   */
  @Override
  public void inject(DepartureWidgetProvider instance) {
    DepartureWidgetProvider_MembersInjector.injectPresenter(instance, departureWidgetPresenterProvider.get());
  }

  @Override
  public void inject(DepartureWidgetRemoteViewsService instance) {
    DepartureWidgetRemoteViewsService_MembersInjector.injectPresenter(instance, departureWidgetPresenterProvider.get());
  }

  /**
   * EULA, splash and config-selection activities each need only the cached config repository, so
   * they all see the same configuration object.
   */
  @Override
  public void inject(EulaActivity instance) {
    EulaActivity_MembersInjector.injectConfigRepository(instance, provideConfigRepositoryProvider.get());
  }

  /**
   * Login receives the cached message setting repository, the domain scheduler provider and a
   * fresh default error presenter, after the base MOTD presenter.
   */
  @Override
  public void inject(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    LoginActivity_MembersInjector.injectRepository(instance, provideMessageSettingRepositoryProvider.get());
    LoginActivity_MembersInjector.injectSchedulerProvider(instance, domainModuleProvideSchedulerProviderProvider.get());
    LoginActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  /**
   * The main activity gets twelve members of its own plus the base MOTD presenter. Two of them are
   * passed lazily so that their dependency graphs are not built during injection.
   */
  @Override
  public void inject(MainActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    MainActivity_MembersInjector.injectTabRepository(instance, tabRepositoryProvider.get());
    MainActivity_MembersInjector.injectUpdateRepository(instance, updateRepositoryProvider.get());
    MainActivity_MembersInjector.injectDeepLinkPresenter(instance, deepLinkPresenterProvider.get());
    // DoubleCheck.lazy wraps the provider. The my tickets repository, and with it the main
    // database and the ticket network stack it depends on, is only requested when the activity
    // first calls get() on this Lazy.
    MainActivity_MembersInjector.injectMyTicketsRepository(instance, DoubleCheck.lazy(myTicketsRepositoryProvider));
    MainActivity_MembersInjector.injectValidationPresenter(instance, validationPresenterProvider.get());
    MainActivity_MembersInjector.injectPushMessagePresenter(instance, pushMessagePresenterProvider.get());
    MainActivity_MembersInjector.injectPreferencesRepository(instance, provideCorePreferencesRepositoryProvider.get());
    MainActivity_MembersInjector.injectLocalBroadcastManager(instance, provideLocalBroadcastManagerProvider.get());
    MainActivity_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
    // Also lazy: the push setting repository and its acceptor, filter and token chain are resolved
    // on first use.
    MainActivity_MembersInjector.injectPushSettingRepository(instance, DoubleCheck.lazy(providePushSettingRepositoryProvider));
    MainActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
    MainActivity_MembersInjector.injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
    MainActivity_MembersInjector.injectMessageSettingRepository(instance, provideMessageSettingRepositoryProvider.get());
  }

  /**
   * The MOTD activity gets the base presenter plus its own fabric presenter instance.
   */
  @Override
  public void inject(MessageOfTheDayActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    MessageOfTheDayActivity_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
  }

  /**
   * Messaging shares the cached message and setting repositories with the Firebase services and
   * gets a fresh error presenter.
   */
  @Override
  public void inject(MessagingActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    MessagingActivity_MembersInjector.injectMessageRepository(instance, provideMessageRepositoryProvider.get());
    MessagingActivity_MembersInjector.injectSettingRepository(instance, provideMessageSettingRepositoryProvider.get());
    MessagingActivity_MembersInjector.injectSchedulerProvider(instance, domainModuleProvideSchedulerProviderProvider.get());
    MessagingActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  /**
   * The more-info fragment is injected directly from the root, not through a view component, and
   * gets the cached tab repository.
   */
  @Override
  public void inject(MoreInfoFragment instance) {
    MoreInfoFragment_MembersInjector.injectTabRepository(instance, tabRepositoryProvider.get());
  }

  /**
   * The return bike presenter and error presenter are both unscoped, so each activity instance
   * gets new ones.
   */
  @Override
  public void inject(ReturnBikeActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    ReturnBikeActivity_MembersInjector.injectPresenter(instance, returnBikePresenterProvider.get());
    ReturnBikeActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  /**
   * RouteService takes its ten members straight from the root graph. Only the mock location
   * provider is lazy, and the rest are the cached instances other screens also hold.
   */
  @Override
  public void inject(RouteService instance) {
    RouteService_MembersInjector.injectRepository(instance, provideBusRepositoryProvider.get());
    RouteService_MembersInjector.injectTtsPreferences(instance, ttsPreferencesProvider.get());
    RouteService_MembersInjector.injectMatchRouteRepository(instance, matchRouteRepositoryProvider.get());
    RouteService_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    RouteService_MembersInjector.injectBusNotificationController(instance, busNotificationControllerProvider.get());
    // The mock location provider is unscoped, but the Lazy keeps the first one it creates, so
    // repeated get() calls within this service return one object.
    RouteService_MembersInjector.injectMockLocationProvider(instance, DoubleCheck.lazy(mockLocationProviderProvider));
    RouteService_MembersInjector.injectNavigationRepository(instance, provideNavigationRepositoryProvider.get());
    RouteService_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
    RouteService_MembersInjector.injectRouteController(instance, routeControllerProvider.get());
    RouteService_MembersInjector.injectWalkwayController(instance, walkwayControllerProvider.get());
  }

  @Override
  public void inject(SelectConfigActivity instance) {
    SelectConfigActivity_MembersInjector.injectConfigRepository(instance, provideConfigRepositoryProvider.get());
  }

  @Override
  public void inject(SplashActivity instance) {
    SplashActivity_MembersInjector.injectConfigRepository(instance, provideConfigRepositoryProvider.get());
  }

  /**
   * The stop request dialog only receives a new bus service presenter.
   */
  @Override
  public void inject(StopRequestDialogActivity instance) {
    StopRequestDialogActivity_MembersInjector.injectBusServicePresenter(instance, busServicePresenterProvider.get());
  }

  /**
   * Walkway navigation mixes cached objects (a2b, navigation preferences, ride settings,
   * notification controller) with fresh ones (error presenter, MapLayerProvider).
   */
  @Override
  public void inject(WalkwayNavigationActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    WalkwayNavigationActivity_MembersInjector.injectRepository(instance, provideA2bRepositoryProvider.get());
    WalkwayNavigationActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
    WalkwayNavigationActivity_MembersInjector.injectNavigationSettingPreferences(instance, navigationSettingPreferencesProvider.get());
    WalkwayNavigationActivity_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
    WalkwayNavigationActivity_MembersInjector.injectBusNotificationController(instance, busNotificationControllerProvider.get());
    WalkwayNavigationActivity_MembersInjector.injectSchedulerProvider(instance, domainModuleProvideSchedulerProviderProvider.get());
    WalkwayNavigationActivity_MembersInjector.injectMapLayerProvider(instance, mapLayerProviderProvider.get());
  }

  /**
   * The Firebase messaging service receives the cached notification manager, Resources and message
   * repository, plus a new fabric presenter.
   */
  @Override
  public void inject(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectResources(instance, provideResourcesProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectMessageRepository(instance, provideMessageRepositoryProvider.get());
  }

  /**
   * The instance ID service gets the two repositories that take the FCM token generator: push
   * settings and message settings.
   */
  @Override
  public void inject(MyFirebaseInstanceIDService instance) {
    MyFirebaseInstanceIDService_MembersInjector.injectPushSettingRepository(instance, providePushSettingRepositoryProvider.get());
    MyFirebaseInstanceIDService_MembersInjector.injectMessageSettingRepository(instance, provideMessageSettingRepositoryProvider.get());
  }

  /**
   * The accessor methods return the same cached instances used for injection, so code reaching the
   * graph through RootComponent or the derived RepositoryComponent shares state with injected
   * screens.
   */
  @Override
  public AuthRepository userSessionRepository() {
    return userSessionRepositoryProvider.get();
  }

  @Override
  public ConfigurationState configurationRepository() {
    return configurationRepositoryProvider.get();
  }

  /**
   * Returns the cached LocationRepository from LocationModule, the same object RouteService and
   * the map receive.
   */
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

  /**
   * Returns the RepositoryModule ShopCart wrapper, not the ShopCart2 core it wraps.
   */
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

  /**
   * Returns the ticket Moshi derived by the network module, not the base DomainModule Moshi.
   */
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

  /**
   * Returns the category repository wrapper from RepositoryModule, the same instance the catalog
   * update trigger holds.
   */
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

  /**
   * Returns the contract wrapper. The shop cart core is built from the concrete repository
   * underneath it instead.
   */
  @Override
  public TarifZoneRepositoryContract tarifZoneRepository() {
    return tariffZoneRepositoryProvider.get();
  }

  @Override
  public RegionRepository regionRepository() {
    return regionRepositoryProvider.get();
  }

  /**
   * Each call creates a new ActivityComponentImpl with nothing cached between calls. Two
   * components built for the same activity therefore hold separate RxPermissions instances.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule module) {
    return new ActivityComponentImpl(module);
  }

  /**
   * Holds optional module overrides until build(). Its field set mirrors the component's module
   * fields one for one, and initialize copies them across.
   */
  public static final class Builder {
    private app.di.busaccess.ApiModule apiModule;
    private app.di.factory.DatabaseModule databaseModule;
    private app.di.factory.NetworkModule networkModule;
    private app.di.factory.RepositoryModule repositoryModule;
    private app.location.di.LocationModule locationModule;
    private de.belsanex.busguide.busaccess.BusDomainModule busDomainModule;
    private de.belsanex.busguide.core.di.DomainModule domainModule;
    private de.belsanex.busguide.core.di.RootModule rootModule;
    private de.belsanex.busguide.core.srs.SrsWebServiceModule srsWebServiceModule;
    private de.belsanex.busguide.currentinfo.CurrentInfoDomainModule currentInfoDomainModule;
    private de.belsanex.busguide.departure.DepartureDomainModule departureDomainModule;
    private de.belsanex.busguide.map.availability.MapAvailabilityDomainModule mapAvailabilityDomainModule;
    private de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule liveVehicleDomainModule;
    private de.belsanex.busguide.map.maplayer.MapLayerDomainModule mapLayerDomainModule;
    private de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule mapObjectsDomainModule;
    private de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule vehicleFilterDomainModule;
    private de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule messageOfTheDayDomainModule;
    private de.belsanex.busguide.messaging.di.MessagingModule messagingModule;
    private de.belsanex.busguide.mrr.di.MrrDomainModule mrrDomainModule;
    private de.belsanex.busguide.mrr.di.MrrWebServiceModule mrrWebServiceModule;
    private de.belsanex.busguide.mrr.register.MrrRegisterModule mrrRegisterModule;
    private de.belsanex.busguide.radar.BusRadarDomainModule busRadarDomainModule;
    private de.belsanex.busguide.radar.BusTypeDomain busTypeDomain;
    private de.belsanex.busguide.rentalbikes.RentalBikeDomainModule rentalBikeDomainModule;
    private de.belsanex.busguide.routeselection.a2b.A2bDomainModule a2bDomainModule;
    private de.belsanex.busguide.routeselection.fare.FareModule fareModule;
    private de.belsanex.busguide.routeselection.route.RouteDomainModule routeDomainModule;
    private de.belsanex.busguide.routeselection.search.StationDomainModule stationDomainModule;
    private de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule searchRouteDomainModule;
    private de.belsanex.busguide.setting.app.push.PushDomainModule pushDomainModule;
    private de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule trafficDisruptionDomainModule;
    private de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule heagTrafficReportDomainModule;
    private de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule trafficReportDomainModule;
    private de.belsanex.busguide.trafficinformation.di.TrafficInformationModule trafficInformationModule;
    private de.belsanex.busguide.validation.ValidationModule validationModule;
    private de.belsanex.busguide.widget.departure.di.DepartureWidgetModule departureWidgetModule;
    private de.belsanex.lib.bikebox.di.BikeBoxModule bikeBoxModule;

    /**
     * Private, so the static builder() on the component is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Fills in defaults for every module left unset, then constructs the component. Setting a
     * module on the Builder replaces its default; the only required module is rootModule.
     */
    public RootComponent build() {
      if (apiModule == null) {
        this.apiModule = new app.di.busaccess.ApiModule();
      }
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
    // rootModule has no default because it supplies context, resources and other platform objects.
    // Building without it fails here, before any provider is wired.
    if (rootModule == null) {
      throw new IllegalStateException(RootModule.class.getCanonicalName() + " must be set");
    }
      if (srsWebServiceModule == null) {
        this.srsWebServiceModule = new de.belsanex.busguide.core.srs.SrsWebServiceModule();
      }
      if (currentInfoDomainModule == null) {
        this.currentInfoDomainModule = new de.belsanex.busguide.currentinfo.CurrentInfoDomainModule();
      }
      if (departureDomainModule == null) {
        this.departureDomainModule = new de.belsanex.busguide.departure.DepartureDomainModule();
      }
      if (mapAvailabilityDomainModule == null) {
        this.mapAvailabilityDomainModule = new de.belsanex.busguide.map.availability.MapAvailabilityDomainModule();
      }
      if (liveVehicleDomainModule == null) {
        this.liveVehicleDomainModule = new de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule();
      }
      if (mapLayerDomainModule == null) {
        this.mapLayerDomainModule = new de.belsanex.busguide.map.maplayer.MapLayerDomainModule();
      }
      if (mapObjectsDomainModule == null) {
        this.mapObjectsDomainModule = new de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule();
      }
      if (vehicleFilterDomainModule == null) {
        this.vehicleFilterDomainModule = new de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule();
      }
      if (messageOfTheDayDomainModule == null) {
        this.messageOfTheDayDomainModule = new de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule();
      }
      if (messagingModule == null) {
        this.messagingModule = new de.belsanex.busguide.messaging.di.MessagingModule();
      }
      if (mrrDomainModule == null) {
        this.mrrDomainModule = new de.belsanex.busguide.mrr.di.MrrDomainModule();
      }
      if (mrrWebServiceModule == null) {
        this.mrrWebServiceModule = new de.belsanex.busguide.mrr.di.MrrWebServiceModule();
      }
      if (mrrRegisterModule == null) {
        this.mrrRegisterModule = new de.belsanex.busguide.mrr.register.MrrRegisterModule();
      }
      if (busRadarDomainModule == null) {
        this.busRadarDomainModule = new de.belsanex.busguide.radar.BusRadarDomainModule();
      }
      if (busTypeDomain == null) {
        this.busTypeDomain = new de.belsanex.busguide.radar.BusTypeDomain();
      }
      if (rentalBikeDomainModule == null) {
        this.rentalBikeDomainModule = new de.belsanex.busguide.rentalbikes.RentalBikeDomainModule();
      }
      if (a2bDomainModule == null) {
        this.a2bDomainModule = new de.belsanex.busguide.routeselection.a2b.A2bDomainModule();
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
      if (validationModule == null) {
        this.validationModule = new de.belsanex.busguide.validation.ValidationModule();
      }
      if (departureWidgetModule == null) {
        this.departureWidgetModule = new de.belsanex.busguide.widget.departure.di.DepartureWidgetModule();
      }
      if (bikeBoxModule == null) {
        this.bikeBoxModule = new de.belsanex.lib.bikebox.di.BikeBoxModule();
      }
      // Passes this Builder to the private constructor, which copies the modules and wires every
      // provider.
      return new DaggerRootComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException, so a default can never be replaced by null. Calling a setter twice
     * keeps the last module and returns this Builder for chaining.
     */
    public Builder apiModule(app.di.busaccess.ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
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

    /**
     * The one setter that must be called before build(); the module it takes supplies the
     * application context the whole graph depends on.
     */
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

    public Builder departureDomainModule(de.belsanex.busguide.departure.DepartureDomainModule departureDomainModule) {
      this.departureDomainModule = Preconditions.checkNotNull(departureDomainModule);
      return this;
    }

    public Builder mapAvailabilityDomainModule(de.belsanex.busguide.map.availability.MapAvailabilityDomainModule mapAvailabilityDomainModule) {
      this.mapAvailabilityDomainModule = Preconditions.checkNotNull(mapAvailabilityDomainModule);
      return this;
    }

    public Builder liveVehicleDomainModule(de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule liveVehicleDomainModule) {
      this.liveVehicleDomainModule = Preconditions.checkNotNull(liveVehicleDomainModule);
      return this;
    }

    public Builder mapLayerDomainModule(de.belsanex.busguide.map.maplayer.MapLayerDomainModule mapLayerDomainModule) {
      this.mapLayerDomainModule = Preconditions.checkNotNull(mapLayerDomainModule);
      return this;
    }

    public Builder mapObjectsDomainModule(de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule mapObjectsDomainModule) {
      this.mapObjectsDomainModule = Preconditions.checkNotNull(mapObjectsDomainModule);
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

    public Builder messagingModule(de.belsanex.busguide.messaging.di.MessagingModule messagingModule) {
      this.messagingModule = Preconditions.checkNotNull(messagingModule);
      return this;
    }

    public Builder mrrDomainModule(de.belsanex.busguide.mrr.di.MrrDomainModule mrrDomainModule) {
      this.mrrDomainModule = Preconditions.checkNotNull(mrrDomainModule);
      return this;
    }

    public Builder mrrWebServiceModule(de.belsanex.busguide.mrr.di.MrrWebServiceModule mrrWebServiceModule) {
      this.mrrWebServiceModule = Preconditions.checkNotNull(mrrWebServiceModule);
      return this;
    }

    public Builder mrrRegisterModule(de.belsanex.busguide.mrr.register.MrrRegisterModule mrrRegisterModule) {
      this.mrrRegisterModule = Preconditions.checkNotNull(mrrRegisterModule);
      return this;
    }

    public Builder busRadarDomainModule(de.belsanex.busguide.radar.BusRadarDomainModule busRadarDomainModule) {
      this.busRadarDomainModule = Preconditions.checkNotNull(busRadarDomainModule);
      return this;
    }

    public Builder busTypeDomain(de.belsanex.busguide.radar.BusTypeDomain busTypeDomain) {
      this.busTypeDomain = Preconditions.checkNotNull(busTypeDomain);
      return this;
    }

    public Builder rentalBikeDomainModule(de.belsanex.busguide.rentalbikes.RentalBikeDomainModule rentalBikeDomainModule) {
      this.rentalBikeDomainModule = Preconditions.checkNotNull(rentalBikeDomainModule);
      return this;
    }

    public Builder a2bDomainModule(de.belsanex.busguide.routeselection.a2b.A2bDomainModule a2bDomainModule) {
      this.a2bDomainModule = Preconditions.checkNotNull(a2bDomainModule);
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

    public Builder validationModule(de.belsanex.busguide.validation.ValidationModule validationModule) {
      this.validationModule = Preconditions.checkNotNull(validationModule);
      return this;
    }

    public Builder departureWidgetModule(de.belsanex.busguide.widget.departure.di.DepartureWidgetModule departureWidgetModule) {
      this.departureWidgetModule = Preconditions.checkNotNull(departureWidgetModule);
      return this;
    }

    public Builder bikeBoxModule(de.belsanex.lib.bikebox.di.BikeBoxModule bikeBoxModule) {
      this.bikeBoxModule = Preconditions.checkNotNull(bikeBoxModule);
      return this;
    }

  }

  /**
   * Per-activity subcomponent. As an inner class it reads the root component's providers directly,
   * for example the application context and rental bike repository, and adds only activity-bound
   * bindings.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Set once in the constructor and read by baseActivityProvider every time that provider runs.
     */
    private ActivityModule activityModule;

    /**
     * Only the RxPermissions binding is cached, and only for this activity component. The activity
     * itself and the rating and rental bike presenters are created on each get().
     */
    private Provider<BaseActivity> baseActivityProvider;
    private Provider<RatingPresenter> ratingPresenterProvider;
    private Provider<RxPermissions> rxPermissionsProvider;
    private Provider<RentalBikePresenter> rentalBikePresenterProvider;

    /**
     * Rejects a null module with NullPointerException, then wires the activity bindings. As at the
     * root, nothing is constructed until a get().
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    /**
     * Order follows the root rule: the rental bike presenter factory captures
     * rxPermissionsProvider as an object, so that field is assigned first.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Returns whatever activity the module was built with, so every binding here sees the same
      // activity.
      this.baseActivityProvider = () -> activityModule.provideActivity();
      // A new rating presenter per get(), combining the root application context with this
      // activity. Only MapViewPagerFragment injects it.
      this.ratingPresenterProvider = () -> new RatingPresenter(provideApplicationContextProvider.get(), baseActivityProvider.get());
      // One RxPermissions per activity component, created from the activity on first use and
      // shared by every rental bike presenter this component makes.
      this.rxPermissionsProvider = DoubleCheck.provider((Provider<RxPermissions>) () -> new RxPermissions(baseActivityProvider.get()));
      // Rental bike presenters are unscoped. The MRR list and rental bike fragments each get their
      // own, built on this component's RxPermissions and the root rental bike repository.
      this.rentalBikePresenterProvider = RentalBikePresenter_Factory.create(rxPermissionsProvider, provideRentalBikeRepositoryProvider);
    }

    /**
     * Each call creates a new ViewComponentImpl, so the cached error view and live vehicle
     * extensions inside it belong to that one view.
     */
    @Override
    public ViewComponent viewComponent(ViewModule viewModule) {
      return new ViewComponentImpl(viewModule);
    }

    /**
     * Per-view subcomponent, nested in the activity component and so able to read both outer
     * providers. Most inject methods here use only root bindings. MapFragment draws the view-bound
     * extensions and adapter, and three fragments draw the activity-bound rating and rental bike
     * presenters.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private ViewModule viewModule;

      /**
       * The error view and live vehicle extensions are cached per view component. The view and
       * info window adapter bindings produce a new result on each get().
       */
      private Provider<ErrorViewExtension> errorViewExtensionProvider;
      private Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider;
      private Provider<View> viewProvider;
      private Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider;

      /**
       * Rejects a null module, then wires the view bindings.
       */
      private ViewComponentImpl(ViewModule viewModule) {
        this.viewModule = Preconditions.checkNotNull(viewModule);
        initialize();
      }

      /**
       * errorViewExtensionProvider is assigned before viewProvider but reads it inside a lambda,
       * so the order is safe. The info window adapter factory captures viewProvider as an object,
       * so it is wired last.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // Creates the error view extension around the view on first get() and keeps it for this
        // view component.
        this.errorViewExtensionProvider = DoubleCheck.provider((Provider<ErrorViewExtension>) () -> ErrorViewExtension_Factory.newErrorViewExtension(viewProvider.get()));
        // Cached per view. It pairs this view's error extension with the root-cached live vehicle
        // presenter, renderer and animator, which every view shares.
        this.liveVehicleViewExtensionProvider = DoubleCheck.provider((Provider<LiveVehicleViewExtension>) () -> new LiveVehicleViewExtension(errorViewExtensionProvider.get(), liveVehiclePresenterProvider.get(), liveVehicleRendererProvider.get(), liveVehicleAnimatorProvider.get()));
        // Returns the module's view each time it is asked.
        this.viewProvider = () -> viewModule.provideView();
        // A new info window adapter per get(), built from this view plus root Resources,
        // availability, marker image loader and map object extension.
        this.mapObjectInfoWindowAdapterProvider = MapObjectInfoWindowAdapter_Factory.create(viewProvider, provideResourcesProvider, provideAvailabilityRepositoryProvider, markerImageLoaderProvider, mapObjectExtensionProvider);
      }

      /**
       * App settings gets the cached tab repository and the tab setting repository it wraps, the
       * same instances MainActivity and the more-info fragment hold.
       */
      @Override
      public void inject(AppSettingsFragment instance) {
        AppSettingsFragment_MembersInjector.injectTabRepository(instance, tabRepositoryProvider.get());
        AppSettingsFragment_MembersInjector.injectTabSettingRepository(instance, tabSettingRepositoryProvider.get());
      }

      /**
       * A new available bike presenter and error presenter per fragment, over the shared MRR
       * repositories.
       */
      @Override
      public void inject(AvailableBikeFragment instance) {
        AvailableBikeFragment_MembersInjector.injectPresenter(instance, availableBikePresenterProvider.get());
        AvailableBikeFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * All three members are fresh. The dashboard and account presenters are unscoped, and the
       * disclaimer extension is a factory product over the cached HTML content repository.
       */
      @Override
      public void inject(BikeBoxDashboardFragment instance) {
        BikeBoxDashboardFragment_MembersInjector.injectPresenter(instance, bikeBoxDashboardPresenterProvider.get());
        BikeBoxDashboardFragment_MembersInjector.injectTicketAccountPresenter(instance, accountPresenterProvider.get());
        BikeBoxDashboardFragment_MembersInjector.injectDisclaimerExtension(instance, bikeBoxDisclaimerExtensionProvider.get());
      }

      /**
       * Bus radar receives nine members: four fresh presenters, the two setting presenters over
       * the shared broadcast manager, and the cached notification controller, route details and
       * bus type repository.
       */
      @Override
      public void inject(BusRadarFragment instance) {
        BusRadarFragment_MembersInjector.injectBusServicePresenter(instance, busServicePresenterProvider.get());
        BusRadarFragment_MembersInjector.injectBusErrorPresenter(instance, defaultBusErrorPresenterProvider.get());
        BusRadarFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        BusRadarFragment_MembersInjector.injectBusRadarPresenter(instance, busRadarPresenterProvider.get());
        BusRadarFragment_MembersInjector.injectBusNotificationController(instance, busNotificationControllerProvider.get());
        BusRadarFragment_MembersInjector.injectBleSettingPresenter(instance, bleSettingPresenterProvider.get());
        BusRadarFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
        BusRadarFragment_MembersInjector.injectRouteDetailRepository(instance, provideRouteDetailRepositoryProvider.get());
        BusRadarFragment_MembersInjector.injectBusTypeRepository(instance, busTypeDomainProvideBusTypeRepositoryProvider.get());
      }

      /**
       * Gets a new country presenter built from the cached RepositoryComponent.
       */
      @Override
      public void inject(CallingCodeFragment instance) {
        CallingCodeFragment_MembersInjector.injectPresenter(instance, countryPresenterProvider.get());
      }

      /**
       * Car sharing takes the cached repository and a new error presenter.
       */
      @Override
      public void inject(CarSharingFragment instance) {
        CarSharingFragment_MembersInjector.injectRepository(instance, carSharingRepositoryProvider.get());
        CarSharingFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * Current info lists share the cached current info and HTML view repositories with the other
       * list fragments.
       */
      @Override
      public void inject(CurrentInfoListFragment instance) {
        CurrentInfoListFragment_MembersInjector.injectRepository(instance, provideCurrentInfoRepositoryProvider.get());
        CurrentInfoListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        CurrentInfoListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * Each get() makes a new defectable station presenter over the single cached defect detector
       * repository.
       */
      @Override
      public void inject(DefectableStationFragment instance) {
        DefectableStationFragment_MembersInjector.injectPresenter(instance, defectableStationPresenterProvider.get());
      }

      /**
       * The departure monitor shares the departure and route detail repositories and gets its own
       * trip and error presenters.
       */
      @Override
      public void inject(DepartureMonitorFragment instance) {
        DepartureMonitorFragment_MembersInjector.injectRepository(instance, provideDepartureRepositoryProvider.get());
        DepartureMonitorFragment_MembersInjector.injectRouteDetailRepository(instance, provideRouteDetailRepositoryProvider.get());
        DepartureMonitorFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
        DepartureMonitorFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * The fare category list takes the cached repository directly, while the detail list takes a
       * new presenter that also reads ride settings.
       */
      @Override
      public void inject(FareCategoryListFragment instance) {
        FareCategoryListFragment_MembersInjector.injectRepository(instance, provideFareCategoryRepositoryProvider.get());
      }

      @Override
      public void inject(FareDetailListFragment instance) {
        FareDetailListFragment_MembersInjector.injectPresenter(instance, farePresenterProvider.get());
      }

      /**
       * Feedback gets the cached sender and new error and fabric presenters.
       */
      @Override
      public void inject(FeedbackFragment instance) {
        FeedbackFragment_MembersInjector.injectSender(instance, feedbackSenderProvider.get());
        FeedbackFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        FeedbackFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      /**
       * The HEAG list and search fragments share one cached report repository. Only the list also
       * gets error and fabric presenters.
       */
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

      /**
       * A new HTML view presenter around the cached HTML view repository.
       */
      @Override
      public void inject(HtmlCodeWebFragment instance) {
        HtmlCodeWebFragment_MembersInjector.injectPresenter(instance, htmlViewPresenterProvider.get());
      }

      /**
       * The imprint fragment shares the cached HTML content repository with the MRR register
       * fragment and the bike box disclaimer.
       */
      @Override
      public void inject(ImprintEtsFragment instance) {
        ImprintEtsFragment_MembersInjector.injectRepository(instance, htmlContentRepositoryProvider.get());
        ImprintEtsFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        ImprintEtsFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * The first call fills the member declared for IntermediateStationListFragment, the type
       * this fragment is also accepted as. The rest are its own, and both repository members
       * receive the same cached route detail repository.
       */
      @Override
      public void inject(IntermediateStationListForRideFragment instance) {
        IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepositoryProvider.get());
        IntermediateStationListForRideFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepositoryProvider.get());
        IntermediateStationListForRideFragment_MembersInjector.injectNavigationRepository(instance, provideNavigationRepositoryProvider.get());
        IntermediateStationListForRideFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      /**
       * The base intermediate station list only needs the cached route detail repository.
       */
      @Override
      public void inject(IntermediateStationListFragment instance) {
        IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepositoryProvider.get());
      }

      /**
       * Receives a new walkway map presenter and a new map view extension, while ride settings and
       * route details are the shared cached instances.
       */
      @Override
      public void inject(IntermediateStationMapDetailFragment instance) {
        IntermediateStationMapDetailFragment_MembersInjector.injectPresenter(instance, walkwayMapPresenterProvider.get());
        IntermediateStationMapDetailFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        IntermediateStationMapDetailFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtensionProvider.get());
        IntermediateStationMapDetailFragment_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
        IntermediateStationMapDetailFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepositoryProvider.get());
      }

      /**
       * A new partial route presenter and map view extension per fragment.
       */
      @Override
      public void inject(IntermediateStationMapFragment instance) {
        IntermediateStationMapFragment_MembersInjector.injectMapPresenter(instance, partialRoutePresenterProvider.get());
        IntermediateStationMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtensionProvider.get());
      }

      /**
       * As with the ride variant, the base list member is filled first. Both repository members
       * then hold the same cached route detail repository.
       */
      @Override
      public void inject(IntermediateStationRouteListFragment instance) {
        IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepositoryProvider.get());
        IntermediateStationRouteListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepositoryProvider.get());
      }

      /**
       * A new line plan presenter whose cache directory is recomputed from the context on each
       * creation, plus fresh fabric and error presenters.
       */
      @Override
      public void inject(LinePlanFragment instance) {
        LinePlanFragment_MembersInjector.injectPresenter(instance, linePlanPresenterProvider.get());
        LinePlanFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        LinePlanFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * A new map filter presenter and the shared cached marker image loader.
       */
      @Override
      public void inject(MapFilterFragment instance) {
        MapFilterFragment_MembersInjector.injectPresenter(instance, mapFilterPresenterProvider.get());
        MapFilterFragment_MembersInjector.injectImageLoader(instance, markerImageLoaderProvider.get());
      }

      /**
       * The map fragment is the main user of the view-bound bindings. It takes this view's live
       * vehicle extension and a new info window adapter alongside many root-cached repositories
       * and fresh presenters.
       */
      @Override
      public void inject(MapFragment instance) {
        MapFragment_MembersInjector.injectLiveVehicleViewExtension(instance, liveVehicleViewExtensionProvider.get());
        MapFragment_MembersInjector.injectLiveVehicleRepository(instance, provideLiveVehicleRepositoryProvider.get());
        MapFragment_MembersInjector.injectMapFilterRepository(instance, provideMapFilterRepositoryProvider.get());
        MapFragment_MembersInjector.injectMapObjectController(instance, mapObjectControllerProvider.get());
        MapFragment_MembersInjector.injectAvailabilityRepository(instance, provideAvailabilityRepositoryProvider.get());
        MapFragment_MembersInjector.injectMrrUserSessionRepository(instance, provideMrrUserSessionRepositoryProvider.get());
        MapFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
        MapFragment_MembersInjector.injectPreferencesRepository(instance, provideCorePreferencesRepositoryProvider.get());
        MapFragment_MembersInjector.injectFilterRepository(instance, provideVehicleFilterControllerProvider.get());
        MapFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
        MapFragment_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
        MapFragment_MembersInjector.injectMarkerImageLoader(instance, markerImageLoaderProvider.get());
        MapFragment_MembersInjector.injectConfigRepository(instance, provideConfigRepositoryProvider.get());
        MapFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        MapFragment_MembersInjector.injectMarkerRenderer(instance, markerRendererProvider.get());
        MapFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        MapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtensionProvider.get());
        MapFragment_MembersInjector.injectMapObjectExtension(instance, mapObjectExtensionProvider.get());
        MapFragment_MembersInjector.injectMapObjectInfoWindowAdapter(instance, mapObjectInfoWindowAdapterProvider.get());
        // Both bike box presenters are passed as Lazy. Each Lazy creates its presenter on first
        // get() and keeps it, so the bike box repository chain is only resolved if the map uses
        // it.
        MapFragment_MembersInjector.injectBikeBoxPresenter(instance, DoubleCheck.lazy(bikeBoxPresenterProvider));
        MapFragment_MembersInjector.injectBikeBoxDashboardPresenter(instance, DoubleCheck.lazy(bikeBoxDashboardPresenterProvider));
      }

      /**
       * A new map layer presenter and error presenter per fragment.
       */
      @Override
      public void inject(MapLayerListFragment instance) {
        MapLayerListFragment_MembersInjector.injectPresenter(instance, mapLayerPresenterProvider.get());
        MapLayerListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * Receives a new route map presenter and a rating presenter built from this component's
       * activity, plus the shared navigation repository.
       */
      @Override
      public void inject(MapViewPagerFragment instance) {
        MapViewPagerFragment_MembersInjector.injectMapPresenter(instance, routeMapPresenterProvider.get());
        MapViewPagerFragment_MembersInjector.injectRatingPresenter(instance, ratingPresenterProvider.get());
        MapViewPagerFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtensionProvider.get());
        MapViewPagerFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        MapViewPagerFragment_MembersInjector.injectNavigationRepository(instance, provideNavigationRepositoryProvider.get());
      }

      /**
       * The ticket tag state is passed lazily so the ticket tariff chain is only resolved if the
       * list needs it. Ride settings, route details and HTML view are the cached instances.
       */
      @Override
      public void inject(MapViewPagerListFragment instance) {
        MapViewPagerListFragment_MembersInjector.injectTagRepository(instance, DoubleCheck.lazy(ticketTagRepositoryProvider));
        MapViewPagerListFragment_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
        MapViewPagerListFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepositoryProvider.get());
        MapViewPagerListFragment_MembersInjector.injectMapPresenter(instance, routeMapPresenterProvider.get());
        MapViewPagerListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
      }

      /**
       * A new messaging setting presenter over the cached message setting repository.
       */
      @Override
      public void inject(MessagingSettingFragment instance) {
        MessagingSettingFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        MessagingSettingFragment_MembersInjector.injectPresenter(instance, messagingSettingPresenterProvider.get());
      }

      /**
       * A new MRR dashboard presenter and error presenter.
       */
      @Override
      public void inject(MrrDashboardFragment instance) {
        MrrDashboardFragment_MembersInjector.injectPresenter(instance, mrrDashBoardPresenterProvider.get());
        MrrDashboardFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * The rental bike presenter comes from the activity component and shares that activity's
       * RxPermissions. The session repository is cached at the root.
       */
      @Override
      public void inject(MrrListFragment instance) {
        MrrListFragment_MembersInjector.injectPresenter(instance, rentalBikePresenterProvider.get());
        MrrListFragment_MembersInjector.injectUserSessionRepository(instance, provideMrrUserSessionRepositoryProvider.get());
        MrrListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        MrrListFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
      }

      /**
       * A new MRR user session presenter that reads both the MRR session and the ticket account
       * repository.
       */
      @Override
      public void inject(MrrLoginFragment instance) {
        MrrLoginFragment_MembersInjector.injectPresenter(instance, mrrUserSessionPresenterProvider.get());
        MrrLoginFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * Shares the HTML content repository and gets a new register presenter and error presenter.
       */
      @Override
      public void inject(MrrRegisterFragment instance) {
        MrrRegisterFragment_MembersInjector.injectRepository(instance, htmlContentRepositoryProvider.get());
        MrrRegisterFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        MrrRegisterFragment_MembersInjector.injectRegisterPresenter(instance, mrrRegisterPresenterProvider.get());
      }

      /**
       * The presenter is the root-cached TicketDetailPresenter2, so all multi-ticket detail
       * fragments share it. The error handler is new per fragment.
       */
      @Override
      public void inject(MyMultiTicketDetailFragment instance) {
        MyMultiTicketDetailFragment_MembersInjector.injectPresenter(instance, ticketDetailPresenter2Provider.get());
        MyMultiTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      /**
       * Fills the MyTicketDetailFragment members first, then its own. Each of the four presenter
       * and handler calls runs the unscoped provider again, so the two presenter members receive
       * separate create results.
       */
      @Override
      public void inject(MyRadboxTicketDetailFragment instance) {
        MyTicketDetailFragment_MembersInjector.injectPresenter(instance, myTicketDetailPresenterProvider.get());
        MyTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectPresenter(instance, myTicketDetailPresenterProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectMyTicketsRepository(instance, myTicketsRepositoryProvider.get());
        MyRadboxTicketDetailFragment_MembersInjector.injectBikeBoxRepository(instance, provideBikeBoxRepositoryProvider.get());
      }

      /**
       * A new ticket detail presenter and error handler per fragment.
       */
      @Override
      public void inject(MyTicketDetailFragment instance) {
        MyTicketDetailFragment_MembersInjector.injectPresenter(instance, myTicketDetailPresenterProvider.get());
        MyTicketDetailFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      /**
       * The valid and expired members come from two separate calls to the unscoped provider, so
       * the pager holds two distinct presenters.
       */
      @Override
      public void inject(MyTicketsPagerFragment instance) {
        MyTicketsPagerFragment_MembersInjector.injectValidPresenter(instance, myTicketsPresenterProvider.get());
        MyTicketsPagerFragment_MembersInjector.injectExpiredPresenter(instance, myTicketsPresenterProvider.get());
        MyTicketsPagerFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      /**
       * Only the cached MRR session repository is needed.
       */
      @Override
      public void inject(RentalBikeAvailableFragment instance) {
        RentalBikeAvailableFragment_MembersInjector.injectUserSessionRepository(instance, provideMrrUserSessionRepositoryProvider.get());
      }

      /**
       * Like the MRR list, this fragment gets an activity-scoped rental bike presenter plus fresh
       * error and location setting presenters.
       */
      @Override
      public void inject(RentalBikeFragment instance) {
        RentalBikeFragment_MembersInjector.injectPresenter(instance, rentalBikePresenterProvider.get());
        RentalBikeFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        RentalBikeFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
      }

      /**
       * Shares the single ride setting controller, so changes made here are made on the object
       * every route screen holds.
       */
      @Override
      public void inject(RideSettingsFragment instance) {
        RideSettingsFragment_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
      }

      /**
       * Ticket tags are lazy; the other six members are resolved during injection.
       */
      @Override
      public void inject(RouteDetailFragment instance) {
        RouteDetailFragment_MembersInjector.injectTagRepository(instance, DoubleCheck.lazy(ticketTagRepositoryProvider));
        RouteDetailFragment_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
        RouteDetailFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        RouteDetailFragment_MembersInjector.injectNavigationRepository(instance, provideNavigationRepositoryProvider.get());
        RouteDetailFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepositoryProvider.get());
        RouteDetailFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
        RouteDetailFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
      }

      /**
       * A new partial detail presenter and map view extension.
       */
      @Override
      public void inject(RouteDetailMapFragment instance) {
        RouteDetailMapFragment_MembersInjector.injectPresenter(instance, partialDetailPresenterProvider.get());
        RouteDetailMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtensionProvider.get());
      }

      /**
       * The route fragment gets eleven members. The ticket tag state is lazy, and the tag, TTS,
       * ride, navigation, detail and HTML repositories are the cached instances RouteService also
       * uses.
       */
      @Override
      public void inject(RouteFragment instance) {
        RouteFragment_MembersInjector.injectBusNotificationController(instance, busNotificationControllerProvider.get());
        RouteFragment_MembersInjector.injectTagRepository(instance, DoubleCheck.lazy(ticketTagRepositoryProvider));
        RouteFragment_MembersInjector.injectBusServicePresenter(instance, busServicePresenterProvider.get());
        RouteFragment_MembersInjector.injectBusErrorPresenter(instance, defaultBusErrorPresenterProvider.get());
        RouteFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        RouteFragment_MembersInjector.injectWalkwayNavigationPresenter(instance, walkwayNavigationPresenterProvider.get());
        RouteFragment_MembersInjector.injectTtsPreferences(instance, ttsPreferencesProvider.get());
        RouteFragment_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
        RouteFragment_MembersInjector.injectNavigationRepository(instance, provideNavigationRepositoryProvider.get());
        RouteFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepositoryProvider.get());
        RouteFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlCodeRepositoryProvider.get());
      }

      /**
       * Route list gets a new vertical list adapter, which shares the cached current time
       * repository with every other adapter.
       */
      @Override
      public void inject(RouteListFragment instance) {
        RouteListFragment_MembersInjector.injectRideSettingController(instance, rideSettingControllerProvider.get());
        RouteListFragment_MembersInjector.injectPresenter(instance, routeListPresenterProvider.get());
        RouteListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        RouteListFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
        RouteListFragment_MembersInjector.injectPreferencesRepository(instance, provideCorePreferencesRepositoryProvider.get());
        RouteListFragment_MembersInjector.injectVerticalListAdapter(instance, routeVerticalListAdapterProvider.get());
        RouteListFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      /**
       * The older search route fragment reads stations and routes directly, while V3 below works
       * through a trip presenter.
       */
      @Override
      public void inject(SearchRouteFragment instance) {
        SearchRouteFragment_MembersInjector.injectStationRepository(instance, provideStationRepositoryProvider.get());
        SearchRouteFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        SearchRouteFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
      }

      /**
       * A new trip presenter and fabric presenter.
       */
      @Override
      public void inject(SearchRouteFragmentV3 instance) {
        SearchRouteFragmentV3_MembersInjector.injectPresenter(instance, tripPresenterProvider.get());
        SearchRouteFragmentV3_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
      }

      /**
       * A new nearby station presenter, error and location setting presenters, and trip presenter.
       */
      @Override
      public void inject(SearchStationWithLocationListFragment instance) {
        SearchStationWithLocationListFragment_MembersInjector.injectPresenter(instance, stationNearbyPresenterProvider.get());
        SearchStationWithLocationListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        SearchStationWithLocationListFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
        SearchStationWithLocationListFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
      }

      /**
       * The selection presenter wraps the single in-memory station store, so all name searches
       * write to the same store.
       */
      @Override
      public void inject(SearchStationWithNameFragment instance) {
        SearchStationWithNameFragment_MembersInjector.injectSelectionPresenter(instance, stationPresenterProvider.get());
        SearchStationWithNameFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
        SearchStationWithNameFragment_MembersInjector.injectSearchStationPresenter(instance, searchStationPresenterProvider.get());
        SearchStationWithNameFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * Fills the SelectStationFragment members first, then sets its own history presenter member
       * from a separate call, so the two members hold different presenters.
       */
      @Override
      public void inject(SelectStationAsFavoriteFragment instance) {
        SelectStationFragment_MembersInjector.injectStationHistoryPresenter(instance, stationHistoryPresenterProvider.get());
        SelectStationFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
        SelectStationAsFavoriteFragment_MembersInjector.injectStationHistoryPresenter(instance, stationHistoryPresenterProvider.get());
      }

      /**
       * A new history presenter and trip presenter.
       */
      @Override
      public void inject(SelectStationFragment instance) {
        SelectStationFragment_MembersInjector.injectStationHistoryPresenter(instance, stationHistoryPresenterProvider.get());
        SelectStationFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
      }

      /**
       * Receives a new select station presenter and trip presenter, plus the cached route
       * repository.
       */
      @Override
      public void inject(SelectStationWithExpandFragment instance) {
        SelectStationWithExpandFragment_MembersInjector.injectStationPresenter(instance, selectStationPresenterProvider.get());
        SelectStationWithExpandFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
        SelectStationWithExpandFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
      }

      /**
       * A new trip presenter and fabric presenter with the cached route repository.
       */
      @Override
      public void inject(SelectTripDateFragment instance) {
        SelectTripDateFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
        SelectTripDateFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        SelectTripDateFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepositoryProvider.get());
      }

      /**
       * Settings gets a new push setting presenter, joining push settings and subscriptions, and
       * new error, fabric and notification setting presenters.
       */
      @Override
      public void inject(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectPushSettingPresenter(instance, pushSettingPresenterProvider.get());
        SettingsFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        SettingsFragment_MembersInjector.injectFabricPresenter(instance, fabricPresenterProvider.get());
        SettingsFragment_MembersInjector.injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
      }

      /**
       * Same presenter type as the nearby search fragment, but a separate instance.
       */
      @Override
      public void inject(StationAroundListFragment instance) {
        StationAroundListFragment_MembersInjector.injectPresenter(instance, stationNearbyPresenterProvider.get());
        StationAroundListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * The subscription detail, line, line search and list fragments each get a new presenter and
       * error presenter over the shared subscription repositories.
       */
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
      public void inject(SubscriptionListFragment instance) {
        SubscriptionListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        SubscriptionListFragment_MembersInjector.injectPresenter(instance, subscriptionListPresenterProvider.get());
        SubscriptionListFragment_MembersInjector.injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
      }

      /**
       * The member set by injectDefaultErrorPresenter receives an ErrorHandler from
       * errorHandlerProvider. The validator is cached, and the three ticket presenters are new
       * create results.
       */
      @Override
      public void inject(TicketAccountFragment instance) {
        TicketAccountFragment_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider.get());
        TicketAccountFragment_MembersInjector.injectEditAccountPresenter(instance, editAccountPresenterProvider.get());
        TicketAccountFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        TicketAccountFragment_MembersInjector.injectPersonalDataValidator(instance, personalDataValidatorProvider.get());
        TicketAccountFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      /**
       * A new category presenter and error handler from the RepositoryComponent.
       */
      @Override
      public void inject(TicketCategoryFragment instance) {
        TicketCategoryFragment_MembersInjector.injectPresenter(instance, categoryPresenterProvider.get());
        TicketCategoryFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      /**
       * A new password presenter and error handler.
       */
      @Override
      public void inject(TicketChangePasswordFragment instance) {
        TicketChangePasswordFragment_MembersInjector.injectChangePasswordPresenter(instance, passwordPresenterProvider.get());
        TicketChangePasswordFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      /**
       * The dashboard presenter is the root-cached AccountPresenter2, while the account presenter
       * is new per fragment.
       */
      @Override
      public void inject(TicketDashboardFragment instance) {
        TicketDashboardFragment_MembersInjector.injectPresenter(instance, accountPresenter2Provider.get());
        TicketDashboardFragment_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider.get());
      }

      /**
       * The cached ticket repository is injected directly, with a new error handler.
       */
      @Override
      public void inject(TicketListFragment instance) {
        TicketListFragment_MembersInjector.injectTicketRepository(instance, ticketRepositoryProvider.get());
        TicketListFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      /**
       * A new login presenter and error handler.
       */
      @Override
      public void inject(TicketLoginFragment instance) {
        TicketLoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        TicketLoginFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      /**
       * A new payment method presenter; no error handler is injected here.
       */
      @Override
      public void inject(TicketPaymentListFragment instance) {
        TicketPaymentListFragment_MembersInjector.injectPresenter(instance, paymentMethodPresenterProvider.get());
      }

      /**
       * A new purchase presenter built with six repositories, separate from the one the cart
       * fragment holds.
       */
      @Override
      public void inject(TicketPaymentWebFragment instance) {
        TicketPaymentWebFragment_MembersInjector.injectPurchasePresenter(instance, purchasePresenterProvider.get());
        TicketPaymentWebFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      }

      /**
       * A new login presenter, the shared validator and a new error handler.
       */
      @Override
      public void inject(TicketRegistrationFragment instance) {
        TicketRegistrationFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        TicketRegistrationFragment_MembersInjector.injectPersonalDataValidator(instance, personalDataValidatorProvider.get());
        TicketRegistrationFragment_MembersInjector.injectDefaultErrorPresenter(instance, errorHandlerProvider.get());
      }

      /**
       * The cart fragment receives the cached ShopCart that its presenters also reach through the
       * RepositoryComponent.
       */
      @Override
      public void inject(TicketShopCartFragment instance) {
        TicketShopCartFragment_MembersInjector.injectCartPresenter(instance, shopCartPresenterProvider.get());
        TicketShopCartFragment_MembersInjector.injectPurchasePresenter(instance, purchasePresenterProvider.get());
        TicketShopCartFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TicketShopCartFragment_MembersInjector.injectShopCart(instance, ticketShopCartRepositoryProvider.get());
      }

      /**
       * Tab list, tag list and tag tab each get their own TicketDetailPresenter; the tag fragments
       * also take the shared cart.
       */
      @Override
      public void inject(TicketTabListFragment instance) {
        TicketTabListFragment_MembersInjector.injectPresenter(instance, ticketDetailPresenterProvider.get());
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

      /**
       * The zone list gets a new TarifZonePresenter, while the relation list below shares the
       * cached TarifZonePresenter2.
       */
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

      /**
       * The traffic disruption list and search share the cached disruption and HTML view
       * repositories; only the list adds error and fabric presenters.
       */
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

      /**
       * A new traffic information presenter over the cached disruption repository.
       */
      @Override
      public void inject(TrafficInformationSearchListFragment instance) {
        TrafficInformationSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        TrafficInformationSearchListFragment_MembersInjector.injectFabric(instance, fabricPresenterProvider.get());
        TrafficInformationSearchListFragment_MembersInjector.injectPresenter(instance, trafficInformationPresenterProvider.get());
      }

      /**
       * The standard traffic report list and search mirror the disruption pair, sharing one cached
       * report repository.
       */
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

      /**
       * A new push setting update presenter, which holds both filter controllers, and a new error
       * presenter.
       */
      @Override
      public void inject(VehicleFilterFragment instance) {
        VehicleFilterFragment_MembersInjector.injectUpdatePresenter(instance, pushSettingUpdatePresenterProvider.get());
        VehicleFilterFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
      }

      /**
       * A new walkway map presenter, error presenter and map view extension per fragment.
       */
      @Override
      public void inject(WalkwayMapFragment instance) {
        WalkwayMapFragment_MembersInjector.injectWalkwayMapPresenter(instance, walkwayMapPresenterProvider.get());
        WalkwayMapFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenterProvider.get());
        WalkwayMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtensionProvider.get());
      }

    }
  }
}
