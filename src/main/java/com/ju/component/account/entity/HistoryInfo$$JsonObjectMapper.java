/*
 * Converts a HistoryInfo to and from JSON with Jackson's streaming API. parse reads one object and
 * sends each member to parseField, which matches fifteen names: thirteen plain strings, a list of
 * strings, and a list of BenifitInfo objects read through that type's mapper. Unrecognised names
 * assign nothing, and the loop in parse skips their nested values. serialize writes members in
 * alphabetical order, omits every null field, and delegates each BenifitInfo to its mapper.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HistoryInfo$$JsonObjectMapper extends JsonMapper<HistoryInfo> {
  private static final JsonMapper<BenifitInfo> COM_JU_COMPONENT_ACCOUNT_ENTITY_BENIFITINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BenifitInfo.class);

  @Override
  public HistoryInfo parse(JsonParser jsonParser) throws IOException {
    HistoryInfo instance = new HistoryInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, for example a JSON null entry inside loginList, is skipped
    // and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread, which keeps the parser aligned when a string
      // field or an unknown member holds a nested structure.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HistoryInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("benifitList".equals(fieldName)) {
      // Anything other than an array, including a JSON null, sets the list to null instead of an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<BenifitInfo> collection1 = new java.util.ArrayList<BenifitInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed by the BenifitInfo mapper; a null element comes back as null
          // and is still added, so [{}, null] gives a list of two entries, the second null.
          BenifitInfo item1 = COM_JU_COMPONENT_ACCOUNT_ENTITY_BENIFITINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.benifitList = collection1;
      } else {
        instance.benifitList = null;
      }
    } else if ("customerCode".equals(fieldName)) {
      // getValueAsString(null) returns text for string and other scalar values, and null for a
      // JSON null or a nested object, whose contents the parse loop then skips.
      instance.customerCode = jsonParser.getValueAsString(null);
    } else if ("kgNickName".equals(fieldName)) {
      instance.kgNickName = jsonParser.getValueAsString(null);
    } else if ("kgProfileUrl".equals(fieldName)) {
      instance.kgProfileUrl = jsonParser.getValueAsString(null);
    } else if ("lastLoginFlag".equals(fieldName)) {
      instance.lastLoginFlag = jsonParser.getValueAsString(null);
    } else if ("lastLoginTime".equals(fieldName)) {
      instance.lastLoginTime = jsonParser.getValueAsString(null);
    } else if ("loginName".equals(fieldName)) {
      instance.loginName = jsonParser.getValueAsString(null);
    } else if ("loginTime".equals(fieldName)) {
      instance.loginTime = jsonParser.getValueAsString(null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("nickName".equals(fieldName)) {
      instance.nickName = jsonParser.getValueAsString(null);
    } else if ("platFormId".equals(fieldName)) {
      instance.platFormId = jsonParser.getValueAsString(null);
    } else if ("platFormName".equals(fieldName)) {
      instance.platFormName = jsonParser.getValueAsString(null);
    } else if ("profileUrl".equals(fieldName)) {
      instance.profileUrl = jsonParser.getValueAsString(null);
    } else if ("subscriberId".equals(fieldName)) {
      instance.subscriberId = jsonParser.getValueAsString(null);
    } else if ("vipNames".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is stored as a null entry, and a number element such as 5 is kept
          // as the text "5".
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.vipNames = collection1;
      } else {
        instance.vipNames = null;
      }
    }
  }

  @Override
  public void serialize(HistoryInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null list entries are not written, so a list read from [{}, null] is written back with one
    // element.
    java.util.List<BenifitInfo> lista1 = object.benifitList;
    if (lista1 != null) {
      jsonGenerator.writeFieldName("benifitList");
      jsonGenerator.writeStartArray();
      for (BenifitInfo object1 : lista1) {
        if (object1 != null) {
          COM_JU_COMPONENT_ACCOUNT_ENTITY_BENIFITINFO__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Each string member is written only when non-null, so a field absent from the input stays
    // absent from the output.
    if (object.customerCode != null) {
      jsonGenerator.writeStringField("customerCode", object.customerCode);
    }
    if (object.kgNickName != null) {
      jsonGenerator.writeStringField("kgNickName", object.kgNickName);
    }
    if (object.kgProfileUrl != null) {
      jsonGenerator.writeStringField("kgProfileUrl", object.kgProfileUrl);
    }
    if (object.lastLoginFlag != null) {
      jsonGenerator.writeStringField("lastLoginFlag", object.lastLoginFlag);
    }
    if (object.lastLoginTime != null) {
      jsonGenerator.writeStringField("lastLoginTime", object.lastLoginTime);
    }
    if (object.loginName != null) {
      jsonGenerator.writeStringField("loginName", object.loginName);
    }
    if (object.loginTime != null) {
      jsonGenerator.writeStringField("loginTime", object.loginTime);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.nickName != null) {
      jsonGenerator.writeStringField("nickName", object.nickName);
    }
    if (object.platFormId != null) {
      jsonGenerator.writeStringField("platFormId", object.platFormId);
    }
    if (object.platFormName != null) {
      jsonGenerator.writeStringField("platFormName", object.platFormName);
    }
    if (object.profileUrl != null) {
      jsonGenerator.writeStringField("profileUrl", object.profileUrl);
    }
    if (object.subscriberId != null) {
      jsonGenerator.writeStringField("subscriberId", object.subscriberId);
    }
    java.util.List<String> lista2 = object.vipNames;
    if (lista2 != null) {
      jsonGenerator.writeFieldName("vipNames");
      jsonGenerator.writeStartArray();
      for (String object2 : lista2) {
        if (object2 != null) {
          jsonGenerator.writeString(object2);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
