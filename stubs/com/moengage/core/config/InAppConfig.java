// Stand-in for MoEngage's InAppConfig (com.moengage.core.config), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing.
package com.moengage.core.config;

public class InAppConfig {
    public static InAppConfig defaultConfig() { return new InAppConfig(); }
}
