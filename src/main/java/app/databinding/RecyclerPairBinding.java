/*
 * Binds the component_recycler_pair layout, which supplies two CMEpoxyRecyclerView lists and a
 * divider view. inflateInto adds the layout's views straight into a caller-supplied parent and
 * then binds against that parent, so the stored root is the parent itself. bind resolves the three
 * ids in order and throws, naming the first id that was missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.R;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;
import views.ViewFinder;

public final class RecyclerPairBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMEpoxyRecyclerView firstList;

  @NonNull
  public final View divider;

  @NonNull
  public final CMEpoxyRecyclerView secondList;

  private RecyclerPairBinding(@NonNull View rootView, @NonNull CMEpoxyRecyclerView firstList,
      @NonNull View divider, @NonNull CMEpoxyRecyclerView secondList) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.divider = divider;
    this.secondList = secondList;
  }

  // Inflates the layout into the parent and binds against the parent.
  @NonNull
  public static RecyclerPairBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens, even though
    // the parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // return value is not needed. bind then searches the parent for the three ids.
    inflater.inflate(R.layout.component_recycler_pair, parent);
    return bind(parent);
  }

  /**
   * bind accepts any View and never casts it. The root can be the parent passed in by inflateInto,
   * or any other view on which all three lookups succeed.
   */
  @NonNull
  public static RecyclerPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstList;
      CMEpoxyRecyclerView firstList = (CMEpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.secondList;
      CMEpoxyRecyclerView secondList = (CMEpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      return new RecyclerPairBinding(rootView, firstList, divider, secondList);
    }
    // id still holds whichever of firstList, divider or secondList failed first, and that id's
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
