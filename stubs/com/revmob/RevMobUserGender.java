/*
 * Stand-in for the RevMob ad SDK's user gender: ad services are not rebuilt here.
 */
package com.revmob;

public enum RevMobUserGender {
    FEMALE
}
