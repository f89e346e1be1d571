/*
 * When invoked, formats a lookup message for the given type and qualifier searched across other
 * scopes.
 */
package app.di.lookup

import kotlin.reflect.KClass
import org.koin.ext.getFullName

class OtherScopesLookupLog(val type: KClass<*>, val qualifier: org.koin.core.qualifier.Qualifier) : () -> Any {
    override fun invoke(): String = "- lookup? t:'${type.getFullName()}' - q:'$qualifier' look in other scopes"
}
