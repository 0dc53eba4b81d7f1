/*
 * Declares a member-less singleton object whose only value is itself.
 */
package com.syvitra.utils

object SelectionChangePayload
