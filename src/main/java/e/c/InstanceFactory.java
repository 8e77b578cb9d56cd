package e.c;

/** A {@link dagger.internal.Factory} and {@link dagger.Lazy} that always supplies the same instance. */
public final class InstanceFactory<T> implements dagger.internal.Factory<T>, dagger.Lazy<T> {
  private static final InstanceFactory<Object> NULL_INSTANCE_FACTORY = new InstanceFactory<>(null);

  private final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  /** Returns a factory that always supplies {@code instance}. */
  public static <T> dagger.internal.Factory<T> create(T instance) {
    // Null is rejected, so a factory from create never returns null.
    dagger.internal.Preconditions.checkNotNull(instance, "instance cannot be null");
    return new InstanceFactory<>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
