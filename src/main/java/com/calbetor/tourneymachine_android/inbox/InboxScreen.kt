/*
 * Renders a tournament's inbox as a pull-to-refresh list of message cards, with a banner ad below
 * when the tournament allows ads. InboxScreen lays out the page and shows either a zero-state or
 * one MessageRow per message. Each MessageRow shows the subject, the formatted send time and a
 * selectable body. buildAnnotatedStringWithLinks turns the web and email addresses in that body
 * into tappable links. The caller owns the refresh flag; the screen only reports pull gestures
 * through onRefresh.
 */
package com.calbetor.tourneymachine_android.inbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.BannerAd
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.Message
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.ui.shared.AccentPullToRefresh
import com.calbetor.tourneymachine_android.ui.shared.HorizontalDiv
import com.calbetor.tourneymachine_android.ui.shared.ZeroStateWithIcon
import com.calbetor.tourneymachine_android.util.DateTimeUtils

@Composable
fun InboxScreen(
    messages: List<Message>,
    tournament: Tournament,
    screenWithAds: ScreenWithAds,
    refresh: Boolean = false,
    onRefresh: () -> Unit = {}
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.colorMainBackground)
    ) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the refresh area all height the banner does not use, so the ad
            // stays pinned to the bottom of the column.
            AccentPullToRefresh(
                refreshing = refresh,
                onRefresh = onRefresh,
                modifier = Modifier.weight(1f),
            ) {
                // The zero-state sits inside the refresh container, so pulling to refresh still
                // works when the list is empty.
                if (messages.isEmpty()) {
                    ZeroStateWithIcon(
                        fontIconResId = R.string.tm_font_si_inbox,
                        mainText = stringResource(R.string.inbox_no_message),
                        secondaryText = stringResource(R.string.inbox_no_message_line_2)
                    )
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(messages) { message ->
                            MessageRow(message)
                            HorizontalDiv(false)
                        }
                        // Extra bottom space after the last divider so the final message does not
                        // end flush against the ad or screen edge.
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
            if (tournament.adsShowing()) {
                BannerAd(screenWithAds, tournament.id, tournament.sport)
            }
        }
    }
}

@Composable
private fun MessageRow(message: Message) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
    ) {
        Text(
            text = message.subject,
            color = colorResource(id = R.color.font_black_color),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = DateTimeUtils.formattedMessageDate(message.sentDateTime),
            modifier = Modifier.padding(vertical = 4.dp),
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Lets the user select and copy the body text while its link spans stay tappable.
        SelectionContainer {
            Text(
                text = buildAnnotatedStringWithLinks(message.message),
                color = colorResource(id = R.color.font_black_color),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Marked composable because colorResource can only be read during composition, so the string is
 * rebuilt on recomposition.
 */
@Composable
private fun buildAnnotatedStringWithLinks(text: String): AnnotatedString {
    return buildAnnotatedString {
        val urlRegex = "(?:(?:https?|ftp)://[\\w/\\-?=%.&#:]+\\.[\\w/\\-?=%.&#:]+)|(?:[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6})".toRegex()

        var lastIndex = 0
        // findAll yields non-overlapping matches in order, and lastIndex marks where the previous
        // match ended, so the plain text between links is copied unchanged.
        urlRegex.findAll(text).forEach { matchResult ->
            // Append text before the link
            append(text.substring(lastIndex, matchResult.range.first))

            val urlText = matchResult.value
            val url = if (urlText.contains("@") && !urlText.contains("://")) "mailto:$urlText" else urlText

            withLink(
                LinkAnnotation.Url(
                    url = url,
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = colorResource(id = R.color.accent_color),
                            textDecoration = TextDecoration.Underline
                        )
                    )
                )
            ) {
                append(urlText)
            }

            lastIndex = matchResult.range.last + 1
        }

        // Append any remaining text
        if (lastIndex < text.length) {
            // With no matches lastIndex is still 0 and the whole text is appended here; an empty
            // body appends nothing.
            append(text.substring(lastIndex))
        }
    }
}
