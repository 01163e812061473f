/*
 * Looks up the views of one theme_item layout once, so ThemeAdapter can paint them on each bind
 * without searching again.
 */
package app.theme.picker

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.theme.R
import com.google.android.material.card.MaterialCardView

class ThemeViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val cardView : MaterialCardView = itemView.findViewById(R.id.card_view)
    /**
     * Id second is held as the app bar and id first as the status bar.
     */
    val appBarView : View = this.rootView.findViewById(R.id.second)
    val statusBarView : View = this.rootView.findViewById(R.id.first)
    val fabView : View = this.rootView.findViewById(R.id.third)
    val bodyView  : View = this.rootView.findViewById(R.id.body)
    val lockIcon  : ImageView = this.rootView.findViewById(R.id.lock_icon)
}
