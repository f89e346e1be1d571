package app.storage

import android.content.Context
import filesystem.FileSystem

/**
 * The directory is passed as a lambda and not resolved here; options may be null and are passed
 * through unchanged.
 */
fun create(fileSystem: FileSystem, context: Context, options: Cache.Options?): Cache =
        FileSystemCache(fileSystem, CacheDirLambda(context), options)
