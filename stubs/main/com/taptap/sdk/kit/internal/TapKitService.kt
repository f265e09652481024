// Stand-in for the TapTap kit's service, which no registry here serves: it hands back an openlog
// for the module and version asked for.
package com.taptap.sdk.kit.internal

import com.taptap.sdk.kit.internal.openlog.ITapOpenlog

class TapKitService {

    fun obtainOpenlog(name: String, version: String): ITapOpenlog? = TapOpenlog(name, version)

    data class TapOpenlog(val name: String, val version: String) : ITapOpenlog
}
