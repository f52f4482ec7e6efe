package b.a.a.a;

import android.view.View;

/**
 * Replacement for the photo view library's tap-listener type (not served), under the name the app
 * imports: g.a(view, x, y) is a tap at (x, y).
 */
public class d {
    public interface g {
        void a(View view, float x, float y);
    }
}
