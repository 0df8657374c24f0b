// Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library): a bar drawing its track, buffered part
// and thumb, with progress between min and max in whole units; like the library it makes its indicator (the app's
// copy, IndicatorPopup) and keeps its progress text above the thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import widget.indicator.IndicatorPopup;
import widget.indicator.SeekChangeListener;

public class IndicatorSeekBar extends View {
    private static final int THUMB_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    public final IndicatorPopup indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long min = 0;
    private long max = 100;
    private long progress = 0;
    private int bufferPercent = 0;
    private SeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the library's default indicator: a rounded rectangle (type 2) with white 14sp text
        indicator = new IndicatorPopup(context, this, THUMB_COLOR, 2,
                (int) (getResources().getDisplayMetrics().scaledDensity * 14 + 0.5f), Color.WHITE, null, null);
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
        updateIndicator();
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

    // The indicator shows the progress text, centred over the thumb and kept inside the bar's width
    private void updateIndicator() {
        indicator.refreshText();
        View view = indicator.rootView;
        view.measure(0, 0);
        int offset = (int) (thumbX() - view.getMeasuredWidth() / 2f);
        indicator.setViewMargins(view, Math.max(0, Math.min(getWidth() - view.getMeasuredWidth(), offset)), -1, -1, -1);
    }

    private float thumbX() {
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - left;
        return left + width * Math.min(1f, Math.max(0f, (progress - min) / (float) Math.max(1, max - min)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateIndicator();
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
        float done = thumbX();
        float buffered = left + width * Math.min(1f, bufferPercent / 100f);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.argb(0x60, 0xFF, 0xFF, 0xFF));
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(Color.argb(0xB0, 0xFF, 0xFF, 0xFF));
        canvas.drawLine(left, y, buffered, y, paint);
        paint.setColor(THUMB_COLOR);
        canvas.drawLine(left, y, done, y, paint);
        canvas.drawCircle(done, y, radius, paint);
    }
}
