package app.storage

import java.io.File
import cache.CacheSupport
import filesystem.FileSystem
import filesystem.FileSystemHelpers

/**
 * Once closed, this cache does not reopen; getFileSystem keeps failing from then on.
 */
class FileSystemCache(fileSystem: FileSystem, directory: () -> File, private val options: Cache.Options?): Cache() {
    private var fileSystem: FileSystem? = fileSystem
    private var directory: (() -> File)? = directory
    private var closed: Boolean = false

    /**
     * Shares the instance lock with getFileSystem, so a caller never gets the file system partway
     * through close.
     */
    @Synchronized
    override fun close() {
        // Set before release, so later getFileSystem calls fail even if release throws.
        closed = true
        fileSystem?.let(CacheSupport::release)
    }

    @Synchronized
    override fun getFileSystem(): FileSystem {
        if (closed)
            throw IllegalStateException("closed")
        return fileSystem ?: run {
            FileSystemHelpers.DEFAULT.open(null)
            throw NullPointerException()
        }
    }

    /**
     * Not locked, because options is fixed at construction.
     */
    override fun getOptions(): Cache.Options? {
        return options
    }
}
