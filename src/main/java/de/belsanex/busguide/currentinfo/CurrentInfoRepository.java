package de.belsanex.busguide.currentinfo;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;

import java.util.List;

public interface CurrentInfoRepository {

    /**
     * Drops the cached lists, so the next getCurrentInfos loads from the server again.
     */
    void clearCache();

    Flowable<State<List<CurrentInfo>>> getCurrentInfos(CurrentInfoType type);

    /**
     * Filters the last loaded list by title or description (case ignored).
     */
    Flowable<State<List<CurrentInfo>>> searchCurrentInfo(String filter);
}
