/*
 * One entry of a section: title and icon resource ids plus an optional click listener.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AboutItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int, val onClickListener: View.OnClickListener?)
