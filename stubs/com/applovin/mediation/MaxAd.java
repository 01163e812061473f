// Stand-in for AppLovin MAX, which no registry here serves: an ad; none is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
