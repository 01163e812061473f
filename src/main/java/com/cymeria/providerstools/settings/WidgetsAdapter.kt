/*
 * Shows live previews of widget layouts in a RecyclerView and tracks the selected one by its
 * layout resource. A tap stores the new layout, rebinds every row to move the highlight, and then
 * reports the item to the listener. The listener may be set after construction, and while it is
 * unset a tap only moves the highlight.
 */
package com.cymeria.providerstools.settings

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.theme.colors.ThemeColors
import com.cymeria.providerstools.display.WidgetItem

/**
 * One row per widget, a preview of width by height dp; the current widget is marked with the
 * accent colour and a tap reports the tapped one.
 */
class WidgetsAdapter(
    private val context: Context,
    private val items: List<WidgetItem>,
    private var layout: Int,
    private val width: Int,
    private val height: Int
) : RecyclerView.Adapter<WidgetsAdapter.Holder>() {

    class Holder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    private var listener: SensorSettingsListener? = null

    fun setSensorSettingsListener(listener: SensorSettingsListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val frame = FrameLayout(context)
        // The 4 dp padding leaves a border of the frame's background around the preview, and that
        // border is where the selection colour shows.
        val padding = ThemeColors.toPixels(context, 4).toInt()
        frame.setPadding(padding, padding, padding, padding)
        frame.layoutParams = RecyclerView.LayoutParams(
            ThemeColors.toPixels(context, width).toInt(), ThemeColors.toPixels(context, height).toInt())
        return Holder(frame)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Holders are reused, so the previous row's preview is removed before the new one is
        // inflated.
        holder.frame.removeAllViews()
        val preview = LayoutInflater.from(context).inflate(item.layout, holder.frame, false)
        preview.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        holder.frame.addView(preview)
        // Selection is matched by layout resource, so any items sharing a layout would all be
        // marked.
        holder.frame.isSelected = item.layout == layout
        holder.frame.setBackgroundColor(if (holder.frame.isSelected) ThemeColors.resolveColor(context, android.R.attr.colorAccent, Color.GRAY) else Color.TRANSPARENT)
        holder.frame.setOnClickListener {
            layout = item.layout
            // Every row is rebound because the position of the previously selected row is not
            // kept.
            notifyDataSetChanged()
            listener?.onSensorSettingsChanged(item)
        }
    }

    override fun getItemCount() = items.size
}
