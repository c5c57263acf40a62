/*
 * Bare checked exception; callers must catch or declare it.
 */
package com.zenrelix.common.exception;

public class DataException extends Exception {
}
