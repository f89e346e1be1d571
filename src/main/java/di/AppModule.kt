/*
 * Registers the captured Context with a Koin module as a root-scope singleton under two keys,
 * Context and Application, and both keys point at one caching factory. The file-level suppression
 * lets the code call Koin members that are not public, such as saveMapping, _createdAtStart and
 * eagerInstances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import android.app.Application
import android.content.Context
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class AppModule(private val context: Context) : (Module) -> Unit {
    override fun invoke(koinModule: Module) {
        val definition = ContextValueLambda(context)
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val beanDefinition = BeanDefinition(
            scopeQualifier,
            Context::class, null,
            definition,
            Kind.Singleton,
            emptyList()
        )
        val indexKey = indexKey(Context::class, null, scopeQualifier)
        val factory = SingleInstanceFactory(beanDefinition)
        koinModule.saveMapping(indexKey, factory)
        if (koinModule._createdAtStart) {
            koinModule.eagerInstances.add(factory)
        }
        val mapping = Pair(koinModule, factory)

        // Also bind the same singleton to Application
        mapping.second.beanDefinition.secondaryTypes = mapping.second.beanDefinition.secondaryTypes + Application::class
        // The second key reuses the definition's qualifier and scope qualifier (null and root
        // here), so resolving Application returns the same instance cached for Context; adding the
        // type to secondaryTypes also records that binding on the definition.
        val secondaryKey = indexKey(Application::class, mapping.second.beanDefinition.qualifier, mapping.second.beanDefinition.scopeQualifier)
        mapping.first.saveMapping(secondaryKey, mapping.second)
    }
}
