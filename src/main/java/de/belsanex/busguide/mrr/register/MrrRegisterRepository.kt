/*
 * Declares a register call and a Flowable of Boolean State values.
 */
package de.belsanex.busguide.mrr.register

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.Flowable

interface MrrRegisterRepository {

    fun register()
    fun registerState(): Flowable<State<Boolean>>
}
