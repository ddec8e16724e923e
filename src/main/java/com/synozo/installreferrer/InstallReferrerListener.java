/*
 * Connects to the Play install referrer service and copies its answer into static fields of
 * InstallReferrerService for other code to poll. ConnectToService builds a client and starts an
 * asynchronous connection with this object as listener, so results arrive later in
 * onInstallReferrerSetupFinished. On OK the callback reads the referrer details and sets IsDone;
 * other outcomes store a FailReason instead.
 */
package com.synozo.installreferrer;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerListener extends Activity implements InstallReferrerStateListener
{
    /**
     * Static and shared across instances, so ConnectToService must run before the setup callback
     * uses it.
     */
    private static InstallReferrerClient mReferrerClient;

    public void ConnectToService(Context context) {

        // Each call builds a new client and overwrites the static one; nothing is returned here.
        mReferrerClient = InstallReferrerClient.newBuilder(context).build();
        mReferrerClient.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any other code, such as a developer error or a disconnect, is reported as a failure too.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established
                Log.d("UNITY", "Connected");

                // Stays null if the remote call throws, so the null branch below also runs then
                // and replaces the exception message in FailReason with "Response is null."
                ReferrerDetails response = null;
                try {
                    response = mReferrerClient.getInstallReferrer();
                } catch (RemoteException e) {
                    Log.d("UNITY", "Exception while getting referrer.");
                    Log.e("UNITY", e.toString());
                    InstallReferrerService.FailReason = e.getMessage();
                }

                if (response != null) {
                    InstallReferrerService.ReferrerLink = response.getInstallReferrer();
                    InstallReferrerService.ReferrerClickTime = response.getReferrerClickTimestampSeconds();
                    InstallReferrerService.ReferrerInstallTime = response.getInstallBeginTimestampSeconds();
                    // IsDone is set true only after all three values are stored.
                    InstallReferrerService.IsDone = true;

                    String msg = "";

                    msg += "ReferrerLink:  " + InstallReferrerService.ReferrerLink + "\n";
                    msg += "ReferrerClickTime:  " + InstallReferrerService.ReferrerClickTime + "\n";
                    msg += "ReferrerInstallTime:  " + InstallReferrerService.ReferrerInstallTime + "\n";

                    Log.d("UNITY", msg);
                } else {
                    Log.d("UNITY", "response is null.");
                    InstallReferrerService.FailReason = "Response is null.";
                }

                // Ended whether or not details were obtained.
                mReferrerClient.endConnection();
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // Failure branches reset IsDone to false.
                InstallReferrerService.IsDone = false;
                Log.d("UNITY", "FEATURE_NOT_SUPPORTED");
                InstallReferrerService.FailReason = "not supported";
                // API not available on the current Play Store app
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                InstallReferrerService.IsDone = false;
                Log.d("UNITY", "UNAVAILABLE");
                InstallReferrerService.FailReason = "unavailable";
                // Connection couldn't be established
                break;
            default:
                InstallReferrerService.IsDone = false;
                Log.d("UNITY", "RESPONSE " + responseCode);
                InstallReferrerService.FailReason = "response code " + responseCode;
                break;
        }

    }

    @Override
    public void onInstallReferrerServiceDisconnected()
    {
        // Only logs; there is no reconnect and the stored fields keep their values.
        Log.d("UNITY", "onInstallReferrerServiceDisconnected");
    }
}
