// Stand-in for MoEngage's event Properties (com.moengage.core), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing.
package com.moengage.core;

public class Properties {
    public Properties addAttribute(String name, Object value) { return this; }
}
