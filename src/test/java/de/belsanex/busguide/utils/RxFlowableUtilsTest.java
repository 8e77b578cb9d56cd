/*
 * Tests the flatMapStateData transformer. It maps each State's data to a Flowable of items and
 * emits one State per item, keeping the status and, for errors, the cause. A State without data,
 * or one whose data maps to no items, passes through as a single State without data.
 */
package de.belsanex.busguide.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;

import java.util.List;

import org.junit.Test;

public class RxFlowableUtilsTest {

    @Test
    public void stateDataIsExpandedIntoOneStatePerItemKeepingTheStatus() {
        IllegalStateException cause = new IllegalStateException("stale");
        // Worked case: idle(3) gives three idle states carrying item1 to item3. error(cause, 2)
        // gives two error states carrying item1 and item2, each with the same cause. That makes
        // five states in all.
        List<State<String>> states = Flowable.just(State.idle(3), State.error(cause, 2))
                .compose(RxFlowableUtils.<Integer, String>flatMapStateData(
                        n -> Flowable.range(1, n).map(i -> "item" + i)))
                .toList()
                .blockingGet();

        assertEquals(5, states.size());
        assertTrue(states.get(0).isIdle());
        assertEquals("item1", states.get(0).data().get());
        assertEquals("item3", states.get(2).data().get());
        assertTrue(states.get(3).isError());
        assertEquals("item1", states.get(3).data().get());
        assertEquals(cause, states.get(4).error().get());
    }

    @Test
    public void aStateWithoutDataOrWithoutItemsStaysOneStateWithoutData() {
        // loading() has no data, and idle(0) maps to an empty range. Each still yields exactly one
        // state with its status and no data.
        List<State<String>> states = Flowable.just(State.<Integer>loading(), State.idle(0))
                .compose(RxFlowableUtils.<Integer, String>flatMapStateData(
                        n -> Flowable.range(1, n).map(i -> "item" + i)))
                .toList()
                .blockingGet();

        assertEquals(2, states.size());
        assertTrue(states.get(0).isLoading());
        assertFalse(states.get(0).data().isPresent());
        assertTrue(states.get(1).isIdle());
        assertFalse(states.get(1).data().isPresent());
    }
}
