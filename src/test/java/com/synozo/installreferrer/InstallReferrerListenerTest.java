package com.synozo.installreferrer;

import android.app.Activity;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerListenerTest
{
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        InstallReferrerService.IsDone = false;
        InstallReferrerService.FailReason = null;
        InstallReferrerService.ReferrerLink = null;
        InstallReferrerService.ReferrerClickTime = 0;
        InstallReferrerService.ReferrerInstallTime = 0;
    }

    private void connect() {
        new InstallReferrerListener().ConnectToService(mActivity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noPlayStoreIsNotSupported() {
        InstallReferrerService.IsDone = true;
        connect();

        assertFalse(InstallReferrerService.IsDone);
        assertEquals("not supported", InstallReferrerService.FailReason);
    }

    @Test
    public void serviceUnavailable() {
        InstallReferrerService.IsDone = true;
        new InstallReferrerListener().onInstallReferrerSetupFinished(
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);

        assertFalse(InstallReferrerService.IsDone);
        assertEquals("unavailable", InstallReferrerService.FailReason);
    }
}
