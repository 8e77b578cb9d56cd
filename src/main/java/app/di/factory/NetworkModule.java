/*
 * Assembles the HTTP stack for the ticket shop API. It builds a Moshi with extra JSON adapters, an
 * OkHttpClient with header, authentication, error and logging interceptors, Retrofit instances
 * that combine the two, and service proxies created from a Retrofit. The client and Moshi flow
 * into provideRootRetrofitClient or provideTicketDirectRequestRetrofitClient, and a resulting
 * Retrofit feeds the single-argument service methods. provideSessionApi works differently: it
 * derives its own client from the one it is given and builds its own Retrofit.
 */
package app.di.factory;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.R;
import de.belsanex.lib.newticket.utils.BooleanStringAdapter;
import de.belsanex.lib.newticket.utils.DeserializeOnlyJsonAdapter;
import de.belsanex.lib.newticket.utils.MoshiAdapterFactory;
import de.belsanex.lib.newticket.utils.NullOnEmptyConverterFactory;
import de.belsanex.lib.newticket.utils.PaymentMethodAdapter;
import de.belsanex.lib.newticket.utils.TicketTagAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeStringAdapter;

import app.error.ErrorInterceptor;

import app.network.service.AccountApi;
import app.network.service.AuthenticationInterceptor;
import app.network.service.BundleHeaderInterceptor;
import app.network.service.CategoryApi;
import app.network.service.ConfigurationApi;
import app.network.service.CustomerTicketApi;
import app.network.service.LoginApi;
import app.network.service.PasswordApi;
import app.network.service.PaymentApi;
import app.network.service.RegionApi;
import app.network.service.TarifZoneApi;
import app.network.service.TicketPurchaseApi;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import timber.log.Timber;

public class NetworkModule {
  public Moshi provideMoshi(Moshi moshi) {
    // Works on a builder copied from the injected Moshi, so that instance is left unchanged; only
    // the returned Moshi knows the listed adapters.
    return moshi.newBuilder()
            .add(MoshiAdapterFactory.create())
            .add(DeserializeOnlyJsonAdapter.FACTORY)
            .add(new UnixTimeStringAdapter())
            .add(new UnixTimeAdapter())
            .add(new BooleanStringAdapter())
            .add(new TicketTagAdapter())
            .add(new PaymentMethodAdapter())
            .build();
  }

  /**
   * The ticket shop's base URL, on the host that DomainModule lists for certificate transparency.
   * A new builder every time, since the clients below add their factories to it.
   */
  public Retrofit.Builder provideTicketRetrofitBuilder(Resources resources) {
    return new Retrofit.Builder()
            .baseUrl("https://" + resources.getString(R.string.taf_base_url) + "/api/");
  }

  public Retrofit provideRootRetrofitClient(
      Retrofit.Builder builder,
      OkHttpClient client,
      Moshi moshi) {
    // Retrofit tries converter factories in the order they were added, so
    // NullOnEmptyConverterFactory sees each body before Moshi does. Both the RxJava 2 and RxJava 1
    // call adapters are registered so service methods may return types from either library.
    return builder
            .client(client)
            .addConverterFactory(new NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
  }

  public Retrofit provideTicketDirectRequestRetrofitClient(
          Retrofit.Builder builder,
          OkHttpClient client,
          Moshi moshi) {
    // The body is identical to provideRootRetrofitClient; the two differ only in which builder and
    // client are injected.
    return builder
            .client(client)
            .addConverterFactory(new NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
  }

  public LoginApi provideSessionApi(
      Retrofit.Builder builder,
      OkHttpClient client,
          ErrorInterceptor interceptor,
      Moshi moshi,
      BundleHeaderInterceptor bundleHeaderInterceptor) {
    // newBuilder copies the given client's settings and interceptors, so the two added here run
    // after any already present, and the original client stays as it was.
    OkHttpClient.Builder clientBuilder = client.newBuilder();
    clientBuilder.addInterceptor(bundleHeaderInterceptor);
    clientBuilder.addInterceptor(interceptor);
    // Unlike the other Retrofit methods, this one registers no NullOnEmptyConverterFactory, so
    // response bodies go straight to Moshi.
    Retrofit retrofit = builder
            .client(clientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    return retrofit.create(LoginApi.class);
  }

  /**
   * Each service method from here on returns a proxy whose calls use the converters, call adapters
   * and client of the Retrofit passed in.
   */
  public TarifZoneApi provideTariffZoneApi(Retrofit retrofit) {
    return retrofit.create(TarifZoneApi.class);
  }

  public RegionApi provideRegionApi(Retrofit retrofit) {
    return retrofit.create(RegionApi.class);
  }

  public CategoryApi provideCategoryApi(Retrofit retrofit) {
    return retrofit.create(CategoryApi.class);
  }

  public ConfigurationApi provideConfigurationApi(Retrofit retrofit) {
    return retrofit.create(ConfigurationApi.class);
  }

  public TicketPurchaseApi provideTicketApi(Retrofit retrofit) {
    return retrofit.create(TicketPurchaseApi.class);
  }

  public AccountApi provideAccountApi(Retrofit retrofit) {
    return retrofit.create(AccountApi.class);
  }

  public CustomerTicketApi provideMyTicketsApi(Retrofit retrofit) {
    return retrofit.create(CustomerTicketApi.class);
  }

  public PaymentApi provideNonceApi(Retrofit retrofit) {
    return retrofit.create(PaymentApi.class);
  }

  public PasswordApi providePasswordApi(Retrofit retrofit) {
    return retrofit.create(PasswordApi.class);
  }

  public ErrorInterceptor provideHttpErrorInterceptor(Moshi moshi) {
    return new ErrorInterceptor(moshi);
  }

  /**
   * newBuilder keeps customOkHttpClient's own interceptors first. Application interceptors then
   * see an outgoing request in the order added: logging, bundle header, authentication, then
   * ErrorInterceptor, which is nearest the network and sees responses first. The stethoInterceptor
   * is added as a network interceptor, so it runs only for real network calls. Connect and read
   * timeouts are both 60 seconds.
   */
  public OkHttpClient provideOkHttpClient(OkHttpClient customOkHttpClient,
                                          AuthenticationInterceptor authenticationInterceptor,
                                          ErrorInterceptor interceptor,
                                          BundleHeaderInterceptor bundleHeaderInterceptor,
                                          Interceptor stethoInterceptor) {
    // Create the logging interceptor
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
    // At level NONE the interceptor passes traffic through and writes nothing; a higher level
    // sends OkHttp logs to Timber under the tag OkHttp.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    // Delegates every check to the platform default verifier, which is looked up at each
    // verification.
    HostnameVerifier hostnameVerifier = (hostname, session) ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    // Configure the Okhttp client builder
    return customOkHttpClient
            .newBuilder()
            .hostnameVerifier(hostnameVerifier)
            .addNetworkInterceptor(stethoInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(bundleHeaderInterceptor)
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(interceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
  }
}
