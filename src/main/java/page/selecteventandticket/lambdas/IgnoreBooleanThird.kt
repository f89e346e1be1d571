/*
 * Boolean callback that discards its argument and has no effect.
 */
package page.selecteventandticket.lambdas

object IgnoreBooleanThird : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
