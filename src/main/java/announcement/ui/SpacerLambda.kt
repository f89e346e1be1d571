/*
 * A private composable, callable only inside a lazy list item scope, that emits an empty spacer 80
 * dp tall.
 */
package announcement.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object SpacerLambda {

    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(Modifier.height(80.dp))
    }
}
