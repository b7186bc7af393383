// Stand-in for the Youzan shop SDK's events (com.youzan.androidsdk.event), which no public registry
// serves: written for this project; only the members the app calls exist.
package com.youzan.androidsdk.event

import android.content.Context

abstract class AbsAuthEvent {
    abstract fun call(context: Context?, needLogin: Boolean)
}

abstract class AbsCheckAuthMobileEvent
