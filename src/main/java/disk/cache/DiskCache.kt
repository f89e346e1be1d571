package disk.cache

import async.TaskRunner

import okio.ByteString.Companion.encodeUtf8

import fileio.FileSystemHelpers
import fileio.Path

class DiskCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystemHelpers,
    taskRunner: TaskRunner,
) : Cache {

    val cache = DiskLruCache(fileSystem, directory, taskRunner, maxSize)

    override fun edit(key: String): Cache.Editor? {
        return cache.edit(key.encodeUtf8().sha256().hex())?.let {
            EditorImpl(it)
        }
    }

    override fun get(key: String): Cache.Snapshot? {
        return cache.get(key.encodeUtf8().sha256().hex())?.let {
            SnapshotImpl(it)
        }
    }

    class EditorImpl(val entry: DiskLruCache.DiskEditor) : Cache.Editor {
        override fun snapshot(): Cache.Snapshot? {
            return entry.commitAndGet()?.let {
                SnapshotImpl(it)
            }
        }

        override fun abort() {
            entry.complete(false)
        }

        // Entry file index 1 holds the data, index 0 the metadata.
        override val data: Path
            get() = entry.getFile(1)

        override val metadata: Path
            get() = entry.getFile(0)
    }

    class SnapshotImpl(val snapshot: DiskLruCache.DiskSnapshot) : Cache.Snapshot {
        override fun edit(): Cache.Editor? {
            return snapshot.edit()?.let {
                EditorImpl(it)
            }
        }

        override fun close() {
            snapshot.close()
        }

        override val data: Path
            get() = snapshot.getFile(1)

        override val metadata: Path
            get() = snapshot.getFile(0)
    }
}
