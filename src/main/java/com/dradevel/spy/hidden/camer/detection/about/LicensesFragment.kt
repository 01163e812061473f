/*
 * Shows an open-source licenses screen: onCreateView inflates the layout, sets up a toolbar whose
 * close button navigates up, and attaches a RecyclerView fed by LibraryAdapter. The adapter lists
 * one intro row followed by one row per entry of the libraries array, shifting positions by one to
 * skip the intro. Tapping a library row opens that library's website string in a Custom Tab tinted
 * with the theme's colorPrimary.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.color.MaterialColors
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradevel.spy.hidden.camer.detection.R
import java.security.InvalidParameterException

/**
 * Open source licenses fragment.
 */
class LicensesFragment : Fragment() {
    private val titleRes = R.string.licences_title
    @StringRes private val introRes = R.string.about_lib_intro
    /**
     * Array order is display order; the adapter shows entry i at list position i + 1.
     */
    private val libraries = arrayOf(
            LibraryInfo(
                    R.string.android_jetpack_name,
                    R.string.android_jetpack_website,
                    R.string.android_jetpack_license
            ),
            LibraryInfo(
                    R.string.kotlin_name,
                    R.string.kotlin_website,
                    R.string.kotlin_license
            ),
            LibraryInfo(
                    R.string.mp_android_chart_name,
                    R.string.mp_android_chart_website,
                    R.string.mp_android_chart_license
            )
    )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_licenses, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(titleRes)
        toolbar.setNavigationIcon(R.drawable.ic_cancel_toolbar)
        // navigateUp leaves this destination through the navigation controller and returns to the
        // previous screen.
        toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Without a layout manager the RecyclerView would lay out no rows, so a vertical
        // LinearLayoutManager is set before the adapter.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = LibraryAdapter(libraries)
        return view
    }

    private inner class LibraryAdapter(private val libraries: Array<LibraryInfo>) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The extra 1 is the intro row; with the three libraries above the list has four rows.
         */
        override fun getItemCount() = 1 + libraries.size

        /**
         * View type 0 marks the intro row at position 0; every later position is type 1, a library
         * row.
         */
        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        /**
         * Creates the holder matching getItemViewType; any type besides 0 or 1 throws
         * InvalidParameterException, which the types returned above never produce.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
            0 -> {
                val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.about_lib_intro, parent, false)
                IntroViewHolder(view)
            }
            1 -> createLibraryHolder(parent)
            else -> throw InvalidParameterException()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == 1) {
                // The position is shifted down by one to skip the intro row, e.g. position 2 binds
                // libraries[1], the Kotlin entry.
                bindLibrary(holder as LibraryViewHolder, libraries[position - 1])
            } else {
                (holder as IntroViewHolder).textView.setText(introRes)
            }
        }

        private fun createLibraryHolder(parent: ViewGroup): LibraryViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.about_library, parent, false)
            return LibraryViewHolder(view)
        }

        /**
         * Fills the three text views from string resources and sets a new click listener,
         * replacing the one left from the holder's previous binding.
         */
        private fun bindLibrary(holder: LibraryViewHolder, library: LibraryInfo) {
            holder.nameView.setText(library.nameRes)
            holder.websiteView.setText(library.linkRes)
            holder.licenseView.setText(library.licenseRes)
            holder.itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or its position
                // is pending, so taps in that window are ignored.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    // The Custom Tab toolbar takes the theme's colorPrimary, falling back to black
                    // when the attribute cannot be resolved.
                    val intent = CustomTabsIntent.Builder()
                            .setToolbarColor(MaterialColors.getColor(requireContext(), R.attr.colorPrimary, Color.BLACK))
                            .build()
                    // The same string shown in websiteView is parsed as the URL to open.
                    intent.launchUrl(requireContext(), Uri.parse(getString(library.linkRes)))
                }
            }
        }
    }

    private class LibraryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a missing view id in about_library fail when the holder is created rather
         * than later at bind time.
         */
        val nameView = itemView.findViewById<TextView>(R.id.library_name)!!
        val websiteView = itemView.findViewById<TextView>(R.id.library_website)!!
        val licenseView = itemView.findViewById<TextView>(R.id.library_license)!!
    }

    private class IntroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast requires the root of the about_lib_intro layout to be a TextView; any other
         * root throws ClassCastException when the holder is created.
         */
        val textView = itemView as TextView
    }

    /**
     * Data class containing information about a dependency library.
     *
     * @property nameRes the name of the library.
     * @property linkRes the link to the website of the library.
     * @property licenseRes the license of the library.
     */
    data class LibraryInfo(
            @StringRes val nameRes: Int,
            @StringRes val linkRes: Int,
            @StringRes val licenseRes: Int
    ) {
        /**
         * Prints the raw resource ids, not the resolved strings.
         */
        override fun toString() = "Library(name=$nameRes, link=$linkRes, license=$licenseRes)"
    }
}
