/*
 * Supplies a logger by asking the update tracker's kit service for one on each call.
 */
package com.taptap.sdk.update.internal

import com.taptap.sdk.kit.internal.openlog.ITapOpenlog
import com.taptap.sdk.update.api.BuildConfig

internal object UpdateTrackerLoggerHelper : () -> ITapOpenlog? {

    override fun invoke(): ITapOpenlog? {
        // The result may be null, and is keyed by module tag and build version name.
        return UpdateTracker.kitService.obtainOpenlog(
            "TapUpdate",
            BuildConfig.VERSION_NAME
        )
    }
}
