package com.syvitra.ui.main.view.fragments.interview.participant

/**
 * Intent extra key for the room name, visible only within this file.
 */
private const val ROOM_NAME_EXTRA = "ROOM_NAME_EXTRA"
