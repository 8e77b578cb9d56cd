package app.time;

/**
 * CompositeNameResolver treats a null result as no name from that resolver.
 */
public interface NameResolver {
	
	/**
	 * Return human readable name associated with given UUID. 
	 */
	public String getUuidName(String uuid);
}
