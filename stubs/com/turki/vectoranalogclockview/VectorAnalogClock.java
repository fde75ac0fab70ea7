/*
 * Draws a round dial with hour and minute hands, plus a second hand when enabled, for a copy of
 * the given calendar, and moves that copy on by one second every second while the view is attached
 * to a window; the fluent setters only change paint, size or flags and then redraw or re-measure.
 */
package com.turki.vectoranalogclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Stand-in for the analog clock library that MainActivity uses, which no registry here serves:
 * a dial with hour, minute and, when shown, second hands for the given time, moving on each
 * second while the view is attached.
 */
public class VectorAnalogClock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Calendar calendar = Calendar.getInstance();
    private int diameter;
    private boolean showSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            calendar.add(Calendar.SECOND, 1);
            invalidate();
            postDelayed(this, 1000);
        }
    };

    public VectorAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setDiameterInDp(200);
    }

    public VectorAnalogClock setCalendar(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
        invalidate();
        return this;
    }

    public VectorAnalogClock setDiameterInDp(int diameterInDp) {
        diameter = Math.round(diameterInDp * getResources().getDisplayMetrics().density);
        requestLayout();
        return this;
    }

    public VectorAnalogClock setOpacity(float opacity) {
        paint.setAlpha(Math.round(opacity * 255));
        invalidate();
        return this;
    }

    public VectorAnalogClock setShowSeconds(boolean showSeconds) {
        this.showSeconds = showSeconds;
        invalidate();
        return this;
    }

    public VectorAnalogClock setColor(int color) {
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int second = calendar.get(Calendar.SECOND);
        float minute = calendar.get(Calendar.MINUTE) + second / 60f;
        float hour = calendar.get(Calendar.HOUR) + minute / 60f;

        paint.setStrokeWidth(radius / 20);
        canvas.drawCircle(cx, cy, radius - radius / 20, paint);
        drawHand(canvas, cx, cy, hour * 30, radius * 0.5f, radius / 14);
        drawHand(canvas, cx, cy, minute * 6, radius * 0.75f, radius / 20);
        if (showSeconds)
            drawHand(canvas, cx, cy, second * 6, radius * 0.85f, radius / 50);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
        double angle = Math.toRadians(degrees);
        paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), paint);
    }
}
