/* Stand-in for the Sourcepoint CMP library's JsonConverter (a shell). */
package com.sourcepoint.cmplibrary.data.network.converter;

public class JsonConverter {
}
