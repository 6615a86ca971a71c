// Stand-in for the Xiri scene JSON helper (com.paster.util), which no registry serves: {"_scene": name, "_commands": {key: [words]}}.
package com.paster.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class JsonUtil {
    public static JSONObject makeScenceJson(String scene, Map<String, String[]> commands, Map<String, String[]> fuzzyWords,
                                            Map<String, String[]> nonCommands) throws JSONException {
        JSONObject out = new JSONObject().put("_scene", scene);
        JSONObject words = new JSONObject();
        if (commands != null) {
            for (Map.Entry<String, String[]> e : commands.entrySet()) {
                words.put(e.getKey(), new JSONArray(java.util.Arrays.asList(e.getValue())));
            }
        }
        return out.put("_commands", words);
    }
}
