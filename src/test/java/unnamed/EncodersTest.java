/*
 * Checks that the three encoders reject an unknown type by its name, and walks each numbered
 * operation of ProtoMessage. It also reads an installed package's signatures through
 * PackageSignatureLoader and follows key-event replies down to a handled flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Encoders, ProtoMessage, package signatures and key-event replies. */
@RunWith(RobolectricTestRunner.class)
public class EncodersTest {
    @Test
    public void encodersNameTheTypeTheyCantTake() {
        for (ValueEncoder encoder : new ValueEncoder[]{EventEncoder.INSTANCE, MetricEncoder.INSTANCE, SessionEncoder.INSTANCE}) {
            try {
                // No encoder takes a StringBuilder; each must throw IllegalArgumentException with
                // the class name in its message.
                encoder.encode(new StringBuilder(), null);
                throw new AssertionError("encoded");
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains("java.lang.StringBuilder"));
            }
        }
    }

    @Test
    public void protoMessageDispatchesEachOperation() {
        ProtoMessage message = ProtoMessage.getDefaultInstance();
        // After getDefaultInstance, the shared DEFAULTS map holds that same instance under
        // ProtoMessage.class.
        assertSame(message, ProtoMessageBase.DEFAULTS.get(ProtoMessage.class));
        ProtoMessage fresh = (ProtoMessage) message.dispatch(4, null);
        assertNotSame(message, fresh);
        // Operation 1 answers byte 2 on a fresh instance; after operation 2 with the default
        // instance as argument, it answers 1.
        assertEquals((byte) 2, fresh.dispatch(1, null));
        fresh.dispatch(2, message);
        assertEquals((byte) 1, fresh.dispatch(1, null));
        // Operations 3, 5 and 6 each lead back to the same default instance, either wrapped in a
        // result object or returned bare.
        assertSame(message, ((MessageLayoutInfo) fresh.dispatch(3, null)).defaultInstance);
        assertSame(message, ((DispatchResult) fresh.dispatch(5, null)).defaultInstance);
        assertSame(message, fresh.dispatch(6, null));
        assertEquals("", fresh.getLabel() + fresh.getDescription());
    }

    @Test
    public void signaturesOfAnInstalledPackage() throws Exception {
        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "de.example.car";
        info.signatures = new Signature[]{new Signature("0a1b")};
        // The shadow package manager now knows this package and its single signature.
        shadowOf(manager).installPackage(info);
        PackageSignatureLoader loader = new PackageSignatureLoader(0);
        assertEquals(new Signature("0a1b"), loader.loadSignatures(manager, "de.example.car")[0]);
        try {
            // An unknown name must throw NameNotFoundException rather than return an empty array.
            loader.loadSignatures(manager, "de.example.unknown");
            throw new AssertionError("unknown package loaded");
        } catch (PackageManager.NameNotFoundException expected) {
        }
    }

    @Test
    public void keyEventRepliesPassHandled() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // Two kind-0 dispatchers are nested: calling the outer one's onReply ends in a boolean
        // passed to the HandledCallback held by the inner one.
        PluginDispatcher reply = new PluginDispatcher(0, new PluginDispatcher(0, (HandledCallback) handled::add));
        reply.onReply(new JSONObject().put("handled", true));
        reply.onReply(null);
        reply.onReply(new JSONObject());
        // Only an object whose handled is true gives true; a null reply and an object without the
        // key both give false.
        assertEquals(List.of(true, false, false), handled);
    }
}
