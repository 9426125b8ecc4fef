/*
 * Tests the process-wide AppLifecycleOwner after an activity starts, reflective observer dispatch
 * through ObserverRegistry, and WrappingAdapter passing on data changes along with its validity
 * flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.DataSetObserver;
import android.widget.ArrayAdapter;

import de.anywaysev.aiways_app.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process lifecycle, lifecycle observers and the wrapping adapter. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /**
     * The class and its methods are public because getMethod finds only public methods. Each
     * method records what it received, and fail throws so the test can check how errors are
     * wrapped.
     */
    public static final class Observer implements ObserverTarget {
        final List<Object> calls = new ArrayList<>();

        public void none() {
            calls.add("none");
        }

        public void source(LifecycleSource source) {
            calls.add(source);
        }

        public void both(LifecycleSource source, LifecycleEvent event) {
            calls.add(event);
        }

        public void fail() {
            throw new IllegalStateException("observer failed");
        }
    }

    @Test
    public void startingTheActivityResumesTheProcess() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The singleton owner's tracker reaches RESUMED once setup has created, started and
        // resumed an activity.
        assertEquals(LifecycleTracker.State.RESUMED, AppLifecycleOwner.INSTANCE.lifecycle().state);
    }

    @Test
    public void observerMethodsGetTheirArgumentsAndFailuresSurface() throws Exception {
        HashMap<ObserverMethodInfo, LifecycleEvent> events = new HashMap<>();
        // The number in each ObserverMethodInfo equals the parameter count of its method: 0, 1 and
        // 2 here.
        events.put(new ObserverMethodInfo(0, Observer.class.getMethod("none")), LifecycleEvent.ON_RESUME);
        events.put(new ObserverMethodInfo(1, Observer.class.getMethod("source", LifecycleSource.class)), LifecycleEvent.ON_RESUME);
        events.put(new ObserverMethodInfo(2, Observer.class.getMethod("both", LifecycleSource.class, LifecycleEvent.class)), LifecycleEvent.ON_RESUME);
        // fail is mapped only to ON_STOP, so the ON_RESUME dispatch doesn't reach it.
        events.put(new ObserverMethodInfo(0, Observer.class.getMethod("fail")), LifecycleEvent.ON_STOP);
        ObserverRegistry registry = new ObserverRegistry(events);
        Observer observer = new Observer();
        AppLifecycleOwner source = AppLifecycleOwner.INSTANCE;
        // Three methods run for ON_RESUME: none adds its marker, source receives the owner itself,
        // and both receives the event.
        ObserverRegistry.dispatchEvent(registry.eventObservers.get(LifecycleEvent.ON_RESUME), source, LifecycleEvent.ON_RESUME, observer);
        assertEquals(3, observer.calls.size());
        assertEquals(true, observer.calls.containsAll(List.of("none", source, LifecycleEvent.ON_RESUME)));
        try {
            // The observer's exception surfaces as a RuntimeException with a fixed message, and
            // its cause carries the observer's own message.
            ObserverRegistry.dispatchEvent(registry.eventObservers.get(LifecycleEvent.ON_STOP), source, LifecycleEvent.ON_STOP, observer);
        } catch (RuntimeException e) {
            assertEquals("Failed to call observer method", e.getMessage());
            assertEquals("observer failed", e.getCause().getMessage());
            return;
        }
        throw new AssertionError("the observer's failure did not surface");
    }

    @Test
    public void theWrapperPassesChangesOnWithTheirValidity() {
        ArrayAdapter<String> wrapped = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, new ArrayList<>());
        WrappingAdapter wrapper = new WrappingAdapter(wrapped);
        List<Object> seen = new ArrayList<>();
        // Records validity and count at each notification, capturing what the wrapper reported at
        // that moment.
        wrapper.registerDataSetObserver(new DataSetObserver() {
            @Override // android.database.DataSetObserver
            public void onChanged() {
                seen.add(wrapper.dataValid);
                seen.add(wrapper.getCount());
            }

            @Override // android.database.DataSetObserver
            public void onInvalidated() {
                seen.add(wrapper.dataValid);
                seen.add(wrapper.getCount());
            }
        });
        // ArrayAdapter notifies on add, so the wrapper passes on a change while dataValid is still
        // true: the observer records true, 1.
        wrapped.add("door");
        // getItem ignores dataValid and reads the wrapped list directly.
        assertSame("door", wrapper.getItem(0));
        // dataValid is already false when the wrapper's observers run, so they record false and a
        // count of 0.
        wrapped.notifyDataSetInvalidated();
        assertEquals(List.of(true, 1, false, 0), seen);
    }
}
