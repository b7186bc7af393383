package com.youzan.spiderman;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 */
public final class R {
	private R() {}

	public static final class string {
		public static final int app_name=0x7f13005a;
		private string() {}
	}
}
