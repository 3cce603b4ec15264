/*
 * Turns each key's hex code into a comma-separated frequency-and-pattern string once, at creation,
 * and keeps these strings in commandMap keyed by view ID. A key press goes through irSend, which
 * looks up the string for that view and sends it through the ConsumerIrManager on API 19 and
 * later, or through a reflectively found write_irsend on older systems. The number format inside
 * the string is fixed by the API level and maker when putCommands runs. onCreate must set
 * hasIrSupport, fill commandMap and prepare the sender before any key is pressed, because both
 * send paths read them without further setup.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Remote screen for Samsung TVs (38 kHz, device 0x07). Sends through the ConsumerIrManager or,
 * below API level 19, through the vendor specific "irda" service.
 */
public class SamsungTV extends Activity {

    // IrDA specific variables.
    ConsumerIrManager consumerIr;
    // Set only by initIrda, below API level 19 and only when the consumer IR feature is reported.
    Object irdaService;
    /**
     * Null when initIrda never ran or the irda service offers no public write_irsend(String);
     * sendIrda checks it before invoking.
     */
    Method writeIrsendMethod;
    // Filled in onCreate from the consumer IR feature check, before any key can be pressed.
    Boolean hasIrSupport;

    // IrDA command string ID map.
    SparseArray commandMap;


