/*
 * A Gson TypeToken that captures List<App3rdDispatcher.Parameter> for deserialization.
 */
package com.lorvirel.edu.lexue.frontend.app3rdutil

import com.google.gson.reflect.TypeToken

class App3rdParameterListType internal constructor(): TypeToken<List<App3rdDispatcher.Parameter>>() {

}
