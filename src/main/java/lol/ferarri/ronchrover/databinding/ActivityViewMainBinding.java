/*
 * Wraps the activity_view_main layout in an object whose fields hold its seven child views, so
 * callers skip repeated findViewById calls. Both inflate overloads read the layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one absent;
 * otherwise it builds the binding through the private constructor. All fields are final, so a
 * binding never changes once bind returns.
 */
package lol.ferarri.ronchrover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import lol.ferarri.ronchrover.R;

public final class ActivityViewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonFavoriteModsList;

  @NonNull
  public final FrameLayout buttonModsList;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout linearLayoutMod;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TextView txtFavoriteModsList;

  @NonNull
  public final TextView txtModsList;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so no field is
   * ever null.
   */
  private ActivityViewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonFavoriteModsList, @NonNull FrameLayout buttonModsList,
      @NonNull Guideline guideline4, @NonNull LinearLayout linearLayoutMod,
      @NonNull ViewPager2 mainViewPager, @NonNull TextView txtFavoriteModsList,
      @NonNull TextView txtModsList) {
    this.rootView = rootView;
    this.buttonFavoriteModsList = buttonFavoriteModsList;
    this.buttonModsList = buttonModsList;
    this.guideline4 = guideline4;
    this.linearLayoutMod = linearLayoutMod;
    this.mainViewPager = mainViewPager;
    this.txtFavoriteModsList = txtFavoriteModsList;
    this.txtModsList = txtModsList;
  }

  /**
   * Returns the view given to bind; on the inflate path that is the layout's own top-level view,
   * never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no container to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, while a non-null
    // parent still shapes the root's layout params. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // The order of lookups decides which id is reported: with buttonModsList and txtModsList both
    // absent, the block is left while id still holds buttonModsList.
    missingId: {
      id = R.id.buttonFavoriteModsList;
      FrameLayout buttonFavoriteModsList = rootView.findViewById(id);
      if (buttonFavoriteModsList == null) {
        break missingId;
      }

      id = R.id.buttonModsList;
      FrameLayout buttonModsList = rootView.findViewById(id);
      if (buttonModsList == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutMod;
      LinearLayout linearLayoutMod = rootView.findViewById(id);
      if (linearLayoutMod == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      ViewPager2 mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.txtFavoriteModsList;
      TextView txtFavoriteModsList = rootView.findViewById(id);
      if (txtFavoriteModsList == null) {
        break missingId;
      }

      id = R.id.txtModsList;
      TextView txtModsList = rootView.findViewById(id);
      if (txtModsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException even when every child was found.
      return new ActivityViewMainBinding((ConstraintLayout) rootView, buttonFavoriteModsList,
          buttonModsList, guideline4, linearLayoutMod, mainViewPager, txtFavoriteModsList,
          txtModsList);
    }
    // Turns the numeric id into a readable package:type/entry name, for example one ending in
    // id/guideline4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
