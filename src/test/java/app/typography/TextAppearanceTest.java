/*
 * Builds a TextAppearance from the Headline6 attribute of the app theme and checks the values read
 * from it. It then applies the appearance to a TextPaint through updateDrawState. The size, letter
 * spacing and colour must carry over, and exactly one final typeface must be delivered to the
 * callback and set on the paint.
 */
package app.typography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAppearanceTest {

    @Test
    public void headlineAppearanceOfTheAppThemeStylesThePaint() {
        // Wrapping the application in the app theme is what lets the attribute resolve to a style.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.dorronor.zmt.R.style.Theme_VideoToolset);
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.textAppearanceHeadline6});
        // Index 0 points at the one attribute requested; the array is recycled right after,
        // because the appearance holds its values by then.
        TextAppearance appearance = AppearanceAttributes.createTextAppearance(context, a, 0);
        a.recycle();

        // 20 sp converted with the test display's metrics, so the check does not depend on screen
        // density.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        assertEquals(size, appearance.textSize, 0.01f);
        assertEquals("sans-serif-medium", appearance.fontFamilyName);
        assertEquals(Typeface.NORMAL, appearance.textStyle);
        assertTrue(appearance.hasLetterSpacing);
        assertEquals(0.0125f, appearance.letterSpacing, 1e-6f);

        TextPaint paint = new TextPaint();
        List<Typeface> applied = new ArrayList<>();
        // The callback collects every typeface it is handed, so the count shows how many were
        // delivered.
        appearance.updateDrawState(context, paint, new TypefaceCallback(applied::add, null));
        assertEquals(size, paint.getTextSize(), 0.01f);
        assertEquals(0.0125f, paint.getLetterSpacing(), 1e-6f);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
        // No font resource to fetch: the family's typeface is final and reaches the callback.
        assertEquals(1, applied.size());
        assertSame(applied.get(0), paint.getTypeface());
    }
}
