// Stand-in for Google Mobile Ads (not served here): never serves an ad; an initialisation status with nothing in it.
package com.google.android.gms.ads.initialization;

/** Result handed to OnInitializationCompleteListener; carries no details. */
public interface InitializationStatus {
}
