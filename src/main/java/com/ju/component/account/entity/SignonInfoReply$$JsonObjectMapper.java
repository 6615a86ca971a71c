/*
 * Maps SignonInfoReply to and from JSON, covering its own fields and passing the rest to the
 * BaseJsonReply mapper. parse walks the keys of the object and calls parseField for each one.
 * parseField handles the subclass keys and hands any other key to the parent mapper's parseField.
 * serialize writes the subclass fields, then has the parent mapper add its fields into the same
 * object.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignonInfoReply$$JsonObjectMapper extends JsonMapper<SignonInfoReply> {
  /**
   * Obtained once from LoganSquare and used for every key and field that the subclass does not
   * declare.
   */
  private static final JsonMapper<BaseJsonReply> parentObjectMapper = LoganSquare.mapperFor(BaseJsonReply.class);

  public SignonInfoReply parse(JsonParser jsonParser) throws IOException {
    SignonInfoReply instance = new SignonInfoReply();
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
      // Skips an object or array left unread, for example under a key that neither mapper handles.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SignonInfoReply instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customerId".equals(fieldName)) {
      instance.customerId = jsonParser.getValueAsInt();
    } else if ("refreshToken".equals(fieldName)) {
      instance.refreshToken = jsonParser.getValueAsString(null);
    } else if ("refreshTokenExpiredTime".equals(fieldName)) {
      instance.refreshTokenExpiredTime = jsonParser.getValueAsInt();
    } else if ("subscriberId".equals(fieldName)) {
      instance.subscriberId = jsonParser.getValueAsInt();
    } else if ("token".equals(fieldName)) {
      instance.token = jsonParser.getValueAsString(null);
    } else if ("tokenCreateTime".equals(fieldName)) {
      // tokenCreateTime is a long and is read with getValueAsLong, unlike the int time fields
      // beside it.
      instance.tokenCreateTime = jsonParser.getValueAsLong();
    } else if ("tokenExpiredTime".equals(fieldName)) {
      instance.tokenExpiredTime = jsonParser.getValueAsInt();
    } else {
      // Any key not matched above goes to the base mapper to fill inherited fields. The subclass
      // checks run first, so a key declared in both classes would set the subclass field.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(SignonInfoReply object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The four int fields and tokenCreateTime are always written, zero included, while token and
    // refreshToken are written only when non-null.
    jsonGenerator.writeNumberField("customerId", object.customerId);
    if (object.refreshToken != null) {
      jsonGenerator.writeStringField("refreshToken", object.refreshToken);
    }
    jsonGenerator.writeNumberField("refreshTokenExpiredTime", object.refreshTokenExpiredTime);
    jsonGenerator.writeNumberField("subscriberId", object.subscriberId);
    if (object.token != null) {
      jsonGenerator.writeStringField("token", object.token);
    }
    jsonGenerator.writeNumberField("tokenCreateTime", object.tokenCreateTime);
    jsonGenerator.writeNumberField("tokenExpiredTime", object.tokenExpiredTime);
    // Passing false keeps the parent mapper from opening a second object, so its fields land in
    // this one before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
