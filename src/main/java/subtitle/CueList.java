package subtitle;

import i4.f_2;

import java.util.Collections;
import java.util.List;

import v4.t_2;

public final class CueList implements f_2 {
    /**
     * Shared instance with no cues.
     */
    public static final CueList EMPTY = new CueList();
    public final List<i4.a_2> cues;

    public CueList(i4.a_2 cue) {
        this.cues = Collections.singletonList(cue);
    }

    public CueList() {
        this.cues = Collections.emptyList();
    }

    @Override
    public long b(int index) {
        // There is exactly one event, at index 0, and its time is 0.
        t_2.a(index == 0);
        return 0L;
    }

    @Override
    public List<i4.a_2> c(long timeUs) {
        // Cues are shown from time 0 onward. Any negative time gets an empty list.
        return timeUs >= 0L ? cues : Collections.emptyList();
    }

    @Override
    public int a(long timeUs) {
        // Before time 0 the next event is index 0. From time 0 on there is none, so it returns -1.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public int d() {
        return 1;
    }
}
