package app.di.lookup

/** The Koin scope that the factories in app.di resolve their dependencies from. */
typealias Scope = org.koin.core.scope.Scope
