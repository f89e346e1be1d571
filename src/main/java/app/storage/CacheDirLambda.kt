/*
 * Returns the app's cache directory and creates it first if it is missing.
 */
package app.storage

import android.content.Context
import java.io.File

class CacheDirLambda(val context: Context): () -> File {

    /**
     * The result of mkdirs is ignored, so the File is returned whether or not the directory was
     * just created.
     */
    override fun invoke(): File = context.cacheDir.apply { mkdirs() }
}
