/*
 * Converts AccountDetailInfo objects to and from JSON for LoganSquare, using Jackson's streaming
 * parser and generator. parse walks one JSON object token by token and hands each field's value to
 * parseField. parseField matches the field name, stores the value, and ignores names it does not
 * know. serialize writes the fields back in alphabetical order. It leaves out null strings but
 * always writes the three int fields and the long, so defaults such as resultCode -1 appear in the
 * output.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountDetailInfo$$JsonObjectMapper extends JsonMapper<AccountDetailInfo> {

  @Override
  public AccountDetailInfo parse(JsonParser jsonParser) throws IOException {
    AccountDetailInfo instance = new AccountDetailInfo();
    // A fresh parser has no current token yet. Advancing once lets this mapper be called either at
    // the start of the input or after a caller has already moved onto the object's opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, a string or an array, gives null. For an
    // array, skipChildren consumes it whole, so the caller's parser stays positioned after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name token and then advances to its value. The loop stops at the
    // closing brace of this object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave the parser on the start of an object or array it did not read, for
      // example under an unknown name. This skips to its end so the next nextToken lands on the
      // following field name. After a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountDetailInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A name that matches no branch falls through, and its value is dropped.
    // getValueAsString(null) gives null for JSON null or a nested object or array, and text for
    // numbers and booleans, so {"sex": 1} stores "1".
    if ("birthday".equals(fieldName)) {
      instance.birthday = jsonParser.getValueAsString(null);
    }
    else if ("createdDate".equals(fieldName)) {
      // getValueAsLong gives 0 for a value it cannot convert, while a numeric string such as
      // "1500" becomes 1500.
      instance.createdDate = jsonParser.getValueAsLong();
    }
    else if ("customerPicUrl".equals(fieldName)) {
      instance.customerPicUrl = jsonParser.getValueAsString(null);
    }
    else if ("customerStatus".equals(fieldName)) {
      instance.customerStatus = jsonParser.getValueAsString(null);
    }
    else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    }
    else if ("emailChecked".equals(fieldName)) {
      instance.emailChecked = jsonParser.getValueAsString(null);
    }
    else if ("errorCode".equals(fieldName)) {
      instance.errorCode = jsonParser.getValueAsInt();
    }
    else if ("errorDesc".equals(fieldName)) {
      instance.errorDesc = jsonParser.getValueAsString(null);
    }
    else if ("loginName".equals(fieldName)) {
      instance.loginName = jsonParser.getValueAsString(null);
    }
    else if ("mobilePhone".equals(fieldName)) {
      instance.mobilePhone = jsonParser.getValueAsString(null);
    }
    else if ("mobilePhoneChecked".equals(fieldName)) {
      instance.mobilePhoneChecked = jsonParser.getValueAsString(null);
    }
    else if ("nickName".equals(fieldName)) {
      instance.nickName = jsonParser.getValueAsString(null);
    }
    else if ("registType".equals(fieldName)) {
      instance.registType = jsonParser.getValueAsInt();
    }
    else if ("resultCode".equals(fieldName)) {
      // A JSON null or a non-numeric value sets resultCode to 0 and overwrites the -1 default.
      // Only an absent field keeps -1.
      instance.resultCode = jsonParser.getValueAsInt();
    }
    else if ("sex".equals(fieldName)) {
      instance.sex = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AccountDetailInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the fields are written into an object the caller has already
    // opened, and the caller must close it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string is left out rather than written as JSON null. parse then leaves it null, so
    // the round trip keeps it null.
    if (object.birthday != null) {
      jsonGenerator.writeStringField("birthday", object.birthday);
    }
    // Primitive fields have no absent state and are always written, so a written 0 cannot be told
    // apart from a value that was never received.
    jsonGenerator.writeNumberField("createdDate", object.createdDate);
    if (object.customerPicUrl != null) {
      jsonGenerator.writeStringField("customerPicUrl", object.customerPicUrl);
    }
    if (object.customerStatus != null) {
      jsonGenerator.writeStringField("customerStatus", object.customerStatus);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.emailChecked != null) {
      jsonGenerator.writeStringField("emailChecked", object.emailChecked);
    }
    jsonGenerator.writeNumberField("errorCode", object.errorCode);
    if (object.errorDesc != null) {
      jsonGenerator.writeStringField("errorDesc", object.errorDesc);
    }
    if (object.loginName != null) {
      jsonGenerator.writeStringField("loginName", object.loginName);
    }
    if (object.mobilePhone != null) {
      jsonGenerator.writeStringField("mobilePhone", object.mobilePhone);
    }
    if (object.mobilePhoneChecked != null) {
      jsonGenerator.writeStringField("mobilePhoneChecked", object.mobilePhoneChecked);
    }
    if (object.nickName != null) {
      jsonGenerator.writeStringField("nickName", object.nickName);
    }
    jsonGenerator.writeNumberField("registType", object.registType);
    jsonGenerator.writeNumberField("resultCode", object.resultCode);
    if (object.sex != null) {
      jsonGenerator.writeStringField("sex", object.sex);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
