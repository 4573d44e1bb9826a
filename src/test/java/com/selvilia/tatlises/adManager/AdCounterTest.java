/*
 * Checks that AdCounter runs the show action on every increment: three increments give three
 * shows.
 */
package com.selvilia.tatlises.adManager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdCounterTest {
    @Test
    public void everyIncrementReachesTheThresholdAndShowsTheAd() {
        int[] shown = {0};
        for (int i = 0; i < 3; i++) {
            AdCounter.getInstance().incrementCounter(() -> shown[0]++);
        }
        assertEquals(3, shown[0]);
    }
}
