/*
 * Shows the privacy policy: the bundled privacy_policy.html asset is rendered in a WebView, while
 * the toolbar offers a close button that navigates up and a menu action that opens the online
 * policy URL in a Custom Tab tinted with the theme's colorPrimary.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.color.MaterialColors
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.dradevel.spy.hidden.camer.detection.R

class PrivacyPolicyFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.privacy_policy)
        toolbar.setNavigationIcon(R.drawable.ic_cancel_toolbar)
        toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }
        toolbar.inflateMenu(R.menu.open_in_browser)
        // The listener does not check which item was clicked, so every item in the open_in_browser
        // menu opens the policy URL; returning true marks the click as handled.
        toolbar.setOnMenuItemClickListener {
            // Closes the menu if it is open before the Custom Tab is launched.
            toolbar.menu.close()
            val intent = CustomTabsIntent.Builder()
                        .setToolbarColor(MaterialColors.getColor(requireContext(), R.attr.colorPrimary, Color.BLACK))
                        .build()
            intent.launchUrl(requireContext(), Uri.parse(requireContext().getString(R.string.privacy_policy_url)))
            true
        }
        val webView = view.findViewById<WebView>(R.id.webView)
        webView.loadUrl("file:///android_asset/privacy_policy.html")
        return view
    }
}
