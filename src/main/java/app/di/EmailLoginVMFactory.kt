/*
 * Builds an EmailLoginVM from the Koin scope by looking up the Application, a LoginUseCase and an
 * FbLoginUseCase by class, with no qualifier, and passing them in that constructor order.
 */
package app.di

import android.app.Application
import app.domain.usecase.LoginUseCase
import com.syletro.android.accupasspartner.page.login.EmailLoginVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailLoginVMFactory : Function2<Scope, ParametersHolder, EmailLoginVM> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EmailLoginVM {

       return EmailLoginVM(scope.get(Application::class, null, null), scope.get(LoginUseCase::class, null, null),scope.get(
           app.domain.usecase.FbLoginUseCase::class, null, null))
    }

}
