/*
 * Checks that UpdateTrackerLoggerHelper gives the TapUpdate 4.4.1 openlog, both when built
 * directly and when obtained from the shared kit service.
 */
package com.taptap.sdk.update.internal

import com.taptap.sdk.kit.internal.TapKitService
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateTrackerLoggerHelperTest {

    @Test
    fun givesTheOpenlogForTapUpdate441() {
        val openlog = UpdateTrackerLoggerHelper()
        assertEquals(TapKitService.TapOpenlog("TapUpdate", "4.4.1"), openlog)
        assertEquals(UpdateTracker.kitService.obtainOpenlog("TapUpdate", "4.4.1"), openlog)
    }
}
