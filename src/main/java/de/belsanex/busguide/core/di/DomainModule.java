/*
 * Builds the app's networking stack: one Moshi with the app's JSON adapters, a
 * certificate-transparency interceptor for four configured hosts, two OkHttpClients, and a
 * Retrofit on top of whichever client is injected. The same Moshi goes to both clients' error
 * interceptors and to Retrofit's converter, so error bodies and responses are decoded by one
 * adapter set. The direct-request client adds app identity query parameters to every request and
 * uses HttpErrorInterceptor instead of ErrorInterceptor. The other methods only return an
 * implementation under its interface type.
 */
package de.belsanex.busguide.core.di;

import android.content.res.Resources;

import com.babylon.certificatetransparency.CTInterceptorBuilder;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.errorhandling.HttpErrorInterceptor;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTypeAdapter;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl;
import de.belsanex.busguide.trafficinfo.report.heag.HeagDateAdapter;
import de.belsanex.busguide.trafficinformation.subscription.domain.util.SubscriptionDateAdapter;
import de.belsanex.busguide.utils.MoshiAdapterFactory;
import de.belsanex.busguide.utils.SolidListAdapterFactory;
import de.belsanex.lib.newticket.utils.DateAdapter;
import de.belsanex.lib.newticket.utils.NullOnEmptyConverterFactory;
import de.belsanex.lib.newticket.utils.UnixTimeAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeStringAdapter;

import app.di2.RepositoryComponent;
import app.error.ErrorInterceptor;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class DomainModule {

    public OkHttpClient provideOkHttpClientBuilder(Moshi moshi, HttpLoggingInterceptor loggingInterceptor,
            Interceptor certificateTransparencyInterceptor) {
        // The lambda asks the platform for its default verifier on every check instead of
        // capturing it once, so a default installed later is still used.
        HostnameVerifier defaultHostnameVerifier = (hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        // The CT interceptor is a network interceptor because only there are the live connection
        // and its certificates available; it runs once per network request, redirects included.
        // Application interceptors run in the order added, so logging wraps ErrorInterceptor and
        // sees each response only after ErrorInterceptor has handled it.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(certificateTransparencyInterceptor)
                .hostnameVerifier(defaultHostnameVerifier)
                .addInterceptor(loggingInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ErrorInterceptor(moshi))
                .build();
    }

    public Interceptor provideCertificateTransparencyInterceptor(Resources resources) {
        // Certificate transparency is enforced only for these four hosts read from string
        // resources; requests to any other host pass through without the check.
        return new CTInterceptorBuilder()
                .includeHost(resources.getString(R.string.belsanex_base_url))
                .includeHost(resources.getString(R.string.ivanto_base_url))
                .includeHost(resources.getString(R.string.taf_base_url))
                .includeHost(resources.getString(R.string.nextbike_base_url))
                .build();
    }

    public OkHttpClient provideDirectRequestOkHttpClientBuilder(Moshi moshi, ConfigRepository configRepository, Interceptor certificateTransparencyInterceptor) {
        // This client builds its own logging interceptor rather than taking the injected one, so
        // changing provideHttpLoggingInterceptor does not affect it.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        HostnameVerifier defaultHostnameVerifier = (hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

        // bundleIdentifier and appVersion are read from ConfigRepository on every request, not
        // once at build time. The method, headers and body are copied from the original request;
        // only the URL is replaced.
        Interceptor appInfoInterceptor = chain -> {
            final Request original = chain.request();
            final HttpUrl originalHttpUrl = original.url();

            final HttpUrl.Builder urlBuilder = originalHttpUrl.newBuilder();
            urlBuilder.addQueryParameter("bundleIdentifier", configRepository.bundleIdentifier());
            urlBuilder.addQueryParameter("appVersion", configRepository.appVersion());
            HttpUrl url = urlBuilder.build();

            final Request.Builder requestBuilder = chain.request().newBuilder();
            String urlEncoded = url.toString().replace("|", "%7C"); // percent-encode '|' characters
            // Example: a query ids=1|2 leaves here as ids=1%7C2&bundleIdentifier=…&appVersion=….
            // The replace runs over the whole URL string, path included, and the result is parsed
            // again.
            requestBuilder.url(urlEncoded);
            final Request request = requestBuilder.build();
            return chain.proceed(request);
        };

        // Logging is added before appInfoInterceptor, so it logs each request before the two query
        // parameters are appended.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(certificateTransparencyInterceptor)
                .hostnameVerifier(defaultHostnameVerifier)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(appInfoInterceptor)
                .addInterceptor(new HttpErrorInterceptor(moshi))
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Moshi consults added adapters in the order added, ahead of its built-in ones, so
     * MoshiAdapterFactory gets the first chance at every type. An adapter added later is reached
     * only for types that no earlier adapter claims.
     */
    public Moshi provideMoshi() {
        return new Moshi.Builder()
                .add(MoshiAdapterFactory.create())
                .add(new DateAdapter())
                .add(new LiveVehicleTypeAdapter())
                .add(new SolidListAdapterFactory())
                .add(new UnixTimeStringAdapter())
                .add(new UnixTimeAdapter())
                .add(new HeagDateAdapter())
                .add(new SubscriptionDateAdapter())
                // the error body that ErrorInterceptor, on this Moshi, reads
                .add((type, annotations, moshi) -> type == app.error.ErrorResponse.class ? app.error.ErrorResponse.jsonAdapter(moshi) : null)
                .build();
    }

    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // At level NONE nothing is logged; at a higher level each line goes to Timber under the
        // tag OkHttp.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public Retrofit.Builder provideRetrofitBuilder() {
        // Retrofit rejects a base URL whose path does not end in a slash, and relative endpoint
        // paths resolve under the v4/ segment.
        return new Retrofit.Builder()
                .baseUrl("https://routing.api.example/v4/");
    }

    public Retrofit provideRetrofit(Retrofit.Builder retroBuilder, OkHttpClient client, Moshi moshi) {
       // Retrofit asks converter factories in the order added. MoshiConverterFactory accepts every
       // type, so NullOnEmptyConverterFactory must stay ahead of it or it would never be asked.
       return retroBuilder.client(client)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public SchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.DEFAULT;
    }

    /**
     * Returns the root component under the RepositoryComponent type, which compiles only because
     * RootComponent is assignable to it.
     */
    RepositoryComponent provideTicketRootComponent(RootComponent rootComponent) {
        return rootComponent;
    }

    /**
     * This method and the two below return the injected implementation unchanged under its
     * interface type, so consumers depend only on the interface.
     */
    PreferencesRepository provideCorePreferencesRepository(PreferencesRepositoryImpl preferencesRepository) {
        return preferencesRepository;
    }

    DeepLinkRepository provideDeepLinkRepository(DeepLinkRepositoryImpl deepLinkRepositoryImpl) {
        return deepLinkRepositoryImpl;
    }

    NavigationRepository provideNavigationRepository(NavigationRepositoryImpl navigationRepositoryImpl) {
        return navigationRepositoryImpl;
    }
}
