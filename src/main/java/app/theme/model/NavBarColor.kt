/*
 * Navigation bar color choices, each carrying a lowercase label string.
 */
package app.theme.model

enum class NavBarColor(val label: String) {
    SYSTEM("system"),
    THEME("theme"),
    BLACK("black"),
    WHITE("white")
}
