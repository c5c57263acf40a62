package com.zenrelix.common.exception;

public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
