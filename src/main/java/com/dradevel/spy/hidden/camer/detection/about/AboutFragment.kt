/*
 * Builds the About screen from a declarative spec and renders it into views. The lazily built spec
 * holds the title, version, description and a list of sections with items. onCreateView fills the
 * header text views, then walks the sections and inflates a title plus one clickable row per item
 * into main_layout. Clicks send a feedback email, open the source URL in a Custom Tab, or follow
 * navigation listeners set by the section builders.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.dradevel.spy.hidden.camer.detection.R
import com.safedk.android.utils.Logger

class AboutFragment : Fragment() {

    /**
     * Lazy so that the spec, which calls getString, is only built on first use in onCreateView,
     * when the fragment is attached; a plain initializer would run at construction, when there is
     * no context.
     */
    private val aboutSpec by lazy {
        about {
            titleRes = R.string.app_name
            version = getString(R.string.version, "1.3.5")
            descriptionRes = R.string.app_description
            addSection {
                titleRes = R.string.about_header_help
                addItem {
                    iconRes = R.drawable.ic_feedback
                    titleRes = R.string.about_send_feedback
                    onClickListener = View.OnClickListener { sendFeedbackEmail() }
                }
            }
            // The legal section's title and items come from LegalSection.configure, passed as the
            // section builder block.
            addSection(LegalSection::configure)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.action_about)
            setNavigationIcon(R.drawable.ic_back_nav)
            // Inside apply, this is the Toolbar itself, so the listener navigates up through the
            // nav controller found from it.
            setNavigationOnClickListener(ToolbarBackClickListener(this))
        }

        view.findViewById<TextView>(R.id.title).setText(getString(aboutSpec.titleRes))
        view.findViewById<TextView>(R.id.version).setText(aboutSpec.version)
        view.findViewById<TextView>(R.id.description).setText(getString(aboutSpec.descriptionRes))

        // Opens the source code URL from resources in a Custom Tab with default styling.
        view.findViewById<TextView>(R.id.source_code).setOnClickListener {
            launchUrlLogged(
                    CustomTabsIntent.Builder()
                            .build(),
                    requireContext(),
                    Uri.parse(requireContext().getString(R.string.source_code_url)))
        }

        val mainLayout = view.findViewById<ViewGroup>(R.id.main_layout)
        // Each section yields a title view followed by its item rows, all appended to main_layout
        // in iteration order; inflating with attachToRoot false gives the views main_layout's
        // layout params while addView does the attaching.
        aboutSpec.sections.forEach { section ->
            LayoutInflater.from(mainLayout.context)
                    .inflate(R.layout.item_section_title, mainLayout, false)
                    .let {
                        // The root of item_section_title must be a TextView, otherwise this cast
                        // throws.
                        it as TextView
                        it.setText(section.titleRes)
                        mainLayout.addView(it)
                    }

            section.items.forEach { item ->
                LayoutInflater.from(mainLayout.context)
                        .inflate(R.layout.item_section_item, mainLayout, false)
                        .apply {
                            findViewById<ImageView>(R.id.icon).setImageDrawable(requireContext().getDrawable(item.iconRes))
                            findViewById<TextView>(R.id.title).setText(item.titleRes)
                            // Each row's click goes to the listener set in its item builder, such
                            // as sendFeedbackEmail or a navigation action.
                            setOnClickListener(item.onClickListener)
                        }.let(mainLayout::addView)
            }
        }

        return view
    }

    private fun sendFeedbackEmail() {
        val to = getString(R.string.author_email)
        val subject = getString(R.string.feedback_subject)
        // ACTION_SENDTO with a mailto URI limits handlers to mail apps; the subject goes in as an
        // extra, and a chooser wraps the intent so the user picks the app.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
        val chooserTitle = getString(R.string.feedback_chooser_title)
        startActivityLogged(this, Intent.createChooser(intent, chooserTitle))
    }

    companion object {
        // Logs the call before starting the activity; does nothing for a null intent
        @JvmStatic
        fun startActivityLogged(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }

        // Logs the call before launching the URL; does nothing for a null URI
        @JvmStatic
        fun launchUrlLogged(customTabsIntent: CustomTabsIntent, context: Context, uri: Uri?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V")
            if (uri == null) {
                return
            }
            customTabsIntent.launchUrl(context, uri)
        }
    }
}
