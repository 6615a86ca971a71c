/*
 * Converts ThirdLoginInfoEntity to and from JSON with LoganSquare's streaming Jackson parser and
 * generator. parse walks one JSON object key by key and passes each value to parseField, which
 * copies the five known keys into setters and ignores all others. serialize writes the same five
 * keys back, leaving out string fields that are null.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThirdLoginInfoEntity$$JsonObjectMapper extends JsonMapper<ThirdLoginInfoEntity> {
	@Override
	public ThirdLoginInfoEntity parse(JsonParser jsonParser) throws IOException {
		// The instance is created before the type check, and it is discarded when the input turns
		// out not to be an object.
		ThirdLoginInfoEntity instance = new ThirdLoginInfoEntity();
		// A fresh parser has no current token yet, so it is advanced once; a parser already
		// positioned on this object is used as it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A JSON null, an array or a scalar is skipped as a whole and yields null rather than an
		// empty entity.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Moves from the field name to its value, so parseField reads the value token.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any nested object or array under an unknown key, so the loop stays on this
			// object's keys; after a scalar it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ThirdLoginInfoEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("thirdAccessToken".equals(fieldName)) {
			instance.setThirdAccessToken(jsonParser.getValueAsString(null));
		} else if ("thirdProfileUrl".equals(fieldName)) {
			instance.setThirdProfileUrl(jsonParser.getValueAsString(null));
		} else if ("thirdTokenExpireIn".equals(fieldName)) {
			// Jackson's getValueAsLong gives 0 for a JSON null or a value it cannot read as a
			// number; an absent key leaves the field at its default of 0.
			instance.setThirdTokenExpireIn(jsonParser.getValueAsLong());
		} else if ("thirdUserId".equals(fieldName)) {
			instance.setThirdUserId(jsonParser.getValueAsString(null));
		} else if ("thirdUserName".equals(fieldName)) {
			instance.setThirdUserName(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(ThirdLoginInfoEntity object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false, the fields are written into an object that the caller has
		// already opened.
		if (writeStartAndEnd) {
			generator.writeStartObject();
		}
		if (object.getThirdAccessToken() != null) {
			generator.writeStringField("thirdAccessToken", object.getThirdAccessToken());
		}
		if (object.getThirdProfileUrl() != null) {
			generator.writeStringField("thirdProfileUrl", object.getThirdProfileUrl());
		}
		// The primitive expiry is written unconditionally, as 0 when never set, while null strings
		// are left out.
		generator.writeNumberField("thirdTokenExpireIn", object.getThirdTokenExpireIn());
		if (object.getThirdUserId() != null) {
			generator.writeStringField("thirdUserId", object.getThirdUserId());
		}
		if (object.getThirdUserName() != null) {
			generator.writeStringField("thirdUserName", object.getThirdUserName());
		}
		if (writeStartAndEnd) {
			generator.writeEndObject();
		}
	}
}
