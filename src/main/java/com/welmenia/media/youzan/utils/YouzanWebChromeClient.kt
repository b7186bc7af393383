/*
 * Connects a WebView's page requests to the app. When a page asks for geolocation, the answer
 * depends on the app's runtime "location" permission, and the user is asked through the host
 * activity or fragment if needed. Page load progress is passed to an optional progress bar. All
 * three constructor arguments are optional, so callers pass only the host and bar they have.
 */
package com.welmenia.media.youzan.utils

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.welmenia.media.permission.isGrantedPermission
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.widget.WebProgress

class YouzanWebChromeClient(
    private val activity: FragmentActivity? = null,
    private val fragment: Fragment? = null,
    private val progressBar: WebProgress? = null
) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // If the permission is already held, the origin is allowed at once and the answer is
        // retained, so no permission request is shown.
        if (isGrantedPermission("location")) {
            callback?.invoke(origin, true, true)
        } else {
            // The activity takes precedence over the fragment; without either the page is denied.
            when {
                activity != null -> {
                    activity.requestPermission("location") {
                        onGranted {
                            callback?.invoke(origin, true, true)
                        }
                        onDenied {
                            // A denial is not retained, so the same page can prompt again on its
                            // next geolocation request.
                            callback?.invoke(origin, false, false)
                        }
                    }
                }

                fragment != null -> {
                    fragment.requestPermission("location") {
                        onGranted {
                            callback?.invoke(origin, true, true)
                        }
                        onDenied {
                            callback?.invoke(origin, false, false)
                        }
                    }
                }

                else -> callback?.invoke(origin, false, false)
            }
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The value the WebView reports, from 0 to 100, is forwarded unchanged. With no progress
        // bar it is simply dropped.
        progressBar?.setWebProgress(newProgress)
    }
}
