/*
 * Gives typed access to the wallet_entry_list_item layout: a text input field, its enclosing input
 * layout and a security check box inside a LinearLayoutCompat root. Inflation goes through bind,
 * which finds the three children by ID and also exposes the root under a second public name. A
 * missing child ID stops bind with an exception naming that ID.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WalletEntryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText etEntryValue;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatCheckBox securityCheck;

  /**
   * Holds the same object as rootView; it is not looked up by ID, so it can never be the cause of
   * a missing-view failure.
   */
  @NonNull
  public final LinearLayoutCompat tvEntryListItemContainer;

  private WalletEntryListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText etEntryValue, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatCheckBox securityCheck,
      @NonNull LinearLayoutCompat tvEntryListItemContainer) {
    this.rootView = rootView;
    this.etEntryValue = etEntryValue;
    this.inputLayout = inputLayout;
    this.securityCheck = securityCheck;
    this.tvEntryListItemContainer = tvEntryListItemContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletEntryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletEntryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies layout params, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.wallet_entry_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletEntryListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so a missing view can be reported by name.
    int id;
    // Lookup order is et_entryValue, inputLayout, securityCheck; if only securityCheck is absent,
    // id was last set to R.id.securityCheck when the break fires, and that name is reported.
    missingId: {
      id = R.id.et_entryValue;
      TextInputEditText etEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (etEntryValue == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.securityCheck;
      AppCompatCheckBox securityCheck = ViewBindings.findChildViewById(rootView, id);
      if (securityCheck == null) {
        break missingId;
      }

      // The root is reused as the container field; a root of another type fails this cast with a
      // ClassCastException before the constructor runs.
      LinearLayoutCompat tvEntryListItemContainer = (LinearLayoutCompat) rootView;

      return new WalletEntryListItemBinding((LinearLayoutCompat) rootView, etEntryValue, inputLayout, securityCheck, tvEntryListItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
