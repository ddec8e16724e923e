package com.android.vending;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Play Store's install referrer service, which this machine doesn't have. It holds
 * the one install record that its caller gives it and answers the Play Install Referrer library
 * with it, from a Play Store package that it installs on the Robolectric device.
 */
public class PlayStoreReferrerService extends IGetInstallReferrerService.Stub
{
    private final Bundle mRecord = new Bundle();

    public PlayStoreReferrerService(String referrer, long clickTimeSeconds, long installTimeSeconds) {
        mRecord.putString("install_referrer", referrer);
        mRecord.putLong("referrer_click_timestamp_seconds", clickTimeSeconds);
        mRecord.putLong("install_begin_timestamp_seconds", installTimeSeconds);
    }

    @Override
    public Bundle c(Bundle request) throws RemoteException {
        return new Bundle(mRecord);
    }

    /**
     * Installs com.android.vending at the lowest version the library accepts, with this service
     * under the component name and action that the library binds.
     */
    public void install(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        ComponentName service = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");

        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.installPackage(store);
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf((Application) context.getApplicationContext())
                .setComponentNameAndServiceForBindService(service, this);
    }
}
