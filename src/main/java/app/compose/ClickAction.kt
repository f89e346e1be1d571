/*
 * Wraps a no-argument lambda as a function object that forwards invocation.
 */
package app.compose

internal class ClickAction(private val action: () -> Unit) : () -> Unit {
    override operator fun invoke() = action()
}
