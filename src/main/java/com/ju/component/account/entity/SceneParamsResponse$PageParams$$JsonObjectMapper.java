/*
 * Reads and writes the single bgPic string of one PageParams object. The response mapper calls
 * parse and serialize once for each array element.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SceneParamsResponse$PageParams$$JsonObjectMapper extends JsonMapper<SceneParamsResponse.PageParams> {
  public SceneParamsResponse.PageParams parse(JsonParser jsonParser) throws IOException {
    SceneParamsResponse.PageParams instance = new SceneParamsResponse.PageParams();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null array element ends up here and comes back as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array given as a value, including one under an unknown key, so the key
      // loop stays aligned.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SceneParamsResponse.PageParams instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgPic".equals(fieldName)) {
      // Gives null when the value is JSON null or is not a scalar.
      instance.bgPic = jsonParser.getValueAsString(null);
    }
  }

  /**
   * The response mapper passes true, so each element is wrapped in its own braces.
   */
  public void serialize(SceneParamsResponse.PageParams object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null bgPic is left out entirely, so it reads back as null.
    if (object.bgPic != null) {
      jsonGenerator.writeStringField("bgPic", object.bgPic);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
