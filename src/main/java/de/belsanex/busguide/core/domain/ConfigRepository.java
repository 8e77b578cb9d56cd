package de.belsanex.busguide.core.domain;

/**
 * Build-variant settings the backends are called with: bundle identifier, tenant and app version.
 */
public interface ConfigRepository {

    boolean alreadySet();

    void useEvagVersion(boolean set);

    String bundleIdentifier();

    String tenant();

    String appVersion();
}
