/*
 * Maps ThirdBindInfoReply to and from JSON, including its nested specificInfo object. parse steps
 * through the keys of one object and sends each to parseField. parseField fills the subclass
 * strings, expireIn and specificInfo, and passes any other key to the BaseReply mapper. serialize
 * writes the subclass fields, nests specificInfo as its own object through a second mapper, and
 * lets the parent mapper add its fields to the same object.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThirdBindInfoReply$$JsonObjectMapper extends JsonMapper<ThirdBindInfoReply> {
  /**
   * Both mappers are looked up once and shared by all calls.
   */
  private static final JsonMapper<BaseReply> parentObjectMapper = LoganSquare.mapperFor(BaseReply.class);
  private static final JsonMapper<ThirdBindInfoReply.SpecificInfo> SPECIFIC_INFO_MAPPER = LoganSquare.mapperFor(ThirdBindInfoReply.SpecificInfo.class);

  public ThirdBindInfoReply parse(JsonParser jsonParser) throws IOException {
    ThirdBindInfoReply instance = new ThirdBindInfoReply();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When specificInfo was just parsed, the parser already sits on its closing brace, so this
      // call does nothing. It only skips values that parseField left unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ThirdBindInfoReply instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deviceId".equals(fieldName)) {
      instance.deviceId = jsonParser.getValueAsString(null);
    } else if ("expireIn".equals(fieldName)) {
      instance.expireIn = jsonParser.getValueAsInt();
    } else if ("specificInfo".equals(fieldName)) {
      // Parses the nested object. A JSON null or any non-object value sets specificInfo to null.
      instance.specificInfo = SPECIFIC_INFO_MAPPER.parse(jsonParser);
    } else if ("thirdAccessToken".equals(fieldName)) {
      instance.thirdAccessToken = jsonParser.getValueAsString(null);
    } else if ("thirdNickName".equals(fieldName)) {
      instance.thirdNickName = jsonParser.getValueAsString(null);
    } else if ("thirdRefreshToken".equals(fieldName)) {
      instance.thirdRefreshToken = jsonParser.getValueAsString(null);
    } else if ("thirdUserId".equals(fieldName)) {
      instance.thirdUserId = jsonParser.getValueAsString(null);
    } else if ("thirdUserProfile".equals(fieldName)) {
      instance.thirdUserProfile = jsonParser.getValueAsString(null);
    } else {
      // Unmatched keys fall through to the base mapper, which fills inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(ThirdBindInfoReply object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.deviceId != null) {
      jsonGenerator.writeStringField("deviceId", object.deviceId);
    }
    // expireIn is always written, 0 included, while the strings and specificInfo are left out when
    // they are null.
    jsonGenerator.writeNumberField("expireIn", object.expireIn);
    if (object.specificInfo != null) {
      jsonGenerator.writeFieldName("specificInfo");
      // Passing true makes the nested mapper write its own braces right after the field name.
      SPECIFIC_INFO_MAPPER.serialize(object.specificInfo, jsonGenerator, true);
    }
    if (object.thirdAccessToken != null) {
      jsonGenerator.writeStringField("thirdAccessToken", object.thirdAccessToken);
    }
    if (object.thirdNickName != null) {
      jsonGenerator.writeStringField("thirdNickName", object.thirdNickName);
    }
    if (object.thirdRefreshToken != null) {
      jsonGenerator.writeStringField("thirdRefreshToken", object.thirdRefreshToken);
    }
    if (object.thirdUserId != null) {
      jsonGenerator.writeStringField("thirdUserId", object.thirdUserId);
    }
    if (object.thirdUserProfile != null) {
      jsonGenerator.writeStringField("thirdUserProfile", object.thirdUserProfile);
    }
    // Passing false lets the parent write its fields into this object without opening another one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
