/*
 * Supplies an MMKV instance on demand by resolving it from the Koin root scope, with an optional
 * qualifier and parameters.
 */
package com.example.phonetest.activity

import android.content.ComponentCallbacks
import com.tencent.mmkv.MMKV
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MmkvInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MMKV> {
    /**
     * Resolves again on every call and always uses the root scope, whatever scope the component
     * itself has.
     */
    override fun invoke(): MMKV = callbacks.getKoin().scopeRegistry.rootScope.get(
        MMKV::class,
        qualifier,
        parameters
    )
}
