/*
 * Tests that SMResponseData's equals, hashCode and toString reflect the current state of its
 * nested SMData and its status code, including changes made after construction.
 */
package com.zenvivel.switchmodel.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.Test;

public class SMResponseDataTest {
    /**
     * Each call builds a fresh response with identical values, so two calls start out equal.
     */
    private static SMResponseData response() {
        return new SMResponseData(List.of(new SMData(true, "key", "open ads", 30, "a,b")), 200, 1);
    }

    @Test
    public void equalityFollowsVarsChangedAfterConstruction() {
        SMResponseData response = response();
        SMResponseData other = response();

        // Changing the interval on only one side must break equality and change the string form.
        response.getData().get(0).setUadIntervalSeconds(60);
        assertNotEquals(response, other);
        assertNotEquals(response.toString(), other.toString());

        other.getData().get(0).setUadIntervalSeconds(60);
        assertEquals(response, other);
        assertEquals(response.hashCode(), other.hashCode());
        assertEquals(response.toString(), other.toString());

        // The status code also takes part in equals.
        other.setStatusCode(500);
        assertNotEquals(response, other);
    }
}
