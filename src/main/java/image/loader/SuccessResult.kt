package image.loader

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.b
import coil.request.a_2

/**
 * Result of a request that produced a drawable; either cache key may be null.
 */
data class SuccessResult(
    override val drawable: Drawable,
    override val request: a_2,
    val dataSource: DataSource,
    val memoryCacheKey: b.a_2?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult()
