/*
 * Declares a public final class that has no members.
 */
package com.elmefen.pay;

public final class PayConstants
{
}
