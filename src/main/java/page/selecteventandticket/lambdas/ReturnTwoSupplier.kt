/*
 * Supplier with no inputs that returns the constant 2 on every call.
 */
package page.selecteventandticket.lambdas

internal object ReturnTwoSupplier : () -> Int {
    override fun invoke(): Int {
        return 2
    }
}
