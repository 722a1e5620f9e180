// Stand-in for the Google Mobile Ads AdView, which no registry here serves. An ad service is not
// rebuilt: MainActivity only declares a field of this type and never calls it.
package com.google.android.gms.ads;

/**
 * Empty in this stub, unlike the real AdView, which is a ViewGroup.
 */
public class AdView {
}
