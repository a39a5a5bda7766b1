/*
 * Lazily resolves a T from the global Koin root scope.
 */
package cn.velvolin.worldbankrecycle.ext

inline fun <reified T : Any> KoinComponentX.inject() = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoin().scopeRegistry.rootScope.get<T>()
}
