/*
 * Wraps an optional callback as a function; calling it does nothing when the callback is null.
 */
package app.compose

class NullableCallback(private val callback: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        callback?.invoke()
    }
}
