/*
 * Reads and writes the seven string fields of ThirdBindInfoReply.SpecificInfo. The reply mapper
 * calls parse when it meets the specificInfo key, and calls serialize when specificInfo is
 * non-null. Every value is a string, so each key is read with getValueAsString and written only
 * when non-null.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThirdBindInfoReply$SpecificInfo$$JsonObjectMapper extends JsonMapper<ThirdBindInfoReply.SpecificInfo> {
  public ThirdBindInfoReply.SpecificInfo parse(JsonParser jsonParser) throws IOException {
    ThirdBindInfoReply.SpecificInfo instance = new ThirdBindInfoReply.SpecificInfo();
    // When called from the reply mapper, the parser is already on the value token, so this step is
    // skipped. It only runs for a parser that has not started.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null under specificInfo ends up here and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array given as a value, since every field expects a scalar.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ThirdBindInfoReply.SpecificInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ak".equals(fieldName)) {
      // Gives null for JSON null or for a non-scalar value such as an object, which skipChildren
      // then passes over.
      instance.ak = jsonParser.getValueAsString(null);
    } else if ("appid".equals(fieldName)) {
      instance.appid = jsonParser.getValueAsString(null);
    } else if ("loginType".equals(fieldName)) {
      instance.loginType = jsonParser.getValueAsString(null);
    } else if ("openId".equals(fieldName)) {
      instance.openId = jsonParser.getValueAsString(null);
    } else if ("showUserId".equals(fieldName)) {
      instance.showUserId = jsonParser.getValueAsString(null);
    } else if ("vToken".equals(fieldName)) {
      instance.vToken = jsonParser.getValueAsString(null);
    } else if ("vusession".equals(fieldName)) {
      // Keys are matched exactly and case-sensitively, so vToken and vusession are separate keys,
      // and anything else is ignored.
      instance.vusession = jsonParser.getValueAsString(null);
    }
  }

  /**
   * The reply mapper passes true, so these fields are wrapped in braces right after the
   * specificInfo field name.
   */
  public void serialize(ThirdBindInfoReply.SpecificInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.ak != null) {
      jsonGenerator.writeStringField("ak", object.ak);
    }
    if (object.appid != null) {
      jsonGenerator.writeStringField("appid", object.appid);
    }
    if (object.loginType != null) {
      jsonGenerator.writeStringField("loginType", object.loginType);
    }
    if (object.openId != null) {
      jsonGenerator.writeStringField("openId", object.openId);
    }
    if (object.showUserId != null) {
      jsonGenerator.writeStringField("showUserId", object.showUserId);
    }
    if (object.vToken != null) {
      jsonGenerator.writeStringField("vToken", object.vToken);
    }
    if (object.vusession != null) {
      jsonGenerator.writeStringField("vusession", object.vusession);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
