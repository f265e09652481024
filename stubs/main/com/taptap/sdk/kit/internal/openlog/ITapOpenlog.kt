// Stand-in for the TapTap kit's openlog type, which no registry here serves.
package com.taptap.sdk.kit.internal.openlog

interface ITapOpenlog
