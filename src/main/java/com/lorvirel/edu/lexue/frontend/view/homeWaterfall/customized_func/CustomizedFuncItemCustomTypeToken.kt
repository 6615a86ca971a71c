/*
 * Wraps UserPeriodModel in a TypeToken so Gson can deserialize JSON into it.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func

import com.google.gson.reflect.TypeToken
import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel

class CustomizedFuncItemCustomTypeToken :
    TypeToken<UserPeriodModel>()
