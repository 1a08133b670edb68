// Stand-in for AdMob's AdView: only named as a field's type, never made.
package com.google.android.gms.ads;

public class AdView {
}
