/*
 * Unit test for a subscription's weekday rule: editing it in the repository, and converting it to
 * and from the JSON the server receives. Inside the app the days are a list of weekdays. On the
 * wire they are a bit sum, Monday 1 up to Sunday 64, and the conversion helpers map between the
 * two.
 */
package de.belsanex.busguide.trafficinformation.subscription;

import static org.junit.Assert.assertEquals;

import de.belsanex.busguide.core.di.DomainModule;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionRule;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepositoryImpl;
import de.belsanex.busguide.trafficinformation.subscription.domain.util.SubscriptionRuleExtKt;
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi;

import com.squareup.moshi.JsonAdapter;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionRuleTest {

    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    @Test
    public void aDayTappedTwiceIsBackAndTheServerGetsTheDaysAsBitsAndTheTimesAsHoursAndMinutes() throws IOException {
        SubscriptionRepositoryImpl repository = new SubscriptionRepositoryImpl(
                new Retrofit.Builder().baseUrl("https://api.transit.example/api/v1/").build().create(SubscriptionApi.class),
                new FcmTokenGenerator(),
                new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()), SYNC);
        // A null selection starts a new subscription, whose single rule begins with all seven
        // days.
        repository.selectSubscription(null);
        // Each setWeekday call toggles that day: Sunday off, Saturday off, then Sunday back on,
        // which leaves Monday to Friday plus Sunday.
        repository.setWeekday(Weekday.SUNDAY);
        repository.setWeekday(Weekday.SATURDAY);
        repository.setWeekday(Weekday.SUNDAY);
        // blockingFirst reads the selection as it stands after the three toggles.
        Subscription edited = repository.selectedSubscription().blockingFirst();
        assertEquals(Arrays.asList(Weekday.MONDAY, Weekday.TUESDAY, Weekday.WEDNESDAY, Weekday.THURSDAY, Weekday.FRIDAY,
                Weekday.SUNDAY), edited.getRules().get(0).getWeekdays());

        // As save() sends it: the days as their bits (Saturday, 32, left out), the times HH:mm in German time.
        JsonAdapter<Subscription> json = new DomainModule().provideMoshi().adapter(Subscription.class);
        // An empty id and empty lines keep the expected JSON short; only the rule's conversion
        // matters here.
        Subscription sent = edited.copy("", Collections.emptyList(),
                Collections.singletonList(SubscriptionRuleExtKt.convertDays(edited.getRules().get(0))));
        // 95 is 1+2+4+8+16 for Monday to Friday plus 64 for Sunday; begin and end are the default
        // whole day.
        assertEquals("{\"id\":\"\",\"lines\":[],\"rules\":[{\"begin\":\"00:00\",\"days\":95,\"end\":\"23:59\"}]}", json.toJson(sent));

        Subscription stored = json.fromJson("{\"id\":\"S1\",\"lines\":[],\"rules\":[{\"begin\":\"06:30\",\"days\":3,\"end\":\"09:00\"}]}");
        // Decoding goes the other way: 3 is 1 for Monday plus 2 for Tuesday.
        assertEquals(Arrays.asList(Weekday.MONDAY, Weekday.TUESDAY),
                SubscriptionRuleExtKt.convertWeekdays(stored.getRules().get(0)).getWeekdays());
        // Parsing kept the stored bits and times as they were, so writing the rule back gives the
        // same JSON.
        assertEquals("{\"begin\":\"06:30\",\"days\":3,\"end\":\"09:00\"}",
                new DomainModule().provideMoshi().adapter(SubscriptionRule.class).toJson(stored.getRules().get(0)));
    }
}
