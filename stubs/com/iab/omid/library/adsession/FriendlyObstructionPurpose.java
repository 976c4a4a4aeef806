/* Stand-in for the IAB Open Measurement SDK's FriendlyObstructionPurpose (a parameter type only); the partner build's own package segment is not known. */
package com.iab.omid.library.adsession;

public enum FriendlyObstructionPurpose {
}
