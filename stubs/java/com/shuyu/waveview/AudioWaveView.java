// Stand-in for GSYRecordWave's AudioWaveView: draws the values of its list as bars, redrawing while started.
package com.shuyu.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AudioWaveView extends View {

    private final ArrayList<Short> recList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private boolean drawBase = true;
    private boolean drawReverse;
    private boolean dataReverse;
    private int offset;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
    }

    /** The list a player or recorder appends volume values to. */
    public ArrayList<Short> getRecList() {
        return recList;
    }

    public void startView() {
        running = true;
        invalidate();
    }

    public void stopView() {
        running = false;
    }

    public void setDrawBase(boolean drawBase) {
        this.drawBase = drawBase;
    }

    /** Newest value drawn at the left instead of the right. */
    public void setDrawReverse(boolean drawReverse) {
        this.drawReverse = drawReverse;
    }

    /** Bars grow downwards instead of both ways. */
    public void setDataReverse(boolean dataReverse) {
        this.dataReverse = dataReverse;
    }

    /** Space in px between bars. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        if (drawBase) {
            canvas.drawLine(0, mid, getWidth(), mid, paint);
        }
        int step = Math.max(1, offset + 2);
        int max = 1;
        ArrayList<Short> values;
        synchronized (recList) {
            values = new ArrayList<>(recList);
        }
        for (Short v : values) {
            max = Math.max(max, Math.abs(v));
        }
        int count = Math.min(values.size(), getWidth() / step);
        for (int i = 0; i < count; i++) {
            short v = values.get(values.size() - 1 - i);
            float h = mid * Math.abs(v) / max;
            float x = drawReverse ? i * step : getWidth() - i * step;
            canvas.drawLine(x, dataReverse ? mid : mid - h, x, mid + h, paint);
        }
        if (running) {
            postInvalidateDelayed(40);
        }
    }
}
