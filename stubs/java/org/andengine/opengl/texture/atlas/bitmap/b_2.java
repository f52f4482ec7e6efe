// Plain stand-in for the AndEngine game engine (not served): makes regions from asset images,
// sized from the PNG header. A missing image is logged and gives an empty region, as the engine
// does.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.a.d;

public class b_2 {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    public static d a(a_2 atlas, Context context, String asset, int x, int y) {
        String path = basePath + asset;
        int width = 0, height = 0;
        try (DataInputStream in = new DataInputStream(context.getAssets().open(path))) {
            in.skipBytes(16);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            Log.e("AndEngine", "Failed loading bitmap " + path, e);
        }
        return new d(path, width, height);
    }
}
