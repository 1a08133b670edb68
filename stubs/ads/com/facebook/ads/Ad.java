// Stand-in for Audience Network's Ad: the type the SDK's callbacks name.
package com.facebook.ads;

public interface Ad {
}
