// Plain stand-in for the AndEngine game engine (not served): a text; its size follows the
// font size and the number of characters.
package org.andengine.entity.text;

public class a_2 extends org.andengine.entity.d {
    private final org.andengine.opengl.font.a_2 font;
    private CharSequence text;

    public a_2(float x, float y, org.andengine.opengl.font.a_2 font, CharSequence text, org.andengine.opengl.vbo.d vbo) {
        super(x, y, 0, 0, vbo);
        this.font = font;
        a(text);
    }

    public void a(CharSequence text) {
        this.text = text;
        float size = font == null ? 0 : font.getSize();
        setSize(text == null ? 0 : text.length() * size / 2, size);
    }

    public CharSequence getText() {
        return text;
    }

    /** Scale centre; nothing is drawn here. */
    public void d(float x, float y) {
    }
}
