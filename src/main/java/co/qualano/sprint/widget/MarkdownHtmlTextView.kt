/*
 * Parses HTML with HtmlCompat in compact mode, which separates block elements by single line
 * breaks, and makes link spans tappable with LinkMovementMethod; null text shows as empty.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * A text view that shows HTML-formatted text (paragraphs, lists, emphasis, links that open).
 */
class MarkdownHtmlTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setHtmlText(html: String?) {
        text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
