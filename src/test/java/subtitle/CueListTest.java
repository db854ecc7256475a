/*
 * Robolectric tests of a CueList holding one cue: it has one event at time 0 and shows the cue
 * from then on. EMPTY has no cues and rejects event index 1.
 */
package subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CueListTest {

    @Test
    public void theCueShowsFromTimeZeroOn() {
        Cue cue = new Cue("caption");
        CueList cues = new CueList(cue);
        assertEquals(1, cues.getEventTimeCount());
        assertEquals(0L, cues.getEventTime(0));
        // Time -1 lies before the only event, so index 0 is next; from time 0 on there is no later
        // event, giving -1.
        assertEquals(0, cues.getNextEventTimeIndex(-1));
        assertEquals(-1, cues.getNextEventTimeIndex(0));
        assertTrue(cues.getCues(-1).isEmpty());
        assertEquals(Collections.singletonList(cue), cues.getCues(5_000_000));
        assertTrue(CueList.EMPTY.getCues(0).isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void thereIsNoSecondEvent() {
        CueList.EMPTY.getEventTime(1);
    }
}
