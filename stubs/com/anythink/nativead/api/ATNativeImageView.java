// Stand-in for ATNativeImageView (TopOn/AnyThink native): an ImageView that shows local image URLs; no network call.
package com.anythink.nativead.api;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATNativeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows a file, content or resource URL (or a file path); null or empty clears; remote URLs are not fetched. */
    public void setImage(String url) {
        if (url == null || url.isEmpty()) {
            setImageDrawable(null);
        } else if (url.startsWith("/")) {
            setImageURI(Uri.fromFile(new java.io.File(url)));
        } else if (url.startsWith("file:") || url.startsWith("content:") || url.startsWith("android.resource:")) {
            setImageURI(Uri.parse(url));
        }
    }
}
