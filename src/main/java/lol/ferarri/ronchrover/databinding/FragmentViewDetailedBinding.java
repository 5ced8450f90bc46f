/*
 * Wraps the fragment_view_detailed layout in an object holding eight of its child views as typed,
 * final fields. Either inflate overload reads the layout and hands the root to bind. bind looks
 * the children up one at a time and throws at the first missing id; when all are present it builds
 * the binding in a single constructor call. Callers then reach views such as imgMod, a Material
 * ShapeableImageView, or scrollViewMod directly through the fields.
 */
package lol.ferarri.ronchrover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import lol.ferarri.ronchrover.R;

public final class FragmentViewDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavoriteDetailed;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final FrameLayout buttonDownload;

  @NonNull
  public final ShapeableImageView imgMod;

  @NonNull
  public final ScrollView scrollViewMod;

  @NonNull
  public final TextView textDescriptionMod;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textNameMod;

  /**
   * Private, so a binding can only come from bind, which passes nothing until all eight lookups
   * have succeeded.
   */
  private FragmentViewDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFavoriteDetailed, @NonNull ImageView buttonBack,
      @NonNull FrameLayout buttonDownload, @NonNull ShapeableImageView imgMod,
      @NonNull ScrollView scrollViewMod, @NonNull TextView textDescriptionMod,
      @NonNull TextView textDownload, @NonNull TextView textNameMod) {
    this.rootView = rootView;
    this.btnFavoriteDetailed = btnFavoriteDetailed;
    this.buttonBack = buttonBack;
    this.buttonDownload = buttonDownload;
    this.imgMod = imgMod;
    this.scrollViewMod = scrollViewMod;
    this.textDescriptionMod = textDescriptionMod;
    this.textDownload = textDownload;
    this.textNameMod = textNameMod;
  }

  /**
   * This is the root bind was given, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form never attaches anything and gives the root no parent to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false keeps the return value the layout's own root rather than the parent,
    // while the parent, if given, still supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_view_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also searches the root's descendants, so views nested inside scrollViewMod or
   * buttonDownload are still found.
   */
  @NonNull
  public static FragmentViewDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Lookups follow field order, so only the first absent view is reported: if imgMod and
    // textNameMod are both gone, the error names imgMod and textNameMod is never looked up.
    missingId: {
      id = R.id.btnFavoriteDetailed;
      ImageView btnFavoriteDetailed = rootView.findViewById(id);
      if (btnFavoriteDetailed == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      FrameLayout buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.imgMod;
      ShapeableImageView imgMod = rootView.findViewById(id);
      if (imgMod == null) {
        break missingId;
      }

      id = R.id.scrollViewMod;
      ScrollView scrollViewMod = rootView.findViewById(id);
      if (scrollViewMod == null) {
        break missingId;
      }

      id = R.id.textDescriptionMod;
      TextView textDescriptionMod = rootView.findViewById(id);
      if (textDescriptionMod == null) {
        break missingId;
      }

      id = R.id.textDownload;
      TextView textDownload = rootView.findViewById(id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.textNameMod;
      TextView textNameMod = rootView.findViewById(id);
      if (textNameMod == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here even when all eight children were found.
      return new FragmentViewDetailedBinding((ConstraintLayout) rootView, btnFavoriteDetailed,
          buttonBack, buttonDownload, imgMod, scrollViewMod, textDescriptionMod, textDownload,
          textNameMod);
    }
    // The resource name replaces the bare integer in the message, so a missing textDownload gives
    // a name ending in id/textDownload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
