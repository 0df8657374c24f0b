// Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library): a bar drawing its track, buffered part
// and thumb, with progress between min and max in whole units.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import widget.indicator.SeekChangeListener;

public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long min = 0;
    private long max = 100;
    private long progress = 0;
    private int bufferPercent = 0;
    private SeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(long min) {
        this.min = min;
        invalidate();
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(long progress) {
        this.progress = Math.min(max, Math.max(min, progress));
        invalidate();
    }

    public int getProgress() {
        return (int) progress;
    }

    // Progress plus the buffered share of the whole, in percent
    public void a(long progress, int bufferPercent) {
        this.bufferPercent = bufferPercent;
        setProgress(progress);
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        this.listener = listener;
    }

    public String getIndicatorTextString() {
        return String.valueOf(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumb = (int) (getResources().getDisplayMetrics().density * 16);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thumb + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - left;
        float y = getPaddingTop() + radius;
        float range = Math.max(1, max - min);
        float done = left + width * Math.min(1f, Math.max(0f, (progress - min) / range));
        float buffered = left + width * Math.min(1f, bufferPercent / 100f);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.argb(0x60, 0xFF, 0xFF, 0xFF));
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(Color.argb(0xB0, 0xFF, 0xFF, 0xFF));
        canvas.drawLine(left, y, buffered, y, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(left, y, done, y, paint);
        canvas.drawCircle(done, y, radius, paint);
    }
}
