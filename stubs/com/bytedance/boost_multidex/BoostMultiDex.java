// Stand-in for boost-multidex, which no registry serves: the host here loads all classes from one
// class path, so there are no secondary dex files to install.
package com.bytedance.boost_multidex;

import android.content.Context;

public class BoostMultiDex {
    public static void install(Context context) {
    }
}
