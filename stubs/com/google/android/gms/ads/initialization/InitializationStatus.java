// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the status an initialisation reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
