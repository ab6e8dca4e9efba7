// Stand-in for the SpinKit library, which no registry serves: its Wave animation, five vertical
// bars whose heights follow a sine wave over time.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // 5 bars and 4 gaps of equal width
        float barWidth = bounds.width() / 9f;
        double phase = SystemClock.uptimeMillis() / 1200.0 * 2 * Math.PI;
        for (int i = 0; i < 5; i++) {
            float scale = 0.4f + 0.3f * (float) (1 + Math.sin(phase - i * 0.6));
            float height = bounds.height() * scale;
            float left = bounds.left + i * 2 * barWidth;
            float top = bounds.exactCenterY() - height / 2;
            canvas.drawRect(left, top, left + barWidth, top + height, paint);
        }
    }
}
