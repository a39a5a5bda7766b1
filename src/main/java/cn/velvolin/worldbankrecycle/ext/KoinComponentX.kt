/*
 * Gives implementers a getKoin() that returns the global Koin container.
 */
package cn.velvolin.worldbankrecycle.ext

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

interface KoinComponentX {
    fun getKoin(): Koin = GlobalContext.get()
}
