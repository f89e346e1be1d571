/*
 * Observes the LiveData for the owner's lifecycle and passes only non-null values on to the
 * callback.
 */
package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

object LiveDataUtils {
    fun <T> observeNonNull(
        liveData: LiveData<T>,
        owner: LifecycleOwner,
        callback: (T) -> Unit
    ) {
        liveData.observe(owner) { it?.let { item -> callback.invoke(item) } }
    }
}
