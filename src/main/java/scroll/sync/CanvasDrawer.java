package scroll.sync;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Canvas绘制器
 */
public abstract class CanvasDrawer {
    /**
     * 绘制方法
     *
     * @param canvas      绘制图纸
     * @param drawOval 绘制范围
     */
    public abstract void draw(@NonNull Canvas canvas, @NonNull RectF drawOval);
}
