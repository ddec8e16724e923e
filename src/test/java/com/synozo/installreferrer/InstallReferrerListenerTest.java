/*
 * Checks InstallReferrerListener on a Robolectric device, either through a
 * PlayStoreReferrerService installed as the Play Store or by calling its setup callback directly.
 * Each outcome is judged only by the static fields of InstallReferrerService. Several tests preset
 * IsDone to true so they can tell whether the listener wrote it.
 */
package com.synozo.installreferrer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.vending.PlayStoreReferrerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerListenerTest
{
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // These fields are static and keep values from earlier tests, so each one is cleared
        // before every test.
        InstallReferrerService.IsDone = false;
        InstallReferrerService.FailReason = null;
        InstallReferrerService.ReferrerLink = null;
        InstallReferrerService.ReferrerClickTime = 0;
        InstallReferrerService.ReferrerInstallTime = 0;
    }

    private void connect() {
        new InstallReferrerListener().ConnectToService(mActivity);
        // The binding and the library's callbacks are posted to the main looper, and without
        // idling it the fields would still be unset at the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readsTheRecordOfThePlayStore() throws Exception {
        new PlayStoreReferrerService("utm_source=ads", 1700000000L, 1700000300L).install(mActivity);
        connect();

        assertTrue(InstallReferrerService.IsDone);
        assertEquals("utm_source=ads", InstallReferrerService.ReferrerLink);
        assertEquals(1700000000L, InstallReferrerService.ReferrerClickTime);
        assertEquals(1700000300L, InstallReferrerService.ReferrerInstallTime);
    }

    @Test
    public void failedAnswerLeavesIsDoneAsItWas() throws Exception {
        InstallReferrerService.IsDone = true;
        // Overriding c, the call that returns the record, makes the read throw.
        new PlayStoreReferrerService(null, 0, 0) {
            @Override
            public Bundle c(Bundle request) throws RemoteException {
                throw new RemoteException("store crashed");
            }
        }.install(mActivity);
        connect();

        assertTrue(InstallReferrerService.IsDone);
        assertEquals("Response is null.", InstallReferrerService.FailReason);
    }

    @Test
    public void noPlayStoreIsNotSupported() {
        InstallReferrerService.IsDone = true;
        // With no PlayStoreReferrerService installed there is no Play Store package, so setup
        // reports the feature as not supported.
        connect();

        assertFalse(InstallReferrerService.IsDone);
        assertEquals("not supported", InstallReferrerService.FailReason);
    }

    @Test
    public void serviceUnavailable() {
        InstallReferrerService.IsDone = true;
        // Calling the callback directly skips binding, so no looper idle is needed.
        new InstallReferrerListener().onInstallReferrerSetupFinished(
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);

        assertFalse(InstallReferrerService.IsDone);
        assertEquals("unavailable", InstallReferrerService.FailReason);
    }

    @Test
    public void otherCodesAreFailures() {
        InstallReferrerService.IsDone = true;
        new InstallReferrerListener().onInstallReferrerSetupFinished(
                InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR);

        assertFalse(InstallReferrerService.IsDone);
        // DEVELOPER_ERROR has the value 3, and the message carries the raw code.
        assertEquals("response code 3", InstallReferrerService.FailReason);
    }
}
