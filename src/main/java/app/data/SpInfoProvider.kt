/*
 * Exposes app settings, session tokens and the staff's event and verify-item selection as typed
 * accessors over string keys in a plain Cache store and an optional EncryptedPrefs. Construction
 * tries to open the encrypted prefs and moves web, device and org-auth tokens still held in the
 * plain store into it, blanking the plain copies. If opening throws, encryptedPrefs stays null and
 * the token setters and isStaffAuthorized use the plain store instead. saveSelection writes the
 * selection keys together, and clearTempKeys, clearUserData and clearStaffData each remove a
 * different group of keys.
 */
package app.data

import android.app.Application
import android.util.Log
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.VerifyItemSectionData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import storage.Cache

class SpInfoProvider(application: Application) {

    val store: Cache = Cache(application)
    /**
     * Null until init opens the encrypted file; stays null if that throws.
     */
    var encryptedPrefs: EncryptedPrefs? = null

    val isFlashSet: Boolean
        get() = store.getBoolean(KEY_IS_FLASH_SET)

    init {
        // Move tokens left in plain storage into the encrypted prefs
        try {
            // If this throws, none of the moves below run and every token stays in plain storage.
            encryptedPrefs = EncryptedPrefs(application)
            var token = store.getString(KEY_WEB_TOKEN, "")
            if (token.isNotEmpty()) {
                encryptedPrefs?.putString(KEY_WEB_TOKEN, token)
                // The plain copy is blanked only after the encrypted write, so if that write
                // throws the token is still in plain storage.
                store.putString(KEY_WEB_TOKEN, "")
            }

            token = store.getString(KEY_DEVICE_TOKEN, "")
            if (token.isNotEmpty()) {
                encryptedPrefs?.putString(KEY_DEVICE_TOKEN, token)
                store.putString(KEY_DEVICE_TOKEN, "")
            }

            token = store.getString(KEY_ORG_AUTH_TOKEN, "")
            if (token.isNotEmpty()) {
                encryptedPrefs?.putString(KEY_ORG_AUTH_TOKEN, token)
                store.putString(KEY_ORG_AUTH_TOKEN, "")
            }

        } catch (e: Exception) {
            // A failure is logged to logcat and Crashlytics and construction continues.
            Log.e("QQQ", "SpInfoProvider " + e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun clearTempKeys() {
        // Removes the four keys saveSelection writes; hasPreviousSetting is left as it is.
        Cache.remove(KEY_REMARK)
        Cache.remove(KEY_SELECTED_EVENT )
        Cache.remove(KEY_SELECTED_VERIFY_ITEM_SECTION_LIST)
        Cache.remove(KEY_SELECT_ALL_TICKET_CLASS )
    }

    /**
     * Blanks the web token in whichever storage is active, resets hasPreviousSetting and removes
     * user, org and staff-authorization timestamp entries; device and org-auth tokens are kept.
     */
    fun clearUserData() {
        setWebToken("")
        hasPreviousSetting = false
        store.remove(KEY_USER_INFO )
        store.remove(KEY_ORG_INFO )
        store.remove(KEY_ENABLE_STAFF_AUTHORIZATION_TIMESTAMP)
    }

    fun setWebToken(value: String) {
        // putString returns Unit, so let yields a non-null value and run executes only when
        // encryptedPrefs is null.
        encryptedPrefs?.let {
            it.putString(KEY_WEB_TOKEN, value)
        } ?: run {
            store.putString(KEY_WEB_TOKEN, value)
        }
    }

    fun setDeviceToken(value: String) {
        // As in setWebToken, the elvis branch is taken only when encryptedPrefs is null.
        encryptedPrefs?.putString(KEY_DEVICE_TOKEN, value)
            ?: store.putString(KEY_DEVICE_TOKEN, value)
    }

    fun setOrgAuthToken(value: String) {
        encryptedPrefs?.putString(KEY_ORG_AUTH_TOKEN, value)
            ?: store.putString(KEY_ORG_AUTH_TOKEN, value)
    }

    val selectedEvent: EventSimpleData?
        get() = (store.getObject(KEY_SELECTED_EVENT, EventSimpleData::class.java))

    /**
     * Reads the list saved by saveSelection as an array and copies it into a new ArrayList; a
     * missing entry gives an empty list.
     */
    fun getSelectedVerifyItems(): ArrayList<VerifyItemSectionData> {
        val arr: Array<VerifyItemSectionData>? = store.getObject(KEY_SELECTED_VERIFY_ITEM_SECTION_LIST, Array<VerifyItemSectionData>::class.java)
        return arr?.toCollection(ArrayList()) ?: arrayListOf()
    }

    fun saveSelection(data: EventSimpleData, list: ArrayList<VerifyItemSectionData>, remark: String, selectAllTicketClass: Boolean) {
        // Marks a saved selection before the four entries that clearTempKeys later removes.
        hasPreviousSetting = true
        store.putString(KEY_REMARK , remark )
        store.putObject(KEY_SELECTED_EVENT , data )
        store.putObject(KEY_SELECTED_VERIFY_ITEM_SECTION_LIST , list )
        store.putBoolean(KEY_SELECT_ALL_TICKET_CLASS , selectAllTicketClass)

    }

    /**
     * Staff authorization is simply a non-empty org-auth token; EncryptedPrefs returns an empty
     * string for a missing key, so the plain store is consulted only when encryptedPrefs is null.
     */
    fun isStaffAuthorized(): Boolean =
        (encryptedPrefs?.getString(KEY_ORG_AUTH_TOKEN) ?: store.getString(KEY_ORG_AUTH_TOKEN, "")).isNotEmpty()

    fun isStaffLoggedIn(): Boolean = isStaffAuthorized()

    fun setStaffLoggedIn(value: Boolean) {
        // Only false has an effect, blanking the org-auth token; passing true changes nothing
        // because logged-in state is derived from that token.
        if (!value) setOrgAuthToken("")
    }

    fun setStaffQrCode(value: String) = store.putString(KEY_STAFF_QR_CODE, value)

    /**
     * Keeps the org-auth token and staff QR code; removes the selection keys and the QR-code
     * expiry timestamp.
     */
    fun clearStaffData() {
        clearTempKeys()
        hasPreviousSetting = false
        store.remove(KEY_STAFF_QRCODE_EXPIRED_TIMESTAMP)
    }

    fun setSelectingOrg(value: Boolean) = store.putBoolean(KEY_SELECTING_ORG, value)

    /** Cache applies every write at once; nothing is left to commit. */
    fun commit() = Unit

    fun getVerifyCodePhoneSendExpireTime(): Long = store.getLong(KEY_VERIFY_CODE_PHONE_SEND_EXPIRE_TIME)

    val language: String
        get() = store.getString(KEY_LANGUAGE, "zh_TW")

    var hasPreviousSetting: Boolean
        get() = store.getBoolean(KEY_HAS_PREVIOUS_SETTING)
        set(value) = store.putBoolean(KEY_HAS_PREVIOUS_SETTING, value)

    val isSelectAllTicketClass: Boolean
        get() = store.getBoolean(KEY_SELECT_ALL_TICKET_CLASS)

    val remark: String
        get() = store.getString(KEY_REMARK, "")


    val verifyCodeMailSendExpireTime: Long
        get() = store.getLong(KEY_VERIFY_CODE_MAIL_SEND_EXPIRE_TIME)

    /**
     * Key names shared by the plain store and the encrypted prefs; renaming one leaves values
     * already saved under the old name unread.
     */
    companion object {
        const val KEY_IS_FLASH_SET = "IS_FLASH_SET"
        const val KEY_DEVICE_TOKEN = "DEVICE_TOKEN"
        const val KEY_WEB_TOKEN = "WEB_TOKEN"
        const val KEY_ORG_AUTH_TOKEN = "ORG_AUTH_TOKEN"
        const val KEY_ORG_INFO = "ORG_INFO"
        const val KEY_USER_INFO = "USER_INFO"
        const val KEY_SELECTED_EVENT = "SELECTED_EVENT"
        const val KEY_SELECTED_VERIFY_ITEM_SECTION_LIST = "SELECTED_VERIFY_ITEM_SECTION_LIST"
        const val KEY_SELECT_ALL_TICKET_CLASS = "SELECT_ALL_TICKET_CLASS"
        const val KEY_REMARK = "REMARK"
        const val KEY_LANGUAGE = "LANGUAGE"
        const val KEY_VERIFY_CODE_MAIL_SEND_EXPIRE_TIME = "VERIFY_CODE_MAIL_SEND_EXPIRE_TIME"
        const val KEY_HAS_PREVIOUS_SETTING = "HAS_PREVIOUS_SETTING"
        const val KEY_ENABLE_STAFF_AUTHORIZATION_TIMESTAMP = "ENABLE_STAFF_AUTHORIZATION_TIMESTAMP"
        const val KEY_STAFF_QRCODE_EXPIRED_TIMESTAMP = "STAFF_QRCODE_EXPIRED_TIMESTAMP"
        const val KEY_STAFF_QR_CODE = "STAFF_QR_CODE"
        const val KEY_SELECTING_ORG = "SELECTING_ORG"
        const val KEY_VERIFY_CODE_PHONE_SEND_EXPIRE_TIME = "VERIFY_CODE_PHONE_SEND_EXPIRE_TIME"
    }
}
