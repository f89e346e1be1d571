/*
 * Singleton function returning a fixed message about clearing the parameter stack.
 */
package app.di.lookup

object ClearParameterStackLog : () -> Any {
    override fun invoke(): String = "| clear parameter stack"
}
