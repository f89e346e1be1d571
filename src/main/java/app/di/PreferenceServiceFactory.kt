/*
 * Builds a PreferenceService around the AuthRepository, which it looks up in the Koin scope by
 * class with no qualifier or parameters.
 */
package app.di

import app.context.AuthRepository
import app.data.service.PreferenceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferenceServiceFactory : Function2<Scope, ParametersHolder, PreferenceService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PreferenceService {

        return PreferenceService(scope.get(AuthRepository::class, null, null))
    }

}
