/*
 * Builds an AnnouncementDetailVM from the Koin scope by looking up the Application and an
 * AnnouncementDetailUseCase by class, with no qualifier or parameters, and passing them in that
 * constructor order.
 */
package app.di

import android.app.Application
import app.domain.usecase.AnnouncementDetailUseCase
import com.syletro.android.accupasspartner.page.announcement.info.AnnouncementDetailVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnnouncementDetailVMFactory : Function2<Scope, ParametersHolder, AnnouncementDetailVM> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AnnouncementDetailVM {

        return AnnouncementDetailVM(scope.get(Application::class, null, null),scope.get(AnnouncementDetailUseCase::class, null, null))
    }

}
