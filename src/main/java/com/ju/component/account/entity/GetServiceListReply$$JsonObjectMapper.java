/*
 * Converts a GetServiceListReply to and from JSON using Jackson's streaming parser and generator.
 * parse walks one JSON object and hands each member name to parseField. parseField fills the four
 * own fields and passes every other name to the BaseReply mapper, so inherited fields land on the
 * same instance. serialize writes the own fields, then has the BaseReply mapper append its fields
 * inside the same object.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetServiceListReply$$JsonObjectMapper extends JsonMapper<GetServiceListReply> {
  /**
   * This mapper is called with this same instance in both directions, so inherited fields are read
   * from and written into the one JSON object.
   */
  private static final JsonMapper<BaseReply> parentObjectMapper = LoganSquare.mapperFor(BaseReply.class);
  private static final JsonMapper<DomainAddressListResult> COM_JU_COMPONENT_ACCOUNT_ENTITY_DOMAINADDRESSLISTRESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(DomainAddressListResult.class);

  @Override
  public GetServiceListReply parse(JsonParser jsonParser) throws IOException {
    GetServiceListReply instance = new GetServiceListReply();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null for the reply, is skipped, and the method
    // returns null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread; after a nested mapper has read
      // its object, the parser already sits on that object's end, so nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetServiceListReply instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appServiceList".equals(fieldName)) {
      instance.appServiceList = COM_JU_COMPONENT_ACCOUNT_ENTITY_DOMAINADDRESSLISTRESULT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("domainVersion".equals(fieldName)) {
      instance.domainVersion = jsonParser.getValueAsString(null);
    } else if ("timeStampRet".equals(fieldName)) {
      instance.timeStampRet = jsonParser.getValueAsLong();
    } else if ("utcTime".equals(fieldName)) {
      instance.utcTime = jsonParser.getValueAsLong();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetServiceListReply object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.appServiceList != null) {
      jsonGenerator.writeFieldName("appServiceList");
      COM_JU_COMPONENT_ACCOUNT_ENTITY_DOMAINADDRESSLISTRESULT__JSONOBJECTMAPPER.serialize(object.appServiceList, jsonGenerator, true);
    }
    if (object.domainVersion != null) {
      jsonGenerator.writeStringField("domainVersion", object.domainVersion);
    }
    // Primitive fields are always written, so a value never set appears as 0.
    jsonGenerator.writeNumberField("timeStampRet", object.timeStampRet);
    jsonGenerator.writeNumberField("utcTime", object.utcTime);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
