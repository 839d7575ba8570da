package com.fendatix.timerec.plugin2;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
