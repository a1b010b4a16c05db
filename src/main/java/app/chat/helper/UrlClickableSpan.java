/*
 * Clickable text span that carries a URL string, which callers read back through getUrl; the span
 * itself never opens it.
 */
package app.chat.helper;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class UrlClickableSpan extends ClickableSpan {
    public String url;

    public UrlClickableSpan(String url) {
        this.url = url;
    }

    public String getUrl(){
        return url;
    }

    @Override
    public void onClick(@NonNull View tv) {
        // No action on click.
    }


}
