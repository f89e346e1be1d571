/*
 * Contract for gating clicks; initialValue seeds implementations' last click time.
 */
package app.compose

internal interface Debouncer {

    companion object {
        const val initialValue = 0
    }

    fun debounce(onClick: () -> Unit)
}
