package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves. Finds
 * the item under a touch.
 */
public abstract class ItemDetailsLookup<K> {
  /** The item under the event, or null. */
  public abstract ItemDetails<K> getItemDetails(MotionEvent e);

  /** The position and selection key of one item. */
  public abstract static class ItemDetails<K> {
    public abstract int getPosition();

    public abstract K getSelectionKey();
  }
}
