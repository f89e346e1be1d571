package app.di.lookup

import kotlin.reflect.KClass

/**
 * The message is built only when invoked, so interpolation runs only if something calls it.
 */
class InjectedParamsLookupLog(val type: KClass<*>, val qualifier: sb.a_2) : () -> Any {
    override fun invoke(): String = "- lookup? t:'${xb.a_2.a(type)}' - q:'$qualifier' look in injected parameters"

}
