/*
 * Maps ShortUrlInfo to and from JSON. parse steps through the keys of one object, and parseField
 * sets data, expiredSeconds, resultCode and sessionId by key. serialize writes the same keys in
 * the same alphabetical order. Keys it does not know are skipped.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShortUrlInfo$$JsonObjectMapper extends JsonMapper<ShortUrlInfo> {
  public ShortUrlInfo parse(JsonParser jsonParser) throws IOException {
    // The instance starts with the class defaults, so a reply without a resultCode key keeps -1.
    ShortUrlInfo instance = new ShortUrlInfo();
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
      // Skips the subtree of any object or array value that parseField did not consume.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ShortUrlInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = jsonParser.getValueAsString(null);
    } else if ("expiredSeconds".equals(fieldName)) {
      // getValueAsLong gives 0 for a null or non-numeric value rather than failing.
      instance.expiredSeconds = jsonParser.getValueAsLong();
    } else if ("resultCode".equals(fieldName)) {
      instance.resultCode = jsonParser.getValueAsInt();
    } else if ("sessionId".equals(fieldName)) {
      instance.sessionId = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(ShortUrlInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeStringField("data", object.data);
    }
    // Both numeric fields are always written, zero included, while the two strings are written
    // only when non-null.
    jsonGenerator.writeNumberField("expiredSeconds", object.expiredSeconds);
    jsonGenerator.writeNumberField("resultCode", object.resultCode);
    if (object.sessionId != null) {
      jsonGenerator.writeStringField("sessionId", object.sessionId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
