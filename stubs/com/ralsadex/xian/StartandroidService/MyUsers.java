// Stand-in for the vendor device authentication store (com.ralsadex.xian), which no registry
// serves: the address of its device token table.
package com.ralsadex.xian.StartandroidService;

import android.net.Uri;

public class MyUsers {
    public static final String AUTHORITY = "com.ralsadex.xian.StartandroidService";

    public static class devicetoken {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/devicetoken");
    }
}
