/* Stand-in for the IAB Open Measurement SDK's AdEvents (a field type only); the partner build's own package segment is not known. */
package com.iab.omid.library.adsession;

public class AdEvents {
}
