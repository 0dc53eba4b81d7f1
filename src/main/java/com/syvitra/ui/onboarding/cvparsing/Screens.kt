/*
 * Lists the thirteen steps of the CV parsing flow as enum constants, whose ordinals follow
 * declaration order.
 */
package com.syvitra.ui.onboarding.cvparsing

enum class Screens {

    NATIONALITY,
    BIRTHDATE,
    GENDER,
    ADDRESS,
    COUNTRYLIVIN,
    NODEPENDENT,
    PREFFEREDLOCATION,
    TOTALEXPERIENCE,
    VALIDPASSPORT,
    INROVIDEO,
    PROFILEPIC,
    EDUCATIONDETAILS,
    WORKDETAILS
}
