/* Stand-in for the Sourcepoint CMP library's MessageLanguage: value is the language code. */
package com.sourcepoint.cmplibrary.model;

public enum MessageLanguage {
    ENGLISH("en");

    public final String value;

    MessageLanguage(String value) {
        this.value = value;
    }
}
