/*
 * Routes lifecycle events to observer methods through reflection. The constructor keeps the given
 * method-to-event map and inverts it into an event-to-methods map, so each event's handlers can be
 * looked up directly. The caller passes one of those lists to dispatchEvent, which invokes each
 * method on the target. How many arguments a method gets depends on its call type. A failure
 * inside an observer method is rethrown as a RuntimeException carrying the original cause.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {

    public final HashMap<ObserverMethodInfo, LifecycleEvent> observerEvents;

    /**
     * Built by the constructor, and each method appears in exactly one list because map keys are
     * unique.
     */
    public final HashMap<LifecycleEvent, List<ObserverMethodInfo>> eventObservers;

    public ObserverRegistry(HashMap<ObserverMethodInfo, LifecycleEvent> observerEvents) {
        this.observerEvents = observerEvents;
        eventObservers = new HashMap<>();
        for (Map.Entry<ObserverMethodInfo, LifecycleEvent> entry : observerEvents.entrySet()) {
            LifecycleEvent event = entry.getValue();
            // The list for an event is created the first time that event is seen, then shared by
            // later methods.
            List<ObserverMethodInfo> info = eventObservers.get(event);
            if (info == null) {
                info = new ArrayList<>();
                eventObservers.put(event, info);
            }
            info.add(entry.getKey());
        }
    }

    public static void dispatchEvent(List<ObserverMethodInfo> handlers, LifecycleSource source, LifecycleEvent event,
                              ObserverTarget target) {
        // A null list means no handlers for the event, so nothing is invoked.
        if (handlers != null) {
            // Handlers run from last to first, so for a list of three, index 2 runs first and
            // index 0 last.
            for (int i = handlers.size() - 1; i >= 0; i--) {
                ObserverMethodInfo records = handlers.get(i);
                Method method = records.method;
                try {
                    // The call type tells how many arguments the observer method takes
                    switch (records.callType) {
                        case 0:
                            method.invoke(target);
                            break;
                        case 1:
                            method.invoke(target, source);
                            break;
                        case 2:
                            method.invoke(target, source, event);
                            break;
                    }
                } catch (InvocationTargetException e) {
                    // Unwrapping the cause surfaces the observer's own exception rather than the
                    // reflection wrapper.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
