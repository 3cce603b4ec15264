/*
 * Test double for the consumer IR system service. It reports an emitter, stores every transmit
 * call in two parallel lists, and turns a Pronto string into the same "frequency,d1,..." text that
 * last() builds from a recorded send, so tests compare two strings. install() must run before the
 * screen is set up, and uninstall() runs after each test that may have installed it.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.IConsumerIrService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's IR emitter in tests: a consumer_ir system service that records what is sent.
 */
class FakeConsumerIr extends IConsumerIrService.Stub {

    /**
     * Index i here and in patterns describes the same transmit call.
     */
    final List<Integer> frequencies = new ArrayList<>();
    final List<int[]> patterns = new ArrayList<>();

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int frequency, int[] pattern) {
        frequencies.add(frequency);
        patterns.add(pattern);
    }

    @Override
    public int[] getCarrierFrequencies() {
        // A fixed range reported to callers; transmit accepts any frequency regardless.
        return new int[] {30000, 60000};
    }

    /** Gives the device an emitter: the consumerir feature and this service. */
    static FakeConsumerIr install() {
        FakeConsumerIr fake = new FakeConsumerIr();
        // Registered under the standard service name, so the framework's consumer IR manager
        // reaches this stub.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, fake);
        // Both the feature and the service are needed; some tests set only the feature.
        setFeature(true);
        return fake;
    }

    static void setFeature(boolean present) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, present);
    }

    /** The registration outlives Robolectric's reset, so each test removes it. */
    static void uninstall() {
        Map<String, ?> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        // Only the IR entry is removed, and any other registered services stay.
        services.remove(Context.CONSUMER_IR_SERVICE);
    }

    /** "frequency,d1,d2,..." as a screen on API 21 and up makes it from a Pronto code. */
    static String expected(String pronto) {
        // Words must be separated by single spaces; a double space yields an empty word and
        // parseInt throws.
        String[] words = pronto.trim().split(" ");
        StringBuilder out = new StringBuilder();
        // Example with words[1] "0067": 0x67 = 103, 103 * 0.241246 = 24.85, and 1000000 / 24.85
        // truncates to 40244.
        out.append((int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246))).append(',');
        // Starting at index 4 skips the four header words; every later word becomes one duration.
        for (int i = 4; i < words.length; i++) {
            // Each word is scaled by 26, so "0014" gives 20 * 26 = 520.
            out.append(Integer.parseInt(words[i], 16) * 26).append(',');
        }
        // A trailing comma is always left, matching last().
        return out.toString();
    }

    /** What was sent last, in the same form. */
    String last() {
        StringBuilder out = new StringBuilder();
        // With nothing sent, get(-1) throws IndexOutOfBoundsException, so call this only after a
        // transmit.
        out.append(frequencies.get(frequencies.size() - 1)).append(',');
        for (int duration : patterns.get(patterns.size() - 1)) {
            out.append(duration).append(',');
        }
        return out.toString();
    }
}
