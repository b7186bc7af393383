package com.tornerex.dsltablayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The line drawn under the selected tab. */
public class DslTabIndicator {

    private final View parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DslTabIndicator(View parent) {
        this.parent = parent;
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        parent.invalidate();
    }

    public int getIndicatorColor() {
        return paint.getColor();
    }

    void draw(Canvas canvas, View tab) {
        float density = parent.getResources().getDisplayMetrics().density;
        float half = 8 * density;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRoundRect(center - half, parent.getHeight() - 5 * density, center + half,
                parent.getHeight() - 2 * density, 2 * density, 2 * density, paint);
    }
}
