/*
 * Declares three top-level Int request-code values, each starting its own hundred.
 */
package com.dorravex.android.application

val abandonedBasketV1RequestCode = 100
val abandonedBasketV2RequestCodeBase = 200
val firstStartRequestCodeBase = 300
