package com.google.ads;

/**
 * Stand-in for AdMob's ad request, which can't be had here: it asks for nothing.
 */
public class AdRequest {
}
