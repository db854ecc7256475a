/*
 * Checks StickerView's touch and drawing logic on a bare 400x300 view with no parent, reading
 * results straight from its fields. drag sends one down, move and up sequence, so an item moves by
 * the whole distance in one step. The text test places an item the way a screen does and relies on
 * the first draw to size and centre it; the graffiti test draws two strokes, one with paint mode
 * on and one off.
 */
package com.dorronor.zmt.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerViewTest {
    private StickerView view;

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication(), null);
        // Layout alone gives the view its 400x300 bounds, which draw and touch handling use.
        view.layout(0, 0, 400, 300);
    }

    private void drag(float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void textItemPutInByTheScreenIsCentredOnDrawAndDragged() {
        // As VideoAddWatermarkActivity adds a text: straight into itemMap, with no box
        StickerItem item = new StickerItem(view.getContext(), 1, view);
        item.text = "Hello";
        // The count is incremented first and its new value becomes the key, as the screen does.
        view.itemMap.put(++view.itemCount, item);
        // The first draw measures the text and centres it: with width w, x becomes (400 - w) / 2.
        view.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));

        assertTrue(item.width > 0 && item.height > 0);
        assertEquals((400 - item.width) / 2, item.x, 0.01f);
        assertEquals((300 - item.height) / 2, item.y, 0.01f);

        // Starts at the view's centre, inside the centred item, and moves it by 50 across and 20
        // down.
        drag(200, 150, 250, 170);
        assertTrue(item.selected);
        assertEquals((400 - item.width) / 2 + 50, item.x, 0.01f);
        assertEquals((300 - item.height) / 2 + 20, item.y, 0.01f);
    }

    @Test
    public void graffitiStrokeKeepsItsPaintAndIsKeyedOnTheUndoStack() {
        view.setPaint(true);
        view.setPaintColor(Color.RED);
        view.setPaintStrokeWidth(15);
        drag(10, 10, 100, 100);
        view.setPaintColor(Color.BLUE);
        // With paint mode off, this second drag adds nothing to the undo stack.
        view.setPaint(false);
        drag(10, 10, 100, 100);

        assertEquals(1, view.undoStack.size());
        // The undo stack holds item keys, which are looked up in itemMap.
        StickerItem stroke = view.itemMap.get(view.undoStack.peek());
        assertEquals(3, stroke.type);
        // The later switch to blue leaves the recorded stroke's paint red.
        assertEquals(Color.RED, stroke.paint.getColor());
        assertEquals(15f, stroke.paint.getStrokeWidth(), 0f);
    }
}
