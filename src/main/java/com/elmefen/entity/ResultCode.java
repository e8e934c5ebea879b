/*
 * Keeps numeric result codes as private static ints, each named after its own value, so only code
 * inside this class can read them.
 */
package com.elmefen.entity;

public final class ResultCode {
	private static int code101 = 101;
	private static int code102 = 102;
	private static int code103 = 103;
	private static int code104 = 104;
	/**
	 * The codes come in groups: 101 to 104, 1001 to 1007 without 1005, 2001, 3001 to 3003, and
	 * 9001 to 9004.
	 */
	private static int code1001 = 1001;
	private static int code1002 = 1002;
	private static int code1003 = 1003;
	private static int code1004 = 1004;
	private static int code1006 = 1006;
	private static int code1007 = 1007;
	private static int code2001 = 2001;
	private static int code3001 = 3001;
	private static int code3002 = 3002;
	private static int code3003 = 3003;
	private static int code9001 = 9001;
	private static int code9002 = 9002;
	private static int code9003 = 9003;
	private static int code9004 = 9004;
}
