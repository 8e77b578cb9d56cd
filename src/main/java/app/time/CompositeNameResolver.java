/*
 * Combines resolvers: the last non-null name that any of them returns wins, otherwise the UUID
 * itself, or "" when that is null.
 */
package app.time;

import java.util.List;

public class CompositeNameResolver implements NameResolver {
	
	private final List<NameResolver> resolvers;

	public CompositeNameResolver(List<NameResolver> resolvers){
		this.resolvers = resolvers;
	}

	@Override public String getUuidName(String uuid) {
		String out = null;

		if( resolvers != null ){
			for( int i = 0; i < resolvers.size(); i++ ){
				NameResolver resolver = resolvers.get(i);

				String candidate = resolver.getUuidName(uuid);

				// Keeps overwriting, so answers null, "A", "B" yield "B".
				if( candidate != null ){
					out = candidate;
				}
			}
		}

		if( out != null ){
			uuid = out;
		}

		uuid = uuid == null ? "" : uuid;

		return uuid;
	}
}
