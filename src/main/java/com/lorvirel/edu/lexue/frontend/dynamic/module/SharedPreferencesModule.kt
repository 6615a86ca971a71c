/*
 * Exposes key-value storage to Hippy JavaScript as the native module "SPModule" by forwarding each
 * call to SharedPreferencesUtils. Each getter passes a caller-supplied default, then resolves the
 * promise with a HippyMap that holds the result under the single key "value", so script code reads
 * it as result.value. Setters write through and take no promise, so the script side gets no
 * completion signal. Every call logs its key and value at error level.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.module

import android.util.Log
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils
import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.annotation.HippyMethod
import com.tencent.mtt.hippy.annotation.HippyNativeModule
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase

@HippyNativeModule(name = "SPModule")
class SharedPreferencesModule(val context: HippyEngineContext) : HippyNativeModuleBase(context) {

    /**
     * Same shape as getBoolean but with the default fixed at false, so a missing key resolves as
     * {value: false}.
     */
    @HippyMethod(name = "test")
    fun test(key: String,promise: Promise) {
        Log.e("SPModule", "---------test------>>>>:$key")
        val value = SharedPreferencesUtils.getBoolean(key,false)
        val  hippyMap =   HippyMap()
        hippyMap.pushBoolean("value",value)
        promise.resolve(hippyMap)
    }


    @HippyMethod(name = "getBoolean")
    fun getBoolean(key: String, defValue: Boolean,promise: Promise) {
        // The default is returned when the key is absent, e.g. getBoolean("k", true) on an empty
        // store resolves {value: true}.
        val value = SharedPreferencesUtils.getBoolean(key,defValue)
        Log.e("SPModule", "---------getBoolean------>>>>key:$key---:$value---defValue:$defValue")
        // Results are wrapped in a map rather than resolved bare, which keeps the shape identical
        // across every getter.
        val  hippyMap =   HippyMap()
        hippyMap.pushBoolean("value",value)
        promise.resolve(hippyMap)
    }


    @HippyMethod(name = "putBoolean")
    fun putBoolean(key: String, value: Boolean) {
        Log.e("SPModule", "---------putBoolean------>>>>key:$key---:$value")
        // Runs synchronously from the bridge's point of view; with no promise, a script that reads
        // right after writing relies on the utility's own ordering.
        SharedPreferencesUtils.putBoolean(key, value)
    }


    @HippyMethod(name = "getInt")
    fun getInt(key: String, defValue: Int,promise: Promise) {
        val value = SharedPreferencesUtils.getInt(key,defValue)
        Log.e("SPModule", "---------getInt------>>>>key:$key---:$value---defValue:$defValue")
        val  hippyMap =   HippyMap()
        hippyMap.pushInt("value",value)
        promise.resolve(hippyMap)
    }


    @HippyMethod(name = "putInt")
    fun putInt(key: String, value: Int) {
        Log.e("SPModule", "---------putInt------>>>>key:$key---:$value")
        SharedPreferencesUtils.putInt(key, value)
    }

    @HippyMethod(name = "getLong")
    fun getLong(key: String, defValue: Long,promise: Promise) {
        val value = SharedPreferencesUtils.getLong(key,defValue)
        Log.e("SPModule", "---------getLong------>>>>key:$key---:$value---defValue:$defValue")
        val  hippyMap =   HippyMap()
        // pushLong keeps the full 64-bit value in the map handed to the bridge.
        hippyMap.pushLong("value",value)
        promise.resolve(hippyMap)
    }


    @HippyMethod(name = "putLong")
    fun putLong(key: String, value: Long) {
        Log.e("SPModule", "---------putLong------>>>>key:$key---:$value")
        SharedPreferencesUtils.putLong(key, value)
    }


    @HippyMethod(name = "getString")
    fun getString(key: String, defValue: String,promise: Promise) {
        // A missing key yields defValue unchanged, for example "" if the script passes an empty
        // default.
        val value = SharedPreferencesUtils.getString(key,defValue)
        Log.e("SPModule", "---------getString------>>>>key:$key---:$value---defValue:$defValue")
        val  hippyMap =   HippyMap()
        hippyMap.pushString("value",value)
        promise.resolve(hippyMap)
    }


    @HippyMethod(name = "putString")
    fun putString(key: String, value: String) {
        Log.e("SPModule", "---------putString------>>>>key:$key---:$value")
        SharedPreferencesUtils.putString(key, value)
    }

}
