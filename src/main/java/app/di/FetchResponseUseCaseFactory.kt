/*
 * Builds a FetchResponseUseCase around the AuthRepository, which it looks up in the Koin scope by
 * class with no qualifier or parameters.
 */
package app.di

import app.context.AuthRepository
import app.domain.usecase.FetchResponseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchResponseUseCaseFactory : Function2<Scope, ParametersHolder, FetchResponseUseCase> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FetchResponseUseCase {

        return FetchResponseUseCase(scope.get(AuthRepository::class, null, null))
    }

}
