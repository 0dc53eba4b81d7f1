// Stand-in for MoEngage's AppStatus (com.moengage.core.model), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing.
package com.moengage.core.model;

public enum AppStatus { INSTALL, UPDATE }
