/*
 * Boots MainActivity under Robolectric, sends one bindWifi call, and prints whichever answer
 * arrives: a success value or unsupported. It asserts nothing, so it passes unless setup or the
 * call itself throws.
 */
package de.anywaysev.aiways_app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallResult;
import unnamed.MethodInvocation;

/**
 * Starts the program: Robolectric creates MainActivity, and this class plays the Flutter side by
 * sending one method call to the handler that the activity registered. Run it with
 * mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The arguments are null because bindWifi takes none, as WifiTest also shows.
        activity.methodHandler.handleMethodCall(new MethodInvocation("bindWifi", null), new CallResult() {
            @Override // unnamed.NetworkStateListener
            public void succeed(Object result) {
                System.out.println("bindWifi answered: " + result);
            }

            @Override // unnamed.CallResult
            public void unsupported() {
                System.out.println("bindWifi is unsupported");
            }
        });
    }
}
