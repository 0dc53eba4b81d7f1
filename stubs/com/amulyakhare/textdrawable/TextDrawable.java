// Stand-in for TextDrawable (com.amulyakhare.textdrawable, the fork with a Builder of setters),
// which no registry here serves: draws centred text on a filled shape (0 rect, 1 round rect,
// 2 circle) with an optional border, sized to its bounds.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final Builder b;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder b) {
        this.b = b;
        fill.setColor(b.color);
        border.setColor(b.borderColor);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(b.border);
        text.setColor(b.textColor);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTypeface(Typeface.create(Typeface.DEFAULT, b.bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        RectF f = new RectF(r);
        f.inset(b.border / 2f, b.border / 2f);
        shape(canvas, f, fill);
        if (b.border > 0) shape(canvas, f, border);
        text.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.exactCenterY() - (text.descent() + text.ascent()) / 2;
        canvas.drawText(b.text, r.exactCenterX(), y, text);
    }

    private void shape(Canvas canvas, RectF f, Paint p) {
        if (b.shape == 2) canvas.drawOval(f, p);
        else if (b.shape == 1) canvas.drawRoundRect(f, f.height() / 8, f.height() / 8, p);
        else canvas.drawRect(f, p);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        text.setAlpha(alpha);
        border.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        fill.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int color, textColor, borderColor, shape, border;
        private boolean bold;
        private String text = "";

        public Builder setColor(int color) { this.color = color; return this; }
        public Builder setTextColor(int color) { this.textColor = color; return this; }
        public Builder setBorderColor(int color) { this.borderColor = color; return this; }
        public Builder setBorder(int thickness) { this.border = thickness; return this; }
        public Builder setShape(int shape) { this.shape = shape; return this; }
        public Builder setBold() { this.bold = true; return this; }
        public Builder setText(String text) { this.text = text; return this; }
        public TextDrawable build() { return new TextDrawable(this); }
    }
}
