// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): the service environment.
package com.garvatro.android_sdk.Utils;

public enum Environment {
    SANDBOX,
    LIVE
}
