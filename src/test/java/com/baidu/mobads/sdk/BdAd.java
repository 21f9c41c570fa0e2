package com.baidu.mobads.sdk;

/** Test input for AdCoreFinder: an object of an ad network's package. */
public class BdAd {
}
