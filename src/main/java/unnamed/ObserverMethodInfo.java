/*
 * Pairs a reflected method with its call type, so a caller knows how many arguments to pass.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * An observer method, and how many arguments it takes: 0 none, 1 the source, 2 the source and the
 * event.
 */
public final class ObserverMethodInfo {
    public final int callType;
    public final Method method;

    public ObserverMethodInfo(int callType, Method method) {
        this.callType = callType;
        this.method = method;
    }
}
