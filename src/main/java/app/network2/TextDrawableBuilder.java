/*
 * Mutable settings holder for TextDrawable. TextDrawable.builder() fills in defaults, and
 * buildOval switches the shape to an oval, sets the fill color and text, and constructs the
 * drawable. buildOval changes the builder itself, so a builder reused afterwards stays oval.
 */
package app.network2;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

public final class TextDrawableBuilder {
    public String text;
    public int color;
    public int width;
    public int height;
    public Typeface typeface;
    /**
     * OvalShape extends RectShape, which lets this field hold either shape.
     */
    public RectShape shape;
    public int textColor;
    public int fontSize;

    public final TextDrawable buildOval(int color, String text)
    {
        this.shape = new OvalShape();
        this.color = color;
        this.text = text;
        return new TextDrawable(this);
    }
}
