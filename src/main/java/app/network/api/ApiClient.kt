package app.network.api

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Encodes single request values for the backend. */
class ApiClient {
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)

    /** AES-encrypts [text] under a key derived from [key]; Base64 text for a QR payload. */
    fun encryptWithKey(key: String, text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray()), Base64.NO_WRAP)

    /** The inverse of [encryptWithKey] under the staff-authorization key. */
    fun decodeToken(token: String): String =
        String(cipher(Cipher.DECRYPT_MODE, STAFF_TOKEN_KEY).doFinal(Base64.decode(token, Base64.NO_WRAP)))

    private fun cipher(mode: Int, key: String): Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
        init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES"))
    }

    companion object {
        /** The key the staff-authorization screen encrypts the device token with. */
        const val STAFF_TOKEN_KEY = "REPLACE_WITH_KEY"
    }
}
