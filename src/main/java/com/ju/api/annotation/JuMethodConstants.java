/*
 * Groups integer codes for an update mode, synchronous results and asynchronous results as nested
 * constant holders. Only the asynchronous results carry a code-to-name table that can be read at
 * runtime.
 */
package com.ju.api.annotation;

import java.util.HashMap;
import java.util.Map;

/**
 * JuMethodAnnotation里面常用的一些参数, 可以运行时获取某些枚举的值和对应的说明
 */
public class JuMethodConstants {

    public static final class AsyncUpdateParam {
        public static final int USE_CACHE = 0;
        public static final int FORCE_UPDATE = 1;
    }

    public static final class SyncReturn {
        public static final int SUCCESS = 0;
        public static final int FAILURE = 1;
        public static final int PARAM_INVALID = 2;
    }

    public static final class AsyncReturn {
        public static final int SUCCESS = 0;
        public static final int FAILURE = 1;
        public static final int PARAM_INVALID = 2;

        /**
         * Maps each async result code to its constant's name, and is filled once in the static
         * block when the class initialises.
         */
        public static final Map<Integer, String> sMsg = new HashMap<>();
        static {
            sMsg.put(SUCCESS, "SUCCESS");
            sMsg.put(FAILURE, "FAILURE");
            sMsg.put(PARAM_INVALID, "PARAM_INVALID");
        }
        /**
         * Looks the code up in sMsg; an unknown code such as 3 gives null, not an error.
         */
        public static String getMsg(int code) {
            return sMsg.get(code);
        }
    }
}
