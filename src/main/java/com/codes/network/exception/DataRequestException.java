package com.codes.network.exception;

/** A request that failed: no answer, an HTTP error or a body that does not parse. */
public class DataRequestException extends Exception {

    public DataRequestException(String message) {
        super(message);
    }
}
