// Stand-in for Bmob's cn.bmob.v3.Bmob: there is no Bmob cloud here, so initializing does nothing.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    public static void initialize(Context context, String applicationId) {
    }
}
