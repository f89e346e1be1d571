/*
 * Holds a swappable deferred image result, volatile for cross-thread visibility.
 */
package image.loader

import coil.request.ImageResult
import kotlinx.coroutines.Deferred

class RequestDisposable(@Volatile var result: Deferred<ImageResult>)
