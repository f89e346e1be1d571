/*
 * Boolean callback with an empty body; the value is never read.
 */
package page.selecteventandticket.lambdas

object IgnoreBooleanSecond : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
