/*
 * Converts AccountCustomerInfo to and from JSON as a LoganSquare JsonMapper, handing the nested
 * customerInfo object to the mapper LoganSquare supplies for AccountSecretEntity. parse steps
 * through one JSON object and sends each key to parseField. parseField assigns public fields
 * directly but goes through setters for customerInfo, headerUrl, mobilePhone, mobilePhoneChecked
 * and nickName, so any logic in those setters runs during parsing. serialize always writes
 * primitive fields and writes reference fields only when the field or its getter is non-null.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountCustomerInfo$$JsonObjectMapper extends JsonMapper<AccountCustomerInfo> {
  /**
   * Looked up once when the class loads and reused for every nested customerInfo parse and write.
   */
  private static final JsonMapper<AccountSecretEntity> COM_JU_COMPONENT_ACCOUNT_ENTITY_ACCOUNTSECRETENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(AccountSecretEntity.class);

  @Override
  public AccountCustomerInfo parse(JsonParser jsonParser) throws IOException {
    AccountCustomerInfo instance = new AccountCustomerInfo();
    // A fresh parser has no current token yet; advance once so the START_OBJECT check sees real
    // input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including a JSON null, is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of an object or array that parseField did not consume, such as one under an
      // unrecognised key. After the nested customerInfo parse the parser already sits on that
      // object's END_OBJECT, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountCustomerInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.getValueAsString(null);
    } else if ("birthday".equals(fieldName)) {
      instance.birthday = jsonParser.getValueAsLong();
    } else if ("birthdayExt".equals(fieldName)) {
      instance.birthdayExt = jsonParser.getValueAsString(null);
    } else if ("customerInfo".equals(fieldName)) {
      // The nested mapper returns null when the value is not an object, so a JSON null here stores
      // null rather than an empty entity; the AccountCustomerInfo getters then fall back to empty
      // values.
      instance.setCustomerInfo(COM_JU_COMPONENT_ACCOUNT_ENTITY_ACCOUNTSECRETENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("customerPicId".equals(fieldName)) {
      instance.customerPicId = jsonParser.getValueAsString(null);
    } else if ("customerPicUrl".equals(fieldName)) {
      instance.customerPicUrl = jsonParser.getValueAsString(null);
    } else if ("deviceName".equals(fieldName)) {
      instance.deviceName = jsonParser.getValueAsString(null);
    } else if ("disPlayPhone".equals(fieldName)) {
      // Keys are handled in document order. If a mobilePhone key comes later, setMobilePhone
      // recomputes disPlayPhone and overwrites this value; if it comes earlier, this value wins.
      instance.disPlayPhone = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("emailChecked".equals(fieldName)) {
      instance.emailChecked = jsonParser.getValueAsInt();
    } else if ("headerUrl".equals(fieldName)) {
      instance.setHeaderUrl(jsonParser.getValueAsString(null));
    } else if ("idNumber".equals(fieldName)) {
      instance.idNumber = jsonParser.getValueAsString(null);
    } else if ("idType".equals(fieldName)) {
      instance.idType = jsonParser.getValueAsLong();
    } else if ("isDetailInfoValid".equals(fieldName)) {
      instance.isDetailInfoValid = jsonParser.getValueAsBoolean();
    } else if ("isOnlineData".equals(fieldName)) {
      instance.isOnlineData = jsonParser.getValueAsBoolean();
    } else if ("isUseSubPin".equals(fieldName)) {
      // Checking for VALUE_NULL keeps a JSON null as null in the boxed field instead of reading it
      // as false. A missing key leaves the entity's default of true.
      instance.isUseSubPin = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("loginName".equals(fieldName)) {
      instance.loginName = jsonParser.getValueAsString(null);
    } else if ("mobilePhone".equals(fieldName)) {
      instance.setMobilePhone(jsonParser.getValueAsString(null));
    } else if ("mobilePhoneChecked".equals(fieldName)) {
      instance.setMobilePhoneChecked(jsonParser.getValueAsInt());
    } else if ("nickName".equals(fieldName)) {
      instance.setNickName(jsonParser.getValueAsString(null));
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("registType".equals(fieldName)) {
      // Uses the same null handling as isUseSubPin: a JSON null stays null instead of becoming 0,
      // and a missing key leaves the default of 0.
      instance.registType = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("sex".equals(fieldName)) {
      // getValueAsInt yields 0 for a value it cannot convert, so only a missing key keeps the
      // entity's default of -1.
      instance.sex = jsonParser.getValueAsInt();
    } else if ("zipCode".equals(fieldName)) {
      instance.zipCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AccountCustomerInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    // Primitive fields like this have no null state, so they are always written, even at their
    // defaults.
    jsonGenerator.writeNumberField("birthday", object.birthday);
    if (object.birthdayExt != null) {
      jsonGenerator.writeStringField("birthdayExt", object.birthdayExt);
    }
    // getCustomerInfo creates an empty AccountSecretEntity when none is set, so this check always
    // passes and the key is always written. Serializing therefore also leaves that new entity
    // stored on the object.
    if (object.getCustomerInfo() != null) {
      jsonGenerator.writeFieldName("customerInfo");
      COM_JU_COMPONENT_ACCOUNT_ENTITY_ACCOUNTSECRETENTITY__JSONOBJECTMAPPER.serialize(object.getCustomerInfo(), jsonGenerator, true);
    }
    if (object.customerPicId != null) {
      jsonGenerator.writeStringField("customerPicId", object.customerPicId);
    }
    if (object.customerPicUrl != null) {
      jsonGenerator.writeStringField("customerPicUrl", object.customerPicUrl);
    }
    if (object.deviceName != null) {
      jsonGenerator.writeStringField("deviceName", object.deviceName);
    }
    if (object.disPlayPhone != null) {
      jsonGenerator.writeStringField("disPlayPhone", object.disPlayPhone);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    jsonGenerator.writeNumberField("emailChecked", object.emailChecked);
    // The getter turns null or empty into "", so headerUrl, and likewise mobilePhone and nickName
    // below, are always written, as empty strings when unset.
    if (object.getHeaderUrl() != null) {
      jsonGenerator.writeStringField("headerUrl", object.getHeaderUrl());
    }
    if (object.idNumber != null) {
      jsonGenerator.writeStringField("idNumber", object.idNumber);
    }
    jsonGenerator.writeNumberField("idType", object.idType);
    jsonGenerator.writeBooleanField("isDetailInfoValid", object.isDetailInfoValid);
    jsonGenerator.writeBooleanField("isOnlineData", object.isOnlineData);
    // Boxed fields are written only when set, so a parsed JSON null is omitted rather than written
    // back as null.
    if (object.isUseSubPin != null) {
      jsonGenerator.writeBooleanField("isUseSubPin", object.isUseSubPin);
    }
    if (object.loginName != null) {
      jsonGenerator.writeStringField("loginName", object.loginName);
    }
    if (object.getMobilePhone() != null) {
      jsonGenerator.writeStringField("mobilePhone", object.getMobilePhone());
    }
    jsonGenerator.writeNumberField("mobilePhoneChecked", object.getMobilePhoneChecked());
    if (object.getNickName() != null) {
      jsonGenerator.writeStringField("nickName", object.getNickName());
    }
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }
    if (object.registType != null) {
      jsonGenerator.writeNumberField("registType", object.registType);
    }
    jsonGenerator.writeNumberField("sex", object.sex);
    if (object.zipCode != null) {
      jsonGenerator.writeStringField("zipCode", object.zipCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
