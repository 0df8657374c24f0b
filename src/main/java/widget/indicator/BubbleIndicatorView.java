/*
 * Draws a bubble in indicatorColor: a filled circle with a triangular point below it, and the
 * progress text centred on the circle in textColor. onMeasure sizes the view from the text width.
 * setProgress stores the new text, then requests both a layout and a redraw, because the new text
 * can change the width.
 */
package widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

// Round bubble with a point at its foot, showing the seek bar's progress text
public class BubbleIndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path tip = new Path();
    public final int textColor;
    public final int indicatorColor;
    public final String sample;
    public String progress = "";

    public BubbleIndicatorView(Context context, float textSize, int textColor, int indicatorColor, String sample) {
        super(context);
        this.textColor = textColor;
        this.indicatorColor = indicatorColor;
        this.sample = sample;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(String progress) {
        this.progress = progress;
        requestLayout();
        invalidate();
    }

    // The bubble fits the wider of the sample text and the current text
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = Math.max(paint.measureText(sample), paint.measureText(progress));
        // The width passed in is never smaller than the text size, and one text size is added as
        // padding. With textSize 20 and a widest text of 50 px, the diameter is 70. With a widest
        // text of 12 px, the diameter is 20 + 20 = 40. The measure specs are ignored.
        int diameter = (int) (Math.max(textWidth, paint.getTextSize()) + paint.getTextSize());
        // The extra fifth of the width below the circle is the room for the point. A diameter of
        // 70 gives a height of 84.
        setMeasuredDimension(diameter, diameter + diameter / 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle spans the full width, so half the width serves as the radius and as both
        // centre coordinates.
        float radius = getWidth() / 2f;
        paint.setColor(indicatorColor);
        canvas.drawCircle(radius, radius, radius, paint);
        tip.reset();
        // The triangle's top edge lies at 1.7 radius, between 0.6 and 1.4 radius across. At that
        // height the circle spans roughly 0.29 to 1.71 radius, so the edge sits inside the circle
        // and the point joins it with no gap.
        tip.moveTo(radius * 0.6f, radius * 1.7f);
        tip.lineTo(radius * 1.4f, radius * 1.7f);
        tip.lineTo(radius, getHeight());
        tip.close();
        canvas.drawPath(tip, paint);
        paint.setColor(textColor);
        // ascent is negative and descent positive, so subtracting their average from the centre
        // places the baseline where the glyphs end up vertically centred.
        canvas.drawText(progress, radius, radius - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
