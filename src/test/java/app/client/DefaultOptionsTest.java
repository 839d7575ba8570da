/*
 * Checks that any two DefaultOptions instances are equal with equal hash codes, and that none
 * equals a plain Object.
 */
package app.client;

import static org.junit.Assert.*;

import org.junit.Test;

public class DefaultOptionsTest {

    @Test
    public void allInstancesAreEqual() {
        assertEquals(DefaultOptions.INSTANCE, new DefaultOptions());
        assertEquals(DefaultOptions.INSTANCE.hashCode(), new DefaultOptions().hashCode());
        assertNotEquals(DefaultOptions.INSTANCE, new Object());
    }
}
