/*
 * Declares the dialog's eight TextView references and its bindable Er1DownPop. A concrete subclass
 * passes the mapped views to the constructor and implements setPopup, which records the popup that
 * the confirm click will dismiss.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.view.Er1DownPop;

public abstract class DialogEr1DownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView bleDownload;

  @NonNull
  public final TextView usbDownload;

  @NonNull
  public final TextView fileImport;

  /**
   * Dismissed by the Impl's confirm-click callback when it is non-null; while it is null, confirm
   * clicks do nothing.
   */
  @Bindable
  public Er1DownPop mPopup;

  /**
   * Takes each view already resolved by the caller and looks nothing up. Passing views in another
   * order would wire the wrong fields without error, since every parameter is a TextView.
   */
  public DialogEr1DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView confirmButton, TextView messageText, TextView cancelText,
      TextView closeText, TextView bleDownload, TextView usbDownload, TextView fileImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.closeText = closeText;
    this.bleDownload = bleDownload;
    this.usbDownload = usbDownload;
    this.fileImport = fileImport;
  }

  public abstract void setPopup(@Nullable Er1DownPop popup);
}
