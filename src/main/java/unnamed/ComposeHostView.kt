/*
 * Draws a full-screen white column holding two centred lines of text, a headline greeting over a
 * loading note, as the content of a Compose view that can sit in a View hierarchy;
 * AbstractComposeView composes it through Content.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R

/** The Compose view of the welcome-back screen that stands before the app-open ad. */
abstract class ComposeHostView(context: Context, attrs: AttributeSet?, mask: Int) : AbstractComposeView(context, attrs, 0) {
    /**
     * AbstractComposeView calls this when it composes, and both texts are read from string
     * resources on each composition.
     */
    @Composable
    override fun Content() {
        // fillMaxSize, with centred arrangement and alignment, keeps the two texts together in the
        // middle of the whole view.
        Column(
            Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.welcome_back), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.loading_ad))
        }
    }
}
