/*
 * Builds a SelectTicketVM from three Koin lookups by class with no qualifier: the Application, an
 * EventVerifyItemListUseCase and the SpInfoProvider, passed in constructor order.
 */
package app.di

import android.app.Application
import app.data.SpInfoProvider
import app.domain.usecase.EventVerifyItemListUseCase
import com.syletro.android.accupasspartner.page.selectticket.SelectTicketVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectTicketVMFactory : Function2<Scope, ParametersHolder, SelectTicketVM> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SelectTicketVM {

        // Koin throws at lookup time if any of these types has no definition in the scope, so the
        // view model is never built with a missing dependency.
        return SelectTicketVM(scope.get(Application::class, null, null),
            scope.get(EventVerifyItemListUseCase::class, null, null),
            scope.get(SpInfoProvider::class, null, null))

    }

}
