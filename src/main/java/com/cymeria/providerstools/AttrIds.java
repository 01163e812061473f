package com.cymeria.providerstools;

/**
 * Compile-time constants inlined into callers. An edit takes effect there only after they are
 * recompiled.
 */
public final class AttrIds {
    public static final int attrIdA = 2130968855;
    public static final int attrIdB = 2130968864;
    public static final int attrIdC = 2130968868;
    public static final int attrIdD = 2130968873;
}
