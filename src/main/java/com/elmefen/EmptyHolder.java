/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.elmefen;

public final class EmptyHolder {
}
