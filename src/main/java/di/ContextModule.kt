/*
 * Registers the captured Context with a Koin module as a root-scope singleton under the Context
 * key only; unlike AppModule, it adds no Application binding. The suppression gives access to Koin
 * members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import android.content.Context
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ContextModule(private val context: Context) : (Module) -> Unit {

    override fun invoke(koinModule: Module) {
        val definition = ContextValueLambdaAlt(context)
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val beanDefinition = BeanDefinition(
            scopeQualifier,
            Context::class, null,
            definition,
            Kind.Singleton,
            emptyList()
        )
        // The key combines the type, a null qualifier and the root scope qualifier, so this
        // definition answers plain Context lookups.
        val indexKey = indexKey(Context::class, null, scopeQualifier)
        val factory = SingleInstanceFactory(beanDefinition)
        koinModule.saveMapping(indexKey, factory)
        // The factory also goes into eagerInstances, but only when the module is created at start.
        if (koinModule._createdAtStart) {
            koinModule.eagerInstances.add(factory)
        }
    }
}
