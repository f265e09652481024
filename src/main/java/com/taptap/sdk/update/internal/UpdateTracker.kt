/*
 * Holds one shared TapKitService for the update module's internal code.
 */
package com.taptap.sdk.update.internal

import com.taptap.sdk.kit.internal.TapKitService

internal object UpdateTracker {

    val kitService = TapKitService()
}
