/*
 * Exercises CompositeDisposable with RunnableDisposable items whose actions record a name. It
 * checks which removal calls dispose an item, that dispose runs only the items still held, and
 * that an add after dispose disposes the new item at once. It also checks that failures are
 * rethrown only after every item has been disposed.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CompositeDisposableTest {

    private final List<String> ran = new ArrayList<>();

    private RunnableDisposable task(String name) {
        return new RunnableDisposable(() -> ran.add(name));
    }

    @Test
    public void removeDisposesDeleteDoesNotAndDisposeRunsTheRest() {
        CompositeDisposable composite = new CompositeDisposable();
        RunnableDisposable a = task("a"), b = task("b"), c = task("c");
        assertTrue(composite.add(a));
        assertTrue(composite.add(b));
        assertTrue(composite.add(c));

        // Delete drops a without running it. Remove drops b and disposes it. A second remove of b
        // returns false because b is already gone.
        assertTrue(composite.delete(a));
        assertTrue(composite.remove(b));
        assertFalse(composite.remove(b));
        assertEquals(List.of("b"), ran);

        // Only c is still held, so only c runs; a was deleted earlier and does not run.
        composite.dispose();
        assertEquals(List.of("b", "c"), ran);
        assertTrue(c.isDisposed());
        // Disposing c again does not run its action a second time, as the log at the next check
        // shows.
        c.dispose();
        assertEquals("RunnableDisposable(disposed=true, null)", c.toString());

        // After dispose an added item is disposed at once.
        assertFalse(composite.add(a));
        assertEquals(List.of("b", "c", "a"), ran);
    }

    @Test
    public void failuresAreRethrownAfterEveryItemIsDisposed() {
        RuntimeException first = new IllegalStateException("first");
        CompositeDisposable one = new CompositeDisposable();
        // A single failure is rethrown as the original exception, not wrapped.
        one.add(new RunnableDisposable(() -> { throw first; }));
        try {
            one.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(first, e);
        }

        CompositeDisposable two = new CompositeDisposable();
        two.add(new RunnableDisposable(() -> { throw first; }));
        // Two failures are wrapped in one CompositeException, and the item after them has still
        // run.
        two.add(new RunnableDisposable(() -> { throw new IllegalArgumentException("second"); }));
        two.add(task("last"));
        try {
            two.dispose();
            fail();
        } catch (CompositeException e) {
            assertEquals(2, e.size());
            assertEquals(List.of("last"), ran);
        }
    }
}
