package app.util3;

// describes an object having a size
public interface ItemCounter {
  /**
   * Count of items held by the implementing object.
   */
  int size();
}
