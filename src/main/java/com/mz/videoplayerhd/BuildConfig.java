package com.mz.videoplayerhd;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
