package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/**
 * Generates unique identifiers (keys) for Android [Uri] resources.
 *
 * This class implements the [KeyGenerator] interface for type [Uri] and provides a method
 * to create a string key that uniquely identifies a Uri resource. The key generation considers
 * the Uri's scheme, and for "android.resource" URIs, it also includes the current UI mode
 * (light or dark).
 */
internal class UriKeyGenerator : KeyGenerator<Uri> {

    /**
     * Generates a unique key for the given [Uri] instance.
     *
     * The key is based on the Uri's string representation and, for "android.resource" URIs,
     * includes the current night mode bits of the context's configuration, so that
     * resources for different UI modes are uniquely identified.
     *
     * @param data The Uri for which the key is to be generated.
     * @param options The [Options] of the request.
     * @return A unique string key representing the Uri and its configuration.
     */
    override fun key(data: Uri, options: Options): String {
        // Resource URIs can resolve to different drawables in night and day mode, so their key
        // carries the night-mode bits. Other schemes use the URI string alone.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Only the UI_MODE_NIGHT_MASK bits count, e.g. a "-32" suffix in night mode versus
            // "-16" in day mode.
            data.toString() + '-' +
                    (options.context.resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }

}
