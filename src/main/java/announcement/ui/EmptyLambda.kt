/*
 * A private composable that renders nothing when invoked.
 */
package announcement.ui

import androidx.compose.runtime.Composable

private object EmptyLambda {

    @Composable
    operator fun invoke() = Unit
}
