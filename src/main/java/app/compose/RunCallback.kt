/*
 * Wraps a non-null callback as a function object, and invoking it calls that callback directly.
 */
package app.compose

class RunCallback(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        callback()
    }
}
