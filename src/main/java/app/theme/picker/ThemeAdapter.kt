/*
 * Binds DecodedTheme previews to RecyclerView items. onCreateViewHolder inflates theme_item into a
 * ThemeViewHolder. onBindViewHolder paints that holder's parts with the theme's colors, shows a
 * lock for premium themes and strokes the card at selectedPosition. A tap reports the theme to the
 * listener and moves the selection, redrawing both the old and the new row.
 */
package app.theme.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.theme.R
import app.theme.model.AppTheme
import kotlin.math.roundToInt

class ThemeAdapter(
    private val context       : Context,
    var themes        : List<DecodedTheme>,
    var selectedPosition: Int,
    private val isThemePremium: (AppTheme) -> Boolean,
    private val listener: ThemeSelectListener?
) : RecyclerView.Adapter<ThemeViewHolder>() {

    /**
     * Based on the display density: at density 2, 4dp gives 4 * 2 = 8px.
     */
    private val selectedStrokeWidth = dpToPx(4)

    // Converts dp to px using the display density.
    private fun dpToPx(dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    /**
     * Receives the AppTheme of a tapped item; when no listener is given, items get no click
     * handler.
     */
    interface ThemeSelectListener {
        fun onThemeSelected(theme: AppTheme)
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val decodedTheme = themes[position]
        holder.apply {
            appBarView.setBackgroundColor(decodedTheme.appBarBackground)
            statusBarView.setBackgroundColor(decodedTheme.colorPrimaryDark)
            bodyView.setBackgroundColor(decodedTheme.windowBackground)

            lockIcon.visibility =
                if (isThemePremium(decodedTheme.theme)) View.VISIBLE else View.GONE

            // Only shape, gradient and plain color backgrounds are tinted; any other drawable
            // keeps its own color.
            fabView.background.let { background ->
                when (background) {
                    is ShapeDrawable -> background.paint.color = decodedTheme.colorSecondary
                    is GradientDrawable -> background.setColor(decodedTheme.colorSecondary)
                    is ColorDrawable -> background.color = decodedTheme.colorSecondary
                }
            }

            // The stroke is reset to 0 on every other row, since a recycled holder may still carry
            // it from a previously selected row.
            cardView.strokeWidth = if (position == selectedPosition) selectedStrokeWidth else 0

            if (listener != null) {
                rootView.setOnClickListener {
                    listener.onThemeSelected(decodedTheme.theme)
                    // The old row is redrawn before selectedPosition changes so it loses its
                    // stroke, then the new row gains it; position is the value captured when this
                    // row was bound.
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThemeViewHolder = ThemeViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.theme_item, parent, false)
    )

    override fun getItemCount() = themes.size
}
