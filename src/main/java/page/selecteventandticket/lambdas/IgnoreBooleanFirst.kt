/*
 * Boolean callback that does nothing and ignores the value passed in.
 */
package page.selecteventandticket.lambdas

object IgnoreBooleanFirst : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }
}
