/*
 * Calls the auth repository's openApp endpoint and turns its reply into a Resource, with a logout
 * flag able to override a successful status.
 */
package app.domain.usecase

import app.context.AuthRepository
import app.domain.base.NoParamUseCase
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.OpenAppResponse
import com.syletro.android.accupasspartner.data.Resource

class OpenAppUseCase(
    private val userRepository: AuthRepository
) : NoParamUseCase<Resource<OpenAppResponse>>() {

    override suspend operator fun invoke(): Resource<OpenAppResponse> {
        val response = userRepository.openApp()
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                // Even a 200 response with isSuccess becomes Resource.error("0") when needLogOut
                // is set, so the flag outranks the success status.
                if(response.needLogOut){
                    return Resource.error("0")
                }else{
                    return Resource.success(response)
                }
            } else {
                Logger.d(response.statusCode)
                // Only 102 gets its own message; any other failing code reaches the plain error
                // below.
                if (response.statusCode == 102) {
                    return Resource.error("102")
                }
            }
        }
        return Resource.error()
    }
}
