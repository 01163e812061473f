/*
 * Flattens two lists into one scroll list: supported tools, one hide row, then unsupported tools.
 * Each position gets its view type by comparison with tools.size. The same mapping picks the item
 * to bind, with unsupported rows offset past the hide row. The hide row inflates its own layout,
 * and tool rows use layoutResId. Both kinds of rows report clicks to the ToolClickListener.
 */
package com.dradevel.spy.hidden.camer.detection.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradevel.spy.hidden.camer.detection.R

class ToolAdapter(var tools: List<Item>, var unsupportedTools: List<Item>, private val layoutResId: Int, private val listener: ToolClickListener) : RecyclerView.Adapter<ToolAdapter.ToolViewHolder>() {

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        // Example: with 3 tools and 2 unsupported, positions 0 to 2 are tools and 3 is the hide
        // row. Positions 4 and 5 map to unsupported indexes 0 and 1.
        when (getItemViewType(position)) {
            TYPE_ITEM -> holder.bind(tools[position])
            TYPE_HIDE -> holder.bind(null)
            else -> holder.bind(unsupportedTools[position - tools.size - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        return when (viewType) {
            TYPE_HIDE ->
                HideViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.tool_item_separator, parent, false), listener)
            else ->
                ToolItemViewHolder(LayoutInflater.from(parent.context)
                        .inflate(layoutResId, parent, false), listener)
        }
    }

    // Supported tools, then a separator row, then unsupported tools (separator only when any exist)
    override fun getItemCount(): Int = tools.size + unsupportedTools.size + if (unsupportedTools.isNotEmpty()) 1 else 0

    /**
     * Empty unsupported lists need no check here, because getItemCount then equals tools.size and
     * the position tools.size is never requested.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < tools.size -> TYPE_ITEM
            position == tools.size -> TYPE_HIDE
            else -> TYPE_UNSUPPORTED
        }
    }

    interface ToolClickListener {
        fun onToolClick(item: Item, flag: Boolean)
        fun onHideClick()
    }

    abstract class ToolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Item?)
    }

    class HideViewHolder(itemView: View, listener: ToolClickListener) : ToolViewHolder(itemView) {
        private val hideButton: Button = itemView.findViewById(R.id.hide_action)
        init {
            hideButton.setOnClickListener { listener.onHideClick() }
        }
        /**
         * The hide row shows no item data, so the null passed for it is ignored.
         */
        override fun bind(item: Item?) {}
    }

    inner class ToolItemViewHolder(itemView: View, private val clickListener: ToolClickListener) : ToolViewHolder(itemView),
            View.OnClickListener, View.OnLongClickListener {
        /**
         * Set on each bind, so a click reports the item currently shown in this recycled row; it
         * must be bound before any click.
         */
        lateinit var item: Item

        private val nameText: TextView = itemView.findViewById(R.id.name_text)
        private val icon: ImageView = itemView.findViewById(R.id.icon)

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun bind(item: Item?) {
            // Only tool and unsupported rows reach this holder, and onBindViewHolder always passes
            // a non-null item for them.
            this.item = item!!
            nameText.setText(this.item.name)
            icon.setImageResource(this.item.icon)
        }

        override fun onClick(v: View) {
            clickListener.onToolClick(item, false)
        }

        override fun onLongClick(v: View): Boolean {
            // Returning false leaves the long press unconsumed.
            return false
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_HIDE = 1
        private const val TYPE_UNSUPPORTED = 2
    }
}
