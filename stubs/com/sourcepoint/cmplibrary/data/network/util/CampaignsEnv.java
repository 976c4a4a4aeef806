/* Stand-in for the Sourcepoint CMP library's CampaignsEnv. */
package com.sourcepoint.cmplibrary.data.network.util;

public enum CampaignsEnv {
    PUBLIC
}
