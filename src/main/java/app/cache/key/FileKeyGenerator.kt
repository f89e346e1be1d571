package app.cache.key

import coil.request.Options
import java.io.File

/**
 * Generates unique identifiers (keys) for [File] instances.
 *
 * This class implements the [KeyGenerator] interface for type [File] and provides a method
 * to create a string key based on the path of the file. It also can include the file's
 * last modified timestamp in the key.
 *
 * @property useLastModified Determines whether the key should include the file's last modified timestamp.
 */
internal class FileKeyGenerator(private val useLastModified: Boolean) : KeyGenerator<File> {

    /**
     * Generates a unique key for the given [File] instance.
     *
     * The key is generated based on the file's path. If [useLastModified] is true,
     * the file's last modified timestamp is appended to the key, formatted as "path:lastModified".
     *
     * @param data The file for which the key is to be generated.
     * @param options The [Options] of the request.
     * @return A unique string key representing the file.
     */
    override fun key(data: File, options: Options): String {
        // A rewritten file gets a new key, so stale results are not reused. File.lastModified() is
        // 0 for a missing file, e.g. "a/b.png:0".
        return if (useLastModified) {
            data.path + ":" + data.lastModified()
        } else {
            // Without the timestamp, a file changed in place keeps the same key.
            data.path
        }
    }

}
