/*
 * Shape drawable filled with a single color, with a text string drawn centered on it, configured
 * from a TextDrawableBuilder. A width, height or font size below zero, as builder() sets by
 * default, means fit the bounds. draw then uses the bounds' size, and half of the smaller side as
 * the text size. builder() returns a builder holding these defaults, a rectangle shape and a light
 * sans-serif typeface.
 */
package app.network2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public final class TextDrawable extends ShapeDrawable {
    public final Paint textPaint;
    public final String text;
    public final int width;
    public final int height;
    public final int fontSize;

    public TextDrawable(TextDrawableBuilder builder) {
        super(builder.shape);
        this.height = builder.height;
        this.width = builder.width;
        this.text = builder.text;
        int color = builder.color;
        this.fontSize = builder.fontSize;
        Paint paint = new Paint();
        paint.setColor(builder.textColor);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(builder.typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0);
        this.textPaint = paint;
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.rgb((int)((float)Color.red(color) * 0.9F), (int)((float)Color.green(color) * 0.9F), (int)((float)Color.blue(color) * 0.9F)));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
        // The fill color goes on ShapeDrawable's own paint, which super.draw uses to paint the
        // shape.
        this.getPaint().setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = this.getBounds();
        // Saving, translating and restoring lets the text be laid out from 0,0 without leaving the
        // translation on the caller's canvas.
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Example: bounds 120x80 with the defaults give a text size of 40 and x of 60. y is 40
        // minus half of (descent + ascent); ascent is negative, so the baseline moves down and the
        // text sits centered vertically.
        int width = this.width < 0 ? bounds.width() : this.width;
        int height = this.height < 0 ? bounds.height() : this.height;
        int textSize = this.fontSize < 0 ? Math.min(width, height) / 2 : this.fontSize;
        Paint textPaint = this.textPaint;
        textPaint.setTextSize((float)textSize);
        float xPos = width / 2;
        float yPos = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2.0F;
        String text = this.text;
        canvas.drawText(text, xPos, yPos, textPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final int getIntrinsicWidth() {
        // With the default -1 this reports no intrinsic size, so the view sizes the drawable
        // itself.
        return this.width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and the color filter apply only to the text paint; the shape fill keeps its own
        // paint.
        this.textPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        this.textPaint.setColorFilter(cf);
    }

    public static TextDrawableBuilder builder() {
        TextDrawableBuilder builder = new TextDrawableBuilder();
        builder.text = "";
        builder.color = -7829368;
        builder.textColor = -1;
        // The -1 values mean draw measures from the bounds, not from fixed sizes.
        builder.width = -1;
        builder.height = -1;
        builder.shape = new RectShape();
        builder.typeface = Typeface.create("sans-serif-light", 0);
        builder.fontSize = -1;
        return builder;
    }
}
