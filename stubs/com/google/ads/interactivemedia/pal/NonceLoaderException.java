/* Stand-in for com.google.ads.interactivemedia.pal.NonceLoaderException: a nonce load error with its code. */
package com.google.ads.interactivemedia.pal;

public final class NonceLoaderException extends Exception {
    private final int errorCode;

    private NonceLoaderException(int code) {
        super("Nonce load failed with error " + code);
        errorCode = code;
    }

    public static NonceLoaderException create(int code) {
        return new NonceLoaderException(code);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
