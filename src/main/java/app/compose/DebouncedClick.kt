/*
 * Adapts a click handler so each invocation goes through the debouncer.
 */
package app.compose

internal class DebouncedClick(
    private val debouncer: Debouncer,
    private val onClick: () -> Unit
) : () -> Unit {
    override operator fun invoke() = debouncer.debounce(ClickAction(onClick))
}
