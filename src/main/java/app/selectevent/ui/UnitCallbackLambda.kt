/*
 * Wraps a no-argument action as a () -> Unit object that only runs it.
 */
package app.selectevent.ui

class UnitCallbackLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
