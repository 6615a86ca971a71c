/*
 * Gson type token; its anonymous subclass records SourcePath as the type to deserialize.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import com.google.gson.reflect.TypeToken
import com.lorvirel.edu.lexue.frontend.report.bean.SourcePath

class SourcePathTypeToken : TypeToken<SourcePath>()
