package com.taptap.sdk.update.internal

import com.taptap.sdk.kit.internal.openlog.ITapOpenlog

/**
 * Callable as a function; each call requests the openlog, which may be null.
 */
internal object UpdateTrackerLoggerHelper : () -> ITapOpenlog? {

    override fun invoke(): ITapOpenlog? {
        return UpdateTracker.kitService.obtainOpenlog(
            "TapUpdate",
            "4.4.1"
        )
    }
}
