/*
 * Builds an OpenAppUseCase around the AuthRepository, which it takes from the Koin scope by class
 * with no qualifier or parameters.
 */
package app.di

import app.context.AuthRepository
import app.domain.usecase.OpenAppUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OpenAppUseCaseFactory : Function2<Scope, ParametersHolder, OpenAppUseCase> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OpenAppUseCase {
        return OpenAppUseCase(scope.get(AuthRepository::class, null, null))
    }

}
