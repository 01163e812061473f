// Stand-in for AppLovin MAX, which no registry here serves: the configuration an initialisation reports.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
