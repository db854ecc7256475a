/*
 * ExoPlayer Subtitle holding zero or one cue, shown from time 0 onward, with a single event at
 * time 0. EMPTY is a shared instance with no cue.
 */
package subtitle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class CueList implements Subtitle {
    public static final CueList EMPTY = new CueList();
    public final List<Cue> cues;

    public CueList(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    public CueList() {
        this.cues = Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists because the event count is 1; any other index fails with
        // IllegalArgumentException.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // getCues(-1) returns an empty list, and getCues(5000) returns the same unmodifiable list
        // on every call.
        return timeUs >= 0L ? cues : Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0. From time 0 on there is none, so it returns
        // C.INDEX_UNSET.
        return timeUs < 0L ? 0 : C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
