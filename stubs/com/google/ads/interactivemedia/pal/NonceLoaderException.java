/* Stand-in for com.google.ads.interactivemedia.pal.NonceLoaderException: a nonce load error with its code (m). */
package com.google.ads.interactivemedia.pal;

public final class NonceLoaderException extends Exception {
    public final int m;

    private NonceLoaderException(int code) {
        super("Nonce load failed with error " + code);
        m = code;
    }

    public static NonceLoaderException a(int code) {
        return new NonceLoaderException(code);
    }
}
