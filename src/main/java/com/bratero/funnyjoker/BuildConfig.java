package com.bratero.funnyjoker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
