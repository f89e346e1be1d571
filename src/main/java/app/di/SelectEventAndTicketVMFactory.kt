/*
 * Builds a SelectEventAndTicketVM from the Koin scope. It looks up the Application and a
 * RemoveVerifyTicketCacheUseCase by class, with no qualifier or parameters, and passes them in
 * that constructor order.
 */
package app.di

import android.app.Application
import app.domain.usecase.RemoveVerifyTicketCacheUseCase
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectEventAndTicketVMFactory : Function2<Scope, ParametersHolder, SelectEventAndTicketVM> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SelectEventAndTicketVM {

        return SelectEventAndTicketVM(scope.get(Application::class, null, null), scope.get(RemoveVerifyTicketCacheUseCase::class, null, null))

    }

}
