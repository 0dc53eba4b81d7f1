/*
 * The offset of the first job, used as the default key and the prepend floor.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

const val PRODUCTS_STARTING_PAGE_INDEX = 0
