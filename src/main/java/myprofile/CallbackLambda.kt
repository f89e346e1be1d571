/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package myprofile

class CallbackLambda(private val callback: () -> Unit) : () -> Unit {
  override fun invoke() {
    callback()
  }
}
