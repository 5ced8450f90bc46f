/*
 * Wraps the item_view_mod layout in an object holding five child views as final fields. The
 * inflate overloads read the layout and pass the root to bind. bind finds each view by id in turn,
 * throws at the first missing one, and otherwise builds the binding in a single constructor call.
 */
package lol.ferarri.ronchrover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import lol.ferarri.ronchrover.R;

public final class ItemViewModBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavoriteMod;

  @NonNull
  public final FrameLayout frameLayoutMod;

  @NonNull
  public final ShapeableImageView imgMod;

  @NonNull
  public final TextView textDescriptionMod;

  @NonNull
  public final TextView textNameMod;

  /**
   * Reached only from bind after all five lookups returned views, so every field is non-null.
   */
  private ItemViewModBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFavoriteMod, @NonNull FrameLayout frameLayoutMod,
      @NonNull ShapeableImageView imgMod, @NonNull TextView textDescriptionMod,
      @NonNull TextView textNameMod) {
    this.rootView = rootView;
    this.btnFavoriteMod = btnFavoriteMod;
    this.frameLayoutMod = frameLayoutMod;
    this.imgMod = imgMod;
    this.textDescriptionMod = textDescriptionMod;
    this.textNameMod = textNameMod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewModBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and its layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it, and the returned view is still the layout root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_view_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewModBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Lookups run in field order, so with frameLayoutMod and textNameMod both missing, the error
    // names frameLayoutMod.
    missingId: {
      id = R.id.btnFavoriteMod;
      ImageView btnFavoriteMod = rootView.findViewById(id);
      if (btnFavoriteMod == null) {
        break missingId;
      }

      id = R.id.frameLayoutMod;
      FrameLayout frameLayoutMod = rootView.findViewById(id);
      if (frameLayoutMod == null) {
        break missingId;
      }

      id = R.id.imgMod;
      ShapeableImageView imgMod = rootView.findViewById(id);
      if (imgMod == null) {
        break missingId;
      }

      id = R.id.textDescriptionMod;
      TextView textDescriptionMod = rootView.findViewById(id);
      if (textDescriptionMod == null) {
        break missingId;
      }

      id = R.id.textNameMod;
      TextView textNameMod = rootView.findViewById(id);
      if (textNameMod == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException after
      // all five views were found.
      return new ItemViewModBinding((ConstraintLayout) rootView, btnFavoriteMod, frameLayoutMod,
          imgMod, textDescriptionMod, textNameMod);
    }
    // The name, ending for example in id/imgMod, makes the failure readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
