package androidx.recyclerview.selection;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves. Names
 * the key type of a selection.
 */
public final class StorageStrategy<K> {
  private StorageStrategy() {
  }

  public static StorageStrategy<Long> createLongStorage() {
    return new StorageStrategy<>();
  }
}
