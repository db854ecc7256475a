/*
 * Measures, draws and drags a seek bar much like the library's: only the track, the tick texts and
 * a thumb (a circle of isb_thumb_color unless isb_thumb_drawable is given) are drawn, with no
 * indicator bubble above the thumb, which the library's bar can show. Progress changes go through
 * seek, which clamps and snaps the value and tells the listener.
 */
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Stand-in for com.warkiz.widget.IndicatorSeekBar of the IndicatorSeekBar library (not served
 * here): a seek bar from min to max (0 to 100 unless set) with optional tick texts under the
 * track. Dragging moves the thumb; the OnSeekChangeListener hears onStartTrackingTouch,
 * onSeeking on every change of the progress (from a drag or from setProgress/setMax) and
 * onStopTrackingTouch. With more than two ticks and isb_seek_smoothly false the progress snaps
 * to the nearest tick, whose text SeekParams.tickText carries.
 *
 * Layout attributes (res/values/attrs_indicator_seek_bar.xml): isb_max, isb_min, isb_progress,
 * isb_ticks_count (default: the number of tick texts), isb_tick_texts_array, isb_show_tick_texts
 * (default: true when there are tick texts), isb_tick_texts_color (a selector's selected state
 * marks the tick nearest the thumb), isb_tick_texts_size, isb_seek_smoothly, isb_thumb_color,
 * isb_thumb_size, isb_thumb_drawable, isb_track_background_color, isb_track_background_size,
 * isb_track_progress_color, isb_track_progress_size.
 */
public class IndicatorSeekBar extends View {

    private static final String[] ATTRS = {"isb_max", "isb_min", "isb_progress", "isb_ticks_count",
            "isb_tick_texts_array", "isb_show_tick_texts", "isb_tick_texts_color", "isb_tick_texts_size",
            "isb_seek_smoothly", "isb_thumb_color", "isb_thumb_size", "isb_thumb_drawable",
            "isb_track_background_color", "isb_track_background_size", "isb_track_progress_color",
            "isb_track_progress_size"};

    private float min;
    private float max;
    private float progress;
    private int ticksCount;
    private CharSequence[] tickTexts;
    private boolean showTickTexts;
    private ColorStateList tickTextsColor;
    private boolean seekSmoothly;
    private int thumbColor;
    private float thumbSize;
    private Drawable thumbDrawable;
    private int trackBackgroundColor;
    private float trackBackgroundSize;
    private int trackProgressColor;
    private float trackProgressSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs are the app's own resources, looked up by name; obtainStyledAttributes wants
        // their ids in ascending order.
        Resources res = context.getResources();
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            // The library reads its attributes through the styleable it ships. Here each one is
            // found by name among the app's own resources, so the attributes file named above must
            // be part of the app.
            ids[i] = res.getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        int[] at = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            at[i] = Arrays.binarySearch(sorted, ids[i]);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        max = a.getFloat(at[0], 100);
        min = a.getFloat(at[1], 0);
        tickTexts = a.getTextArray(at[4]);
        ticksCount = a.getInt(at[3], tickTexts == null ? 0 : tickTexts.length);
        showTickTexts = a.getBoolean(at[5], tickTexts != null);
        tickTextsColor = a.getColorStateList(at[6]);
        if (tickTextsColor == null) {
            tickTextsColor = ColorStateList.valueOf(0xFF676767);
        }
        paint.setTextSize(a.getDimension(at[7], sp(13)));
        seekSmoothly = a.getBoolean(at[8], false);
        thumbColor = a.getColor(at[9], 0xFFFF4081);
        thumbSize = a.getDimension(at[10], dp(14));
        thumbDrawable = a.getDrawable(at[11]);
        trackBackgroundColor = a.getColor(at[12], 0xFFD7D7D7);
        trackBackgroundSize = a.getDimension(at[13], dp(2));
        trackProgressColor = a.getColor(at[14], 0xFFFF4081);
        trackProgressSize = a.getDimension(at[15], dp(2));
        progress = adjust(a.getFloat(at[2], min));
        a.recycle();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float progress) {
        seek(progress);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = Math.max(min, max);
        seek(progress);
        invalidate();
    }

    /** Clamps to min..max and, unless seeking smoothly, snaps to the nearest of more than two ticks. */
    private float adjust(float value) {
        float clamped = Math.max(min, Math.min(max, value));
        if (!seekSmoothly && ticksCount > 2) {
            return tickValue(closestTick(clamped));
        }
        return clamped;
    }

    private int closestTick(float value) {
        if (ticksCount < 2 || max <= min) {
            return 0;
        }
        return Math.round((value - min) / (max - min) * (ticksCount - 1));
    }

    private float tickValue(int tick) {
        return min + (max - min) * tick / (ticksCount - 1);
    }

    private String tickText() {
        if (tickTexts == null || ticksCount < 2) {
            return null;
        }
        int tick = closestTick(progress);
        return tick < tickTexts.length ? tickTexts[tick].toString() : null;
    }

    private void seek(float value) {
        float adjusted = adjust(value);
        if (adjusted == progress) {
            return;
        }
        progress = adjusted;
        invalidate();
        if (listener != null) {
            listener.onSeeking(new SeekParams(getProgress(), tickText()));
        }
    }

    /** Half the widest end label or the thumb, whichever is wider: the track keeps that from each edge. */
    private float inset() {
        float inset = thumbSize / 2;
        if (showTickTexts && tickTexts != null && tickTexts.length > 0) {
            inset = Math.max(inset, paint.measureText(tickTexts[0].toString()) / 2);
            inset = Math.max(inset, paint.measureText(tickTexts[tickTexts.length - 1].toString()) / 2);
        }
        return inset;
    }

    private float trackLeft() {
        return getPaddingLeft() + inset();
    }

    private float trackWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset());
    }

    private float thumbX() {
        return max <= min ? trackLeft() : trackLeft() + trackWidth() * (progress - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = Math.max(thumbSize, Math.max(trackBackgroundSize, trackProgressSize));
        if (showTickTexts) {
            height += dp(6) + paint.getFontSpacing();
        }
        int wanted = (int) Math.ceil(height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + thumbSize / 2;
        float left = trackLeft();
        float thumbX = thumbX();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackBackgroundColor);
        paint.setStrokeWidth(trackBackgroundSize);
        canvas.drawLine(thumbX, centerY, left + trackWidth(), centerY, paint);
        paint.setColor(trackProgressColor);
        paint.setStrokeWidth(trackProgressSize);
        canvas.drawLine(left, centerY, thumbX, centerY, paint);
        if (showTickTexts && tickTexts != null && ticksCount >= 2) {
            paint.setTextAlign(Paint.Align.CENTER);
            float textY = getPaddingTop() + thumbSize + dp(6) - paint.ascent();
            int selected = closestTick(progress);
            for (int i = 0; i < ticksCount && i < tickTexts.length; i++) {
                int[] state = i == selected ? new int[]{android.R.attr.state_selected} : new int[0];
                paint.setColor(tickTextsColor.getColorForState(state, tickTextsColor.getDefaultColor()));
                canvas.drawText(tickTexts[i].toString(), left + trackWidth() * i / (ticksCount - 1), textY, paint);
            }
        }
        int radius = (int) (thumbSize / 2);
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) thumbX - radius, (int) centerY - radius, (int) thumbX + radius, (int) centerY + radius);
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(thumbColor);
            canvas.drawCircle(thumbX, centerY, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    seekTo(event.getX());
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float width = trackWidth();
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        seek(min + (max - min) * fraction);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
