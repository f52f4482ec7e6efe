// Plain stand-in for the AndEngine game engine (not served): loads music from assets.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    public static a_2 a(c manager, Context context, String name) throws IOException {
        return manager.add(new a_2(org.andengine.audio.a.open(context, basePath, name)));
    }
}
