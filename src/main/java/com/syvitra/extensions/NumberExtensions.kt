package com.syvitra.extensions

/**
 * Server ids and counts come as nullable Ints; null is read as 0.
 */
fun Int?.orZero(): Int = this ?: 0

@JvmName("orZeroOf")
fun orZero(value: Int?): Int = value.orZero()

fun Int?.isNullOrZero(): Boolean = this == null || this == 0

@JvmName("isNullOrZeroOf")
fun isNullOrZero(value: Int?): Boolean = value.isNullOrZero()
