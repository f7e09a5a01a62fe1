package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves.
 * Selects items of a RecyclerView by touch: a long press on an item selects it; while anything is
 * selected, a tap toggles the tapped item and does not reach the item's own click listener. Each
 * change rebinds the item and is told to the observers.
 */
public final class SelectionTracker<K> {
  private final RecyclerView recyclerView;
  private final ItemKeyProvider<K> keyProvider;
  private final ItemDetailsLookup<K> detailsLookup;
  private final Selection<K> selection = new Selection<>();
  private final List<SelectionObserver<K>> observers = new ArrayList<>();

  private SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
      ItemDetailsLookup<K> detailsLookup) {
    this.recyclerView = recyclerView;
    this.keyProvider = keyProvider;
    this.detailsLookup = detailsLookup;
    GestureDetector detector = new GestureDetector(recyclerView.getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          @Override
          public void onLongPress(MotionEvent e) {
            K key = keyUnder(e);
            if (key != null && !selection.contains(key)) {
              setSelected(key, true);
              changed();
            }
          }

          @Override
          public boolean onSingleTapUp(MotionEvent e) {
            K key = keyUnder(e);
            if (key != null && hasSelection()) {
              setSelected(key, !selection.contains(key));
              changed();
            }
            return true;
          }
        });
    recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        // While anything is selected the tracker takes the gesture, so items are not clicked.
        return hasSelection();
      }

      @Override
      public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
      }
    });
  }

  public void addObserver(SelectionObserver<K> observer) {
    observers.add(observer);
  }

  public boolean hasSelection() {
    return selection.size() > 0;
  }

  public Selection<K> getSelection() {
    return selection;
  }

  /** Deselects everything; returns whether anything was selected. */
  public boolean clearSelection() {
    if (!hasSelection()) {
      return false;
    }
    for (K key : new ArrayList<>(selection.keys)) {
      setSelected(key, false);
    }
    changed();
    return true;
  }

  private K keyUnder(MotionEvent e) {
    ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
    return details == null ? null : details.getSelectionKey();
  }

  private void setSelected(K key, boolean selected) {
    if (selected) {
      selection.keys.add(key);
    } else {
      selection.keys.remove(key);
    }
    int position = keyProvider.getPosition(key);
    if (position >= 0 && recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().notifyItemChanged(position);
    }
    for (SelectionObserver<K> observer : observers) {
      observer.onItemStateChanged(key, selected);
    }
  }

  private void changed() {
    for (SelectionObserver<K> observer : observers) {
      observer.onSelectionChanged();
    }
  }

  /** Hears of each change of the selection. */
  public abstract static class SelectionObserver<K> {
    public void onItemStateChanged(K key, boolean selected) {
    }

    public void onSelectionChanged() {
    }
  }

  /** Builds the tracker for a RecyclerView from its key provider and details lookup. */
  public static final class Builder<K> {
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;

    public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
        ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
      this.recyclerView = recyclerView;
      this.keyProvider = keyProvider;
      this.detailsLookup = detailsLookup;
    }

    public SelectionTracker<K> build() {
      return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup);
    }
  }
}

