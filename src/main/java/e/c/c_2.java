package e.c;

/** A {@link dagger.internal.Factory} and {@link dagger.Lazy} that always supplies the same instance. */
public final class c_2<T> implements dagger.internal.Factory<T>, dagger.Lazy<T> {
  private static final c_2<Object> NULL_INSTANCE_FACTORY = new c_2<>(null);

  private final T instance;

  private c_2(T instance) {
    this.instance = instance;
  }

  /** Returns a factory that always supplies {@code instance}. */
  public static <T> dagger.internal.Factory<T> create(T instance) {
    // Null is rejected, so a factory from create never returns null.
    dagger.internal.Preconditions.checkNotNull(instance, "instance cannot be null");
    return new c_2<>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
