package com.c.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the arrow drawable of an obfuscated drawer library that no registry serves: three
 * bars that turn into a back arrow as the drawer opens. a() tells whether the layout runs right to
 * left, and the drawing is then mirrored.
 */
public abstract class b extends Drawable {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public b(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (24 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    /**
     * Sets the bars' colour from a colour resource.
     */
    public void a(int colorRes) {
        paint.setColor(context.getResources().getColor(colorRes));
        invalidateSelf();
    }

    public abstract boolean a();

    /**
     * 0 draws the three bars, 1 the arrow.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float half = size * 0.4f;
        float gap = size * 0.25f;
        canvas.save();
        if (a()) {
            canvas.scale(-1, 1, cx, cy);
        }
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        for (int side = -1; side <= 1; side += 2) {
            // The outer bars swing from the menu's rows into the arrow's two strokes.
            float startY = cy + side * gap * (1 - progress);
            float endX = cx + half - half * progress;
            float endY = cy + side * (gap + (half - gap) * progress);
            canvas.drawLine(cx - half, startY, endX, endY, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
