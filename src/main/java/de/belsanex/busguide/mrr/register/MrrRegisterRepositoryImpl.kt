/*
 * register() pushes into a relay, and registerState turns each push into loading followed by one
 * result. The result comes from the first idle account with data and from the operator's answer to
 * the options built from it. The chain is shared, so one push makes one request however many
 * observe it, and only subscribers present at the push receive its states. Errors become
 * State.error inside the switchMap, so the stream stays open for later pushes.
 */
package de.belsanex.busguide.mrr.register

import android.content.res.Resources
import com.jakewharton.rxrelay2.PublishRelay
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import de.belsanex.lib.newticket.domain.models.Account
import de.belsanex.lib.newticket.domain.repositories.AccountRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Registers the ticketing customer at the bike-share operator with the customer's account data.
 * A new user's login key becomes the bike-share session; State data true means registered, false
 * that the operator already knows the user.
 */
class MrrRegisterRepositoryImpl(
    private val resources: Resources,
    private val api: MrrRegisterApi,
    private val accountRepository: AccountRepository,
    private val schedulerProvider: SchedulerProvider,
    private val mrrUserSessionRepository: MrrUserSessionRepository
) : MrrRegisterRepository {

    private val registerAction = PublishRelay.create<Unit>()

    /**
     * switchMap drops a registration that is still waiting or running when register() is called
     * again.
     */
    private val registerState: Flowable<State<Boolean>> = registerAction
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap {
            // take(1) stops after the first usable account, so later account updates do not
            // register again; without such an account the chain stays in loading.
            RxJavaInterop.toV2Flowable(accountRepository.account)
                .filter { it.isIdle && it.data().isPresent }
                .take(1)
                .map { it.data().get() }
                .flatMap { api.register(options(it)) }
                .map { response ->
                    val loginKey = response.user?.loginkey
                    // A null user, as when the answer carries only an error, also ends here as
                    // idle(false).
                    if (loginKey.isNullOrEmpty()) {
                        State.idle(false)
                    } else {
                        // The token is stored before idle(true) goes out, so observers of that
                        // state already find the session.
                        mrrUserSessionRepository.setToken(loginKey)
                        State.idle(true)
                    }
                }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers<State<Boolean>>())
                .startWith(State.loading())
        }
        .share()

    private fun options(account: Account): Map<String, String> {
        val options = LinkedHashMap<String, String>()
        options["apikey"] = resources.getString(R.string.mrr_register_api_key)
        // A null calling code counts as empty: code 49 and number 123 give 49123, and no code
        // gives 123.
        options["mobile"] = (account.callingCode() ?: "") + account.telephoneNumber()
        options["email"] = account.email()
        options["firstname"] = account.firstName()
        options["lastname"] = account.lastName()
        return options
    }

    override fun register() {
        registerAction.accept(Unit)
    }

    override fun registerState(): Flowable<State<Boolean>> = registerState
}
