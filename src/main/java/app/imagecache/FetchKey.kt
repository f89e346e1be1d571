package app.imagecache

import app.storage.Cache
import coil.decode.DataSource

class FetchKey(
    val request: Cache,
    val tag: String?,
    val dataSource: DataSource
): FetchKeyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two keys are equal only when request, tag and data source all match.
        return other is FetchKey && request == other.request && tag == other.tag && dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        // Hashes the same fields as equals, so equal keys hash alike; a null tag adds 0.
        return (request.hashCode()*31 + (tag?.hashCode()?:0))*31 + dataSource.hashCode()
    }

}
