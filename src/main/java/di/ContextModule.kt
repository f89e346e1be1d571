package di

import android.content.Context
import org.koin.core.definition.Kind

/**
 * Registers the given Context as one Kind.Singleton definition with no qualifier, under a single
 * key built from Context::class.
 */
class ContextModule(private val context: Context) : (qb.a_2) -> Unit {

    override fun invoke(koinModule: qb.a_2) {
        val dispatcher = ContextValueLambdaAlt(context)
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
        // The factory also goes into b_3, but only when koinModule.a is true.
        if (koinModule.a) {
            koinModule.b_3.add(factory)
        }
    }
}
