package de.belsanex.busguide.map.mapobjects;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.functions.Function;

import data.model.RepositoryResult;

/**
 * Class used for lambda expression used in {@link MapObjectRepository}
 */
public final class RepositoryStateFunction implements Function {
  /* synthetic */ private final State state;

  /* synthetic */ public RepositoryStateFunction(State state) {
    this.state = state;
  }

  /**
   * Passes the state and the result to the repository, then returns the same State instance it was
   * built with.
   */
  public final /* synthetic */ Object apply(Object obj) throws Exception {
    State state = this.state;
    MapObjectRepository.access$5000(state, (RepositoryResult) obj);
    return state;
  }
}
