package androidx.recyclerview.selection;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves. Maps
 * adapter positions to selection keys and back.
 */
public abstract class ItemKeyProvider<K> {
  /** Keys are known for every item. */
  public static final int SCOPE_MAPPED = 0;
  /** Keys are known only for items that are bound. */
  public static final int SCOPE_CACHED = 1;

  protected ItemKeyProvider(int scope) {
  }

  /** The key of the item at the position, or null when it cannot be selected. */
  public abstract K getKey(int position);

  /** The position of the item with the key, or -1. */
  public abstract int getPosition(K key);
}
