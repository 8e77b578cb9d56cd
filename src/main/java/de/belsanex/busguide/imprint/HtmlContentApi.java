package de.belsanex.busguide.imprint;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The HTML pages of the routing backend, by name (e.g. the bike box's disclaimer, the bike-sharing
 * terms).
 */
public interface HtmlContentApi {

    @GET("htmlcontent/{page}")
    Single<HtmlContent> getContent(@Path("page") String page);
}
