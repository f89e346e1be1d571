/*
 * Runs one verification request through the view model's repository. It raises isLoading and
 * isInitialized around the suspended call and lowers both once the call returns. It then routes a
 * success into resultLiveData and an error to one of two flags.
 */
package verify

import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.VerifyTicketRequest
import com.syletro.android.accupasspartner.page.BaseVerifyVM

class VerifyTicketCoroutine(
    private val viewModel: BaseVerifyVM,
    private val request: VerifyTicketRequest
) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.isInitialized = true
        val verifyTicket = viewModel.repository.execute(request)
        viewModel.isInitialized = false
        viewModel.isLoading.value = false
        when (verifyTicket) {
            is Resource.Success -> {
                viewModel.resultLiveData.value = verifyTicket.data
            }

            is Resource.Error -> {
                // Only the exact error text "102" sets isConfirmed; any other error message sets
                // isVerifying, and a result that is neither Success nor Error changes nothing.
                if (verifyTicket.errorMsg == "102") {
                    viewModel.isConfirmed.value = true
                } else {
                    viewModel.isVerifying.value = true
                }
            }
            else -> Unit
        }
    }
}
