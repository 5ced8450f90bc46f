/*
 * Wraps the fragment_view_mods layout, exposing its one RecyclerView as listMods. Either inflate
 * overload reads the layout and passes the root to bind. bind finds the list by id and throws,
 * naming the id, if it is missing.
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

public final class FragmentViewModsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listMods;

  private FragmentViewModsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listMods) {
    this.rootView = rootView;
    this.listMods = listMods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewModsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewModsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this return the layout root, not the parent; attaching is done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_mods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewModsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Only one lookup, so a failure can only name listMods.
    missingId: {
      id = R.id.listMods;
      RecyclerView listMods = rootView.findViewById(id);
      if (listMods == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though listMods
      // was found.
      return new FragmentViewModsBinding((ConstraintLayout) rootView, listMods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
