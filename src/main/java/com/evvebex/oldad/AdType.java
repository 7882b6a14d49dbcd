/*
 * Lists two ad kinds as enum constants: fullAd and iconAd.
 */
package com.evvebex.oldad;

public enum AdType {
    fullAd,
    iconAd,
}
