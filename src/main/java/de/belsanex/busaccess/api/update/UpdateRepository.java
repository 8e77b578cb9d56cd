/*
 * Starts a refresh of the locally stored database files.
 */
package de.belsanex.busaccess.api.update;

public interface UpdateRepository {

    void update();
}
