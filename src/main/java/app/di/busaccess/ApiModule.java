/*
 * Supplies Retrofit service interfaces to Dagger, each built from one injected Retrofit instance.
 * The update, download and check-line services use that instance's own base URL. The two
 * RequestApi bindings are told apart by the Named qualifiers server and wifi, and each one
 * rebuilds the instance with its own base URL.
 */
package app.di.busaccess;

import dagger.Module;
import dagger.Provides;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;
import de.belsanex.busaccess.api.sender.webApi.RequestApi;
import de.belsanex.busaccess.api.update.DownloadApi;
import de.belsanex.busaccess.api.update.UpdateApi;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class ApiModule {
    @Provides
    public UpdateApi provideAccountApi(Retrofit retrofit) {
        return retrofit.create(UpdateApi.class);
    }

    @Provides
    public DownloadApi provideDownloadApi(Retrofit retrofit) {
        return retrofit.create(DownloadApi.class);
    }

    @Provides
    public CheckLineApi provideCheckLineApi(Retrofit retrofit) {
        return retrofit.create(CheckLineApi.class);
    }

    @Provides
    @Named("server")
    public RequestApi provideRequestApiServer(Retrofit retrofit) {
        // newBuilder starts from the injected Retrofit's settings and changes only the base URL,
        // so this client keeps the shared converters and HTTP client.
        return retrofit.newBuilder().baseUrl("http://routing.server.example:42424/").build().create(RequestApi.class);
    }

    @Provides
    @Named("wifi")
    public RequestApi provideRequestApiWifi(Retrofit retrofit) {
        // The on-vehicle unit's address; the runs here set busaccess.wifiUnit to the stand-in backend's.
        return retrofit.newBuilder().baseUrl(System.getProperty("busaccess.wifiUnit", "http://192.168.77.1:8080/")).build().create(RequestApi.class);
    }
}
