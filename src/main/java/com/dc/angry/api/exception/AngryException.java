/*
 * An unchecked error that IExFactory constants build, keeping the constant's name and a code.
 */
package com.dc.angry.api.exception;

/**
 * An error of the SDK, named by the factory constant that made it.
 */
public class AngryException extends RuntimeException {

    private final String factory;
    private final int code;

    public AngryException(String factory, int code, String message, Throwable cause) {
        // The message is factory(code), plus ": message" when one is given. Example: PAY_UNKNOWN
        // with code 3 and no message reads PAY_UNKNOWN(3).
        super(factory + "(" + code + ")" + (message == null ? "" : ": " + message), cause);
        this.factory = factory;
        this.code = code;
    }

    public String getFactory() {
        return factory;
    }

    public int getCode() {
        return code;
    }
}
