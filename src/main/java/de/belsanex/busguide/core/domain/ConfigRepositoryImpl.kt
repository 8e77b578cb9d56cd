/*
 * Supplies app configuration values from a preferences store that holds one boolean under the
 * EVAG_VERSION key. useEvagVersion writes it, alreadySet checks whether it exists, and the
 * identifier and tenant getters read it with true as the default.
 */
package de.belsanex.busguide.core.domain

import android.os.Build

class ConfigRepositoryImpl(val preferencesRepository: PreferencesRepository) : ConfigRepository {

    override fun alreadySet(): Boolean {
        // This is true once useEvagVersion has stored either value, so a stored false also counts
        // as set.
        return preferencesRepository.contains(ConfigRepositoryImpl.EVAG_VERSION)
    }

    override fun useEvagVersion(set: Boolean) {
        preferencesRepository.putBoolean(ConfigRepositoryImpl.EVAG_VERSION, set)
    }

    //evag
    override fun bundleIdentifier(): String {
        // build variant
        return if ("evag" == "bogestra")
            // The two literals above differ, so this branch is not reached and the method returns
            // "de.ivanto.bogestra".
            if (preferencesRepository.getBoolean(ConfigRepositoryImpl.EVAG_VERSION, true)) {
                "de.ivanto.evag"
            } else {
                "de.ivanto.muelheim"
            }
        else
        //bogestra
            "de.ivanto.bogestra"
    }

    //evag
    override fun tenant(): String {
        // build variant
        return if ("evag" == "bogestra")
            if (preferencesRepository.getBoolean(ConfigRepositoryImpl.EVAG_VERSION, true)) {
                "rbe"
            } else {
                "rbm"
            }
        else
        //bogestra
            "bogestra"
    }

    override fun appVersion(): String {
        // For example, RELEASE "9" gives "Android 9---3.1.107".
        return "Android " + Build.VERSION.RELEASE + "---3.1.107"
    }

    companion object {
        const val EVAG_VERSION = "EVAG_VERSION"
    }
}
