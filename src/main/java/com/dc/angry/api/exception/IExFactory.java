/*
 * Enums supply name() already, so listing a constant is enough to make it an error factory.
 */
package com.dc.angry.api.exception;

/**
 * Implemented by the ExFactory enums of the services: each constant makes its own errors.
 */
public interface IExFactory {

    String name();

    default AngryException create() {
        // No cause, code 0 and no message.
        return create(null, 0, null);
    }

    default AngryException create(int code) {
        return create(null, code, null);
    }

    default AngryException create(Throwable cause, int code, String message) {
        return new AngryException(name(), code, message, cause);
    }
}
