// Stand-in for MoEngage's UserGender (com.moengage.core.model), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing.
package com.moengage.core.model;

public enum UserGender { MALE, FEMALE }
