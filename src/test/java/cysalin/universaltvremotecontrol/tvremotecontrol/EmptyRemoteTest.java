/*
 * Robolectric tests for two shared behaviours. The first is the Empty_AC dialog shown on start,
 * where positive keeps the screen open and neutral closes it. The second is an LG_TV interstitial
 * that is shown on back and reloaded by LgTVAdListener. Ad internals are read by field name
 * through ReflectionHelpers, as listener and request.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmptyRemoteTest {

    @Test
    public void dialogSaysTheCodesAreMissingAndQuitCloses() {
        // setupActivity drives create, start and resume, so the dialog is already up here.
        Empty_AC screen = Robolectric.setupActivity(Empty_AC.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.irnotavailable), shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Idling runs any work the click posted before the finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must leave the screen open.
        assertFalse(screen.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closedInterstitialReloadsThroughTheScreensOwnListener() {
        LG_TV screen = Robolectric.setupActivity(LG_TV.class);
        // The listener must be this screen's own class, not a shared one.
        assertTrue(ReflectionHelpers.getField(screen.interstitialAd, "listener") instanceof LgTVAdListener);
        // Kept so the request after back can be compared by identity.
        Object first = ReflectionHelpers.getField(screen.interstitialAd, "request");

        screen.onBackPressed();
        // show() closed the loaded ad at once; the listener loaded the next one.
        assertNotSame(first, ReflectionHelpers.getField(screen.interstitialAd, "request"));
        assertTrue(screen.interstitialAd.isLoaded());
        // Back still closes the screen after showing the ad.
        assertTrue(screen.isFinishing());
    }
}
