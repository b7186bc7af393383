// Stand-in for ShareSDK (cn.sharesdk.framework), which no public registry serves: a plain
// sign-in/share service written for this project; only the members the app calls exist.
package cn.sharesdk.framework

object ShareSDK {

    private val devInfos = HashMap<String, HashMap<String, Any?>>()
    private val platforms = HashMap<String, Platform>()

    @JvmStatic
    fun setPlatformDevInfo(platform: String, info: HashMap<String, Any?>) {
        devInfos[platform] = HashMap(info)
    }

    @JvmStatic
    fun getDevinfo(platform: String, field: String): String? = devInfos[platform]?.get(field)?.toString()

    @JvmStatic
    fun getPlatform(name: String): Platform = platforms.getOrPut(name) { Platform(name) }
}

class Platform(val name: String) {

    /** The signed-in user's record; the platform's app would fill it when the user signs in. */
    val db = PlatformDb()

    var platformActionListener: PlatformActionListener? = null

    /** Succeeds with the signed-in user the db holds; without one authorisation fails. */
    fun authorize() {
        // Answers at once from db.userId; ShareSDK's authorize opens the platform's sign-in flow
        // and reports later.
        val listener = platformActionListener ?: return
        if (db.userId.isNullOrEmpty()) {
            listener.onError(this, ACTION_AUTHORIZING, IllegalStateException("$name: no signed-in user"))
        } else {
            listener.onComplete(this, ACTION_AUTHORIZING, hashMapOf("userId" to db.userId))
        }
    }

    companion object {
        const val ACTION_AUTHORIZING = 1
    }
}

class PlatformDb {
    var userId: String? = null
}

interface PlatformActionListener {
    fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any?>)

    fun onError(platform: Platform, action: Int, t: Throwable)
}
