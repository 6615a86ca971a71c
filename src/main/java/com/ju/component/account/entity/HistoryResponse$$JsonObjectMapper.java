/*
 * Converts a HistoryResponse to and from JSON. parse reads one object and hands each member to
 * parseField. parseField reads "loginList" as an array of HistoryInfo objects through that type's
 * mapper and passes every other name to the BaseJsonReply mapper for the inherited fields.
 * serialize writes loginList, then has the BaseJsonReply mapper add its members inside the same
 * object, because that mapper is called with writeStartAndEnd false.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HistoryResponse$$JsonObjectMapper extends JsonMapper<HistoryResponse> {
  private static final JsonMapper<BaseJsonReply> parentObjectMapper = LoganSquare.mapperFor(BaseJsonReply.class);
  private static final JsonMapper<HistoryInfo> COM_JU_COMPONENT_ACCOUNT_ENTITY_HISTORYINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(HistoryInfo.class);

  @Override
  public HistoryResponse parse(JsonParser jsonParser) throws IOException {
    HistoryResponse instance = new HistoryResponse();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HistoryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("loginList".equals(fieldName)) {
      // A JSON null or any other non-array value leaves loginList null rather than empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<HistoryInfo> collection1 = new java.util.ArrayList<HistoryInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element comes back as null from the HistoryInfo mapper and is kept, so [{},
          // null] yields two entries.
          HistoryInfo item1 = COM_JU_COMPONENT_ACCOUNT_ENTITY_HISTORYINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.loginList = collection1;
      } else {
        instance.loginList = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HistoryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<HistoryInfo> lista1 = object.loginList;
    if (lista1 != null) {
      jsonGenerator.writeFieldName("loginList");
      jsonGenerator.writeStartArray();
      for (HistoryInfo object1 : lista1) {
        // Null entries are dropped on output, so that two-entry list is written back as [{}].
        if (object1 != null) {
          COM_JU_COMPONENT_ACCOUNT_ENTITY_HISTORYINFO__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
