package di

import android.app.Application
import android.content.Context
import org.koin.core.definition.Kind

/**
 * This does the same Context registration as ContextModule, plus a second key so the one
 * definition also answers for Application.
 */
class AppModule(private val context: Context) : (qb.a_2) -> Unit {
    override fun invoke(koinModule: qb.a_2) {
        val dispatcher = ContextValueLambda(context)
        val scopeQualifier = tb.b.e
        val beanDefinition = nb.a_2(
            scopeQualifier,
            Context::class, null,
            dispatcher,
            Kind.Singleton,
            emptyList()
        )
        val indexKey = nb.b.a(Context::class, null, scopeQualifier)
        val factory = ob.f_2(beanDefinition)
        koinModule.a(indexKey, factory, false)
        if (koinModule.a) {
            koinModule.b_3.add(factory)
        }
        val mapping = Pair(koinModule, factory)

        // Also bind the same singleton to Application
        mapping.second.a.f = mapping.second.a.f + Application::class
        // The second key reuses the definition's own values, so both keys lead to one factory and
        // one instance.
        val secondaryKey = nb.b.a(Application::class, mapping.second.a.c, mapping.second.a.a_5)
        // This key is registered with true, while the first passes false.
        mapping.first.a(secondaryKey, mapping.second, true)
    }
}
