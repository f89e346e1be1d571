/*
 * Builds an ObjectService around the AuthRepository, which it looks up in the Koin scope by class
 * with no qualifier or parameters.
 */
package app.di

import app.context.AuthRepository
import app.data.service.ObjectService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObjectServiceFactory : Function2<Scope, ParametersHolder, ObjectService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ObjectService {

       return ObjectService(scope.get(AuthRepository::class, null, null))
    }

}
