/*
 * Mutable counterpart of AboutItem, so a setup block can change the constructor values before
 * build creates the AboutItem.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AboutItemBuilder(
        @StringRes var titleRes: Int,
        @DrawableRes var iconRes: Int,
        var onClickListener: View.OnClickListener?
) {
    fun build() = AboutItem(titleRes, iconRes, onClickListener)
}
