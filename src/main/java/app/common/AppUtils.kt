/*
 * Android helpers that share no state with one another. They build a context for the stored
 * language, pick an icon and label for an event's place type, open URLs, check for an active
 * network, restart at the loading screen, convert dp to pixels and show toasts. The top-level
 * extension at the end forwards to the network check.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.widget.Toast
import app.data.SpInfoProvider
import app.tracking.Logger
import com.syletro.android.accupasspartner.CityMapping
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.EventPlaceType
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.splash.LoadingActivity
import java.util.Locale

object AppUtils {
    fun setAppLocale(
        context: Context,
        spInfoProvider: SpInfoProvider
    ): Context {
        // Only the exact value "en_US" selects English, and every other value gives Traditional
        // Chinese. setDefault changes the process-wide default, so later Locale.getDefault calls,
        // including the one in getPlaceTypeLabel, use it too.
        val targetLocale = if (spInfoProvider.language == "en_US") Locale.ENGLISH else Locale.TRADITIONAL_CHINESE
        Locale.setDefault(targetLocale)

        // The configuration is copied so that the input context's configuration is not modified.
        // Only the returned context carries the new locale, so callers must use it.
        val config = Configuration(context.resources.configuration)
        config.setLocale(targetLocale)

        return context.createConfigurationContext(config)
    }

    /**
     * Returns a drawable id and a label. Offline replaces the general label with the mapped city
     * name, or with the raw city when CityMapping returns Undefined; a null city becomes an empty
     * string first. Pending swaps in the pending label and keeps the offline icon. Every other
     * result switches to the online icon and keeps the general label.
     */
    fun getPlaceTypeLabel(context: Context, data: EventSimpleData): Pair<Int, String> {
        var drawableRes = R.drawable.ic_offline
        var text = context.getString(R.string.event_place_type_general)

        when (EventPlaceType.getEventPlaceType(data.eventPlaceType?.lowercase(Locale.getDefault()))) {
            EventPlaceType.Offline -> {
                text = data.city.orEmpty().let {
                    CityMapping.fromEnglish(it).takeIf { c -> c != CityMapping.Undefined }?.let { mapped ->
                        context.getString(mapped.show)
                    } ?: it
                }
            }
            EventPlaceType.Pending -> {
                text = context.getString(R.string.event_place_type_pending)
            }
            else -> drawableRes = R.drawable.ic_online
        }

        return Pair(drawableRes, text)
    }

    /**
     * If no installed activity handles the intent, the ActivityNotFoundException is logged and the
     * call returns with nothing opened.
     */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(e.toString())
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or missing capabilities gives false.
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false

        // Only the transport type is checked. Wi-Fi, cellular, Ethernet and VPN count, and any
        // other transport gives false.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun restartApp(activity: Activity) {
        val context = activity.applicationContext
        val loadingIntent = Intent(context, LoadingActivity::class.java)
        // The loading screen is started before finishAffinity closes this activity and the ones
        // below it in the task that share its affinity.
        activity.startActivity(loadingIntent)
        activity.finishAffinity()
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // The dp value is scaled by the display density and then truncated by toInt. For example,
        // 10 dp at density 2.625 gives 26.25, which becomes 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun showToastAtTop(context: Context, message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        // The offset of 100 is in raw pixels, not dp, so the gap below the top edge varies with
        // screen density.
        toast.setGravity(Gravity.TOP, 0, 100)
        toast.show()
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.isNetworkAvailable(): Boolean = AppUtils.isNetworkAvailable(this)
