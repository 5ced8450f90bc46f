/*
 * Wraps the fragment_view_favorites layout, exposing its one RecyclerView as listFavoriteMods. The
 * inflate overloads inflate the layout and hand its root to bind. bind finds the list by id and
 * throws, naming the id, if it is absent.
 */
package lol.ferarri.ronchrover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lol.ferarri.ronchrover.R;

public final class FragmentViewFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listFavoriteMods;

  private FragmentViewFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listFavoriteMods) {
    this.rootView = rootView;
    this.listFavoriteMods = listFavoriteMods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_view_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // With a single lookup, any failure always reports listFavoriteMods.
    missingId: {
      id = R.id.listFavoriteMods;
      RecyclerView listFavoriteMods = rootView.findViewById(id);
      if (listFavoriteMods == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // the list was found.
      return new FragmentViewFavoritesBinding((ConstraintLayout) rootView, listFavoriteMods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
