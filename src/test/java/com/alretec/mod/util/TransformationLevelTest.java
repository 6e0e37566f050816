/*
 * Checks TransformationLevel's stepping and id lookup. next and prev move one form and stay put at
 * VOID_SURGE and NORMAL, and fromId gives NORMAL for an id outside the forms, above or below.
 */
package com.alretec.mod.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TransformationLevelTest {

    @Test
    void stepsByOneAndClampsAtBothEnds() {
        assertEquals(TransformationLevel.GOLDEN_SURGE, TransformationLevel.NORMAL.next());
        assertEquals(TransformationLevel.PRIMAL_SURGE, TransformationLevel.VOID_SURGE.prev());
        assertEquals(TransformationLevel.VOID_SURGE, TransformationLevel.VOID_SURGE.next());
        assertEquals(TransformationLevel.NORMAL, TransformationLevel.NORMAL.prev());
    }

    @Test
    void unknownIdsFallBackToNormal() {
        assertEquals(TransformationLevel.AZURE_SURGE, TransformationLevel.fromId(3));
        // 7 is above the forms and -1 below them; both give NORMAL.
        assertEquals(TransformationLevel.NORMAL, TransformationLevel.fromId(7));
        assertEquals(TransformationLevel.NORMAL, TransformationLevel.fromId(-1));
    }
}
