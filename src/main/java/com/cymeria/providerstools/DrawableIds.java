/*
 * Holds drawable constants: three fixed literals and one id taken from R.drawable.ic_back_nav.
 */
package com.cymeria.providerstools;

import com.dradevel.spy.hidden.camer.detection.R;

public final class DrawableIds {
    public static final int drawableIdA = 2131230911;
    public static final int drawableIdB = 2131230951;
    public static final int drawableIdC = 2131230952;

    // ids from R
    public static final int navigationIcon = R.drawable.ic_back_nav;
}
