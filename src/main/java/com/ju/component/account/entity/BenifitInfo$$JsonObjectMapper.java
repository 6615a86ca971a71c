/*
 * Converts BenifitInfo to and from JSON for LoganSquare. All five fields are strings, so parse
 * stores each known field's scalar value as text and serialize leaves out any that are null. A
 * value read from a JSON number, such as expireDays 30, is written back as the string "30".
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BenifitInfo$$JsonObjectMapper extends JsonMapper<BenifitInfo> {
  @Override
  public BenifitInfo parse(JsonParser jsonParser) throws IOException {
    BenifitInfo instance = new BenifitInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object gives null. An array is consumed whole so the caller stays in
    // step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread, so the next token read is a
      // field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BenifitInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // JSON null, or a nested object or array, under any of these names leaves the field null.
    // Unmatched names are ignored.
    if ("expireDays".equals(fieldName)) {
      instance.expireDays = jsonParser.getValueAsString(null);
    } else if ("productId".equals(fieldName)) {
      instance.productId = jsonParser.getValueAsString(null);
    } else if ("vipCode".equals(fieldName)) {
      instance.vipCode = jsonParser.getValueAsString(null);
    } else if ("vipName".equals(fieldName)) {
      instance.vipName = jsonParser.getValueAsString(null);
    } else if ("vipType".equals(fieldName)) {
      instance.vipType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(BenifitInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the fields go into an object the caller already opened and will close.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.expireDays != null) {
      jsonGenerator.writeStringField("expireDays", object.expireDays);
    }
    if (object.productId != null) {
      jsonGenerator.writeStringField("productId", object.productId);
    }
    if (object.vipCode != null) {
      jsonGenerator.writeStringField("vipCode", object.vipCode);
    }
    if (object.vipName != null) {
      jsonGenerator.writeStringField("vipName", object.vipName);
    }
    if (object.vipType != null) {
      jsonGenerator.writeStringField("vipType", object.vipType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
