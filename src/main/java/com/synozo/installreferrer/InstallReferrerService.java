package com.synozo.installreferrer;

/**
 * What InstallReferrerListener found, read by the Unity game from C#.
 */
public class InstallReferrerService
{
    public static boolean IsDone;
    public static String FailReason;
    public static String ReferrerLink;
    public static long ReferrerClickTime;
    public static long ReferrerInstallTime;
}