    /**
     * Parses the stored string back into numbers on every press: the first field becomes the
     * carrier frequency handed to transmit and the remaining fields the int pattern. Only irSend's
     * API 19 branch reaches this method, so the KitKat-only ConsumerIrManager call never runs on
     * older systems.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void sendConsumerIr(View view) {

        // A view with no entry in commandMap yields null, so pressing it sends nothing.
        String command = (String) commandMap.get(view.getId());

        // The command is tested first, so an unmapped key returns before hasIrSupport is unboxed;
        // hasIrSupport is a Boolean and must already be set, as onCreate does, before any press.
        if (command != null && hasIrSupport) {
            // parts[0] is the frequency and the rest is the pattern; split drops the trailing empty
            // token.
            String[] parts = command.split(",");
            // One slot fewer than parts, since parts[0] is the frequency. Example:
            // "37010,416,832," splits into three parts, giving pattern {416, 832}; a string
            // holding only "37010," gives an empty pattern.
            int[] pattern = new int[parts.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // The fields are decimal text here because hexToIrPattern converts every token on
                // API 19 and later, the only levels that reach this method.
                pattern[i] = Integer.parseInt(parts[i + 1]);
                // Logs each pattern field on every press under the tag PATTERN; the frequency is
                // logged separately, and only after transmit returns.
                Log.d("PATTERN", parts[i + 1]);
            }

            try {
                // The pattern is raw cycle counts on API 19 and 20 and counts times 26 on API 21
                // and later, exactly as hexToIrPattern built it. The frequency parse sits inside
                // the try, so a non-numeric frequency field is caught below as well, because
                // NumberFormatException extends IllegalArgumentException.
                consumerIr.transmit(Integer.parseInt(parts[0]), pattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                // A failed send is only logged; the key press has no other effect and nothing is
                // retried.
                e.printStackTrace();
            }
        }
    }


    /**
     * Used below API level 19. It passes the whole string from hexToIrPattern to write_irsend.
     */
    private void sendIrda(View view) {
        // Same lookup as sendConsumerIr, but here the string is passed on whole and unparsed,
        // trailing comma included.
        String command = (String) commandMap.get(view.getId());

        // writeIrsendMethod stays null when onCreate skipped initIrda because the feature was not
        // reported, or when the method lookup failed, so this check keeps invoke from running
        // without a target.
        if (command != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                // Below API 19 hexToIrPattern converts tokens only on HTC devices, so this string
                // is, for example, "37010,0010,0020," elsewhere (decimal frequency, hex durations)
                // and "37010,416,832," on HTC.
                writeIrsendMethod.invoke(irdaService, command);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Each reflective failure is logged and dropped; InvocationTargetException wraps
                // whatever write_irsend itself threw.
                e.printStackTrace();
            }
        }
    }


    /**
     * Converts a HEX (Pronto) code to an IR pattern string
     *
     * @param hexString the HEX code, tokens separated by spaces
     * @return the frequency followed by the pattern, comma separated
     */
    protected String hexToIrPattern(String hexString) {
        // Splits on single spaces, so tokens need exactly one space between them; a double space
        // yields an empty token, which parseInt rejects. The list is copied into an ArrayList
        // because the Arrays.asList view is fixed-size and remove(0) is used below.
        List<String> tokens = new ArrayList<String>(Arrays.asList(hexString.split(" ")));

        // Each remove(0) shifts the next token to the front, so the four header words are taken
        // strictly in order; an input of fewer than four tokens makes one of these removals throw
        // IndexOutOfBoundsException.
        tokens.remove(0); // always "0000"

        // Frequency
        double carrierPeriod = Integer.parseInt(tokens.remove(0), 16) * 0.241246;
        // Worked example: a frequency word 0070 is 112, 112 * 0.241246 = 27.0196, and 1000000 /
        // 27.0196 = 37010.1, which the cast truncates to 37010. A frequency word 0000 gives a
        // period of 0.0; the double division then yields Infinity, and the int cast turns that
        // into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / carrierPeriod);

        // Both lengths are discarded unused, so every remaining token, whichever sequence it came
        // from, becomes part of one flat pattern with no repeat handling.
        tokens.remove(0); // Sequence 1 length
        tokens.remove(0); // Sequence 2 length

        // API 19 and 20 take plain cycle counts; API 21 and later, or any HTC device, take counts
        // times 26. Elsewhere the tokens stay as hex text.
        for (int i = 0; i < tokens.size(); i++) {

            // Example with tokens 0010 and 0020: API 19 or 20 gives 16 and 32, API 21 or later or
            // an HTC device gives 416 and 832, and an older non-HTC device keeps 0010 and 0020.
            // The KitKat test comes first, so an HTC device on API 19 or 20 still gets plain
            // counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The product stays within int range for four-digit words: the largest, 0xFFFF,
                // gives 65535 * 26 = 1703910.
                tokens.set(i, Integer.toString((Integer.parseInt(tokens.get(i), 16)) * 26));
            }
        }

        // frequency
        tokens.add(0, Integer.toString(frequency));
        // Each token, the last one included, is followed by a comma.
        String stringValue = "";
        // Concatenates in list order, so the frequency added at index 0 comes first and the
        // pattern follows unchanged in order.
        Iterator<String> iter = tokens.iterator();
        while (iter.hasNext()) {
            stringValue = stringValue + iter.next() + ",";
        }
        // Example on API 21 or later for header words ending in 0070, followed by 0010 0020:
        // "37010,416,832,". An input made of only the four header words returns just the frequency
        // and a comma.
        return stringValue;
    }


    /**
     * Initialize the ConsumerIrManager service.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initConsumerIr() {
        // onCreate calls this on API 19 and later whether or not hasIrSupport is true;
        // sendConsumerIr's hasIrSupport check is what keeps transmit from running when the feature
        // is absent.
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Initialize the IrDA service, accessed through the "irda" system service, and look up
     * its write_irsend method by reflection.
     */
    public void initIrda() {
        // onCreate calls this only below API 19 and only when the consumer IR feature is reported;
        // the next line calls getClass on the result, so a null service would make it throw here.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] param = new Class[1];

        // The lookup asks for a public method taking exactly one String; getMethod also finds such
        // a method when it is inherited from a superclass.
        param[0] = String.class;

        try {
            // On NoSuchMethodException the field stays null, and sendIrda then skips every send.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * This function is called if a key is pressed.
     *
     * @param view The view of the key.
     */
    public void irSend(View view) {
        // API level 19 and later use the ConsumerIr API, older ones the irda service; the same
        // split as in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The version alone picks the path, so on API 19 and later sendIrda never runs even if
            // irda fields were set.
            sendConsumerIr(view);
        } else {
            sendIrda(view);
        }
    }

    /**
     * Fills commandMap with this TV's codes, converted by hexToIrPattern.
     */
    void putCommands() {
        // Each string is converted once, here at startup, so hexToIrPattern's API-level and maker
        // branch is fixed for the life of the screen rather than checked per press. SparseArray
        // keeps one value per key, so putting an ID that is already present would replace its
        // earlier string.
        commandMap.put(R.id.powerOnOff, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.mute, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.buttonAV, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button1, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button2, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button3, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button4, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button5, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button6, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button7, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button8, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button9, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.button0, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.Ch_list, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0689"));
        commandMap.put(R.id.volume_UP, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.volume_DOWN, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.channel_UP, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.channel_DOWN, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689"));
        commandMap.put(R.id.Ok_Up, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0689"));
        commandMap.put(R.id.OK_Down, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0689"));
        commandMap.put(R.id.Ok_left, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0689"));
        commandMap.put(R.id.Ok_right, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0689"));
        commandMap.put(R.id.Ok, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0689"));
        commandMap.put(R.id.menu_full, hexToIrPattern("0000 006D 0000 0022 00AC 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_new);

        // Read before the map is filled and before the sender is chosen, because the irda branch
        // below and both send paths test it; it reflects only the reported consumer IR feature,
        // whatever the API level.
        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Keys are view IDs and values are strings from hexToIrPattern. Buttons without an entry
        // send nothing.
        commandMap = new SparseArray();

        // Must follow the SparseArray creation above, since putCommands writes straight into
        // commandMap.
        putCommands();

        // reflection needed to get a handle on the irda object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and later always get the ConsumerIrManager. Older devices look up irda only
            // when the feature is reported, so without it irdaService and writeIrsendMethod stay
            // null and sendIrda sends nothing.
            initConsumerIr();
        } else if (hasIrSupport) {
            initIrda();
        }
    }
}
