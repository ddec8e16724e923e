package com.synozo.installreferrer;

import android.app.Activity;
import android.os.Looper;

import com.android.vending.PlayStoreReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Unity game's part on a Robolectric device: the install record comes from the system
 * properties referrer, clickTime and installTime. Without a referrer the device has no Play Store.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerStart
{
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String referrer = System.getProperty("referrer");
        if (referrer != null) {
            new PlayStoreReferrerService(referrer, Long.getLong("clickTime", 0),
                    Long.getLong("installTime", 0)).install(activity);
        }

        new InstallReferrerListener().ConnectToService(activity);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("IsDone: " + InstallReferrerService.IsDone);
        System.out.println("ReferrerLink: " + InstallReferrerService.ReferrerLink);
        System.out.println("ReferrerClickTime: " + InstallReferrerService.ReferrerClickTime);
        System.out.println("ReferrerInstallTime: " + InstallReferrerService.ReferrerInstallTime);
        System.out.println("FailReason: " + InstallReferrerService.FailReason);
    }
}
