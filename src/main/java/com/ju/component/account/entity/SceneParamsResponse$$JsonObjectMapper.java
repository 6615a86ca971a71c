/*
 * Converts SceneParamsResponse to and from JSON with Jackson streaming calls. parse walks the keys
 * of one object and hands each value to parseField, which fills pageParams through the PageParams
 * mapper and sets resultCode. serialize writes those two keys back. Keys it does not know are read
 * past and ignored.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SceneParamsResponse$$JsonObjectMapper extends JsonMapper<SceneParamsResponse> {
  /**
   * Looked up once from LoganSquare and reused for every array element, both when reading and when
   * writing.
   */
  private static final JsonMapper<SceneParamsResponse.PageParams> PAGE_PARAMS_MAPPER = LoganSquare.mapperFor(SceneParamsResponse.PageParams.class);

  public SceneParamsResponse parse(JsonParser jsonParser) throws IOException {
    SceneParamsResponse instance = new SceneParamsResponse();
    // A parser that has not started has no current token, so it is advanced once to reach the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, is skipped and yields null instead of
    // an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser may still sit on the start of an unread object or array, for
      // example under an unknown key. skipChildren jumps past it so the loop resumes at the next
      // key, and it does nothing for scalars.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SceneParamsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pageParams".equals(fieldName)) {
      // Only a JSON array fills pageParams, and null or any other value leaves it null. An empty
      // array gives a zero-length array. A null element adds a null entry, because the element
      // mapper returns null for it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SceneParamsResponse.PageParams> collection1 = new ArrayList<SceneParamsResponse.PageParams>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(PAGE_PARAMS_MAPPER.parse(jsonParser));
        }
        instance.pageParams = collection1.toArray(new SceneParamsResponse.PageParams[collection1.size()]);
      } else {
        instance.pageParams = null;
      }
    } else if ("resultCode".equals(fieldName)) {
      instance.resultCode = jsonParser.getValueAsInt();
    }
  }

  public void serialize(SceneParamsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    SceneParamsResponse.PageParams[] lslocalpageParams = object.pageParams;
    if (lslocalpageParams != null) {
      jsonGenerator.writeFieldName("pageParams");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so an array holding [a, null] is written as a one-element JSON
      // array.
      for (SceneParamsResponse.PageParams element : lslocalpageParams) {
        if (element != null) {
          PAGE_PARAMS_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // resultCode is always written, 0 included, while pageParams is left out when it is null.
    jsonGenerator.writeNumberField("resultCode", object.resultCode);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
