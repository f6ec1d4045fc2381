package com.galmenix.android.sdk.module.video.widget.chat.qr;

import java.io.Serializable;

/**
 * Answer of the TV QR check; callers only look at whether it succeeded.
 */
public class TVQrResultData implements Serializable {
}
