/*
 * Suspend callable that calls viewModel.repository() and then logs a fixed message at error level.
 */
package app.main.ui

import android.util.Log
import com.syletro.android.accupasspartner.main.MainVM

class LogoutLambda(private val viewModel: MainVM) {
    suspend operator fun invoke() {
        viewModel.repository()
        Log.e("QQQ", "logout done")
    }
}
