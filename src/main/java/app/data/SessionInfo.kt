/*
 * Holds the in-memory session state for network calls. At construction it loads the device and web
 * tokens from SpInfoProvider, preferring the encrypted prefs and using the plain Cache store only
 * when encryptedPrefs is null; organizer info and language come from the store. buildRequestBody
 * gathers the tokens, language and fixed device fields into a map that the ApiInterceptor encodes,
 * and getToken returns that encoding. putOrgInfo writes organizer info through to the store, while
 * clearSession resets it and the web token in memory and drops the temporary selection keys.
 */
package app.data

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.OrganizerSectionData
import app.network.api.ApiClient
import app.network.api.ApiInterceptor

class SessionInfo(
    val application: Application,
    val spInfoProvider: SpInfoProvider,
    val apiClient: ApiClient,
    val requestEncoder: ApiInterceptor
) {
    var deviceToken = ""
    var authToken = ""
    var webToken = ""
    var language = ""
    var orgInfo: OrganizerSectionData? = null

    init {
        // EncryptedPrefs.getString never returns null, so the store fallback is reached only when
        // encryptedPrefs is null.
        deviceToken = spInfoProvider.encryptedPrefs?.getString(SpInfoProvider.KEY_DEVICE_TOKEN)
            ?: spInfoProvider.store.getString(SpInfoProvider.KEY_DEVICE_TOKEN, "")
        webToken = spInfoProvider.encryptedPrefs?.getString(SpInfoProvider.KEY_WEB_TOKEN)
            ?: spInfoProvider.store.getString(SpInfoProvider.KEY_WEB_TOKEN, "")
        orgInfo = spInfoProvider.store.getObject(SpInfoProvider.KEY_ORG_INFO, OrganizerSectionData::class.java)
        language = spInfoProvider.language
    }

    fun clearSession() {
        orgInfo = null
        // Only the selection keys are removed here; the stored org info and web token stay on
        // disk.
        spInfoProvider.clearTempKeys()
        webToken = ""
    }

    fun buildRequestBody(): String {
        val body: HashMap<String, Any> = hashMapOf()
        body["DeviceType"] = 2
        // An empty authToken falls back to the device token, e.g. authToken "" with deviceToken
        // "d1" sends "d1".
        body["AuthToken"] = if (authToken.isEmpty()) deviceToken else authToken
        body["AppVersion"] = "1.1.5"
        body["Lang"] = language
        return requestEncoder.encode(body)
    }

    /** The Token header of every request: the signed session body. */
    fun getToken(): String = buildRequestBody()

    @get:SuppressLint("HardwareIds")
    val androidId: String get() {
        // Falls back to an empty string when the setting reads as null.
        return Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** Organizer features are open to an account login; a staff device has no user. */
    fun getUserOrganizerAuth(): Boolean = spInfoProvider.store.getString(SpInfoProvider.KEY_USER_INFO, "").isNotEmpty()

    /** The chosen organizer's current events, as the announcement tab loads them. */
    val orgEvents = arrayListOf<EventSimpleData>()

    /**
     * Returns orgEvents itself without copying, so later changes to the list show through to
     * callers.
     */
    fun getEvents(): List<EventSimpleData> = orgEvents

    fun putOrgInfo(org: OrganizerSectionData) {
        orgInfo = org
        spInfoProvider.store.put(SpInfoProvider.KEY_ORG_INFO, org)
    }

    val hasOrgInfo: Boolean
        get() = orgInfo != null
}
