/*
 * Converts AccountSecretEntity objects to and from JSON for LoganSquare, using Jackson's streaming
 * API. parse opens one JSON object, loops over its fields and routes each one to parseField, which
 * assigns the ten known names and ignores the rest. serialize writes those ten names in
 * alphabetical order. It skips null strings but always writes the boolean, the long and the int.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountSecretEntity$$JsonObjectMapper extends JsonMapper<AccountSecretEntity> {

  @Override
  public AccountSecretEntity parse(JsonParser jsonParser) throws IOException {
    AccountSecretEntity instance = new AccountSecretEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object gives null rather than an empty entity. An array is skipped
    // whole so the caller can keep reading.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField did not read, which keeps the loop on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountSecretEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customerId".equals(fieldName)) {
      instance.customerId = jsonParser.getValueAsString(null);
    }
    else if ("errCode".equals(fieldName)) {
      // errCode is kept as text, so a numeric code such as 401 is stored as "401".
      instance.errCode = jsonParser.getValueAsString(null);
    }
    else if ("errDesc".equals(fieldName)) {
      instance.errDesc = jsonParser.getValueAsString(null);
    }
    else if ("isFirstCallBack".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true and for a non-zero integer. JSON null, false
      // and 0 all give false.
      instance.isFirstCallBack = jsonParser.getValueAsBoolean();
    }
    else if ("loginTime".equals(fieldName)) {
      // A missing loginTime stays 0, and a value that cannot be converted is set to 0.
      instance.loginTime = jsonParser.getValueAsLong();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("reply".equals(fieldName)) {
      instance.reply = jsonParser.getValueAsString(null);
    }
    else if ("subscriberId".equals(fieldName)) {
      instance.subscriberId = jsonParser.getValueAsString(null);
    }
    else if ("token".equals(fieldName)) {
      instance.token = jsonParser.getValueAsString(null);
    }
    else if ("validTime".equals(fieldName)) {
      // A JSON null, or text that is not a number, gives 0.
      instance.validTime = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(AccountSecretEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.customerId != null) {
      jsonGenerator.writeStringField("customerId", object.customerId);
    }
    if (object.errCode != null) {
      jsonGenerator.writeStringField("errCode", object.errCode);
    }
    if (object.errDesc != null) {
      jsonGenerator.writeStringField("errDesc", object.errDesc);
    }
    // Primitive fields are written unconditionally, so a default false or 0 appears in the output
    // even if it was never received.
    jsonGenerator.writeBooleanField("isFirstCallBack", object.isFirstCallBack);
    jsonGenerator.writeNumberField("loginTime", object.loginTime);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.reply != null) {
      jsonGenerator.writeStringField("reply", object.reply);
    }
    if (object.subscriberId != null) {
      jsonGenerator.writeStringField("subscriberId", object.subscriberId);
    }
    if (object.token != null) {
      jsonGenerator.writeStringField("token", object.token);
    }
    jsonGenerator.writeNumberField("validTime", object.validTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
