/*
 * Converts AccountChangeEntity to and from JSON with Jackson's streaming parser and generator, as
 * a LoganSquare JsonMapper. parse walks one JSON object key by key and hands each value to
 * parseField. parseField fills the four string fields it recognises and ignores every other key.
 * serialize writes back only the fields that are not null.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountChangeEntity$$JsonObjectMapper extends JsonMapper<AccountChangeEntity> {
  @Override
  public AccountChangeEntity parse(JsonParser jsonParser) throws IOException {
    AccountChangeEntity instance = new AccountChangeEntity();
    // A parser that has not been advanced yet has no current token, so step onto the first one
    // before checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, is skipped whole and yields null
    // instead of an empty entity.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If an unrecognised key holds an object or array, this skips to its closing token so that
      // the next token in the loop is the following key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountChangeEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customerCode".equals(fieldName)) {
      instance.customerCode = jsonParser.getValueAsString(null);
    } else if ("loginTime".equals(fieldName)) {
      instance.loginTime = jsonParser.getValueAsString(null);
    } else if ("platFormId".equals(fieldName)) {
      instance.platFormId = jsonParser.getValueAsString(null);
    } else if ("subscriberId".equals(fieldName)) {
      instance.subscriberId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AccountChangeEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.customerCode != null) {
      jsonGenerator.writeStringField("customerCode", object.customerCode);
    }
    if (object.loginTime != null) {
      jsonGenerator.writeStringField("loginTime", object.loginTime);
    }
    if (object.platFormId != null) {
      jsonGenerator.writeStringField("platFormId", object.platFormId);
    }
    if (object.subscriberId != null) {
      jsonGenerator.writeStringField("subscriberId", object.subscriberId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
