/* Stand-in for the Sourcepoint CMP library's internal JSON converter (a shell). */
package com.sourcepoint.cmplibrary.data.network.converter;

public class JsonConverter {
}
