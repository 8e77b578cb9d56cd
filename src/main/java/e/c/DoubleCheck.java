package e.c;

/** A thread-safe {@link dagger.Lazy} that caches the value of a provider and is safe for double-checked locking. */
@SuppressWarnings("unchecked")
public final class DoubleCheck<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  /**
   * A distinct sentinel object, so a null result from the provider is still cached as a value.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile javax.inject.Provider<T> provider;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(javax.inject.Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns a {@link dagger.Lazy} that caches the value from the given delegate. If {@code
   * delegate} is already a {@link dagger.Lazy}, {@code delegate} is returned directly.
   */
  public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> lazy(P delegate) {
    if (delegate instanceof dagger.Lazy) {
      return (dagger.Lazy<T>) delegate;
    }
    dagger.internal.Preconditions.checkNotNull(delegate);
    return new DoubleCheck<T>(delegate);
  }

  /**
   * Returns a {@link javax.inject.Provider} that caches the value from the given provider. If
   * {@code provider} is already a {@link DoubleCheck}, {@code provider} is returned
   * directly.
   */
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> provider(P delegate) {
    dagger.internal.Preconditions.checkNotNull(delegate);
    if (delegate instanceof DoubleCheck) {
      return (DoubleCheck<T>) delegate;
    }
    return new DoubleCheck<T>(delegate);
  }

  /**
   * Returns {@code newInstance}, unless a value was already stored that differs from it.
   *
   * @throws IllegalStateException if the provider was invoked recursively with different results
   */
  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    // Only the exact same reference may replace a value that is already stored.
    boolean memoized = currentInstance != UNINITIALIZED;
    if (memoized && currentInstance != newInstance) {
      throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: "
                  + currentInstance
                  + " & "
                  + newInstance
                  + ". "
                  + "This is likely due to a circular dependency.");
    }
    return newInstance;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Double-checked locking: the volatile read skips the lock once a value is stored, and the
    // second read under the lock keeps two threads from both calling the provider.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // Reading instance again after provider.get() returns catches a value stored by a
          // recursive get() on the same thread, because synchronized lets that thread re-enter.
          result = provider.get();
          instance = result = reentrantCheck(instance, result);
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
